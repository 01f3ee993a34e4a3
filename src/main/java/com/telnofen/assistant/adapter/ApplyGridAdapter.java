/*
 * Feeds a grid with the child entries of one ApplyMenuItem, each cell showing a name and, when an
 * image id exists at the same index, that drawable as its background. The cell count is padded up
 * to a multiple of three, so the last row is completed with extra cells. getView inflates a cell
 * once, keeps its widgets in a holder stored as the view's tag, and fills only positions that have
 * a name.
 */
package com.telnofen.assistant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.bean.ApplyMenuItem;

/**
 * 功能描述：GridView适配器
 */

//GridView适配器
public class ApplyGridAdapter extends BaseAdapter {
    /**
     * Kept so getView can load drawables from the activity's resources.
     */
    Activity mactivity;
    LayoutInflater mInflater;
    private ApplyMenuItem mInfos;
    public ApplyGridAdapter(Activity activity, ApplyMenuItem infos) {
        mactivity = activity;
        mInfos = infos;
        mInflater = LayoutInflater.from(mactivity);
    }

    @Override
    public int getCount() {
        // Worked example: 7 names give mod 1 and 9 cells, 8 give mod 2 and 9 cells, 6 give 6; an
        // empty array gives 0.
        int size = mInfos.getChild_names().length;
        int mod = size % 3;
        int count = 0;
        if (mod == 0)
            count = size;
        else if (mod == 1)
            count = size + 2;
        else if (mod == 2)
            count = size + 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below the name count map to an entry; the padded positions added by
        // getCount lie past the array.
        return mInfos.getChild_names()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use of a cell inflates the layout and caches its widgets; later uses read them
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview_item_apply,
                    null);
            holder = new ViewHolder();
            holder.apply_item_img = convertView.findViewById(R.id.apply_item_img);
            holder.apply_item_name = convertView.findViewById(R.id.apply_item_name);
            holder.apply_item_relayout = convertView.findViewById(R.id.apply_item_relayout);

            // 为view设置标签
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Padded positions are returned without filling; position equal to the name count is
        // likewise skipped by the next check.
        if (position > mInfos.getChild_names().length)
            return convertView;

        if (position < mInfos.getChild_names().length) {
            String title = mInfos.getChild_names()[position];
            // A null name blanks the label and sets no image.
            if (title == null) {
                holder.apply_item_name.setText("");
            } else {
                // 显示图片
                if (position < mInfos.getChild_imageIds().size())
                    holder.apply_item_img.setBackground(mactivity
                            .getResources().getDrawable(
                                    mInfos.getChild_imageIds().get(position)));
                holder.apply_item_name.setText(title);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView apply_item_img;
        private TextView apply_item_name;
        private RelativeLayout apply_item_relayout;
    }
}
