/*
 * Glide bitmap transformation that turns the source bitmap by a fixed angle through a Matrix;
 * equality, hash and the disk cache key all depend on that angle, so different angles count as
 * different results.
 */
package xf.app.shuati.vip.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation rotating the image clockwise by a number of degrees (e.g. 270 turns a
 * right arrow up).
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "xf.app.shuati.vip.ui.adapter.RotateTransformation";

    private final float rotateRotationAngle;

    public RotateTransformation(Context context, float rotateRotationAngle) {
        super();
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // Rotates the whole source with filtering; outWidth and outHeight are not used, so a 90 or
        // 270 turn swaps width and height.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Angle 270 gives ID + "270.0", the same string hashCode uses, so cache key and equality
        // agree.
        messageDigest.update((ID + rotateRotationAngle).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation
                && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return (ID + rotateRotationAngle).hashCode();
    }
}
