/*
 * Edits the USB port settings of the serial screen named by the "prefix" extra. The stored
 * parameter for that prefix is loaded once and edited in place as rows are picked. Each row's
 * label is refreshed from the object after every pick, and nothing is stored until confirm.
 * Confirm saves under the prefix and starts the "target" screen in USB mode; leaving by back
 * discards the edits.
 */
package com.telnofen.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.common.objects.KeyValuePair;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.DeviationPopAdapter;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.assistant.utils.ActivityUtils;
import com.telnofen.serialport.Constants;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.typec.SerialPortParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * USB port setup for one serial screen: the settings stored under the screen's prefix are shown,
 * each row picks a value in the bottom popup, confirm stores them and starts the screen with
 * ptype 0. The extras "prefix" and "target" (the screen's class) say which screen.
 */
public class SerialPortSelectActivity extends BaseActivity {
    private SerialPortParameter parameter;
    private String prefix;
    private View bottom_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serialport_select);
        prefix = getIntent().getStringExtra("prefix");
        // Each serial screen keeps its own settings under its prefix.
        parameter = SerialPortUIHelper.getSerialPortP(prefix);
        bottom_view = findViewById(R.id.bottom_view);
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.selectport);

        // Baud rate and data bits are keyed by their own value, so a pick stores it directly.
        List<KeyValuePair<Integer, String>> baudRates = new ArrayList<>();
        for (int baudRate : Constants.BaudRateTypes) {
            baudRates.add(new KeyValuePair<>(baudRate, String.valueOf(baudRate)));
        }
        bindRow(R.id.baudrate_relayout, R.id.baudrate_name, baudRates, key -> parameter.baudRate = key);
        List<KeyValuePair<Integer, String>> dataBits = new ArrayList<>();
        for (int bits : Constants.DataBitsTypes) {
            dataBits.add(new KeyValuePair<>(bits, String.valueOf(bits)));
        }
        bindRow(R.id.dataBits_relayout, R.id.dataBits_name, dataBits, key -> parameter.dataBits = key);
        List<KeyValuePair<Integer, String>> parities = new ArrayList<>();
        // Parity is keyed by its index, and the parameter stores that index, which showParameter
        // uses to look up the text.
        for (int i = 0; i < Constants.ParityTypes.length; i++) {
            parities.add(new KeyValuePair<>(i, Constants.ParityTypes[i]));
        }
        bindRow(R.id.parity_relayout, R.id.parity_name, parities, key -> parameter.parity = key);
        List<KeyValuePair<Integer, String>> stopBits = new ArrayList<>();
        // Stop bits are keyed by index but stored as the StopBitsTypes value. Picking index 1
        // stores StopBitsTypes[1].
        for (int i = 0; i < Constants.StopBitsTypes.length; i++) {
            stopBits.add(new KeyValuePair<>(i, SerialPortParameter.stopBitsText(Constants.StopBitsTypes[i])));
        }
        bindRow(R.id.stopBits_relayout, R.id.stopBits_name, stopBits, key -> parameter.stopBits = Constants.StopBitsTypes[key]);
        // Labels show the loaded values before any pick.
        showParameter();

        findViewById(R.id.btn_selectport_confirm).setOnClickListener(v -> {
            SerialPortUIHelper.putserialPortP(prefix, parameter);
            // ptype tells the target screen to open the USB port with the settings saved just
            // above.
            Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("target"));
            intent.putExtra("ptype", ISeriaportConfig.PortType_TypeC);
            startActivity(intent);
            finish();
        });
    }

    private interface OnPicked {
        void picked(int key);
    }

    private void bindRow(int rowId, int nameId, List<KeyValuePair<Integer, String>> items, OnPicked onPicked) {
        // A new popup with an empty title is built on each click of the row.
        findViewById(rowId).setOnClickListener(v -> ActivityUtils.initPopView(this, items, "",
                new DeviationPopAdapter.OnListItemClickListener() {
                    @Override
                    public void Click(KeyValuePair<Integer, String> item) {
                        onPicked.picked(item.key);
                        // Refreshes all four labels after the picked value is written to the
                        // parameter.
                        showParameter();
                    }
                }).showAtLocation(bottom_view, Gravity.TOP, 0, 0));
    }

    private void showParameter() {
        ((TextView) findViewById(R.id.baudrate_name)).setText(String.valueOf(parameter.baudRate));
        ((TextView) findViewById(R.id.dataBits_name)).setText(String.valueOf(parameter.dataBits));
        ((TextView) findViewById(R.id.parity_name)).setText(Constants.ParityTypes[parameter.parity]);
        ((TextView) findViewById(R.id.stopBits_name)).setText(SerialPortParameter.stopBitsText(parameter.stopBits));
    }
}
