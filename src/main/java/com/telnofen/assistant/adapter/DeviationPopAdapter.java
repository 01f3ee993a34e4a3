/*
 * Binds a list of integer/string pairs to rows that show only the string. Each pair is stored on
 * its row view as the tag, so a click handler can get the key back from the view. The two nested
 * interfaces describe item-click and button-click callbacks; nothing here calls them.
 */
package com.telnofen.assistant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.objects.KeyValuePair;
import com.telnofen.assistant.R;

import java.util.List;

public class DeviationPopAdapter extends MyBaseAdapter<KeyValuePair<Integer,String>> {

    public DeviationPopAdapter(Activity activity, List<KeyValuePair<Integer,String>> infos) {
        super(activity, infos);
    }

    @Override
    public View bindView(int position, View convertView,
                         ViewGroup parent) {
        TextView textView ;
        // A recycled row already holds the inflated layout, so only the text view lookup is
        // repeated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bottompop_list_item_text, null);
            textView = convertView.findViewById(R.id.text);
        } else {
            textView = convertView.findViewById(R.id.text);
        }
        
        if(mInfos.size()>0){
        	KeyValuePair<Integer,String> item =  mInfos.get(position);
            textView.setText(item.value);
            convertView.setTag(item);
        }
        return convertView;
    }
    
    public interface OnListItemClickListener{
    	
    	void Click(KeyValuePair<Integer,String> item)  ;
    }
    
    public interface OnButtonClickListener{
    	
    	boolean Click(String text) ;
    }
}
