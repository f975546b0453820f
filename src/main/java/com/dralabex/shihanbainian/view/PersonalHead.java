/*
 * Another title bar, built from the personal_head layout. It has a title, a back area that
 * finishes the Activity, an optional right-hand text button and a customer-service area. Integer
 * styleable attributes decide at construction which right-hand items stay visible. The
 * customer-service tap lazily creates one CustomerService and starts a consultation with the page
 * name the caller set and the member held by the ApiRequestData singleton.
 */
package com.dralabex.shihanbainian.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.apihttputils.ApiRequestData;
import com.dralabex.shihanbainian.function_business.CustomerService;

public class PersonalHead extends RelativeLayout {
    private TextView tvTitle;
    /**
     * Public, so callers can reach the back area directly, for example to put their own click
     * listener in place of the one set in the constructor.
     */
    public RelativeLayout rlBack;
    private OnRightTextClickListener onRightTextClickListener;
    private TextView tvRight;
    private RelativeLayout rlKefu;
    /**
     * Created on the first customer-service tap and reused for later taps.
     */
    private CustomerService cservice;

    public PersonalHead(Context context) {
        this(context, null);
    }

    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public PersonalHead(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalHead(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载布局
        View head = LayoutInflater.from(context).inflate(R.layout.personal_head, null);
        tvTitle = (TextView) head.findViewById(R.id.tv_title);
        tvRight = (TextView) head.findViewById(R.id.tv_right);
        rlKefu = (RelativeLayout) head.findViewById(R.id.rl_kefu);
        rlBack = (RelativeLayout) head.findViewById(R.id.rl_back);
        rlKefu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cservice == null) {
                    cservice = new CustomerService(context);
                }

                ApiRequestData apiRequestData = ApiRequestData.getInstance(context);
                // pageName is read at tap time, so setPageName only has to be called before the
                // user taps, not before construction.
                cservice.consultService("http://www.shop.example/", pageName, null, apiRequestData.getMember());
            }
        });

        head.findViewById(R.id.rl_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        // Styleable indices: 0 title, 1 right text, 2 hide-all flag, 3 hide-right-text flag, 4
        // hide-service flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalHead);
        String title = typedArray.getString(0);
        String rightText = typedArray.getString(1);
        // Defaults to 2 when the attribute is absent, and only the value 1 hides anything; 0, 2 or
        // any other value leaves the item visible.
        Integer rightTextGone = typedArray.getInteger(3, 2);
        Integer kefuGone = typedArray.getInteger(4, 2);
        Integer allGone = typedArray.getInteger(2, 2);
        typedArray.recycle();

        tvTitle.setText(title);

        // 初始化 右侧的东西
        if (allGone == 1){
            // The hide-all flag overrides the other two and skips attaching the right-text
            // listener altogether.
            setRightTextVisible(TextView.INVISIBLE);
            setRightIconVisible(TextView.INVISIBLE);
        }else {
            if (rightTextGone == 1) {
                setRightTextVisible(TextView.INVISIBLE);
            }else if (!TextUtils.isEmpty(rightText)){
                // The click listener is attached only when the right text comes from the
                // attributes and is non-empty, so text set later with setRightText is not
                // clickable unless the caller adds its own listener via getTvRight.
                tvRight.setText(rightText);
                tvRight.setClickable(true);
                tvRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until setOnRightTextClickListener has been called.
                        if (onRightTextClickListener != null)
                            onRightTextClickListener.onRightTextClick();
                    }
                });
            }

            if (kefuGone == 1) {
                setRightIconVisible(TextView.INVISIBLE);
            }
        }


        addView(head);
    }

    /**
     * Takes View visibility constants; INVISIBLE keeps the item's space in the bar, GONE gives it
     * up.
     */
    public void setRightTextVisible(int visible) {
        tvRight.setVisibility(visible);
    }

    public void setRightIconVisible(int visible) {
        rlKefu.setVisibility(visible);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * Stays "" until setPageName is called, and that value is what reaches consultService.
     */
    private String pageName = "";

    public TextView getTvRight() {
        return tvRight;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
