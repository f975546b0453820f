package com.dralabex.shihanbainian.modules.groupbuy.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;

/**
 * The group-buy order screen only hosts the order list fragments, so its presenter makes no
 * request of its own.
 */
public class GroupBuyOrderPresenter extends BasePresenter<BaseView> {
    @Override
    public void onStart() {
    }
}
