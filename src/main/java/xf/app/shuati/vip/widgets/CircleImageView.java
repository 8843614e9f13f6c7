/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a ring over that
 * edge. onSizeChanged rebuilds a path covering everything outside the circle. onDraw paints the
 * image into an offscreen layer, clears that path with a CLEAR paint, merges the layer and draws
 * the ring. The ring is 2dp wide.
 */
package xf.app.shuati.vip.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView showing its image centre-cropped to a circle, with a thin ring in the border colour
 * (none until a colour is set).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Covers the area outside the circle. It is filled only after onSizeChanged, so a draw before
     * any size is set clears nothing.
     */
    private final Path outside = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only this two-argument constructor exists, so creating the view from code needs an
     * AttributeSet argument.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Multiplying by density turns 2dp into pixels, for example 6px on a density-3 screen.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outside.reset();
        outside.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // INVERSE_WINDING makes the path cover everything except the circle, so drawing it removes
        // the corners.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn into a layer whose pixels outside the circle are then cleared.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // This works only inside the layer; without it, CLEAR would erase whatever lies beneath
        // the view too.
        canvas.drawPath(outside, clearPaint);
        canvas.restoreToCount(saved);
        // The stroke is centred on the circle, so a full stroke width is subtracted before
        // halving. A 100px view with a 6px stroke gives radius 47, whose outer edge reaches
        // exactly 50.
        float radius = (Math.min(getWidth(), getHeight()) - borderPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
