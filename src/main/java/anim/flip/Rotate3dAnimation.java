/*
 * Builds a view Animation that turns its target about the vertical axis through a pivot set in
 * initialize. Each frame, a Camera projects the rotation into the Transformation's matrix, so
 * initialize must run before frames are applied.
 */
package anim.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

// Flips the view by 180 degrees around the Y axis.
public final class Rotate3dAnimation extends Animation {
    public float pivotX;
    public float pivotY;
    public Camera camera = new Camera();

    public void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Matrix matrix = t.getMatrix();
        this.camera.save();
        this.camera.setLocation(0.0f, 0.0f, 180.0f);
        // At interpolatedTime 0.5 the angle is 90 and the view is edge-on. With the overshoot
        // interpolator the time briefly exceeds 1, so the angle passes 180 before settling.
        this.camera.rotateY(((float) 180) * interpolatedTime);
        this.camera.getMatrix(matrix);
        // Moving the pivot to the origin before the camera matrix and back after it centres the
        // turn on the pivot instead of the top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
        this.camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division happens first, so a 101-pixel-wide view gives 50.0; pivotY then takes
        // the same value instead of one derived from height.
        this.pivotX = (float) (width / 2);
        this.pivotY = this.pivotX;
        setInterpolator(new OvershootInterpolator());
    }
}
