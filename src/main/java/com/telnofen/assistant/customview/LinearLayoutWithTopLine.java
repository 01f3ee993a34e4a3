/*
 * Draws a one-pixel line across the top of a LinearLayout. The line is grey from a colour resource
 * by default and can be changed at runtime.
 */
package com.telnofen.assistant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telnofen.assistant.R;

public class LinearLayoutWithTopLine extends LinearLayout {

    private int topLineColor;

    public LinearLayoutWithTopLine(Context context) {
        super(context);
        initTopLineColor();
    }

    public LinearLayoutWithTopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTopLineColor();
    }

    public LinearLayoutWithTopLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTopLineColor();
    }

    private void initTopLineColor() {
        if (getContext() != null) {
            topLineColor = getContext().getResources().getColor(R.color.color_c3c3c3);
        }
    }

    /**
     * color is an ARGB int, not a resource id; invalidate makes draw run again with it.
     */
    public void changeTopLineColor(int color) {
        topLineColor = color;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw puts the line over the children, so a child at the top cannot
        // hide it. The rect spans x from 0 to getWidth and y from 0 to 1.
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setColor(topLineColor);
        canvas.drawRect(0, 0, getWidth(), 1, paint);
    }
}
