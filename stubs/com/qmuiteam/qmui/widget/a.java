package com.qmuiteam.qmui.widget;

/**
 * Stand-in for the QMUI 1 interface that g.d.a.p.p checks while walking a view tree (QMUI 2 no
 * longer has it): a view returning true from a() keeps its children out of the walk.
 */
public interface a {
    boolean a();
}
