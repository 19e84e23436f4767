/*
 * Draws a full-view mesh of filled triangles. RegularPointGenerator lays out a jittered grid
 * larger than the view, regenerate() splits each grid cell into two triangles and gives them
 * colours in turn from a BrewerColorGenerator, and onDraw paints the cached Paths. The triangles
 * and colors arrays run in parallel and are always replaced together, so onDraw never sees lengths
 * that differ. Each setter rebuilds everything with fresh random jitter, so the pattern changes on
 * every call.
 */
package com.galtanix.master.ui.widget.main_bg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galtanix.master.ui.widget.main_bg.domain.Point;
import com.galtanix.master.ui.widget.main_bg.generator.color.BrewerColorGenerator;
import com.galtanix.master.ui.widget.main_bg.generator.color.ColorBrewer;
import com.galtanix.master.ui.widget.main_bg.generator.point.RegularPointGenerator;

import java.util.Vector;

/**
 * Low-poly background: a jittered grid split into two triangles per cell, coloured in order
 * from a ColorBrewer palette. The mesh is rebuilt on resize and on every colour or variance change.
 */
public class CloneMainBgView extends View {

    /**
     * Grid spacing in pixels; it is also part of the bleed, so the outermost points lie beyond the
     * view edges.
     */
    private static final int CELL_SIZE = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RegularPointGenerator pointGenerator = new RegularPointGenerator();
    private ColorBrewer palette = ColorBrewer.Purples;
    private int variance = 75;
    private Path[] triangles = new Path[0];
    private int[] colors = new int[0];

    public CloneMainBgView(Context context) {
        this(context, null);
    }

    public CloneMainBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloneMainBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With FILL_AND_STROKE and a 1px stroke, each triangle reaches slightly past its edges, so
        // neighbours overlap instead of leaving anti-aliased gaps.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        pointGenerator.setCellSize(CELL_SIZE);
    }

    public void setColor(ColorBrewer palette) {
        // A null palette falls back to the default rather than failing later in
        // BrewerColorGenerator.
        this.palette = palette == null ? ColorBrewer.Purples : palette;
        regenerate();
    }

    /** Maximum random shift of each grid point, in pixels. */
    public void setVariance(int variance) {
        // A negative value is clamped to 0, which gives an unjittered square grid.
        this.variance = Math.max(0, variance);
        regenerate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        regenerate();
    }

    private void regenerate() {
        int width = getWidth();
        int height = getHeight();
        // Setters can run before layout, while the size is still 0. The mesh is then emptied, and
        // onSizeChanged rebuilds it later.
        if (width <= 0 || height <= 0) {
            triangles = new Path[0];
            colors = new int[0];
            invalidate();
            return;
        }
        // Example: 150 + 75 = 225 pixels of bleed on each side. Jitter moves a point inward by at
        // most 37, so the outer row still starts left of and above the view edge.
        int bleed = CELL_SIZE + variance;
        pointGenerator.setBleedX(bleed);
        pointGenerator.setBleedY(bleed);
        pointGenerator.setVariance(variance);
        // The generator takes height first, then width.
        Vector<Point> points = pointGenerator.generatePoints(height, width);
        int cols = pointGenerator.getColumns();
        int rows = pointGenerator.getRows();
        // Rows and columns count points, so there are (rows-1)*(cols-1) cells with two triangles
        // each. Example: a 1080x1920 view with bleed 225 gives columns (1080+450)/150+2 = 12 and
        // rows (1920+450)/150+2 = 17, so 11*16*2 = 352 triangles.
        int count = (rows - 1) * (cols - 1) * 2;
        BrewerColorGenerator colorGenerator = new BrewerColorGenerator(palette);
        colorGenerator.setCount(count);
        triangles = new Path[count];
        colors = new int[count];
        int t = 0;
        for (int r = 0; r < rows - 1; r++) {
            for (int c = 0; c < cols - 1; c++) {
                // Points are stored row by row, so index r*cols+c is column c of row r. a and b
                // are a cell's top corners, d and e its bottom ones.
                Point a = points.get(r * cols + c);
                Point b = points.get(r * cols + c + 1);
                Point d = points.get((r + 1) * cols + c);
                Point e = points.get((r + 1) * cols + c + 1);
                // The cell is cut along the b–d diagonal into an upper-left triangle a-b-d and a
                // lower-right triangle b-e-d.
                triangles[t] = triangle(a, b, d);
                colors[t++] = colorGenerator.nextColor();
                triangles[t] = triangle(b, e, d);
                colors[t++] = colorGenerator.nextColor();
            }
        }
        invalidate();
    }

    private static Path triangle(Point p1, Point p2, Point p3) {
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Triangles are painted in creation order, so a later one covers an earlier one where
        // their stroked edges overlap.
        for (int i = 0; i < triangles.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawPath(triangles[i], paint);
        }
    }
}
