/*
 * Shows the image at the bundle's url as a 140 dp square and lets the user save it to the gallery.
 * The save button loads the url again without resize, so the saved bitmap is not the 140 dp
 * preview. When url is empty, neither the preview nor the save does anything.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.cookie.UIUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TutorActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_sqr)
    ImageView ivSqr;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Keeps the save Target reachable while it loads: Picasso holds Targets weakly, and one that
     * is referenced nowhere else could be collected before onBitmapLoaded runs.
     */
    private Target saveTarget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(getBundleString("url"))){
            // error falls back to the default image if loading fails; resize converts 140 dp into
            // pixels for this screen's density.
            App.picasso.load(getBundleString("url"))
                    .error(R.mipmap.defaults)
                    .resize(ScreenUtils.dp2px(140.0F),ScreenUtils.dp2px(140.0F))
                    .into(ivSqr);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(getBundleString("url"))){
                    return;
                }
                // Assigning the new Target to saveTarget in the same expression keeps a strong
                // reference to it before Picasso starts the load.
                App.picasso.load(getBundleString("url")).into(saveTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Saving runs inside Picasso's callback on the main thread. The toast is
                        // shown whatever saveImageToGallery returns; its result is only logged.
                        Log.i("tag", "onBitmapLoaded: "+UIUtils.saveImageToGallery(mContext,bitmap));
                        showToast("保存成功");
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
                break;
        }
    }
}
