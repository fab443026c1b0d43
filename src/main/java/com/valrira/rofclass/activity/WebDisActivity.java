/*
 * Shows a WebView that loads the jump_url intent extra, with the title taken from the title extra,
 * or 详情 when that extra is absent.
 */
package com.valrira.rofclass.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 网页页面：显示jump_url
 */
public class WebDisActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title != null ? title : "详情");
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("jump_url"));
    }
}
