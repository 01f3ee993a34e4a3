/*
 * Lists KeyValuePair entries inside a BottomPopupwindow, each row showing the pair's value and a
 * delete button. Tapping a row passes the pair to the click listener and dismisses the popup;
 * tapping delete asks the delete listener and removes the pair only when it returns true.
 * Listeners are attached once per inflated view and find their pair through view tags that every
 * bind resets.
 */
package com.telnofen.assistant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.objects.KeyValuePair;
import com.telnofen.assistant.R;
import com.telnofen.assistant.customview.BottomPopupwindow;

import java.util.List;

//自定义可删除pop条目适配器
public class CanDeletePopAdapter extends MyBaseAdapter<KeyValuePair<Integer, String>> {

    //pop窗口
    BottomPopupwindow mdeviationPop;
    /**
     * Called without a null check, so it must be supplied.
     */
    OnListItemClickListener monclick;
    /**
     * Also called without a null check; its answer decides whether a pair is removed.
     */
    OnDeleteClickListener deleteClickListener;


    public CanDeletePopAdapter(Activity activity, List<KeyValuePair<Integer, String>> infos,
                               BottomPopupwindow deviationPop,
                               final OnListItemClickListener onclick,
                               final OnDeleteClickListener deleteClickListener) {
        super(activity, infos);
        this.deleteClickListener = deleteClickListener;
        mdeviationPop = deviationPop;
        monclick = onclick;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        TextView text = null;
        ImageButton img_del = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bottompop_list_item_del, null);
            text = convertView.findViewById(R.id.text);
            img_del = convertView.findViewById(R.id.img_del);
            img_del.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    KeyValuePair<Integer, String> item = (KeyValuePair<Integer, String>) v.getTag();
                    // Removes the first entry equal to the tagged pair and redraws the list only
                    // when the listener allows it; on false the list is left unchanged.
                    if(deleteClickListener.Click(item)) {
                        mInfos.remove(item);
                        notifyDataSetChanged();
                    }
                }
            });
            // The whole row acts as the button that picks the pair and then closes the popup.
            convertView.setOnClickListener(new View.OnClickListener() {//pop点击
                @Override
                public void onClick(View v) {
                    KeyValuePair<Integer, String> item = (KeyValuePair<Integer, String>) v.getTag();
                    monclick.Click(item);
                    mdeviationPop.dismiss();
                }
            });
        } else {
            // No holder is kept, so reused views look up their widgets again.
            text = convertView.findViewById(R.id.text);
            img_del = convertView.findViewById(R.id.img_del);
        }

        if (mInfos.size() > 0) {
            KeyValuePair<Integer, String> item = mInfos.get(position);
            text.setText(item.value);
            // Tags are reset on every bind so both listeners report the pair the row shows now.
            convertView.setTag(item);
            img_del.setTag(item);
        }

        return convertView;
    }

    public interface OnListItemClickListener {
        void Click(KeyValuePair<Integer, String> item);
    }
    public interface OnDeleteClickListener {
        /**
         * Returning true lets the adapter remove the pair from its list.
         */
        boolean Click(KeyValuePair<Integer, String> item);
    }
}
