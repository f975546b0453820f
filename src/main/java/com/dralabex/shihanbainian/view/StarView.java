/*
 * A star-rating row that inflates star_view, adds it to itself, and gives every child of the star
 * container the same click listener. A tap on the star at index n colours stars 0 through n red
 * and the rest gray, and records n + 1 as the rating. getRedStarCount reads that rating back.
 */
package com.dralabex.shihanbainian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralabex.shihanbainian.R;

public class StarView extends LinearLayout {
    Context context;
    private LinearLayout llStarContainer;

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads 5 until the user taps a star, even though the initial star images come from the
     * layout, not from this value.
     */
    private int starLength = 5;
    private OnClickListener onStarClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The loop below walks indices 0 to 4, so the container must hold exactly five
            // ImageView children; the tapped star at index 2, for example, gives a rating of 3 and
            // lights stars 0, 1 and 2.
            int position = llStarContainer.indexOfChild(view);
            starLength = position + 1;
            for (int i = 0; i <= 4; i++) {
                ImageView imageView = (ImageView) llStarContainer.getChildAt(i);
                if (i <= position) {
                    imageView.setImageResource(R.mipmap.star_red);
                } else {
                    imageView.setImageResource(R.mipmap.star_gray);
                }
            }
        }
    };


    private void initView() {
        View starView = LayoutInflater.from(context).inflate(R.layout.star_view, null);
        llStarContainer = (LinearLayout) starView.findViewById(R.id.ll_star_container);
        // onStarClickListener is a field initializer, so it has already run when the constructor
        // calls initView and is non-null here.
        for (int i = 0; i < llStarContainer.getChildCount(); i++) {
            llStarContainer.getChildAt(i).setOnClickListener(onStarClickListener);
        }
        addView(starView);
    }

    public int getRedStarCount() {
        return starLength;
    }
}
