/*
 * Shows a live waveform of numbers read from a serial-type port on a landscape, full-screen line
 * chart, with one line per channel. Bytes from the port communicator reach DataReceiveHanlder,
 * which cuts them into frames that start at a byte with the high bit set. It turns each frame into
 * one value per channel and appends that value to the channel's list in lineCacheDatas. A single
 * RendRunnable at a time then copies the newest maxX values of each cache into lineDatas on the
 * main thread and pushes them to the chart. The axis fields, the +/- buttons and a pinch all go
 * through onMaxXChanged and onMaxYChanged, and a trigger, armed per channel and placed by tapping
 * the chart, decides through TriggerConfig when the chart is redrawn.
 */
package com.telnofen.assistant.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.objects.KeyValuePair;
import com.common.utils.LogUtils;
import com.common.utils.MathUtil;
import com.common.utils.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.DeviationPopAdapter;
import com.telnofen.assistant.bean.ChartConfig;
import com.telnofen.assistant.global.BaseAppCompatActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.assistant.serialport.TriggerConfig;
import com.telnofen.assistant.utils.ActivityUtils;
import com.telnofen.assistant.utils.DialogUtils;
import com.telnofen.assistant.utils.ScreenUtils;
import com.telnofen.serialport.CachedItem;
import com.telnofen.serialport.ComunicatorFactory;
import com.telnofen.serialport.IConnectListenner;
import com.telnofen.serialport.ISerialPortComunicator;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.OnDataReceivedListener;
import com.telnofen.serialport.ReceiveDataBrigeLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * wave view activity.
 */
