/*
 * Builds the home menu from three rows of items. Two rows list the same serial screens and differ
 * only in the setup screen they open, USB port or Bluetooth. A click on either passes the item
 * position to openSetup, which looks up the screen's prefix and class in two parallel arrays. The
 * third row runs the support actions. The activity also registers itself as the application's open
 * activity while it lives.
 */
package com.telnofen.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.utils.FileUtils;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.ApplyListAdapter;
import com.telnofen.assistant.bean.ApplyMenuItem;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.global.MyApplication;
import com.telnofen.assistant.language.LanguageDialog;
import com.telnofen.assistant.utils.ActivityUtils;
import com.telnofen.assistant.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home menu: the serial screens over USB, the same over Bluetooth, and the support items.
 */
public class MainActivity extends BaseActivity {
    /**
     * Parallel to SerialScreens and to the rows of R.array.home_btn_serial: position 0 pairs the
     * Normal prefix with SerialPortNormalActivity, 1 Wave, 2 Batch.
     */
    private static final String[] SerialPrefixes = {ConstantValues.SerialPort_Prefix_Normal,
            ConstantValues.SerialPort_Prefix_Wave, ConstantValues.SerialPort_Prefix_Batch};
    private static final Class<?>[] SerialScreens = {SerialPortNormalActivity.class,
            WaveActivity.class, BatchSendActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Cleared in onDestroy only while it still points at this instance.
        MyApplication.instance().openactivity = this;
        // One image list serves both serial rows, since they show the same names.
        List<Integer> serialImages = Arrays.asList(R.mipmap.dbsx, R.mipmap.lcsp, R.mipmap.lcsq);
        List<ApplyMenuItem> items = new ArrayList<>();
        items.add(newItem(R.string.home_btn_serial_typec, R.array.home_btn_serial, serialImages,
                (parent, view, position, id) -> openSetup(SerialPortSelectActivity.class, position)));
        items.add(newItem(R.string.home_btn_serial_bluetooth, R.array.home_btn_serial, serialImages,
                (parent, view, position, id) -> openSetup(BluetoothSelectActivity.class, position)));
        items.add(newItem(R.string.home_btn_support, R.array.home_btn_support,
                Arrays.asList(R.mipmap.gzhb, R.mipmap.ll, R.mipmap.rcgl, R.mipmap.kfxx),
                (parent, view, position, id) -> onSupportClick(position)));
        ListView listView = findViewById(R.id.apply_mlistview);
        listView.setAdapter(new ApplyListAdapter(this, items));
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have registered itself, and this keeps it from being
        // wiped.
        if (MyApplication.instance().openactivity == this) {
            MyApplication.instance().openactivity = null;
        }
        super.onDestroy();
    }

    /**
     * The items of R.array.home_btn_support: check version, language, clear cache, about us.
     */
    private void onSupportClick(int position) {
        switch (position) {
            case 0:
                // Both callbacks are left empty, so nothing here reacts to the check's progress or
                // result.
                UpdateUtils.get(this).checkVersion(new UpdateUtils.OnCheckedVersionListener() {
                    @Override
                    public void run(boolean running) {
                    }

                    @Override
                    public void handleMessage(Message message) {
                    }
                });
                break;
            case 1:
                LanguageDialog.showLanguageDialog(this);
                break;
            case 2:
                ActivityUtils.clearWebViewCache(this);
                // listFiles gives null when the folder can't be listed, and that case deletes
                // nothing.
                File[] files = getCacheDir().listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.isDirectory()) {
                        // Folders go through FileUtils.deleteDir and files through delete, whose
                        // result is ignored.
                        FileUtils.deleteDir(file);
                    } else {
                        file.delete();
                    }
                }
                // The toast is shown whatever the deletes did.
                ToastUtils.show(this, getString(R.string.clearCache) + ": " + getString(R.string.finished));
                break;
            case 3:
                ActivityUtils.showWeb(this, getString(R.string.aboutus), ConstantValues.ServerUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a port setup screen for the serial screen at this position of R.array.home_btn_serial.
     */
    private void openSetup(Class<?> setup, int position) {
        // Positions past the three screens do nothing; with a fourth name in the array, position 3
        // returns here.
        if (position >= SerialScreens.length) {
            return;
        }
        Intent intent = new Intent(this, setup);
        // Both extras are read by the setup screen and handed on to the screen it starts.
        intent.putExtra("prefix", SerialPrefixes[position]);
        intent.putExtra("target", SerialScreens[position]);
        startActivity(intent);
    }

    private ApplyMenuItem newItem(int header, int names, List<Integer> images, AdapterView.OnItemClickListener onclick) {
        ApplyMenuItem item = new ApplyMenuItem();
        item.setHeader_name(getString(header));
        item.setChild_names(getResources().getStringArray(names));
        item.setChild_imageIds(images);
        item.setOnclick(onclick);
        return item;
    }
}
