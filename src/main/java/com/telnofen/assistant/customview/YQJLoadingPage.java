/*
 * A full-size FrameLayout overlay that stacks two inflated layouts, a loading view and an error
 * view, and switches their visibility from an integer state field. Each constructor calls
 * initLoadingPage, which adds both children once and starts in the unloaded state, so the loading
 * view shows first. The showErroePage overloads make the container visible, switch to the error
 * state and can also set the error text and store a retry listener. Tapping the error view with a
 * listener stored switches back to loading and then runs that listener. hideAll and show toggle
 * the whole container, and touches that reach it are consumed.
 */
package com.telnofen.assistant.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.utils.LogUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.global.MyApplication;

/**
 * Loading加载界面
 * 说明:由于开发中经常use-Loding加载界面，所以定义工具类
 */
public class YQJLoadingPage extends FrameLayout {

    /**
     * State codes are plain instance ints, not constants; the error and success values 4 and 5
     * match the values carried by ResultState below.
     */
    private int STATE_UNLOAD = 1;//未加载的状态
    private int STATE_LOADING = 2;//正在加载的状态
    private int STATE_LOAD_ERROR = 4;//错误界面的状态
    private int STATE_LOAD_SUCCESSED = 5;//加载成功的状态

    /**
     * Holds the state last set by showPage or reset by show(); it starts unloaded, and the child
     * visibilities are derived from it.
     */
    private int CURRENT_STATE = STATE_UNLOAD;//当前的状态
    private View loadingView;
    private View loadErrorView;
    private TextView mTvLoadError;//错误界面的提示文字
    private OnClickListener repeatListener;
    /**
     * One LayoutParams object is passed to both addView calls, so each child fills the whole
     * container and they sit on top of each other.
     */
    private FrameLayout.LayoutParams layoutParams = new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    /** 构造函数一 */
    public YQJLoadingPage(Context context) {
        super(context);
        // The container itself paints no background, so anything drawn comes from the inflated
        // children.
        this.setBackgroundColor(Color.TRANSPARENT);
        initLoadingPage();
    }

    /** 构造函数二 */
    public YQJLoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.TRANSPARENT);
        initLoadingPage();
    }

    /** 构造函数三 */
    public YQJLoadingPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setBackgroundColor(Color.TRANSPARENT);
        initLoadingPage();
    }

    /**
     * The null checks mean each child is inflated and added at most once; the error view is added
     * second, so it lies above the loading view in the FrameLayout.
     */
    private void initLoadingPage() {

        if (loadingView == null) {    //加载界面
            // Inflated with the application context and no parent, so the layout's own root params
            // are not used; addView supplies MATCH_PARENT params instead.
            loadingView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.loading_page_loading, null);
            addView(loadingView, layoutParams);
        }

        if (loadErrorView == null) {
            //错误界面布局，如果没有设置错误界面则显示默认的错误界面
            loadErrorView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.loading_page_error, null);
            mTvLoadError = loadErrorView.findViewById(R.id.tv_loading_error);
            // The whole error view is the tap target, not only its text.
            loadErrorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("initLoadingPage-->点击了错误界面的重试提示文字!");
                    // With no listener stored, a tap only logs and the error view stays on screen.
                    if (repeatListener != null) {
                        loadErrorView.setVisibility(View.GONE);
                        // Loading is shown before the callback runs, so any reload the listener
                        // starts begins with the loading view visible and the error view hidden.
                        showPage(STATE_LOADING);
                        repeatListener.onClick(v);
                    }
                }
            });
            addView(loadErrorView, layoutParams);
        }
        // Starting state: loading view VISIBLE, error view GONE.
        showPage(STATE_UNLOAD);
    }

    /**
     * 根据当前的状态更新页面
     */
    public void showPage(int state) {

        // The state is stored before visibility is derived; a value other than 1, 2 or 4 (for
        // example 5) hides both children.
        this.CURRENT_STATE = state;
        //1.根据当前的状态决定加载界面的显示与隐藏
        if (loadingView != null) {
            // Example: state 2 makes the loading view VISIBLE; state 4 or 5 makes it GONE.
            loadingView.setVisibility(CURRENT_STATE == STATE_UNLOAD || CURRENT_STATE == STATE_LOADING ? View.VISIBLE : View.GONE);
        }
        //2.根据当前的状态决定错误界面的显示与隐藏
        if (loadErrorView != null) {
            loadErrorView.setVisibility(CURRENT_STATE == STATE_LOAD_ERROR ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示错误界面并设置提示文字
     */
    public void showErroePage(String text) {
        // The text is set after the state switch; mTvLoadError is assigned during construction,
        // because initLoadingPage always inflates the error view.
        setVisibility(View.VISIBLE);
        showErroePage();
        mTvLoadError.setText(text);
    }

    public void showErroePage() {
        // The container is made visible as well, so an error can be shown after hideAll.
        setVisibility(View.VISIBLE);
        //当前的状态为错误界面，显示错误界面，隐藏加载界面
        showPage(STATE_LOAD_ERROR);
    }

    /**
     * 错误界面重新加载,按钮的监听，数据重新的刷新
     */
    public void showErroePage(View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        showErroePage();
        // Replaces any earlier listener; the retry tap in initLoadingPage reads this field when
        // the tap happens.
        this.repeatListener = listener;
    }

    public void showErroePage(String text, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        showErroePage();
        mTvLoadError.setText(text);
        this.repeatListener = listener;
    }

    /**
     * Flips each child against the state: the view the state shows becomes GONE and the other
     * becomes VISIBLE. Example: state 4 gives error GONE and loading VISIBLE; state 5 leaves both
     * VISIBLE.
     */
    public void hideCurrentPage() {

        if (loadErrorView != null) {
            loadErrorView.setVisibility(CURRENT_STATE == STATE_LOAD_ERROR ? GONE : VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility((CURRENT_STATE == STATE_UNLOAD || CURRENT_STATE == STATE_LOADING) ? GONE : VISIBLE);
        }
    }

    public void hideAll() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Only the field is reset here; child visibility keeps whatever showPage last set until
        // showPage is called again.
        if (CURRENT_STATE == STATE_LOAD_ERROR || CURRENT_STATE == STATE_LOAD_SUCCESSED) {
            CURRENT_STATE = STATE_UNLOAD;
        }
    }

    /**
     * Pairs the error and success codes 4 and 5 with names; nothing in this class reads it.
     */
    public enum ResultState {
        STATE_ERROR(4), STATE_SUCCESSED(5);
        private int value = 0;

        private ResultState(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch that reaches the container, so views underneath get
        // none while it is visible.
        return true;
    }
}
