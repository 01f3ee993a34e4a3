/*
 * Groups one expandable menu section: a header label, the labels of its children, a list of image
 * ids for them and one item-click listener. The setters store the given references as they are,
 * with no checks.
 */
package com.telnofen.assistant.bean;

import android.widget.AdapterView;

import java.util.List;

public class ApplyMenuItem {
    String header_name;
    String[] child_names;
    List<Integer> child_imageIds;
    /**
     * AdapterView passes the position of the clicked child to this listener.
     */
    AdapterView.OnItemClickListener onclick;

    public String getHeader_name() {
        return header_name;
    }

    public void setHeader_name(String header_name) {
        this.header_name = header_name;
    }

    public String[] getChild_names() {
        return child_names;
    }

    public void setChild_names(String[] child_names) {
        this.child_names = child_names;
    }

    public List<Integer> getChild_imageIds() {
        return child_imageIds;
    }

    public void setChild_imageIds(List<Integer> child_imageIds) {
        this.child_imageIds = child_imageIds;
    }

    public AdapterView.OnItemClickListener getOnclick() {
        return onclick;
    }

    public void setOnclick(AdapterView.OnItemClickListener onclick) {
        this.onclick = onclick;
    }
}
