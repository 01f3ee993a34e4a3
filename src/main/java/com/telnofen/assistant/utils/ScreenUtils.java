package com.telnofen.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the on-screen navigation bar in dp (its caller scales it with dip2px), 0 when
     * there is none: the real display height less the height the window gets.
     */
    public static int getVrtualBtnHeight(Activity a) {
        DisplayMetrics real = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return (int) ((real.heightPixels - usable.heightPixels) / real.density);
    }

    public static int dip2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
