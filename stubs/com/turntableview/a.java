package com.turntableview;

/**
 * Stand-in for the turntable library's spin listener (the library is not served): onStart when a
 * spin begins, a(position, name) with the segment under the pointer when it stops.
 */
public interface a {
    void onStart();

    void a(int position, String prize);
}
