package com.turntableview;

/**
 * Stand-in for the turntable library's spin listener (the library is not served): onStart when a
 * spin begins, onEnd(position, name) with the segment under the pointer when it stops.
 */
public interface RotateListener {
    void onStart();

    void onEnd(int position, String prize);
}
