/*
 * Declares the link between the category screen and its presenter. The presenter fetches the
 * first-level category list and a category's brand list. It answers through View callbacks for the
 * menu, the brand data, a failure message or an error. onStart is left empty here, so concrete
 * presenters implement only the two fetches.
 */
package com.dralabex.shihanbainian.modules.category.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;

import java.util.List;

public interface CategoryContract {

    interface View extends BaseView {

        //分类大分类
        void showClassOneMenu(List<CategoryFirstBean.DataBean> data);
        //加载品牌列表
        void showBrandList(CategoryBrandBean.DataBean data);
        //加载失败
        void loadFail(String msg);
        //加载错误
        void loadError(String error);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        //获取分类大分类
        public abstract void  getCategoryClassOneList();

        //获取品牌列表
        public abstract void getCategoryBrandList( @NonNull String id);

    }
}
