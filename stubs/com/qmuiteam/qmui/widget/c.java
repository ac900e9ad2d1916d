package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

/**
 * Stand-in for the QMUI 1 interface of a layout that takes window insets itself (QMUI 2 no longer
 * has it), written from g.d.a.p.p's calls: d(Rect) applies the insets given as a Rect and e(Object)
 * the insets object; each returns whether they were consumed.
 */
public interface c {
    boolean d(Rect insets);

    boolean e(Object insets);
}
