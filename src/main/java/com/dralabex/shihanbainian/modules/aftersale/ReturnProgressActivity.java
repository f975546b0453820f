/*
 * Shows an after-sale progress timeline built from intent extras: a list of steps, each a list of
 * text lines, plus a state string. onCreate binds the views, reads the extras and then builds the
 * rows. Each step becomes one inflated timeline row appended to llCon in list order, with one
 * TextView per line. Only the first row is styled by state: its icon and its text colour depend on
 * whether state equals "1".
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class ReturnProgressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_con)
    LinearLayout llCon;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Outer list is the steps in display order; in each inner list, the first string is shown as
     * the step's heading and the rest as smaller detail lines.
     */
    List<List<String>> list;
    String state;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_progress);
        ButterKnife.bind(this);

        // The cast is unchecked; if the extra is missing, list stays null and initViews adds no
        // rows.
        list = (List<List<String>>) getIntent().getSerializableExtra("list");
        // Only the exact value "1" selects the first icon and green text; any other value, null
        // included, gives the second icon and red text.
        state = getIntent().getStringExtra("state");
        initViews();
    }

    /**
     * Only the back button is bound, and it just closes the screen.
     */
    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initViews() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                List<String> items = list.get(i);

                View view = View.inflate(mContext, R.layout.item_aftersale, null);

                View top = view.findViewById(R.id.v_top);
                view.findViewById(R.id.v_bottom);
                ImageView iv = view.findViewById(R.id.iv_tag);
                LinearLayout ll = view.findViewById(R.id.ll_items);

                if (i == 0) {
                    // The first row is the top of the timeline, so the connector above its icon is
                    // hidden and the line appears to start at the icon.
                    top.setVisibility(View.INVISIBLE);
                    if ("1".equals(state)) {
                        iv.setImageResource(R.mipmap.img1_shouhou);
                    } else {
                        iv.setImageResource(R.mipmap.img2_shouhou);
                    }

                    // The cast relies on the icon's parent in item_aftersale being a LinearLayout;
                    // the first row's icon is enlarged to 26dp square.
                    LinearLayout.LayoutParams ivp= (LinearLayout.LayoutParams) iv.getLayoutParams();
                    ivp.width = ScreenUtils.dp2px(26);
                    ivp.height = ScreenUtils.dp2px(26);
                    iv.setLayoutParams(ivp);
                }

                for (int j = 0; j < items.size(); j++) {
                    TextView tv = new TextView(mContext);
                    tv.setText(items.get(j));

                    if (j == 0) {
                        tv.setTextColor(0xff222222);
                        tv.setTextSize(14);
                    } else {
                        tv.setTextColor(0xff666666);
                        tv.setTextSize(12);
                    }

                    // This colour replaces the one set just above, so the j == 0 branch only
                    // changes the text size. For example, with state "1" every line of row 0 is
                    // 0xff25ae5f, while every line of row 2 is 0xff666666.
                    if (i == 0) {
                        if ("1".equals(state)) {
                            tv.setTextColor(0xff25ae5f);
                        } else {
                            tv.setTextColor(0xffcc363c);
                        }
                    } else {
                        tv.setTextColor(0xff666666);
                    }

                    // Adding the view to the LinearLayout gives it LinearLayout.LayoutParams, so
                    // the cast and the top margin below must come after addView.
                    ll.addView(tv);

                    LinearLayout.LayoutParams tvp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    tvp.topMargin = ScreenUtils.dp2px(4);
                    tv.setLayoutParams(tvp);
                }

                llCon.addView(view);
            }
        }
    }
}
