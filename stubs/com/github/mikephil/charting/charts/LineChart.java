/*
 * Stand-in for MPAndroidChart v3 (not served by any registry): a plain chart that keeps the data,
 * axes, limit lines and legend settings this app sets and reads back. No renderer is rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps the axes, legend, description and data the app sets; setData and clear redraw, while
 * notifyDataSetChanged and the touch, border and grid setters do nothing.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Each data set as a plain polyline over the axes' ranges, nothing more.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        // Axis bounds start at 0 here instead of being computed from the data as in
        // MPAndroidChart, so nothing is drawn until both axis ranges are set.
        if (data == null || xRange <= 0 || yRange <= 0) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet lineSet = (LineDataSet) set;
            paint.setColor(lineSet.getColor());
            List<Entry> values = lineSet.getValues();
            for (int i = 1; i < values.size(); i++) {
                canvas.drawLine(toX(values.get(i - 1), xRange), toY(values.get(i - 1), yRange),
                        toX(values.get(i), xRange), toY(values.get(i), yRange), paint);
            }
        }
    }

    private float toX(Entry entry, float range) {
        return (entry.getX() - xAxis.getAxisMinimum()) / range * getWidth();
    }

    private float toY(Entry entry, float range) {
        return getHeight() - (entry.getY() - axisLeft.getAxisMinimum()) / range * getHeight();
    }
}
