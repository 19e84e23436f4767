package com.galtanix.master.ui.widget.main_bg.generator.point;

import com.galtanix.master.ui.widget.main_bg.domain.Point;

import java.util.Random;
import java.util.Vector;

/**
 * Lays points on a square grid, row by row, and moves each one at random by up to half the
 * variance in x and y. The grid reaches past the edges by the bleed.
 */
public class RegularPointGenerator implements PointGenerator {
    private final Random random = new Random();
    private int bleedX;
    private int bleedY;
    private int cellSize = 150;
    private int variance = 75;
    private int columns;
    private int rows;

    @Override
    public Vector<Point> generatePoints(int height, int width) {
        columns = (width + 2 * bleedX) / cellSize + 2;
        rows = (height + 2 * bleedY) / cellSize + 2;
        Vector<Point> points = new Vector<>(rows * columns);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                points.add(new Point(-bleedX + c * cellSize + jitter(),
                        -bleedY + r * cellSize + jitter()));
            }
        }
        return points;
    }

    private int jitter() {
        return variance <= 0 ? 0 : random.nextInt(variance + 1) - variance / 2;
    }

    @Override
    public void setBleedX(int bleedX) {
        this.bleedX = bleedX;
    }

    @Override
    public void setBleedY(int bleedY) {
        this.bleedY = bleedY;
    }

    /** Grid spacing in pixels; values below 1 become 1. */
    public void setCellSize(int cellSize) {
        this.cellSize = Math.max(1, cellSize);
    }

    public void setVariance(int variance) {
        this.variance = Math.max(0, variance);
    }

    /** Points per row in the last generated grid. */
    public int getColumns() {
        return columns;
    }

    /** Rows in the last generated grid. */
    public int getRows() {
        return rows;
    }
}
