/*
 * Shows the page named by the "url" extra under the "title" extra, with a JavaScriptObject exposed
 * to its scripts as "android".
 */
package com.telnofen.assistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.interfaces.JavaScriptObject;

/**
 * Shows the page of the "url" extra under the "title" extra, with JavaScript on and
 * JavaScriptObject reachable from the page as "android".
 */
public class ShowWebActivity extends BaseActivity {

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showweb);
        ((TextView) findViewById(R.id.tv_top_middle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // Scripts must run for the page to call the "android" object at all.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptObject(this), "android");
        // With a WebViewClient set, links open in this WebView instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
