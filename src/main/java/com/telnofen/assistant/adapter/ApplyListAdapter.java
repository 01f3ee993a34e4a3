/*
 * Shows one row per ApplyMenuItem: a header line and a nested grid of that item's children. Each
 * bind builds a new ApplyGridAdapter for the row's item and puts the item's own item-click
 * listener on the grid, so taps in a grid are handled per menu item.
 */
package com.telnofen.assistant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.bean.ApplyMenuItem;
import com.telnofen.assistant.customview.MyGridView;

import java.util.ArrayList;
import java.util.List;

//应用菜单listView适配器
public class ApplyListAdapter extends MyBaseAdapter<ApplyMenuItem> {

    /**
     * Holds only the grid adapter made by the latest bind; each bind overwrites it.
     */
    ApplyGridAdapter applyGridAdapter;
    List<ApplyMenuItem> mlist = new ArrayList<>();

    public ApplyListAdapter(Activity activity, List<ApplyMenuItem> infos) {
        super(activity, infos);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.listview_item_apply, null);
            holder = new ViewHolder();
            holder.head_tv = convertView.findViewById(R.id.head_tv);
            holder.apply_grid = convertView.findViewById(R.id.apply_grid);

            //为view设置标签
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list leaves the row as inflated or as it was last filled.
        if(mInfos.size()>0){
            ApplyMenuItem item = mInfos.get(position);
            holder.head_tv.setText(item.getHeader_name());
            // A fresh grid adapter per bind makes a recycled row show the current item's children,
            // not those of the row it showed before.
            applyGridAdapter = new ApplyGridAdapter(mactivity,item);
            holder.apply_grid.setAdapter(applyGridAdapter);
            holder.apply_grid.setOnItemClickListener(item.getOnclick());
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView head_tv;
        private MyGridView apply_grid;
    }
}
