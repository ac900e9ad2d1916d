package com.qmuiteam.qmui.widget;

/**
 * Stand-in for the QMUI 1 interface that WindowInsetHelper checks while walking a view tree (QMUI 2
 * no longer has it): a view returning true from notifyInsetMaybeChanged() keeps its children out
 * of the walk.
 */
public interface INotchInsetConsumer {
    boolean notifyInsetMaybeChanged();
}
