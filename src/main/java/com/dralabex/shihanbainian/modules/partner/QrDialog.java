/*
 * Shows a dialog with a background image and a QR image, both loaded from the given URLs. It can
 * save the content area as a picture to the gallery after asking for storage write permission. The
 * views are looked up in onCreate, and the later steps depend on those lookups. The close button
 * dismisses the dialog, and onStart widens the window to the full screen width each time the
 * dialog starts.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.cookie.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class QrDialog extends Dialog {


    /**
     * Used both as the dialog's owner and as the host for the permission request and the gallery
     * save.
     */
    Activity context;
    RelativeLayout rl_content;
    ImageView iv_qr;
    ImageView iv_bg;
    String url;
    String bgurl;
    ImageView iv_close;
    TextView tv_save;

    /**
     * Only keeps the URLs; loading happens in onCreate, once the views exist.
     */
    public QrDialog(@NonNull Activity context, String url, String bgurl) {
        super(context, R.style.MyDialog);//自定义的style
        this.context = context;
        this.url = url;
        this.bgurl = bgurl;
    }

    /**
     * Created in onCreate from the host activity, so it exists only after the dialog has been
     * built.
     */
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hhr);

        tv_save=findViewById(R.id.tv_save);
        rl_content=findViewById(R.id.rl_content);
        iv_close=findViewById(R.id.iv_close);
        iv_qr=findViewById(R.id.iv_qr);
        iv_bg=findViewById(R.id.iv_bg);

        rxPermissions = new RxPermissions(context);

        // A new permission request is made on every tap, and requestEach emits one result for the
        // single permission asked.
        tv_save.setOnClickListener(v -> {
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // When granted, the content area is drawn to its cache, copied, and the
                        // cache is switched off again; the copy is needed because turning the
                        // cache off releases the cached bitmap.
                        if (permission.granted) {
                            rl_content.setDrawingCacheEnabled(true);
                            Bitmap imageBitmap = Bitmap.createBitmap(rl_content.getDrawingCache());
                            rl_content.setDrawingCacheEnabled(false);
                            // The success toast shows only when the save helper returns true; a
                            // false result passes silently.
                            if (UIUtils.saveImageToGallery(context, imageBitmap)) {
                                Toast.makeText(context, "二维码已保存到系统相册", Toast.LENGTH_SHORT).show();
                            }

                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
                        }
                    });
        });


        // The QR image is scaled to a 60 dp square before it is shown, while the background is
        // loaded at its own size.
        App.picasso.load(url).resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60)).into(iv_qr);

        App.picasso.load(bgurl).into(iv_bg);

        iv_close=findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Takes the same drawing-cache snapshot of the content area as the save button, but with no
     * permission check and its own toast text.
     */
    private void saveImage(){
        rl_content.setDrawingCacheEnabled(true);
        Bitmap imageBitmap = Bitmap.createBitmap(rl_content.getDrawingCache());
        rl_content.setDrawingCacheEnabled(false);
        if(UIUtils.saveImageToGallery(context,imageBitmap)){
            Toast.makeText(context,"证书已保存到系统相册",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置dialog的显示大小
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(lp);
    }

}
