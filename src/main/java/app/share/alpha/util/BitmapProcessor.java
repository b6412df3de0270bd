/*
 * Stateless singleton whose process returns a new ARGB_8888 bitmap the size of the source, leaving
 * the source unchanged.
 */
package app.share.alpha.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Rounds a bitmap's corners, so that a medal drawn into a chat line keeps its pill shape. */
public final class BitmapProcessor {
    public static final BitmapProcessor INSTANCE = new BitmapProcessor();

    private BitmapProcessor() {
    }

    public final Bitmap process(Bitmap source, float cornerRadius) {
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints the source pixel for pixel inside the rounded rect, which spans the
        // whole bitmap; the cut-off corners stay transparent, and radius 0 gives a plain copy.
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), cornerRadius, cornerRadius, paint);
        return rounded;
    }
}