@ContentView(R.layout.activity_wave)
public class WaveActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_top_back)
    ImageView iv_top_back;
    @ViewInject(R.id.topLayout)
    RelativeLayout topLayout;
    @ViewInject(R.id.xmax_et)
    EditText xmax_et;
    @ViewInject(R.id.ymax_et)
    EditText ymax_et;
    @ViewInject(R.id.txt_clear)
    TextView txt_clear;
    @ViewInject(R.id.txt_rx)
    TextView txt_rx;
    @ViewInject(R.id.bt_chart_channel)
    TextView bt_chart_channel;
    @ViewInject(R.id.bt_chartType)
    TextView bt_chartType;
    @ViewInject(R.id.bt_chart_trigger)
    TextView bt_chart_trigger;
    @ViewInject(R.id.porttype_name)
    private TextView porttype_name;
    @ViewInject(R.id.tv_openPort)
    private TextView tv_openPort;

    @ViewInject(R.id.bottom_view)
    private View bottom_view;

    @ViewInject(R.id.rightview)
    View rightview;

    /**
     * Both are built only in initSettgingsPop; onClick dismisses chartSettings when that popup's
     * cancel button is tapped.
     */
    PopupWindow chartSettings;
    LinearLayout layoutpop;

    LineChart chart;

    /**
     * Per-channel points handed to the chart and rebuilt by RendRunnable; entries are reused by
     * index and their x runs from 1 upward. The array length equals the channel count at the last
     * initLineDatas call, and renderChart expects the chart to hold a data set for each index.
     */
    CopyOnWriteArrayList<Entry>[] lineDatas;
    /**
     * Per-channel raw values in arrival order, oldest first, capped at getMaxCacheSize by
     * trimCacheLineDatas. Compound reads and trims lock the individual list, because
     * generateCacheData, called from onDataReceived, adds values while RendRunnable copies a tail
     * on the main thread.
     */
    CopyOnWriteArrayList<Float>[] lineCacheDatas;
    ISeriaportConfig serialPortP;
    ChartConfig chartConfig;
    DataReceiveHanlder receivedListener;
    ReceiveDataBrigeLayer dataProcessor;
    /**
     * Trigger state shared between the UI handlers, which arm it and set threshold and direction,
     * and generateCacheData and RendRunnable, which decide per sample and per render whether the
     * chart is redrawn.
     */
    TriggerConfig triggerConfig = new TriggerConfig();
    /**
     * True while no RendRunnable is queued or running; it is read and written only inside blocks
     * synchronized on the DataReceiveHanlder instance.
     */
    boolean postFinished = true;
    /**
     * Byte total shown as "RX:n"; onDataReceived adds to it, while the UI reads it or resets it to
     * 0.
     */
    private AtomicInteger receivedCount = new AtomicInteger();

    ScaleGestureDetector detector;
    ISerialPortComunicator portComunicator = null;

    /**
     * RendRunnable instances are posted here, so chart and view updates run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared runnable that closeDevice hands to runOnUiThread to reset the open/close button
     * label.
     */
    Runnable setOpenButtonText = new Runnable() {
        @Override
        public void run() {
            tv_openPort.setText(R.string.btnOpen);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
        // Views are injected before initUI runs, since initUI reads them all; loadConfigs must
        // also come first because initUI reads serialPortP and chartConfig.
        x.view().inject(this);
        loadConfigs();
        initUI();
        // The chart is looked up only after initUI. This works because initUI sets xmax_et and
        // ymax_et before it attaches their watchers, so onMaxXChanged never touches a null chart
        // at startup.
        chart = findViewById(R.id.lineChart);
        setupChart();
    }

    void loadConfigs() {
        // The port type comes from the "ptype" extra, or 0 when the intent has none.
        serialPortP = SerialPortUIHelper.getDeviceConfig(ConstantValues.SerialPort_Prefix_Wave, getIntent().getIntExtra("ptype", 0));
        chartConfig = SerialPortUIHelper.getChartConfig();
    }

    private void initUI() {
        topLayout.setKeepScreenOn(true);
        iv_top_back.setVisibility(View.VISIBLE);
        // The description entries are joined with a blank line between them.
        String text = String.join("\n\n", serialPortP.getDescription());
        porttype_name.setText(text);
        bt_chart_channel.setText(getString(R.string.channels) + "(" + chartConfig.getChannels() + ")");
        // Both fields are filled before the watchers below are added, so these writes cause no
        // axis change.
        xmax_et.setText(chartConfig.getMaxX() + "");
        ymax_et.setText(chartConfig.getMaxY() + "");
        String[] linemodes = getResources().getStringArray(R.array.lineModes);
        // getLineModeValue indexes the lineModes array, so it must stay within that array's
        // length.
        bt_chartType.setText(linemodes[chartConfig.getLineModeValue()]);
        xmax_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the text before an edit already has more than one digit after the point, it
                // is cut to one decimal and the cursor is moved to the end; for example "3.25"
                // becomes "3.2". Texts of two characters or fewer are left alone.
                if (charSequence.toString().contains(".") && charSequence.length() > 2) {
                    String[] s = charSequence.toString().split("\\.");
                    if (s[1].length() > 1) {
                        String result = s[0] + "." + s[1].substring(0, 1);
                        xmax_et.setText(result);
                        xmax_et.setSelection(result.length());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (str.isEmpty()) {
                    return;
                }
                float fdata;
                try {
                    fdata = Float.parseFloat(str);
                } catch (NumberFormatException e) {
                    // incomplete input such as "."
                    return;
                }
                // A negative entry is replaced by "0". The next pass of this watcher then sets the
                // X maximum to 0, unless it already is 0.
                if (fdata < 0) {
                    xmax_et.setText("0");
                    return;
                }
                // onMaxXChanged writes a value the field does not show (a capped one, or one from
                // the buttons or a pinch) back with setText, which fires this watcher again. This
                // equality check ends that loop, for example "10000.0" parsing to the stored 10000.
                if (fdata == chartConfig.getMaxX()) {
                    return;
                }
                onMaxXChanged(fdata);
            }
        });
        ymax_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same one-decimal cut as for the X field, for example "0.75" becoming "0.7".
                if (charSequence.toString().contains(".") && charSequence.length() > 2) {
                    String[] s = charSequence.toString().split("\\.");
                    if (s[1].length() > 1) {
                        String result = s[0] + "." + s[1].substring(0, 1);
                        ymax_et.setText(result);
                        ymax_et.setSelection(result.length());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (str.isEmpty()) {
                    return;
                }
                float fdata;
                try {
                    fdata = Float.parseFloat(str);
                } catch (NumberFormatException e) {
                    // incomplete input such as "."
                    return;
                }
                // A negative entry becomes "0", which the next watcher pass turns into a Y range
                // of 0 unless maxY already is 0.
                if (fdata < 0) {
                    ymax_et.setText("0");
                    return;
                }
                // onMaxYChanged, from the buttons or a pinch, writes back with setText and re-enters
                // this watcher. The equality check stops the recursion.
                if (fdata == chartConfig.getMaxY()) {
                    return;
                }
                onMaxYChanged(fdata);
            }
        });
        this.dataProcessor = new ReceiveDataBrigeLayer();
        initLineDatas();
        this.receivedListener = new DataReceiveHanlder();
        this.dataProcessor.bindListener(this.receivedListener);
        this.dataProcessor.start();
    }

    /**
     * Single path for every X maximum change: it caps the value at ConstantValues.MaxXSize, stores
     * it in chartConfig, moves the axis and syncs the field. A typed value above the cap is stored
     * as the cap and written back into the field. The axis minimum stays at the 0 set in
     * setupChart.
     */
    void onMaxXChanged(float fdata) {
        if (fdata > ConstantValues.MaxXSize) {
            fdata = ConstantValues.MaxXSize;
        }
        chartConfig.setMaxX(fdata);
        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMaximum(fdata);
        // The field is rewritten only when it shows another value, so a number being typed stays.
        if (shownValue(xmax_et) != fdata) {
            xmax_et.setText(fdata + "");
        }
        chart.invalidate();
    }

    /**
     * Works like onMaxXChanged but without a cap, and keeps the Y axis symmetric: 2.5 gives a
     * range from -2.5 to 2.5.
     */
    void onMaxYChanged(float fdata) {
        chartConfig.setMaxY(fdata);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMaximum(fdata);
        yAxis.setAxisMinimum(-fdata);
        if (shownValue(ymax_et) != fdata) {
            ymax_et.setText(fdata + "");
        }
        chart.invalidate();
    }

    /** The number a field shows, or NaN when it shows none. */
    static float shownValue(EditText field) {
        // NaN compares unequal to every float, so callers rewrite a field that holds "" or "."
        // instead of keeping it.
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * Replaces both arrays with empty lists sized from the current channel count, which drops all
     * cached and shown values. It is called at startup and right after the channel count changes.
     */
    private void initLineDatas() {
        this.lineCacheDatas = new CopyOnWriteArrayList[chartConfig.getChannels()];
        this.lineDatas = new CopyOnWriteArrayList[chartConfig.getChannels()];
        for (int i = 0; i < chartConfig.getChannels(); i++) {
            lineDatas[i] = new CopyOnWriteArrayList<Entry>();
            lineCacheDatas[i] = new CopyOnWriteArrayList<Float>();
        }
    }

    /**
     * Called on the main thread from RendRunnable. It copies each channel's entries into a plain
     * list, sets that list on the data set with the same index and tells the chart to recompute
     * and redraw. The loop needs at least lineDatas.length data sets, which initChartDatasource
     * provides by building one per channel.
     */
    private void renderChart() {
        LineData data = chart.getData();
        // Locking on the chart keeps this copy from interleaving with onClearChatClick, which
        // swaps the chart data under the same lock.
        synchronized (chart) {
            for (int i = 0; i < lineDatas.length; i++) {
                CopyOnWriteArrayList<Entry> list = lineDatas[i];
                // A snapshot list is handed over, so the data set does not hold the live
                // CopyOnWriteArrayList.
                ArrayList<Entry> finalList = new ArrayList<>(list);
                LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
                set.setValues(finalList);
            }
        }
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void setupChart() {
        initChartDatasource();
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setBackgroundColor(getResources().getColor(R.color.lightBlack));
        ///交互设置
        chart.setTouchEnabled(true);// 设置是否可以触摸
        // Dragging, the chart's own scaling and highlighting are off. Zoom is handled by the
        // ScaleGestureDetector below, which changes the axis maxima instead of the viewport.
        chart.setDragEnabled(false);// 是否可以拖拽
        chart.setScaleEnabled(false);// 是否可以缩放
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        // 缩放手势监听器
        detector = new ScaleGestureDetector(WaveActivity.this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 返回缩放因子
                float factor = detector.getScaleFactor();
                // 检测彼此之间的范围变化，判断本次缩放的方向
                if (factor != 1.0f) {

                    // The pinch direction comes from whichever span changed more: a mostly
                    // horizontal pinch changes the X maximum, any other changes Y. Spreading the
                    // fingers gives a factor above 1 and so a smaller maximum, which zooms in.
                    float xDis = detector.getCurrentSpanX() - detector.getPreviousSpanX();
                    float yDis = detector.getCurrentSpanY() - detector.getPreviousSpanY();
                    if (Math.abs(xDis) > Math.abs(yDis)) {
                        // Example: maxX 1000 with factor 1.25 gives 800, rounded up to a whole
                        // count; X never goes below 2.
                        float maxx = chartConfig.getMaxX() / factor;
                        if (maxx < 2) {
                            maxx = 2;
                        }
                        onMaxXChanged((float) Math.ceil(maxx));
                    } else {
                        // Example: maxY 5 with factor 2 gives 2.5; maxY 0.15 with factor 2 gives
                        // 0.075, which is raised to 0.1.
                        float maxy = chartConfig.getMaxY() / factor;
                        // Y never falls below 0.1, which the rounding to one decimal keeps.
                        if (maxy < 0.1f) {
                            maxy = 0.1f;
                        }
                        onMaxYChanged(MathUtil.round(maxy, 1));
                    }
                    // The next render clears the shown entries and rebuilds them. Otherwise
                    // entries beyond a shrunken X window would stay, because entries are reused by
                    // index.
                    receivedListener.forceRender();
                }
                return true;
            }
        });
        // startX and startY hold the ACTION_DOWN position until the matching ACTION_UP.
        chart.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0.0f;
            float startY = 0.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap picks a trigger point only while a trigger channel is armed. A press and
                // release less than 10 pixels apart on both axes counts as a tap, and that release
                // is consumed here without reaching the scale detector.
                if (triggerConfig.isTriggering()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            float endX = event.getX();
                            float endY = event.getY();
                            // 判断位移是否在可接受的范围内
                            if (Math.abs(endX - startX) < 10 && Math.abs(endY - startY) < 10) {
                                onTriggerClick(endX, endY);
                                return true;
                            }
                            break;
                    }
                }
                //将触摸事件交给 ScaleGestureDetector 处理
                detector.onTouchEvent(event);
                // Every other event goes to the pinch detector and then to the activity's own
                // onTouchEvent, whose result is returned.
                return WaveActivity.super.onTouchEvent(event);
            }

            // Converts the tap to axis values and rejects taps outside the axis ranges with a
            // toast. Otherwise it offers the triggerModes list, whose keys start at 1.
            boolean onTriggerClick(float x, float y) {
                float chartXValue = getAxisX(x);
                float chartYValue = getAxisY(y);
                // Float.MIN_VALUE is the out-of-range marker that getAxisX and getAxisY return.
                if (chartXValue == Float.MIN_VALUE || chartYValue == Float.MIN_VALUE) {
                    ToastUtils.show(WaveActivity.this, getString(R.string.xyrangeout));
                    return false;
                }
                String[] data = getResources().getStringArray(R.array.triggerModes);
                int length = data.length;
                List<KeyValuePair<Integer, String>> list = new ArrayList();
                for (int i = 0; i < length; i++) {
                    list.add(new KeyValuePair(i + 1, data[i]));
                }
                PopupWindow pop = ActivityUtils.initPopView(WaveActivity.this, list, "", new DeviationPopAdapter.OnListItemClickListener() {
                    @Override
                    public void Click(KeyValuePair<Integer, String> data) {

                        // The chosen mode key becomes the trigger direction and the tapped Y
                        // becomes the threshold. Afterwards each axis shows exactly one dashed
                        // white line, through the tapped X and through the threshold.
                        triggerConfig.setThreshold(chartYValue);
                        triggerConfig.setDirection(data.key);
                        YAxis yAxis = chart.getAxisLeft();
                        yAxis.removeAllLimitLines();
                        XAxis xAxis = chart.getXAxis();
                        xAxis.removeAllLimitLines();
                        float y = triggerConfig.getThreshold();
                        LimitLine yLimitLine = newLimitLine(y);
                        yAxis.addLimitLine(yLimitLine);
                        LimitLine xLimitLine = newLimitLine(chartXValue);
                        xAxis.addLimitLine(xLimitLine);
                    }

                });
                pop.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
                return true;
            }

            // Maps a pixel x linearly to an X axis value, taking the chart width less 50 pixels as
            // the plotted width. Example: width 1050, axis 0 to 200 and x = 500 give 500 / 1000 *
            // 200 = 100.0. Results outside the axis return the marker; the others are rounded to
            // one decimal.
            float getAxisX(float x) {
                XAxis xAxis = chart.getXAxis();
                float xAxisValueMin = xAxis.getAxisMinimum();
                float xAxisValueMax = xAxis.getAxisMaximum();
                float range = xAxisValueMax - xAxisValueMin;
                int chartWidth = chart.getWidth() - 50;
                float chartValueX = (x / chartWidth) * range + xAxisValueMin;
                if (chartValueX < xAxisValueMin || chartValueX > xAxisValueMax) {
                    return Float.MIN_VALUE;
                }
                return MathUtil.round(chartValueX, 1);
            }

            // Works like getAxisX, but pixel 0 is the top, so the value is measured down from the
            // maximum, using the height less 40. Example: height 440, axis -5 to 5 and y = 100
            // give 5 - 100 / 400 * 10 = 2.5.
            float getAxisY(float y) {
                YAxis yAxis = chart.getAxisLeft();
                float yAxisValueMin = yAxis.getAxisMinimum();
                float yAxisValueMax = yAxis.getAxisMaximum();
                float range = yAxisValueMax - yAxisValueMin;
                int chartHeight = chart.getHeight() - 40;
                float chartValueY = yAxisValueMax - (y / chartHeight) * range;
                if (chartValueY < yAxisValueMin || chartValueY > yAxisValueMax) {
                    return Float.MIN_VALUE;
                }
                return MathUtil.round(chartValueY, 1);
            }

            // The label is the value itself, so each trigger line shows its number.
            LimitLine newLimitLine(float value) {
                LimitLine line = new LimitLine(value, value + "");
                line.setLineColor(Color.WHITE);
                line.enableDashedLine(10f, 10f, 0f);
                line.setLineWidth(0.5f);
                line.setTextColor(Color.WHITE);
                line.setTextSize(8f);
                return line;
            }
        });
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X runs from 0 to maxX, matching the entry x values 1..n that RendRunnable produces.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(chartConfig.getMaxX());
        xAxis.setLabelCount(11);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(10);
        leftAxis.setAxisMaximum(chartConfig.getMaxY());
        // The Y range is symmetric around 0, as onMaxYChanged keeps it.
        leftAxis.setAxisMinimum(-chartConfig.getMaxY());

        chart.getAxisRight().setEnabled(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.WHITE);
        l.setDrawInside(false);
        chart.invalidate();
    }

    void initChartDatasource() {
        LineData data = new LineData();
        // Creates one empty data set per channel, so renderChart can fill them by index.
        for (int i = 0; i < chartConfig.getChannels(); i++) {
            LineDataSet dataSet = createDataSet(null, i);
            data.addDataSet(dataSet);
        }
        this.chart.setData(data);
    }

    /**
     * The label is the channel word plus a 1-based number. The colour is taken by channel index
     * from VORDIPLOM_COLORS, so the channel count must not exceed that array's length.
     */
    LineDataSet createDataSet(ArrayList<Entry> entries, int channelIndex) {
        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.channel) + (channelIndex + 1));
        dataSet.setLineWidth(0.5f);
        dataSet.setMode(chartConfig.getLineMode());
        dataSet.setColor(ConstantValues.VORDIPLOM_COLORS[channelIndex]);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        return dataSet;
    }

    //打开端口
    void openDevice() {
        // Any earlier communicator is closed before a new one replaces it.
        if (portComunicator != null) {
            portComunicator.closeDevice();
        }
        // dataProcessor is given to the factory as the receiver, so incoming bytes reach
        // DataReceiveHanlder through the listener bound in initUI.
        portComunicator = ComunicatorFactory.Create(serialPortP.getPortType(), this, dataProcessor);
        try {
            this.portComunicator.openDevice(serialPortP, new IConnectListenner() {
                @Override
                public void onStarted() {
                    DialogUtils.showSimpleLoadingDialog(WaveActivity.this);
                }

                @Override
                public void onConnected() {
                    DialogUtils.dismissLoadingDialog();
                    // Each connect calls toReCalcDataBits. onDataReceived reads the data type and
                    // bit layout from a header byte only while needCalcDatabits reports true.
                    WaveActivity.this.chartConfig.toReCalcDataBits();
                    // The label change is posted to the button's thread rather than set here.
                    tv_openPort.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_openPort.setText(R.string.btnClose);
                        }
                    });
                }

                @Override
                public void onConnectFail(String reason) {
                    DialogUtils.dismissLoadingDialog();
                    ToastUtils.show(WaveActivity.this, reason);
                }
            });
        } catch (Throwable e) {
            // Errors thrown by openDevice itself are logged, and their message is shown as a
            // toast.
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    void closeDevice() {
        this.portComunicator.closeDevice();
        // closeDevice is also reached from DataReceiveHanlder.onClosed, so the label reset goes
        // through runOnUiThread.
        runOnUiThread(setOpenButtonText);
    }

    @Event(value = R.id.bt_chart_channel, type = View.OnClickListener.class)
    private void onChannelClick(View view) {
        // The channel count can change only while the port is closed, because the frame length and
        // the cache arrays depend on it.
        if (this.portComunicator != null && this.portComunicator.isOpened()) {
            ToastUtils.show(this, getString(R.string.portOpened));
            return;
        }
        int[] channels = ConstantValues.Channels;
        int length = channels.length;
        List<KeyValuePair<Integer, String>> list = new ArrayList();
        for (int i = 0; i < length; i++) {
            list.add(new KeyValuePair(channels[i], channels[i] + ""));
        }
        PopupWindow pop = ActivityUtils.initPopView(this, list, "", new DeviationPopAdapter.OnListItemClickListener() {
            @Override
            public void Click(KeyValuePair<Integer, String> data) {
                WaveActivity.this.chartConfig.setChannels(data.key);
                bt_chart_channel.setText(getString(R.string.channels) + "(" + WaveActivity.this.chartConfig.getChannels() + ")");
                //clear previous data.
                onClearChatClick(null);
                // Order matters here: the clear above runs against the old arrays, and then both
                // arrays and the chart data sets are rebuilt for the new count, so renderChart
                // finds one data set per list.
                initLineDatas();
                initChartDatasource();
            }

        });
        pop.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
    }

    @Event(value = R.id.tv_openPort, type = View.OnClickListener.class)
    private void onOpenClick(View view) {
        if (this.portComunicator != null && this.portComunicator.isOpened()) {
            closeDevice();
        } else {
            openDevice();
        }
    }

    @Event(value = R.id.txt_clear, type = View.OnClickListener.class)
    private void onClearLogoClick(View view) {
        // Resets only the RX counter; the chart data stays.
        this.txt_rx.setText("RX:0");
        this.receivedCount.set(0);
    }

    @Event(value = R.id.bt_chartClear, type = View.OnClickListener.class)
    private void onClearChatClick(View view) {
        // Drops the data buffered in the processor, then replaces the chart data with fresh empty
        // sets under the chart lock that renderChart also takes.
        this.dataProcessor.clear();
        synchronized (this.chart) {
            this.chart.clear();
            this.initChartDatasource();
        }
    }

    @Event(value = R.id.bt_chartType, type = View.OnClickListener.class)
    private void onChartTypeClick(View view) {
        String[] data = getResources().getStringArray(R.array.lineModes);
        int length = data.length;
        List<KeyValuePair<Integer, String>> list = new ArrayList();
        for (int i = 0; i < length; i++) {
            list.add(new KeyValuePair(i, data[i]));
        }
        PopupWindow pop = ActivityUtils.initPopView(this, list, "", new DeviationPopAdapter.OnListItemClickListener() {
            @Override
            public void Click(KeyValuePair<Integer, String> data) {
                // The key is the index into lineModes, matching how initUI looks up the label.
                // Every existing data set is switched to the new mode.
                chartConfig.setLineMode(data.key);
                bt_chartType.setText(data.value);
                LineData chartData = chart.getData();
                for (ILineDataSet dataset : chartData.getDataSets()) {
                    LineDataSet lineDataSet = (LineDataSet) dataset;
                    lineDataSet.setMode(chartConfig.getLineMode());
                }
                chart.invalidate();
            }

        });
        pop.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
    }

    @Event(value = R.id.iv_top_back, type = View.OnClickListener.class)
    private void onTopBackClick(View view) {
        // Leaving is blocked while the port is open, both here and in onBackPressed.
        if (this.portComunicator != null && this.portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
            return;
        }
        finish();
    }

    @Event(value = R.id.bt_x_jia, type = View.OnClickListener.class)
    private void onXJiaChatClick(View view) {
        // The step comes from getStep on the current value. Example: maxX 250 gives step 10, so +
        // sets 260 and - sets 240.
        float fdata = chartConfig.getMaxX();
        onMaxXChanged(fdata + getStep(fdata));
    }

    @Event(value = R.id.bt_x_jian, type = View.OnClickListener.class)
    private void onXJianChatClick(View view) {
        float fdata = chartConfig.getMaxX();
        onMaxXChanged(fdata - getStep(fdata));
    }

    @Event(value = R.id.bt_y_jia, type = View.OnClickListener.class)
    private void onYJiaChatClick(View view) {
        // Example: maxY 1 gives step 0.1, so + sets 1.1; maxY 30 gives step 1.
        float fdata = chartConfig.getMaxY();
        this.onMaxYChanged(fdata + getStep(fdata));
    }

    @Event(value = R.id.bt_y_jian, type = View.OnClickListener.class)
    private void onYJianChatClick(View view) {
        float fdata = chartConfig.getMaxY();
        onMaxYChanged(fdata - getStep(fdata));
    }

    @Event(value = R.id.bt_chart_trigger, type = View.OnClickListener.class)
    private void onTriggerClick(View view) {
        // A second press disarms the trigger. It resets the trigger state, removes both limit
        // lines, restores the label and background, and sets the direction to 0, a value the mode
        // popup never offers because its keys start at 1.
        if (this.triggerConfig.isTriggering()) {
            this.triggerConfig.resetAll();
            this.chart.getAxisLeft().removeAllLimitLines();
            this.chart.getXAxis().removeAllLimitLines();
            bt_chart_trigger.setText(getString(R.string.trigger));
            bt_chart_trigger.setBackground(getResources().getDrawable(R.drawable.select_background));
            this.triggerConfig.setDirection(0);
            this.chart.invalidate();
            return;
        }
        // Otherwise the channel popup arms the trigger for a channel index counted from 0. The
        // threshold and direction are set later by tapping the chart.
        String desc = getString(R.string.channel) + " ";
        List<KeyValuePair<Integer, String>> list = new ArrayList();
        for (int i = 0; i < chartConfig.getChannels(); i++) {
            list.add(new KeyValuePair(i, desc + (i + 1)));
        }
        PopupWindow pop = ActivityUtils.initPopView(this, list, "", new DeviationPopAdapter.OnListItemClickListener() {
            @Override
            public void Click(KeyValuePair<Integer, String> data) {
                bt_chart_trigger.setText(data.value);
                triggerConfig.setTriggering(true);
                triggerConfig.setChannelIndex(data.key);
                bt_chart_trigger.setBackground(getResources().getDrawable(R.drawable.shap_warning));
                chart.invalidate();
            }

        });
        pop.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
    }

    @Override
    public void onBackPressed() {
        if (this.portComunicator != null && this.portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
            return;
        }
        super.onBackPressed();
    }

    void saveConfigs() {
        SerialPortUIHelper.putChartConfig(chartConfig);
    }

    @Override
    protected void onStop() {
        // Chart settings are saved on every stop as well as on destroy.
        saveConfigs();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        saveConfigs();
        // The communicator exists only after the first open, hence the null check; dataProcessor
        // is created in initUI.
        if (this.portComunicator != null) {
            this.portComunicator.dispose();
        }
        this.dataProcessor.dispose();
        super.onDestroy();
    }

    private void initSettgingsPop() {
        // Builds a full-screen, focusable popup with a translucent backdrop and a white panel five
        // sixths of the screen wide.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(
                R.layout.chartsettings, null);
        chartSettings = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        ColorDrawable cd = new ColorDrawable(0x90000000);
        chartSettings.setBackgroundDrawable(cd);
        //设置弹窗的入场/离场动画
        chartSettings.setAnimationStyle(R.style.PopupAnimation);
        layoutpop = mView.findViewById(R.id.chartpoplayout);
        layoutpop.setBackgroundColor(getResources().getColor(R.color.white));

        // Example: a screen width of 1200 gives a panel of 1200 - 200 = 1000.
        layoutpop.getLayoutParams().width = ScreenUtils.getScreenWidth(this) - ScreenUtils.getScreenWidth(this) / 6;

        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Touches left of the panel, on the backdrop, dismiss the popup, and every touch
                // is consumed. Example: a 1000 panel on a 1200 screen dismisses for x below 200.
                int width = layoutpop.getWidth();
                int left = ScreenUtils.getScreenWidth(WaveActivity.this) - width;
                if ((int) ev.getX() < left) {
                    chartSettings.dismiss();//消失
                }
                return true;
            }
        });
        TextView cancel = mView.findViewById(R.id.btn__cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the popup's cancel button is handled.
        int id = view.getId();
        if (id == R.id.btn__cancel) {
            chartSettings.dismiss();
        }
    }

    /**
     * The step grows with the current maximum: 0.1 up to 1, 1 up to 30, and 500 above 10000. The
     * bounds are inclusive, so exactly 30 steps by 1 and 30.5 steps by 5.
     */
    float getStep(float maxx) {
        if (maxx <= 1) {
            return 0.1f;
        } else if (maxx <= 30) {
            return 1;
        } else if (maxx <= 100) {
            return 5;
        } else if (maxx <= 300) {
            return 10;
        } else if (maxx <= 1000) {
            return 20;
        } else if (maxx <= 3000) {
            return 50;
        } else if (maxx <= 10000) {
            return 100;
        }
        return 500;
    }

    /**
     * Receives byte batches from the data processor, frames them, fills the per-channel caches and
     * schedules rendering. The forceRender, chartDataNew and postFinished flags link it with the
     * RendRunnable that runs on the main thread.
     */
    class DataReceiveHanlder implements OnDataReceivedListener {
        /**
         * Bytes of the frame being collected, beginning with its header byte.
         */
        ArrayList<Byte> msgBytes = new ArrayList<>();
        /**
         * Set by a pinch. The next RendRunnable then clears the shown entries, resets a pending
         * trigger wait and always draws.
         */
        boolean forceRender = false;
        /**
         * Set after each received batch and cleared at the start of each render; if it is set
         * again while a render runs, that render posts another one.
         */
        boolean chartDataNew = true;

        @Override
        public void onDataReceived(CachedItem item) {
            // The frame length in bytes is byteLength times channels, and it counts the header
            // byte too, because msgBytes keeps it. Example: 2 bytes per value and 3 channels give
            // 6.
            int payloadLen = chartConfig.getByteLength() * chartConfig.getChannels();
            byte[] bs = item.getData();
            receivedCount.addAndGet(bs.length);
            for (byte b : bs) {
                int count = msgBytes.size();
                // A byte below 0, that is with the high bit set, always starts a new frame and
                // drops any partial one.
                if (b < 0) {
                    msgBytes.clear();
                    // While needCalcDatabits holds, the header also defines the layout: bit 0x40
                    // selects data type 1 or 0, setDataBitsByHeader reads the bit settings, and
                    // the frame length is recomputed from the result.
                    if (chartConfig.needCalcDatabits()) {
                        int dataType = (b & 0x40) == 0x40 ? 1 : 0;
                        chartConfig.setDataType(dataType);
                        chartConfig.setDataBitsByHeader(b);
                        payloadLen = chartConfig.getByteLength() * chartConfig.getChannels();
                    }
                    msgBytes.add(b);
                } else {
                    // Data bytes that arrive before the first header are skipped.
                    if (count <= 0) {
                        continue;
                    }
                    // Bytes beyond a full frame are dropped until the next header.
                    if (count < payloadLen) {
                        msgBytes.add(b);
                    }
                }
                // A complete frame is decoded and cleared at once. A frame split across two
                // batches is finished by the next call, since msgBytes persists.
                if (payloadLen > 0 && msgBytes.size() == payloadLen) {
                    generateCacheData(payloadLen);
                    msgBytes.clear();
                }
            }
            if (payloadLen > 0 && msgBytes.size() == payloadLen) {
                generateCacheData(payloadLen);
                msgBytes.clear();
            }
            // Trimming runs once per batch, after every frame of the batch has been stored.
            trimCacheLineDatas();
            // Only one RendRunnable is queued at a time. Batches that arrive while one is pending
            // only set chartDataNew, and the runnable re-posts itself from its finally block. Both
            // sides decide under the same lock, so no render is lost between them.
            synchronized (this) {
                if (postFinished) {
                    postFinished = false;
                    render();
                }
            }
        }

        /**
         * Posts a fresh RendRunnable; both callers do so while holding the DataReceiveHanlder
         * lock.
         */
        void render() {
            mainHandler.post(new RendRunnable());
        }

        /**
         * Called on the main thread from the pinch listener; the next RendRunnable reads the flag.
         */
        public void forceRender() {
            this.forceRender = true;
        }

        class RendRunnable implements Runnable {
            public RendRunnable() {
            }

            /**
             * chartDataNew is cleared first, so any batch that arrives during this run marks new
             * data and causes one re-post from the finally block.
             */
            @Override
            public void run() {
                try {
                    chartDataNew = false;
                    boolean needRender = true;
                    // A forced render always draws: the shown entries are cleared so the rebuild
                    // matches the current X window, and a pending trigger wait is reset.
                    // Otherwise, while needTrigger holds, drawing happens only when needRender
                    // allows it.
                    if (forceRender) {
                        needRender = forceRender;
                        forceRender = false;
                        clearLineDatas();
                        if (triggerConfig.needTrigger()) {
                            triggerConfig.resetTriggerSign();
                        }
                    } else {
                        if (triggerConfig.needTrigger()) {
                            needRender = triggerConfig.needRender();
                        }
                    }
                    if (needRender) {
                        // The loop bound is the channel count, which the channel popup keeps equal
                        // to the array length by calling initLineDatas right after setChannels.
                        for (int i = 0; i < chartConfig.getChannels(); i++) {
                            CopyOnWriteArrayList<Float> cacheArray = lineCacheDatas[i];
                            CopyOnWriteArrayList<Entry> renderArray = lineDatas[i];
                            int preCount = renderArray.size();
                            List<Float> lineCachedAll;
                            synchronized (cacheArray) {
                                int count = cacheArray.size();
                                // Only the newest maxX values are taken. Example: with 250 cached
                                // values and maxX 100 the last 100 are copied, and with 40 cached
                                // all 40 are. The tail is copied under the list lock, so a
                                // concurrent trim cannot shift it.
                                int max = (int) chartConfig.getMaxX();
                                if (count > chartConfig.getMaxX()) {
                                    count = max;
                                }
                                lineCachedAll = new ArrayList<>(cacheArray.subList(cacheArray.size() - count, cacheArray.size()));
                            }
                            int index = 0;
                            for (Float d : lineCachedAll) {
                                // Existing entries are reused by index and only their Y changes.
                                // New entries get x = index + 1, so x runs from 1 to n with the
                                // newest value at n.
                                if (index >= preCount) {
                                    renderArray.add(new Entry(index + 1, d));
                                } else {
                                    Entry entry = renderArray.get(index);
                                    entry.setY(d);
                                }
                                index++;
                            }
                        }
                        renderChart();
                    }
                    // The RX counter is updated on every run, whether or not the chart was drawn.
                    txt_rx.setText("RX:" + receivedCount.get());
                } finally {
                    // Uses the same lock as onDataReceived. With new data the runnable posts
                    // another render and postFinished stays false; otherwise it records that no
                    // render is pending.
                    synchronized (DataReceiveHanlder.this) {
                        if (chartDataNew) {
                            render();
                        } else {
                            postFinished = true;
                        }
                    }
                }
            }
        }

        /**
         * Splits a complete frame into values, reading them in order from index 0 in steps of
         * byteLength and giving them to channels 0, 1, 2 in turn. Example: a 6-byte frame with 2
         * bytes per value reads indexes 0, 2 and 4 for channels 0, 1 and 2.
         */
        void generateCacheData(int payloadSize) {
            int index = 0;
            int channelIndex = 0;
            for (; index < payloadSize; ) {
                float fv = chartConfig.getValue(msgBytes, index);
                index += chartConfig.getByteLength();
                CopyOnWriteArrayList<Float> cacheData = lineCacheDatas[channelIndex];
                synchronized (cacheData) {
                    cacheData.add(fv);
                }
                // Only the armed channel's samples drive the trigger, with one decision per
                // sample, made against that channel's whole cache.
                if (triggerConfig.needTrigger() && triggerConfig.getChannelIndex() == channelIndex) {
                    int count = cacheData.size();
                    triggerConfig.setNeedRender(true);
                    // On a trigger, if an earlier trigger has happened, the steps counted since
                    // then become the cycle length. The step count then restarts and drawing is
                    // allowed.
                    if (TriggerConfig.isTriggered(triggerConfig.triggered(cacheData))) {
                        if (triggerConfig.hasTriggered()) {
                            triggerConfig.setCycle(triggerConfig.getStep());
                        }
                        triggerConfig.resetStep();
                        triggerConfig.setNeedRender(true);
                        triggerConfig.setTriggered(true);
                    } else if (triggerConfig.hasTriggered()) {
                        triggerConfig.calcStep();
                        triggerConfig.setNeedRender(false);
                        int cycle = triggerConfig.getCycle();
                        int step = triggerConfig.getStep();
                        if (cycle > 0) {
                            if (step > cycle) {
                                triggerConfig.resetTriggerSign();
                                triggerConfig.setNeedRender(true);
                            }
                        } else {
                            if (step > chartConfig.getMaxCacheSize()) {
                                triggerConfig.resetTriggerSign();
                                triggerConfig.setNeedRender(true);
                            }
                        }
                    }
                }
                channelIndex++;
            }
        }

        /**
         * Empties the partial frame and all shown and cached values; dispose does the same.
         */
        @Override
        public void clear() {
            this.msgBytes.clear();
            clearLineDatas();
            for (CopyOnWriteArrayList<Float> ds : lineCacheDatas) {
                ds.clear();
            }
        }

        /**
         * Channel 0's size decides for all channels, and then the oldest values of every list
         * above getMaxCacheSize are dropped. Example: a cap of 1000 with 1030 values removes the
         * first 30. The method always marks new data for the render handshake, whether or not
         * anything was trimmed.
         */
        void trimCacheLineDatas() {
            if (lineCacheDatas[0].size() > chartConfig.getMaxCacheSize()) {
                for (CopyOnWriteArrayList<Float> lineData : lineCacheDatas) {
                    synchronized (lineData) {
                        int countRemove = lineData.size() - chartConfig.getMaxCacheSize();
                        if (countRemove > 0) {
                            for (int i = 0; i < countRemove; i++) {
                                lineData.remove(0);
                            }
                        }
                    }
                }
            }
            chartDataNew = true;
        }

        void clearLineDatas() {
            for (CopyOnWriteArrayList<Entry> l : lineDatas) {
                l.clear();
            }
        }

        @Override
        public void dispose() {
            this.clear();
        }

        /**
         * When the processor reports the port closed, the same closeDevice path runs as for the
         * close button.
         */
        @Override
        public void onClosed() {
            closeDevice();
        }

        /**
         * Receive errors are only logged as warnings.
         */
        @Override
        public void onReceeiveError(String error) {
            LogUtils.w(error);
        }
    }
}
