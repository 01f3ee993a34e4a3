/*
 * Robolectric tests of WaveActivity against the attached UsbSerialDevice. Choosing a channel count
 * sets how many data sets the chart has. Received frames are split into one point per channel, and
 * the X and Y maximum fields and their step buttons set the axis limits. A trigger is set by
 * choosing a channel, tapping the chart and choosing an edge. Clearing empties the data, and a
 * maximum typed one key at a time is kept as typed.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.common.utils.SharePrefUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.telnofen.assistant.R;
import com.telnofen.assistant.Ui;
import com.telnofen.assistant.UsbSerialDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaveActivityTest {

    @Before
    public void attachDevice() {
        SharePrefUtil.clear();
        UsbSerialDevice.attach();
    }

    /**
     * Returns the Y values of one data set, in the order the chart holds them.
     */
    private static List<Float> values(LineChart chart, int channel) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : ((LineDataSet) chart.getData().getDataSetByIndex(channel)).getValues()) {
            values.add(entry.getY());
        }
        return values;
    }

    /**
     * A tap is a down and an up at the same point, 50 ms apart.
     */
    private static void tap(LineChart chart, float x, float y) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void framesArePlottedPerChannelAndTheChartControlsWork() throws Exception {
        WaveActivity screen = Robolectric.buildActivity(WaveActivity.class, new Intent().putExtra("ptype", 0)).setup().get();
        LineChart chart = screen.findViewById(R.id.lineChart);
        Ui.click(screen.findViewById(R.id.bt_chart_channel));
        Ui.pick("3");
        assertEquals("Channels(3)", text(screen.findViewById(R.id.bt_chart_channel)));
        // Choosing 3 channels gives the chart three data sets.
        assertEquals(3, chart.getData().getDataSets().size());

        Ui.click(screen.findViewById(R.id.tv_openPort));
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));
        // Unsigned 8-bit frames: 200, 5, 1 and then 3, 4, 127.
        UsbSerialDevice.of(screen).send(new byte[]{(byte) 0x81, 0x48, 0, 5, 0, 1, (byte) 0x80, 3, 0, 4, 0, 127});
        // Channel 3 fills last in each frame, so two points there means both frames are decoded.
        // Each sample is two bytes: the low bit of the first byte is worth 128 and the second byte
        // adds its value, so 0x81, 0x48 gives 128 + 72 = 200. The 12 bytes are also the RX count.
        waitFor(() -> values(chart, 2).size() == 2);
        assertEquals(List.of(200f, 3f), values(chart, 0));
        assertEquals(List.of(5f, 4f), values(chart, 1));
        assertEquals(List.of(1f, 127f), values(chart, 2));
        assertEquals("RX:12", text(screen.findViewById(R.id.txt_rx)));

        ((EditText) screen.findViewById(R.id.xmax_et)).setText("200");
        // The X maximum follows the typed 200, and the plus button raises it by 10 to 210.
        assertEquals(200f, chart.getXAxis().getAxisMaximum(), 0);
        Ui.click(screen.findViewById(R.id.bt_x_jia));
        assertEquals(210f, chart.getXAxis().getAxisMaximum(), 0);
        ((EditText) screen.findViewById(R.id.ymax_et)).setText("100");
        Ui.click(screen.findViewById(R.id.bt_y_jian));
        // The Y minus button lowers the maximum from 100 to 95, and the minimum follows as -95.
        assertEquals(95f, chart.getAxisLeft().getAxisMaximum(), 0);
        assertEquals(-95f, chart.getAxisLeft().getAxisMinimum(), 0);

        Ui.click(screen.findViewById(R.id.bt_chart_trigger));
        Ui.pick("Channel 1");
        // The tap is near the middle of the plot, after the chart's width and height are reduced
        // by 50 and 40.
        tap(chart, (chart.getWidth() - 50) / 2f, (chart.getHeight() - 40) / 2f);
        Ui.pick("Rising");
        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
        // The trigger gives one Y limit line near 0, the middle of -95..95, and an X limit near
        // 105, half of 210. Both allow a tolerance of 1.
        assertEquals(0f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 1);
        assertEquals(105f, chart.getXAxis().getLimitLines().get(0).getLimit(), 1);

        Ui.click(screen.findViewById(R.id.bt_chartClear));
        // Clearing empties the channel data.
        assertEquals(0, values(chart, 0).size());

        // a maximum typed a key at a time stays as typed
        EditText ymax = screen.findViewById(R.id.ymax_et);
        // Typing "1" and then "5" must give 15 both in the field and as the axis maximum, so the
        // field is not rewritten between keys.
        ymax.setText("");
        ymax.append("1");
        ymax.append("5");
        assertEquals("15", text(ymax));
        assertEquals(15f, chart.getAxisLeft().getAxisMaximum(), 0);
    }
}
