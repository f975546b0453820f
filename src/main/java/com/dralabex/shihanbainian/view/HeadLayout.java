/*
 * A custom title bar that inflates the head layout, shows a title from the layout's attributes,
 * and routes taps on its back, collection and share areas through one shared click listener. The
 * back area finishes the hosting Activity. The collection and share areas only report the tap to
 * listeners the caller registers. The collection icon and the isCollected flag are driven from
 * outside through setCollection, and a collection tap reports the current flag without changing
 * it.
 */
package com.dralabex.shihanbainian.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * 根据{@link com.dralabex.shihanbainian.R.layout.head} 写的自定义布局
 *
 */

public class HeadLayout extends RelativeLayout {
    /**
     * Both listeners stay null until their setters are called; until then collection and share
     * taps do nothing.
     */
    private OnCollectionClickListener onCollectionClickListener;
    private OnShareClickListener onShareClickListener;

    public HeadLayout(Context context) {
        this(context, null);
    }

    private Context context;
    /**
     * Holds the value last passed to setCollection; nothing in this class flips it when the icon
     * is tapped.
     */
    private boolean isCollected = false;


    public HeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tvTitle;

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 加载布局
        View head = LayoutInflater.from(context).inflate(R.layout.head, null);
        tvTitle = (TextView) head.findViewById(R.id.tv_title);
        ivCollection = (ImageView) head.findViewById(R.id.iv_collection);
        // onClickListener is declared further down, but instance field initializers run before the
        // constructor body, so it is already non-null here.
        head.findViewById(R.id.rl_back).setOnClickListener(onClickListener);
        head.findViewById(R.id.rl_collection).setOnClickListener(onClickListener);
        head.findViewById(R.id.rl_share).setOnClickListener(onClickListener);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadLayout);
        // Index 0 of the HeadLayout styleable; getString returns null when the attribute is not
        // set, and setText(null) shows empty text.
        String title = typedArray.getString(0);
        typedArray.recycle();
        tvTitle.setText(title);
        // head was inflated with no parent, so it is added with RelativeLayout's default layout
        // params rather than the root params from its layout file.
        addView(head);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back case casts context to Activity, so this view must be created with an
            // Activity context.
            switch (view.getId()) {
                // 返回按钮
                case R.id.rl_back:
                    ((Activity) context).finish();
                    break;
                // 收藏
                case R.id.rl_collection:
                    if (onCollectionClickListener != null) {
                        // The caller receives the state before the tap and is expected to toggle
                        // it and call setCollection, which also swaps the icon.
                        onCollectionClickListener.onClick(isCollected);
                    }
                    break;
                //分享
                case R.id.rl_share:
                    if (onShareClickListener != null) {
                        onShareClickListener.onClick();
                    }
                    break;
            }
        }
    };
    private ImageView ivCollection;

    public void setTitle(String title) {
        // Both null and "" fall back to a fixed default title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("示例商城");
        } else {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置收藏状态
     */
    public void setCollection(boolean isCollected) {
        // Stored first so the next collection tap reports the new state.
        this.isCollected = isCollected;
        if (isCollected) {
            ivCollection.setImageResource(R.mipmap.collection_red);
        } else {
            ivCollection.setImageResource(R.mipmap.head_collection);
        }
    }

    /**
     * 设置收藏点击监听
     */
    public void setOnCollectionClickListener(OnCollectionClickListener onCollectionClickListener) {
        this.onCollectionClickListener = onCollectionClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnCollectionClickListener {
        void onClick(boolean isCollection);
    }

    public interface OnShareClickListener {
        void onClick();
    }
}
