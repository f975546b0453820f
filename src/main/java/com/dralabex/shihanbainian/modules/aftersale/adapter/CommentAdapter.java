/*
 * Renders one product per row of a review form and writes what the user enters back into that
 * row's bean. Three check boxes act as one choice and store a level of "1", "2" or "3" on the
 * item. The comment text is copied into the item on every edit. Rows are recycled, so convert sets
 * the listeners again and restores the item's stored level and comment on each bind. It keeps the
 * text watcher as a view tag so the previous item's watcher can be detached first.
 */
package com.dralabex.shihanbainian.modules.aftersale.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.bean.CommentProductBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentProductBean.DataBean.ShProductsBean, BaseViewHolder> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.cb_check_high)
    CheckBox cbCheckHigh;
    @BindView(R.id.cb_check_mid)
    CheckBox cbCheckMid;
    @BindView(R.id.cb_check_low)
    CheckBox cbCheckLow;
    @BindView(R.id.tv_sku)
    TextView tvSku;

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentProductBean.DataBean.ShProductsBean item) {
        helper.setText(R.id.tv_good_name, item.getSh_name());
        String sku = "";
        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60)).into((ImageView) helper.getView(R.id.iv_goods));
        // Attributes may be null. The spec line then shows only its label, otherwise the quoted
        // alias names joined with no separator.
        List<CommentProductBean.DataBean.ShProductsBean.ShAttributesBean> attributes = item.getSh_attributes();
        if (attributes!=null) {
            for (CommentProductBean.DataBean.ShProductsBean.ShAttributesBean attr : attributes) {
                sku += "“" + attr.getSh_alias_name() + "”";
            }
        }

        helper.setText(R.id.tv_sku, "规格：" + sku);
        CheckBox checkBoxHigh = helper.getView(R.id.cb_check_high);
        CheckBox checkBoxMid = helper.getView(R.id.cb_check_mid);
        CheckBox checkBoxLow = helper.getView(R.id.cb_check_low);
        EditText commentEdit = helper.getView(R.id.et_comment);
        TextView tv_high = helper.getView(R.id.tv_high);
        TextView tv_mid = helper.getView(R.id.tv_mid);
        TextView tv_low = helper.getView(R.id.tv_low);
        // Checking this box clears the other two, which fires their listeners with false and
        // resets their label colors, and stores level "1". Colors are ARGB ints: 0xffcc363c marks
        // the selected label and 0xff222222 the rest.
        checkBoxHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxMid.setChecked(false);
                    checkBoxLow.setChecked(false);
                    item.setCheckLevel("1");
                    tv_high.setTextColor(0xffcc363c);
                } else {
                    tv_high.setTextColor(0xff222222);
                }
            }
        });

        // Mirrors the high box: clears high and low, stores "2" and highlights its own label.
        checkBoxMid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxHigh.setChecked(false);
                    checkBoxLow.setChecked(false);
                    item.setCheckLevel("2");
                    tv_mid.setTextColor(0xffcc363c);
                } else {
                    tv_mid.setTextColor(0xff222222);
                }
            }
        });

        // Mirrors the high box: clears mid and high, stores "3" and highlights its own label.
        checkBoxLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxMid.setChecked(false);
                    checkBoxHigh.setChecked(false);
                    item.setCheckLevel("3");
                    tv_low.setTextColor(0xffcc363c);
                } else {
                    tv_low.setTextColor(0xff222222);
                }
            }
        });
        // This must come after all three listeners are set. CompoundButton notifies only on an
        // actual state change; the item's stored level is restored, and with none the high
        // listener stores level "1" and highlights its label.
        String level = item.getCheckLevel();
        if ("2".equals(level)) {
            checkBoxMid.setChecked(true);
        } else if ("3".equals(level)) {
            checkBoxLow.setChecked(true);
        } else {
            checkBoxHigh.setChecked(true);
        }

        // The watcher from this view's previous bind is kept under the et_comment tag key. It is
        // removed first so that loading this item's text cannot write into the item the view
        // showed before.
        Object oldWatcher = commentEdit.getTag(R.id.et_comment);
        if (oldWatcher instanceof TextWatcher) {
            commentEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // setText runs after the old watcher is gone and before the new one is added, so loading
        // the stored comment fires no watcher at all.
        commentEdit.setText(item.getComment());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text replaces the item's comment on each change, so the bean
                // always holds the latest input.
                item.setComment(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        commentEdit.addTextChangedListener(watcher);
        // Stored here so the next convert on this recycled view can find the watcher and detach
        // it.
        commentEdit.setTag(R.id.et_comment, watcher);
        GridLayout gridLayout = helper.getView(R.id.gridLayout);
        RelativeLayout rlAddImg = helper.getView(R.id.rl_add_img);
        // Taps on rl_add_img go to the adapter's child-click listener, so adding images is left to
        // whatever owns the adapter.
        helper.addOnClickListener(R.id.rl_add_img);
        helper.setNestView(R.id.gridLayout);
    }
}
