package com.dralabex.shihanbainian.widget;

/**
 * Cell spacing for the regional brand grid.
 */
public class YujianDecoration extends GoodsItemDecoration {
    public YujianDecoration(int space) {
        super(space);
    }
}
