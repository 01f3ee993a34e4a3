/*
 * Draws a filled rectangle or oval with a word centred on it. inflate reads the word, fill colour,
 * text colour and shape from the drawable's XML attributes and sets a 12sp centred text size. The
 * intrinsic size is derived from that text size and the word's width, and draw fills the bounds,
 * then writes the word.
 */
package com.telnofen.assistant.customview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

/**
 * Placeholder art for a button with no word of its own: one solid shape with the word on it. Used
 * from drawable XML as &lt;drawable class="...WordDrawable" android:text="@string/..."
 * android:color="#..." android:textColor="#..." android:shape="oval"/&gt; (rectangle by default).
 */
public class WordDrawable extends Drawable {
    /**
     * Namespace of the android: attributes read in inflate.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word = "";
    private int color;
    private int textColor;
    private boolean oval;

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        // An absent android:text gives id 0, which getString rejects with
        // Resources.NotFoundException, so the attribute is required.
        word = r.getString(attrs.getAttributeResourceValue(ANDROID, "text", 0));
        color = attrs.getAttributeIntValue(ANDROID, "color", Color.GRAY);
        textColor = attrs.getAttributeIntValue(ANDROID, "textColor", Color.BLACK);
        // The framework's shape enum gives oval the value 1; any other value or none draws a
        // rectangle.
        oval = attrs.getAttributeIntValue(ANDROID, "shape", 0) == 1;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, r.getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getIntrinsicWidth() {
        // The word's width plus one text size of margin, half on each side. At 24px text with a
        // 40px word this gives 64.
        return (int) (paint.measureText(word) + paint.getTextSize());
    }

    @Override
    public int getIntrinsicHeight() {
        // Twice the text size, so 48 at a 24px text size.
        return (int) (paint.getTextSize() * 2);
    }

    @Override
    public void draw(Canvas canvas) {
        // The integer bounds become floats for drawOval and drawRect.
        RectF bounds = new RectF(getBounds());
        // The one Paint is shared by fill and text, so its colour is set before each.
        paint.setColor(color);
        if (oval) {
            canvas.drawOval(bounds, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }
        paint.setColor(textColor);
        // The baseline goes down by half the glyph height: ascent is negative, so with ascent -22
        // and descent 6 it lands at centerY + 8, centring the glyphs vertically.
        canvas.drawText(word, bounds.centerX(), bounds.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** A plain placeholder: it takes no alpha or colour filter. */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Ignored, like setAlpha.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported translucent, since an oval leaves the corners of the bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
