/*
 * Exposes methods to page scripts in a WebView: the page can close the hosting activity or show a
 * toast. A static pair of strings holds a callback name and id that every instance shares.
 */
package com.telnofen.assistant.interfaces;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.common.objects.ObjectValue2;
import com.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JavaScriptObject {
    Activity mContxt;

    public JavaScriptObject(Activity c) {
        mContxt = c;
    }


    /**
     * Static, so all instances and getPhotobackparam see one pair; each write replaces the
     * previous values.
     */
    private static ObjectValue2<String, String> photoBackParam = new ObjectValue2<String, String>();
    protected static Gson _json = new GsonBuilder().serializeNulls().create();


    @JavascriptInterface
    public void closeWin() {

        mContxt.finish();
    }

    @JavascriptInterface
    public void showToast(String toast) {

        ToastUtils.show(mContxt, toast);
    }



    private void setCallbackParam(String callbackName, String callbackId) {

        photoBackParam.v1 = callbackName;
        photoBackParam.v2 = callbackId;

    }

    public static ObjectValue2<String, String> getPhotobackparam() {

        return photoBackParam;
    }



}
