// Stand-in for the rarepebble colour picker's com.rarepebble.colorpicker.ColorPickerView (not
// available here).
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the original colour in the left half and the current colour in the right half. A touch
 * anywhere picks a colour: x gives the hue, y runs from white at the top through the full hue to
 * black at the bottom. The current colour's alpha is kept.
 */
public class ColorPickerView extends View {
    private final Paint mPaint = new Paint();
    private int mOriginalColor;
    private int mColor;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setOriginalColor(int color) {
        mOriginalColor = color;
        invalidate();
    }

    public void setCurrentColor(int color) {
        mColor = color;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mOriginalColor);
        canvas.drawRect(0, 0, getWidth() / 2, getHeight(), mPaint);
        mPaint.setColor(mColor);
        canvas.drawRect(getWidth() / 2, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        final float y = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        final float[] hsv = {360f * x, Math.min(1f, 2f * y), Math.min(1f, 2f - 2f * y)};
        mColor = Color.HSVToColor(Color.alpha(mColor), hsv);
        invalidate();
        return true;
    }
}
