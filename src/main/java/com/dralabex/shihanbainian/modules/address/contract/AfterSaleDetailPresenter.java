/*
 * Satisfies the after-sale detail presenter contract; closeAfterSale and getAfterSaleDetail both
 * have empty bodies and return without a request or view call.
 */
package com.dralabex.shihanbainian.modules.address.contract;

import com.dralabex.shihanbainian.modules.aftersale.contract.AfterSaleDetailContract;

public class AfterSaleDetailPresenter extends AfterSaleDetailContract.Presenter{
    @Override
    public void closeAfterSale(String after_sale_id) {
    }

    @Override
    public void getAfterSaleDetail(String after_sale_id) {
    }
}
