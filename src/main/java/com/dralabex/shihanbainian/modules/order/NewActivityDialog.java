/*
 * Shows a web page in a bottom-anchored dialog that is half the screen tall. The heading starts as
 * the given title and is replaced by the page's own title once the WebView reports it. onCreate
 * configures the WebView and starts loading the URL, and onStart sizes and positions the window.
 */
package com.dralabex.shihanbainian.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class NewActivityDialog extends Dialog {

   private TextView tvTitle;
   private WebView webView;
   private Context Mcontext;
   private String title;
   private String url;

  public NewActivityDialog(@NonNull Context context,String title,String url) {
      // Unlike the other dialogs, this one passes no style and so uses the context's default
      // dialog theme.
      super(context);
      this.Mcontext=context;
      this.title=title;
      this.url=url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_acticity_new);
        setCanceledOnTouchOutside(true);
        tvTitle=findViewById(R.id.tv_title);
        webView=findViewById(R.id.webView);
        // The passed title is shown only until the loaded page reports its title. onReceivedTitle
        // then overwrites it, and it can do so again for each page the view navigates to.
        tvTitle.setText(title);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title2) {
                super.onReceivedTitle(view, title2);
                tvTitle.setText(title2);
            }
        };
        WebSettings setting = webView.getSettings();
        // Enables scripts for whatever page the given URL loads, including pages it links to
        // inside this WebView.
        setting.setJavaScriptEnabled(true);

        //设置WebView是否使用宽视口
        setting.setUseWideViewPort(true);
        //设置WebView是否使用预览模式加载界面
        setting.setLoadWithOverviewMode(true);
        //设置WebView是否支持缩放
        setting.setSupportZoom(false);
        //设置WebView是否应该使用其内置的变焦机制
        setting.setBuiltInZoomControls(true);
        //设置是否显示WebView变焦控制，前提是用setBuiltInZoomControls(true) 设置有效
        setting.setDisplayZoomControls(false);
        //设置默认的等宽字体大小
        setting.setDefaultFixedFontSize(16);
        webView.setWebChromeClient(webChromeClient);
        // Loading starts only after the chrome client is attached, so the first title callback is
        // not missed.
        webView.loadUrl(url);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Takes half the screen height, truncated by the int cast. For example, 1921 × 0.5 = 960.5
        // becomes 960.
        params.height=(int) (ScreenUtils.getScreenHeight()*0.5);
        params.width=  ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }
}
