/*
 * Produces a vector of points for an area of the given height and width; the bleed amount for each
 * axis is set separately.
 */
package com.galtanix.master.ui.widget.main_bg.generator.point;

import com.galtanix.master.ui.widget.main_bg.domain.Point;

import java.util.Vector;

public interface PointGenerator {

    Vector<Point> generatePoints(int height, int width);

    void setBleedX(int bleedX);

    void setBleedY(int bleedY);

}
