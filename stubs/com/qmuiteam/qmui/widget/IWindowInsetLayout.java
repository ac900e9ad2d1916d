package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

/**
 * Stand-in for the QMUI 1 interface of a layout that takes window insets itself (QMUI 2 no longer
 * has it), written from WindowInsetHelper's calls: applySystemWindowInsets19(Rect) applies the
 * insets given as a Rect and applySystemWindowInsets21(Object) the insets object; each returns
 * whether they were consumed.
 */
public interface IWindowInsetLayout {
    boolean applySystemWindowInsets19(Rect insets);

    boolean applySystemWindowInsets21(Object insets);
}
