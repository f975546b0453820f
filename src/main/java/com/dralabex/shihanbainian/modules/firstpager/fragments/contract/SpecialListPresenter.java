/*
 * Requests one page of a special list and hands the data to the view when the code is "0"; other
 * codes and request errors produce no view call.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllSpecailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SpecialListPresenter extends SpecialListContract.Presenter {
     @Override
     public void getSpecailList(String id, String sort, String page) {

          // id and sort form the path part, so id "8" and sort "2" give 8-2.html, while page is
          // passed to getSpecailList as its own argument.
          Disposable disposable = toSubscribe(
                  RetrofitUtil.getInstance().getSpecailList(id + "-" + sort + ".html", page),
                  new Consumer<AllSpecailBean>() {
                       @Override
                       public void accept(@NonNull AllSpecailBean bean) throws Exception {
                            if ("0".equals(bean.getCode())) {
                                 mView.showSpecailList(bean.getData());
                            }
                       }
                  },
                  new ThrowableConsumer());

          mRxManager.add(disposable);
     }
}
