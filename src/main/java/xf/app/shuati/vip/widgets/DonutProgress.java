/*
 * Draws a percentage ring, 40dp square by default. Each setter stores its value and calls
 * invalidate, and onDraw reads that shared state on every frame. onDraw fits the largest circle in
 * the view and paints the whole ring in the unfinished colour. It then lays the finished arc over
 * it, starting at the top and going clockwise. Finally it centres the whole-number part of the
 * progress, followed by a smaller percent sign, as one line.
 */
package xf.app.shuati.vip.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring showing a percentage: the done part of the ring in the finished colour, the rest in the
 * unfinished colour, and the whole percentage in the middle followed by a smaller "%". Text sizes
 * are in sp, like TextView.setTextSize.
 */
public class DonutProgress extends View {

    /**
     * Progress that fills the whole ring. Larger values are clamped only for the arc; the printed
     * number is not clamped, so 150 still prints 150.
     */
    private static final float MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    private float progress;
    private int finishedStrokeColor = 0xFF4CAF50;
    private int unfinishedStrokeColor = 0xFFDDDDDD;
    private float textSize;
    private float suffixTextSize;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp in px. onDraw insets the ring by half of it so the stroke is not
        // clipped at the view's edge.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF333333);
        // These defaults equal setTextSize(14) and setSuffixTextSize(10), since both go through
        // sp().
        textSize = sp(14);
        suffixTextSize = sp(10);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = sp(textSize);
        invalidate();
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = sp(suffixTextSize);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller parent size win, so the view may end up not square;
        // onDraw handles that case.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is centred on the other. For example, 200x100 px with
        // a 4 px stroke gives (2,2,98,98), which is offset 50 px right to (52,2,148,98).
        float diameter = Math.min(getWidth(), getHeight());
        ring.set(inset, inset, diameter - inset, diameter - inset);
        ring.offset((getWidth() - diameter) / 2, (getHeight() - diameter) / 2);

        ringPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        ringPaint.setColor(finishedStrokeColor);
        // The sweep is 360*min(progress,100)/100. For example, 25 gives a 90-degree arc from 12 to
        // 3 o'clock.
        canvas.drawArc(ring, -90, 360 * Math.min(progress, MAX) / MAX, false, ringPaint);

        // The cast truncates, so 99.9 prints 99 even though the arc is almost full.
        String number = String.valueOf((int) progress);
        // The suffix must be measured at its own size before the paint switches to the number's
        // size. Both widths together centre the pair.
        textPaint.setTextSize(suffixTextSize);
        float suffixWidth = textPaint.measureText("%");
        textPaint.setTextSize(textSize);
        float numberWidth = textPaint.measureText(number);
        float x = (getWidth() - numberWidth - suffixWidth) / 2;
        // Shifting by half of (descent+ascent) centres the number's glyph box vertically. The
        // smaller suffix shares this baseline, so it sits on the number's line and is not centred
        // itself.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(number, x, baseline, textPaint);
        textPaint.setTextSize(suffixTextSize);
        canvas.drawText("%", x + numberWidth, baseline, textPaint);
    }
}
