// Stand-in for Anko's startActivity extension (no registry serves Anko): starts activity T with
// each pair as an intent extra.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, T::class.java, arrayOf(*params))
