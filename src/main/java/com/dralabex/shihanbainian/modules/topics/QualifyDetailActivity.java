/*
 * Hosts a web page in a WebView and links it to native screens, login and social sharing. onCreate
 * reads url, title, desc and share_image from the launch bundle, sets up the WebView, registers
 * JsToJava under the name "myObj", and loads the url with an isAndroid=1 flag. Clicked links that
 * carry json_info open native goods, shop or customer-service screens, and links to other hosts
 * open outside the app. Sharing starts from the share button or from the page through appShareBox,
 * which first overwrites the shared fields. ShareSDK results go through handler, which tells the
 * page the outcome by calling goAppSharePhoneCallback.
 */
package com.dralabex.shihanbainian.modules.topics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.topics.beans.UrlParam;
import com.dralabex.shihanbainian.modules.topics.contract.QualifyDetailPresenter;
import com.dralabex.shihanbainian.utils.cookie.CookieUtil;
import com.dralabex.shihanbainian.utils.cookie.UIUtils;
import com.dralabex.shihanbainian.widget.SlowlyProgressBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class QualifyDetailActivity extends BaseActivity<QualifyDetailPresenter> implements PlatformActionListener {

    @BindView(R.id.rl_share) RelativeLayout rlShare;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.tv_title) TextView tvTitle;
    /**
     * Built in onCreate after the chrome client object exists but before any page loads, so the
     * callbacks that use it only run once it is set. onDestroy sets it back to null.
     */
    private SlowlyProgressBar slowlyProgressBar;
    RxPermissions rxPermissions;
    /**
     * Picasso holds a Target only weakly, so keeping the save target in a field stops it from
     * being garbage collected before the bitmap arrives.
     */
    private Target saveTarget;

    /**
     * These four start from the launch bundle, and appShareBox replaces them with the page's
     * values. share reads whatever values they hold when a platform is chosen.
     */
    String url;
    String title;
    String desc;
    String share_image;
    String type;
    /**
     * Compared with the bundle's "type" extra in share. When they match, the presenter's shareUrl
     * runs before the platform share.
     */
    public static final String SECOND_ACTIVITY = "miaosha";

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface"})
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify_detail);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        url = getBundleString("url");
        share_image = getBundleString("share_image");
        desc = getBundleString("desc");

        // onReceivedTitle's title parameter hides the title field, so page titles change only the
        // title bar and never the shared title.
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }

            @Override public void onProgressChanged(WebView view, final int newProgress) {
                Log.i("TAG", "onProgressChanged: " + newProgress);
                slowlyProgressBar.onProgressChange(newProgress);
            }
        };

        title = getBundleString("title");

        // TextUtils.isEmpty treats null as empty, so a missing extra becomes "" and the share
        // params never get null text.
        if (TextUtils.isEmpty(title)) title = "";
        if (TextUtils.isEmpty(desc)) desc = "";
        // The share button shows only when a share image came in the bundle. The page can still
        // open the share dialog through appShareBox.
        if (!TextUtils.isEmpty(share_image)) {
            rlShare.setVisibility(View.VISIBLE);
        }

        slowlyProgressBar = new SlowlyProgressBar((ProgressBar) findViewById(R.id.ProgressBar));

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is off. Built-in controls are enabled but their on-screen buttons are hidden.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultFixedFontSize(16);
        settings.setTextSize(WebSettings.TextSize.SMALLER);

        // A cached copy is used whenever one exists, even a stale one. The network is used only on
        // a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // The page reaches these methods as window.myObj.*.
        webView.addJavascriptInterface(new JsToJava(), "myObj");
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the link itself. Returning false lets
            // it load the link normally.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links carrying a json_info parameter are routed to native screens
                if (url.contains("json_info")) {
                    Uri uri = Uri.parse(url);
                    // A link that cannot be parsed is swallowed and nothing opens.
                    if (uri == null) {
                        return true;
                    }

                    String json_info = uri.getQueryParameter("json_info");
                    UrlParam param;
                    try {
                        // Malformed json_info also just consumes the click.
                        param = new Gson().fromJson(json_info, UrlParam.class);
                    } catch (JsonSyntaxException e) {
                        return true;
                    }
                    // For example, json_info {"target":"product","target_id":"12"} opens
                    // GoodsDetailActivity with id 12. An unknown target is still consumed, and
                    // nothing opens.
                    if ("product".equals(param.getTarget())) {
                        startActivitry(GoodsDetailActivity.class, new String[][]{{"id", param.getTarget_id()}});
                    } else if ("store".equals(param.getTarget())) {
                        startActivitry(ShopActivity.class, new String[][]{{"seller_id", param.getTarget_id()}});
                    } else if ("concat".equals(param.getTarget())) {
                        CustomerService.getInstance(mContext).connectService("示例商城", null, Config.CUSTOMER);
                    }
                    return true;
                }
                // Pages of other sites open in the browser, away from this page's bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getBundleString("url")).getHost())) {
                    // The host is compared with the bundle's launch url, not the url field, so a
                    // url set by appShareBox does not change which links stay in this page. If the
                    // hosts differ, an ACTION_VIEW intent hands the link to the system.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Links on the launch host load in this WebView.
                return false;
            }

            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so pages with certificate problems are not
                // shown.
                handler.cancel();
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar restarts for each page that begins loading, including
                // redirects.
                slowlyProgressBar.onProgressStart();
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only long presses on images, including linked images, open the save dialog.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("保存图片到本地");
                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // For image hits, getExtra holds the image's source URL.
                            final String url = hitTestResult.getExtra();
                            App.picasso.load(url).into(saveTarget = new Target() {
                                @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // Storage permission is asked only once the bitmap has loaded.
                                    // On denial the toast shows only if the system will no longer
                                    // show a rationale, meaning the user chose not to be asked
                                    // again. A plain denial stays silent.
                                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                                        if (permission.granted) {
                                            // The toast shows only when the gallery save reports
                                            // success.
                                            if (UIUtils.saveImageToGallery(mContext, bitmap)) {
                                                Toast.makeText(mContext, "二维码已保存到系统相册", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (!permission.shouldShowRequestPermissionRationale) {
                                            Toast.makeText(mContext, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                // A failed download is ignored without feedback.
                                @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

                                @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
                            });
                        }
                    });
                    alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.create().show();
                }
                // The long press is consumed even on non-image areas, which blocks the WebView's
                // default long-press behaviour.
                return true;
            }
        });

        // The flag is added with "?" or "&" as the url needs. For example, a path without a query
        // gets "?isAndroid=1", and one ending "?id=3" becomes "?id=3&isAndroid=1". With no url,
        // nothing loads.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("?")) {
                webView.loadUrl(url + "?isAndroid=1");
            } else {
                webView.loadUrl(url + "&isAndroid=1");
            }
        }
    }

    @Override protected void onDestroy() {
        if (slowlyProgressBar != null) {
            slowlyProgressBar.destroy();
            slowlyProgressBar = null;
        }

        // The WebView is destroyed before super.onDestroy, after the progress bar is released.
        webView.destroy();
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // goAppLoginPhone passes 107 as result_code to LoginActivity. A result of 107 reloads the
        // page so it can pick up the new login state through the bridge.
        if (resultCode == 107) {
            webView.reload();
        }
    }

    /**
     * Each call builds a new dialog. earn "1" shows the earn section. The share button passes "",
     * and appShareBox passes the page's value.
     */
    public void share(String earn) {
        shareDialog = new ShareDialog(mContext);
        shareDialog.setOnChooseListener(new ShareDialog.OnChooseListener() {
            @Override public void share(final String type) {
                if (SECOND_ACTIVITY.equals(getBundleString("type"))) {
                    mPresenter.shareUrl(url);
                }

                // Only "wx", "pyq", "qq" and "wb" share. Any other key does nothing beyond the
                // presenter call above.
                switch (type) {
                    case "wx":
                        Platform.ShareParams wechatParams = new Platform.ShareParams();
                        wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                        wechatParams.setTitle(title);
                        wechatParams.setTitleUrl(url);
                        wechatParams.setText(desc);
                        wechatParams.setImageUrl(share_image);
                        wechatParams.setUrl(url);
                        Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
                        wxPlatform.setPlatformActionListener(QualifyDetailActivity.this);
                        wxPlatform.share(wechatParams);

                        break;
                    case "pyq":
                        Platform.ShareParams wechatMomentsParams = new Platform.ShareParams();
                        wechatMomentsParams.setShareType(Platform.SHARE_WEBPAGE);
                        wechatMomentsParams.setTitle(title);
                        wechatMomentsParams.setTitleUrl(url);
                        wechatMomentsParams.setText(desc);
                        wechatMomentsParams.setImageUrl(share_image);
                        wechatMomentsParams.setUrl(url);
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoments.setPlatformActionListener(QualifyDetailActivity.this);
                        wechatMoments.share(wechatMomentsParams);
                        break;
                    case "qq":
                        Platform.ShareParams qqParams = new Platform.ShareParams();
                        qqParams.setShareType(Platform.SHARE_WEBPAGE);
                        qqParams.setTitle(title);
                        qqParams.setTitleUrl(url);
                        qqParams.setText(desc);
                        qqParams.setImageUrl(share_image);
                        qqParams.setUrl(url);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        // QQ is authorized before its listener is set and the share is sent.
                        qq.authorize();
                        qq.setPlatformActionListener(QualifyDetailActivity.this);
                        qq.share(qqParams);
                        break;
                    case "wb":
                        Platform.ShareParams wbParams = new Platform.ShareParams();
                        wbParams.setShareType(Platform.SHARE_WEBPAGE);
                        // The Weibo share sets no title or url fields, so title, desc and url are
                        // joined with spaces into the text.
                        wbParams.setText(title + " " + desc + " " + url);
                        wbParams.setImageUrl(share_image);
                        Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                        wb.setPlatformActionListener(QualifyDetailActivity.this);
                        wb.share(wbParams);
                        break;
                }
            }
        });
        // The analytics event is logged every time the dialog opens, whether or not a share
        // follows.
        MobclickAgent.onEvent(mContext,"click_shop_share");
        shareDialog.show();
        // Either partner status or earn "1" turns on the earn view. Both checks run after show, so
        // setEarn acts on the visible dialog.
        if ("1".equals(Config.IS_PARTNER)) {
            shareDialog.setEarn();
        }
        if ("1".equals(earn)) {
            shareDialog.setEarn();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                share("");
                break;
        }
    }

    /**
     * ShareSDK results are posted to handler as codes. This keeps the WebView calls and toasts on
     * the main looper that handler was created on.
     */
    @Override public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(2);
    }

    @Override public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        handler.sendEmptyMessage(1);
    }

    @Override public void onError(Platform platform, int action, final Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 3;
        // The error text goes along in obj. handler's case 3 reacts only to the code.
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    // 1: share completed, 2: share cancelled, 3: share failed
    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        // evaluateJavascript needs API 19. The success branch uses loadUrl with a javascript: URL
        // instead.
        @RequiresApi(api = 19)
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The page callback gets '1' on success and '0' on both cancel and failure.
                    // The toast then says which case happened.
                    webView.loadUrl("javascript:goAppSharePhoneCallback('1')");
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 2: {
                    webView.evaluateJavascript("javascript:goAppSharePhoneCallback('" + "0" + "')", new ValueCallback<String>() {
                        @Override public void onReceiveValue(String value) {
                            Log.d("zzp", "--s--=" + value);
                        }
                    });
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                }
                break;
                case 3: {
                    webView.evaluateJavascript("javascript:goAppSharePhoneCallback('" + "0" + "')", new ValueCallback<String>() {
                        @Override public void onReceiveValue(String value) {
                            Log.d("zzp", "--s--=" + value);
                        }
                    });
                    Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    };

    @SuppressWarnings("unused")
    public class JsToJava {
        /**
         * Bridge methods run on a WebView thread, not the UI thread. Only the fields are set here,
         * and the dialog is opened through runOnUiThread.
         */
        @JavascriptInterface public void appShareBox(String title, String desc, String share_image, String url, String earn) {
            QualifyDetailActivity.this.title = title;
            QualifyDetailActivity.this.desc = desc;
            QualifyDetailActivity.this.share_image = share_image;
            QualifyDetailActivity.this.url = url;
            runOnUiThread(() -> share(earn));
        }

        @JavascriptInterface public String shbnAppGetUserID() {
            // Returns the stored id as it is. It can be empty when nobody is logged in.
            return Config.CUSTOMER_ID;
        }

        @JavascriptInterface public String shbnAppIsLogin() {
            // "1" when a customer id is set and "0" otherwise. Null counts as empty.
            if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                return "1";
            } else {
                return "0";
            }
        }

        @JavascriptInterface public String shbnAppGetCookie() {
            // Hands the app's stored cookie string to the page.
            return CookieUtil.getCookie(mContext);
        }

        @JavascriptInterface public void goAppLoginPhone() {
            // Opens login for a result. onActivityResult reloads the page on result code 107.
            startActivitryForResult(LoginActivity.class, new String[][]{{"result_code", "107"}});
        }
    }
}
