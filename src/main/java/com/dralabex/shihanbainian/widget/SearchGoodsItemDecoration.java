package com.dralabex.shihanbainian.widget;

/**
 * Cell spacing for the search result grid.
 */
public class SearchGoodsItemDecoration extends GoodsItemDecoration {
    public SearchGoodsItemDecoration(int space) {
        super(space);
    }
}
