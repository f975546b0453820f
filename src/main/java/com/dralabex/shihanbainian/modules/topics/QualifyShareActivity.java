/*
 * Hosts a JavaScript-enabled WebView whose page titles feed the header. Back steps through web
 * history before closing the screen, and the WebView is destroyed when the activity is.
 */
package com.dralabex.shihanbainian.modules.topics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;

/**
 * Shows the partner's commission page ("murl") with a share button that shares the partner
 * invitation ("url", "img", "title", "content").
 */
public class QualifyShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.webView)
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify_detail);
        ButterKnife.bind(this);
        // The share button is made visible for this screen.
        rlShare.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each new page title replaces the header text, so the header follows navigation.
                tvTitle.setText(title);
            }
        });
        // Links open inside this page.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getBundleString("murl"));
    }

    @OnClick({R.id.rl_back, R.id.rl_share})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Back pops one web page first; only with no history left does it close the
                // activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.rl_share:
                // A new dialog is built on every tap from the intent extras and stored in the
                // inherited shareDialog field.
                shareDialog = new ShareDialog(mContext, getBundleString("url"), getBundleString("img"),
                        getBundleString("title"), getBundleString("content"));
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
                shareDialog.show();
                // setEarn is called after show(), once the dialog is on screen.
                shareDialog.setEarn();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class's teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
