/*
 * Shows a title and a web page on one screen. startH5Activity carries both as Intent extras;
 * initData reads them back, makes the back icon finish, and adds a WebView built in code to the
 * root frame before loading the URL.
 */
package com.rallalio.englishtwo;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallalio.englishtwo.databinding.ActivityH5Binding;
import com.rallalio.mylibrary.base.BaseActivity;

/**
 * Shows a web page (agreement, privacy policy) under its title.
 */
public class H5Activity extends BaseActivity<ActivityH5Binding> {

    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        // A default WebViewClient makes the WebView load followed links itself instead of handing
        // them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        binding.appH5FlRoot.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
