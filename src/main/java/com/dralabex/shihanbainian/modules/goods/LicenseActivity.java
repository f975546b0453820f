/*
 * Displays a vertical stack of images whose URLs arrive as a serializable list in the "images"
 * intent extra. It adds one full-width ImageView per URL to the container, in list order.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class LicenseActivity extends BaseActivity {
    @BindView(R.id.ll_con)
    LinearLayout ll_con;
    List<String> images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        ButterKnife.bind(this);
        images = (List<String>) getIntent().getSerializableExtra("images");
        for (String url : images) {
            // Blank URLs are skipped so no empty view is added for them.
            if(TextUtils.isEmpty(url)){
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            ll_con.addView(imageView);
            // Each image is scaled to fit within a box of screen width by 600dp, keeping its
            // aspect ratio.
            App.picasso.load(url).resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(600)).centerInside().into(imageView);
        }
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
