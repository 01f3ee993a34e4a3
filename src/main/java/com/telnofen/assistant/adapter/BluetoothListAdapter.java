/*
 * Lists BLE devices wrapped in BleDeviceEx, each row showing name, MAC address and signal
 * strength, styled by whether the device is marked bound. The adapter owns its list: addDevice
 * appends, updateDevice copies the bound flag onto the entry with the same device key, and the
 * clear methods drop entries by their connection state in BleManager. The bind and open buttons
 * carry the row's BleDevice in their tag and pass it to the OnDeviceClickListener.
 */
package com.telnofen.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.telnofen.assistant.R;
import com.telnofen.serialport.ble.BleDeviceEx;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Filled only through addDevice and emptied only through the clear methods.
     */
    private final List<BleDeviceEx> bleDeviceList = new ArrayList<>();
    /**
     * May be null, in which case button taps do nothing.
     */
    private OnDeviceClickListener mListener;

    public BluetoothListAdapter(Context context,OnDeviceClickListener listener) {
        this.context = context;
        mListener = listener;
    }

    public void addDevice(BleDeviceEx device) {
        // The size before adding is the index the new entry gets.
        int curLen = bleDeviceList.size();
        bleDeviceList.add(device);

        notifyItemInserted(curLen);
    }

    /**
     * Entries are matched by device key, first match only; only the bound flag is copied, so name
     * and signal strength in the passed object are ignored. A device not in the list is not added.
     */
    public void updateDevice(BleDeviceEx device) {
        int index = -1;
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDeviceEx item = bleDeviceList.get(i);
            BleDevice bleDevice = item.getDevice();
            if (bleDevice.getKey().equals(device.getDevice().getKey())) {
                item.setBinded(device.isBinded());
                index = i;
                break;
            }
        }
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    public void clearConnectedDevice() {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDeviceEx device = bleDeviceList.get(i);
            // After a removal the next entry shifts into index i, so i is stepped back to check
            // it; e.g. connected entries at 0 and 1 are both removed with i staying at 0.
            if (BleManager.getInstance().isConnected(device.getDevice())) {
                bleDeviceList.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    public void clearScanDevice() {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDeviceEx device = bleDeviceList.get(i);
            // Same walk as clearConnectedDevice, keeping only connected entries.
            if (!BleManager.getInstance().isConnected(device.getDevice())) {
                bleDeviceList.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    /**
     * If no connection state changes between the two passes, every entry is either connected or
     * not, so the list ends up empty.
     */
    public void clear() {
        clearConnectedDevice();
        clearScanDevice();
    }

    @Override
    public BluetoothListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_device, parent, false);
        final ViewHolder holder =  new ViewHolder(view);

        // The listener is attached once; it reads the device from the button's tag, which each
        // bind resets, so a tap reports the device the row shows now.
        holder.btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    BleDevice bleDevice = (BleDevice) v.getTag();
                    mListener.onBinding(bleDevice);
                }
            }
        });
        holder.btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    BleDevice bleDevice = (BleDevice) v.getTag();
                    mListener.onOpen(bleDevice);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BluetoothListAdapter.ViewHolder holder, int pos) {
        int position = holder.getAbsoluteAdapterPosition();
        BleDeviceEx bleDeviceEx = bleDeviceList.get(position);
        BleDevice device = bleDeviceEx.getDevice();
        // A wrapper without a device returns before any widget is touched, so the row keeps what
        // it showed last.
        if (device == null) return;
        String name = device.getName();
        String mac = device.getMac();
        int rssi = device.getRssi();
        holder.txt_name.setText(name);
        holder.txt_mac.setText(mac);
        holder.txt_rssi.setText(String.valueOf(rssi));
        holder.btn_open.setTag(device);
        holder.btn_bind.setTag(device);
        // Bound rows get the connected icon, coloured text and a visible open button; unbound rows
        // get black text and no open button.
        if (bleDeviceEx.isBinded()) {
            holder.img_blue.setImageResource(R.mipmap.ic_blue_connected);
            holder.txt_name.setTextColor(0xff1de9b6);
            holder.txt_mac.setTextColor(0xff1de9b6);
            holder.btn_open.setVisibility(View.VISIBLE);


        } else  {
            holder.img_blue.setImageResource(R.mipmap.ic_blue_remote);
            holder.txt_name.setTextColor(0xff000000);
            holder.txt_mac.setTextColor(0xff000000);
            holder.btn_open.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bleDeviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_blue;
        TextView txt_name;
        TextView txt_mac;
        TextView txt_rssi;
        TextView btn_bind;
        TextView btn_open;

        public ViewHolder(View itemView) {
            super(itemView);

            img_blue = itemView.findViewById(R.id.img_blue);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_mac = itemView.findViewById(R.id.txt_mac);
            txt_rssi = itemView.findViewById(R.id.txt_rssi);
            btn_bind =  itemView.findViewById(R.id.btn_bind);
            btn_open =  itemView.findViewById(R.id.btn_open);
        }

    }

    /**
     * Both methods receive the BleDevice taken from the tapped button's tag.
     */
    public interface OnDeviceClickListener {
        void onBinding(BleDevice bleDevice);

        void onOpen(BleDevice bleDevice);

    }

}
