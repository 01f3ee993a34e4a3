/*
 * Generic list adapter that keeps its rows in mInfos and offers add, replace and remove helpers on
 * that list. getView is routed to the abstract bindView that each subclass implements. The helpers
 * change only the list; refreshing an attached view is left to the caller.
 */
package com.telnofen.assistant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected long id;
    protected List<T> mInfos;
    protected Activity mactivity;

    protected LayoutInflater mInflater;

    public MyBaseAdapter(Activity activity) {
        this.mactivity = activity;
        mInfos = new ArrayList<>();
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * The given list is stored as is, so the caller and the adapter share it and later changes
     * through either side show up in both.
     */
    public MyBaseAdapter(Activity activity, List<T> news) {
        this.mactivity = activity;
        this.mInfos = news;
        mInflater = LayoutInflater.from(activity);
    }

    public MyBaseAdapter(Activity activity, List<T> news, long id) {
        this.mactivity = activity;
        this.mInfos = news;
        this.id = id;
        mInflater = LayoutInflater.from(activity);
    }

    public List<T> geDatasource() {
        return mInfos;
    }

    public void add(T newInfo) {
        mInfos.add(newInfo);
    }
    
    //add to first
    public void addFirst(T newInfo){
    	mInfos.add(0, newInfo);
    }

    public void addAll(List<T> newInfos) {
        mInfos.addAll(newInfos);
    }

    /**
     * Clearing runs first, so passing the adapter's own list leaves it empty.
     */
    public void setAll(List<T> newInfos) {
        mInfos.clear();
        mInfos.addAll(newInfos);
    }

    public void removeAll() {
        mInfos.clear();
    }

    public void updateList(int index, T newInfo) {
        mInfos.set(index, newInfo);
    }

    public void remove(int index) {
        mInfos.remove(index);
    }

    public int getCount() {
        // A null list, possible through the list-taking constructors, counts as no rows.
        return mInfos == null ? 0 : mInfos.size();
    }

    public T getItem(int position) {
        return mInfos.get(position);
    }

    public long getItemId(int position) {
        // Row ids are just positions.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);

}
