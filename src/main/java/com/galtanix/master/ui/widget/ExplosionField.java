/*
 * Overlays the activity content and animates views breaking apart. explode() snapshots a view into
 * a bitmap, startExplosion samples a 15 by 15 grid of its pixels into an Explosion with a
 * direction, distance and size per particle, and a ValueAnimator moves that explosion's fraction
 * from 0 to 1 over one second. onDraw draws every live explosion at its fraction, and the
 * animator's end listener removes it. Several explosions can run at once, each with its own arrays
 * and animator.
 */
package com.galtanix.master.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent overlay that breaks views into flying, fading particles.
 */
public class ExplosionField extends View {

    private static final int GRID = 15;
    private static final long DURATION = 1000;

    private final List<Explosion> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExplosionField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a full-size field on top of the activity's content. */
    public static ExplosionField attach2Window(Activity activity) {
        // Added as the last child of the content root, so it draws above the existing views and
        // covers their full area.
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /** Hides the view and scatters particles sampled from its pixels; a null view is ignored. */
    public void explode(View view) {
        if (view == null) {
            return;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        // A view with zero width or height, such as one not laid out yet, is only hidden.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] viewLoc = new int[2];
            int[] fieldLoc = new int[2];
            view.getLocationOnScreen(viewLoc);
            getLocationOnScreen(fieldLoc);
            // Subtracting the field's screen position turns the view's position into field
            // coordinates, which onDraw uses.
            startExplosion(bitmap, viewLoc[0] - fieldLoc[0], viewLoc[1] - fieldLoc[1]);
            // Colors are already copied into the Explosion, so the bitmap is no longer needed.
            bitmap.recycle();
        }
        view.setVisibility(View.INVISIBLE);
    }

    private void startExplosion(Bitmap bitmap, int left, int top) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float cx = left + w / 2f;
        float cy = top + h / 2f;
        // The base radius is half a grid cell of the shorter side, at least 2 px: a 150 by 90 view
        // gives 90 / 15 / 2 = 3, and reach is the longer side, 150.
        float radius = Math.max(2f, Math.min(w, h) / (float) GRID / 2f);
        float reach = Math.max(w, h);
        final Explosion explosion = new Explosion(GRID * GRID);
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                // Samples the center of each cell: column 0 of a 150 px wide view reads x = 0.5 *
                // 150 / 15 = 5.
                int px = (int) ((col + 0.5f) * w / GRID);
                int py = (int) ((row + 0.5f) * h / GRID);
                int i = row * GRID + col;
                explosion.color[i] = bitmap.getPixel(px, py);
                explosion.x[i] = left + px;
                explosion.y[i] = top + py;
                // Points from the view's center through the sample, turned by up to 0.3 radians
                // either way.
                double angle = Math.atan2(explosion.y[i] - cy, explosion.x[i] - cx)
                        + (random.nextFloat() - 0.5f) * 0.6f;
                // Travel is 0.5 to 1.5 times reach, so particles fly past the view's edges.
                float distance = reach * (0.5f + random.nextFloat());
                explosion.dx[i] = (float) Math.cos(angle) * distance;
                explosion.dy[i] = (float) Math.sin(angle) * distance;
                // Size varies from 0.5 to 1.5 times the base radius.
                explosion.radius[i] = radius * (0.5f + random.nextFloat());
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            explosion.fraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal on end keeps the list from growing, and the redraw clears the last
                // frame.
                explosions.remove(explosion);
                invalidate();
            }
        });
        explosions.add(explosion);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion e : explosions) {
            float f = e.fraction;
            for (int i = 0; i < e.color.length; i++) {
                // Each particle's own pixel alpha fades linearly: an opaque sample is drawn at 255
                // at the start, 127 halfway and not at all at the end, and transparent samples are
                // never drawn.
                int alpha = (int) (((e.color[i] >>> 24) & 0xFF) * (1f - f));
                if (alpha <= 0) {
                    continue;
                }
                paint.setColor(e.color[i]);
                // setAlpha after setColor replaces the sampled alpha with the faded value.
                paint.setAlpha(alpha);
                // Particles cover their full dx and dy by the end and shrink to half their radius.
                canvas.drawCircle(e.x[i] + e.dx[i] * f, e.y[i] + e.dy[i] * f,
                        e.radius[i] * (1f - f / 2), paint);
            }
        }
    }

    /** Particle state of one exploded view, as parallel arrays. */
    private static final class Explosion {
        /**
         * Index row * GRID + col addresses the same particle in every array.
         */
        final int[] color;
        final float[] x, y, dx, dy, radius;
        /**
         * Animation progress from 0 to 1, written by the update listener and read by onDraw.
         */
        float fraction;

        Explosion(int count) {
            color = new int[count];
            x = new float[count];
            y = new float[count];
            dx = new float[count];
            dy = new float[count];
            radius = new float[count];
        }
    }
}
