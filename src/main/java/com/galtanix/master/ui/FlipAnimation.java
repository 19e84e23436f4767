/*
 * 3D rotation of a view about the Y axis. Each frame interpolates the angle from fromDegrees to
 * toDegrees, moves a Camera along Z by depth scaled by time, and copies the camera matrix into the
 * transformation. The rotation turns about (centerX, centerY) by translating there and back.
 * reverse chooses whether the Z offset grows from zero to depth or shrinks from depth to zero.
 */
package com.galtanix.master.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FlipAnimation extends Animation {
    final IMInstallProgress activity;
    private final float centerX;
    private final float centerY;
    private Camera camera;
    private final float depth;
    private final float fromDegrees;
    private final boolean reverse;
    private final float toDegrees;

    public FlipAnimation(IMInstallProgress installProgressActivity, float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.activity = installProgressActivity;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depthZ;
        this.reverse = reverse;
    }

    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here and not in the constructor, so applyTransformation relies on
        // initialize having run first.
        this.camera = new Camera();
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float fromDegrees = this.fromDegrees;
        // Example: from 0 to 90 degrees at time 0.5 gives 45.
        float degrees = fromDegrees + ((this.toDegrees - fromDegrees) * interpolatedTime);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        // save and restore keep this frame's translate and rotate from carrying over into the next
        // frame.
        camera.save();
        // Example with depth 300 at time 0.25: the offset is 75 with reverse and 225 without.
        if (this.reverse) {
            camera.translate(0.0f, 0.0f, this.depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, this.depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // preTranslate moves the pivot to the origin before the rotation and postTranslate moves
        // it back, so the view turns about the given center and not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
