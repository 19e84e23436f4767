package com.galtanix.master.ui.widget.main_bg.domain;

/**
 * A vertex of the background mesh, in view pixels.
 */
public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
