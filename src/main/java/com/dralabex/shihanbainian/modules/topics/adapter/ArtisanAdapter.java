/*
 * Binds each process entry to an item_artisan row: BaseQuickAdapter calls convert for each row it
 * shows, and convert looks views up by id on the holder to fill in a rounded thumbnail and three
 * text lines.
 */
package com.dralabex.shihanbainian.modules.topics.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.topics.beans.ArtisanBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.PicassoRoundTransform;

public class ArtisanAdapter extends BaseQuickAdapter<ArtisanBean.DataBean.ShOriginalityProcesssBean, BaseViewHolder> {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    public ArtisanAdapter() {
        // 调用父类的构造函数，并传入 Item 的布局文件
        super(R.layout.item_artisan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtisanBean.DataBean.ShOriginalityProcesssBean bean) {
        // Picasso fetches sh_image, resizes it to an 80dp square (240 px on a density-3 screen),
        // rounds it through PicassoRoundTransform and writes it into iv_image.
        App.picasso.load(bean.getSh_image()).resize(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)).transform(new PicassoRoundTransform()).into(((ImageView)helper.getView(R.id.iv_image)));
        helper.setText(R.id.tv_title, bean.getSh_name());
        helper.setText(R.id.tv_brand_name, bean.getSh_brand_name());
        helper.setText(R.id.tv_people, bean.getSh_person_name());
    }

}
