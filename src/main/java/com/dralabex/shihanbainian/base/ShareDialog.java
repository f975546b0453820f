/*
 * Shows a bottom sheet whose four platform buttons map to a type string in onClick. The dialog is
 * dismissed on any tap. When an OnChooseListener is set, the type goes to it and nothing else
 * runs. Otherwise beforeShare runs and share() builds ShareSDK parameters from url, image, title
 * and desc. The chosen branch depends on state set beforehand: wxPragram switches WeChat to a mini
 * program, and pyqBitmap switches Moments to an image share. The platform reports back through the
 * PlatformActionListener methods, and each one shows a toast.
 */
package com.dralabex.shihanbainian.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dralabex.shihanbainian.R;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Bottom sheet with the share targets WeChat ("wx"), Moments ("pyq"), QQ ("qq") and Weibo ("wb").
 * With an OnChooseListener the caller shares by itself; otherwise the dialog shares its web page
 * through ShareSDK, calling OnClickShareListener.beforeShare first.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    /**
     * All four are null when the one-argument constructor is used; share() passes them on as they
     * are.
     */
    private String url, image, title, desc;
    /**
     * Zero by default, so WeChat gets a web page unless setWxPragram(1) was called.
     */
    private int wxPragram;
    /**
     * Null unless setWxPyqBitmap was called with type 1; while null, Moments falls back to the web
     * page share.
     */
    private Bitmap pyqBitmap;
    /**
     * Hidden until setEarn or setConmission makes it visible.
     */
    private View llEarn;
    private TextView tvEarn;
    /**
     * When set, it takes over completely: share() is never reached and beforeShare is not called.
     */
    private OnChooseListener onChooseListener;
    private OnClickShareListener onClickShareListener;

    public ShareDialog(Context context) {
        this(context, null, null, null, null);
    }

    public ShareDialog(Context context, String url, String image, String title, String desc) {
        super(context, R.style.MyDialog);
        this.url = url;
        this.image = image;
        this.title = title;
        this.desc = desc;
        setContentView(R.layout.dialog_share);
        llEarn = findViewById(R.id.ll_earn);
        tvEarn = findViewById(R.id.tv_earn);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_pyq).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_webo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Pins the window to the bottom edge, full width and as tall as its content, so it opens
        // as a sheet with the bottomShow animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.bottomShow);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    /**
     * Shows the partner's note that sharing earns a commission.
     */
    public void setEarn() {
        llEarn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the commission a share can earn, as a range when a maximum is given.
     */
    public void setConmission(String commission, String maxCommission) {
        // Example: commission "1.50" and maxCommission "3.00" give the text ending "¥1.50~¥3.00".
        // An empty maxCommission, or one equal to commission, leaves only "¥1.50".
        String text = "分享后好友购买，预计赚¥" + commission;
        if (!TextUtils.isEmpty(maxCommission) && !maxCommission.equals(commission)) {
            text += "~¥" + maxCommission;
        }
        tvEarn.setText(text);
        llEarn.setVisibility(View.VISIBLE);
    }

    /**
     * 1 shares to WeChat friends as a mini program (the url is its page) instead of a web page.
     */
    public void setWxPragram(int wxPragram) {
        this.wxPragram = wxPragram;
    }

    /**
     * 1 shares this picture to WeChat Moments instead of the web page.
     */
    public void setWxPyqBitmap(int type, Bitmap bitmap) {
        // Any type other than 1 clears a picture that was set before, so a later call can turn the
        // image share off again.
        this.pyqBitmap = type == 1 ? bitmap : null;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the button is resolved, so tv_cancel and unknown ids close the dialog
        // and then return below.
        dismiss();
        String type;
        int id = v.getId();
        if (id == R.id.tv_wechat) {
            type = "wx";
        } else if (id == R.id.tv_pyq) {
            type = "pyq";
        } else if (id == R.id.tv_qq) {
            type = "qq";
        } else if (id == R.id.tv_webo) {
            type = "wb";
        } else {
            return;
        }
        if (onChooseListener != null) {
            onChooseListener.share(type);
            return;
        }
        // Runs only on the built-in path, before any ShareParams exist, so it can still change
        // nothing in them; it sees the type-independent state only.
        if (onClickShareListener != null) {
            onClickShareListener.beforeShare();
        }
        share(type);
    }

    private void share(String type) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Web page is the default; the image and mini program branches below overwrite it.
        params.setShareType(Platform.SHARE_WEBPAGE);
        // Set on every branch, including the bitmap branch where setImageData also supplies the
        // picture.
        params.setImageUrl(image);
        String name;
        // Weibo gets everything in one text field, for example "title desc url" joined by single
        // spaces, with no separate title or url.
        if ("wb".equals(type)) {
            params.setText(title + " " + desc + " " + url);
            name = SinaWeibo.NAME;
        } else if ("pyq".equals(type) && pyqBitmap != null) {
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImageData(pyqBitmap);
            name = WechatMoments.NAME;
        } else {
            // The mini program switch applies to "wx" alone; "qq" and "pyq" without a picture stay
            // web page shares.
            if ("wx".equals(type) && wxPragram == 1) {
                params.setShareType(Platform.SHARE_WXMINIPROGRAM);
            }
            params.setTitle(title);
            params.setTitleUrl(url);
            params.setText(desc);
            params.setUrl(url);
            // After the two branches above, "wx" maps to Wechat, "pyq" (with no picture) to
            // WechatMoments, and every other type, that is "qq", to QQ.
            name = "wx".equals(type) ? Wechat.NAME : "pyq".equals(type) ? WechatMoments.NAME : QQ.NAME;
        }
        Platform platform = ShareSDK.getPlatform(name);
        // The dialog itself receives the result, even though it was already dismissed in onClick.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    // The platforms report on their own threads
    private void toast(final String msg) {
        // Posting to the main looper lets the callbacks, whatever thread they come on, show the
        // toast with the dialog's context after the dialog is gone.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("分享已取消");
    }

    public interface OnChooseListener {
        void share(String type);
    }

    /**
     * A class with an empty default, not an interface, so a caller overrides beforeShare only when
     * it needs it.
     */
    public static class OnClickShareListener {
        /** Runs just before the chosen platform is asked to share. */
        public void beforeShare() {
        }
    }
}
