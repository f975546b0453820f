/*
 * Pairs a view that shows one page of a special list with an abstract presenter whose empty
 * onStart leaves loading to getSpecailList, called with an id, a sort and a page.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllSpecailBean;

public interface SpecialListContract {
     interface View extends BaseView {
          void showSpecailList(AllSpecailBean.DataBean data);
     }

     abstract class Presenter extends BasePresenter<View> {

          @Override
          public void onStart() {

          }

          public abstract void getSpecailList(String id, String sort, String page);

     }
}
