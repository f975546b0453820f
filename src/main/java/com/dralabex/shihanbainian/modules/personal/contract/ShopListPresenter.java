/*
 * Loads the user's collected shops. getCollectShopList sends token and userId through the shared
 * RetrofitUtil instance. When the reply's msg is "success", its data list goes to
 * mView.showShopList. Errors go to a ThrowableConsumer, and the returned Disposable is added to
 * mRxManager.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.personal.beans.CollectShopBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*
 *     desc   : shopList的P控制器
 */
public class ShopListPresenter extends ShopListContract.Presenter {

    @Override
    public void getCollectShopList(String token, String userId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCollectShopList(token, userId),
                new Consumer<CollectShopBean>() {
                    @Override
                    public void accept(@NonNull CollectShopBean shopBean) throws Exception {
                        // The literal is compared first, so a null msg cannot throw. Any msg other
                        // than "success" ends with no call on the view.
                        if ("success".equals(shopBean.getMsg())) {
                            mView.showShopList(shopBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
