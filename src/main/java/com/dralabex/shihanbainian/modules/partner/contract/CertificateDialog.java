/*
 * Shows a centered, screen-wide certificate dialog built from the values passed to the
 * constructor: a name, a head image address, a background address, a QR image address and a number
 * code. onCreate binds the views, starts a Picasso load for each non-empty address, and wires the
 * save and close buttons. onStart then sizes and styles the window. Saving asks for storage-write
 * permission through RxPermissions, snapshots the rl_content layout into a Bitmap through its
 * drawing cache, and hands that bitmap to UIUtils.saveImageToGallery.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.dralabex.shihanbainian.widget.CircleTransform;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CertificateDialog extends Dialog {
    ImageView iv_bg;
    ImageView iv_close;
    ImageView iv_head;
    ImageView iv_qr_code;
    private TextView tv_save;
    RxPermissions rxPermissions;
    private TextView tv_name;
    private TextView tv_num;
    RelativeLayout rl_content;
    String name;
    private Activity context;
    String url;
    String bg;
    String qrcode;
    String numCode;

    /**
     * Only stores the values. The views do not exist until onCreate, so nothing is bound here. An
     * Activity is required because it is passed to RxPermissions and used for the toasts.
     */
    public CertificateDialog(@NonNull Activity context, String name, String url, String bg, String qrcode, String numCode) {
        super(context, R.style.MyDialog);
        this.name = name;
        this.context = context;
        this.url = url;
        this.bg = bg;
        this.qrcode = qrcode;
        this.numCode = numCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_certificate);
        // Touching outside the dialog dismisses it, as does the close icon.
        setCanceledOnTouchOutside(true);
        tv_name = findViewById(R.id.tv_name);
        iv_bg = findViewById(R.id.iv_bg);
        tv_name.setText(name);
        iv_head = findViewById(R.id.iv_head);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        tv_save = findViewById(R.id.tv_save);
        tv_num = findViewById(R.id.tv_num);
        rl_content = findViewById(R.id.rl_content);
        //        rx权限管理
        rxPermissions = new RxPermissions(context);
        // Each tap starts a new permission request, and the save runs inside the result callback,
        // only after the permission state is known.
        tv_save.setOnClickListener((View v) -> {
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // The drawing cache is switched on just long enough to read it;
                            // Bitmap.createBitmap copies it so the bitmap stays usable after the
                            // cache is turned off on the next line.
                            rl_content.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(rl_content.getDrawingCache());
                            rl_content.setDrawingCacheEnabled(false);
                            // A toast appears only when the save reports true; a false result
                            // shows nothing to the user.
                            if (UIUtils.saveImageToGallery(context, bitmap)) {
                                Toast.makeText(context, "证书已保存到系统相册", Toast.LENGTH_SHORT).show();

                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context, "保存文件权限申请失败,无法保存图片", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        // The head image is resized to 80dp square and cropped to a circle, with a default avatar
        // on error. A null or empty address skips loading and leaves the layout's own image.
        if (!TextUtils.isEmpty(url)) {
            App.picasso.load(url).resize(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)).transform(new CircleTransform()).error(R.mipmap.touxiang_me).into(iv_head);
        }
        // The background falls back to a bundled image only when a load is attempted and fails; an
        // empty address skips loading entirely.
        if (!TextUtils.isEmpty(bg)) {
            App.picasso.load(bg).error(R.mipmap.rz_book_img).into(iv_bg);
        }
        // The QR image is also circle-cropped but has no error image, so a failed load leaves the
        // view as laid out.
        if (!TextUtils.isEmpty(qrcode)) {
            App.picasso.load(qrcode).transform(new CircleTransform()).into(iv_qr_code);
        }
        // The label prefix is always shown; for example, numCode "A12" gives the prefix followed
        // by A12, while a null or empty numCode leaves the prefix alone.
        if (!TextUtils.isEmpty(numCode)) {
            tv_num.setText("证书编号：" + numCode);
        } else {
            tv_num.setText("证书编号：");
        }
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener((View v) -> {
            dismiss();
        });
    }

    /**
     * Runs every time the dialog is shown, after onCreate, so these window settings are applied on
     * each show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes the full screen width, and the transparent background makes only the
        // layout's own drawing visible.
        params.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }
}
