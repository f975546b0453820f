/*
 * Runs an image-captcha check followed by a business licence lookup. onCreate sets up the WebView
 * and loads a captcha image URL, and each finished page lets the client store part of that page's
 * cookie as sessionid. Pressing confirm sends the typed code and sessionid to
 * getCaptchaImageCheck. A failing answer reloads a fresh image, while a passing one calls
 * getShopCertInfo, which shows the returned licence image and swaps the code input and button for
 * the frame layout.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ShopInfoActivity extends BaseActivity {

    @BindView(R.id.et_ma)
    EditText etMa;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_zhizhao)
    ImageView ivZhizhao;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.ll_ma)
    LinearLayout llMa;
    private String sessionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        ButterKnife.bind(this);
        // The client is set before loadUrl so that the first captcha page already has its cookie
        // read in onPageFinished.
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(generateUrl());
    }
    /**
     * 获取验证img的url
     */
    private String generateUrl() {
        // Math.random is in [0,1), so random is 0 to 9999; for example, 0.12345 gives 1234. Each
        // reload therefore usually requests a different URL.
        int random = (int) (Math.random() * 10000);
        String url = Config.apipath + "captcha/image?rand=" + random;
        return url;
    }

    /**
     * 检查验证码
     */
    private void getCaptchaImageCheck(String ma) {
        getApiData().getCaptchaImageCheck(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                final SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                // An error response only shows its message, and the user can press confirm again.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    final String istrue = single.getData().get("istrue");
                    // Only "0" or "false" count as failure, and any other value, such as "1",
                    // counts as success. On failure, a new image is loaded, and its finished page
                    // refreshes sessionid.
                    if (istrue.equals("0") || istrue.equals("false")) {
                        setToastShow("验证失败");
                        webView.loadUrl(generateUrl());
                    } else {//success验证成功,去找营业信息
                        setToastShow("验证成功");
                        getApiData().ShowDialog(null);
                        getShopCertInfo();
                    }

                }
            }
        }, ma, sessionid);
    }

    private void getShopCertInfo() {
        getApiData().getShopCertInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                final SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // The licence image is loaded only when the URL is non-empty, and the default
                    // image covers both loading and failure. The panels are switched either way.
                    final String businesslicense = single.getData().get("businesslicense");
                    if (!TextUtils.isEmpty(businesslicense)) {
                        App.picasso.load(businesslicense)
                                .error(R.mipmap.defaults).placeholder(R.mipmap.defaults)
                                .into(ivZhizhao);
                    }
                    llMa.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }
        }, getArrayAction()[0]);
    }

    @OnClick({R.id.web_view, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String ma = getText(etMa);
                // An empty code only shows a prompt, and no request or dialog is started.
                if (TextUtils.isEmpty(ma)) {
                    setToastShow("请输入验证码再提交");
                } else {
                    getApiData().ShowDialog("正在验证中...");
                    getCaptchaImageCheck(ma);
                }
                break;
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            String CookieStr = cookieManager.getCookie(url);
            // 跳过cookie名前缀，取出会话id
            if (CookieStr != null && CookieStr.length() >= 10) {
                sessionid = CookieStr.substring(10);
            }
            super.onPageFinished(view, url);
        }
    }
}
