/*
 * Base for the app's fragments: the root view is built once through getChildView and kept,
 * annotated fields are bound with ButterKnife, then initView runs. InitLoad, the subclass's first
 * data fetch, runs at most once per instance, when a visible hint has been received and a view
 * exists, from whichever of onCreateView or setUserVisibleHint comes second. Helpers start
 * activities, check login, reuse one Toast and cache ApiRequestData.
 */
package com.dralabex.shihanbainian.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.apihttputils.ApiRequestData;

public abstract class BaseFragment extends Fragment{
    public View mRootView;
    protected Context mContext;
    /**
     * Stays true until InitLoad has run; nothing sets it back, so the first load happens once.
     */
    private boolean isVisible=true;
    /**
     * Set by setUserVisibleHint; without any hint, onCreateView never calls InitLoad.
     */
    private boolean isHintSet=false;
    private Toast toast=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        if (mRootView==null){
            mRootView=getChildView(inflater);
        }
        /** 绑定到butterknife */
        ButterKnife.bind(this, mRootView);
        initView(mRootView);
        if (isHintSet && getUserVisibleHint() && isVisible) {
            InitLoad();
            isVisible = false;
        }
        return mRootView;
    }

    /**
     * 获取到Fragment视图
     * @param inflater
     * @return
     */
    protected abstract View getChildView(LayoutInflater inflater);
    /**
     * 初始化视图
     */
    protected void initView(View mRootView) {
    }

    /**
     * The varargs become a String[] extra under "action", an empty array when none are passed.
     */
    public Intent setIntents(Class activity, String... action) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("action", action);
        startActivity(intent);
        return intent;
    }

    /**
     * 跳转到登陆界面
     */
    public boolean isLogin(boolean bol) {
        // Returns true only when a member with a non-null memberid is held; otherwise returns
        // false, and opens LoginActivity first when bol is true.
        if (getApiData().getMember() == null || getApiData().getMember().memberid ==null) {
            if (bol) {
                setIntents(LoginActivity.class);
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void setToastShow(String txt) {
        // One Toast is reused, so a new message replaces the shown text instead of queueing
        // another toast.
        if (toast==null){
            toast= Toast.makeText(getActivity().getApplicationContext(),txt,Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(txt);
            toast.show();
        }
    }

    private ApiRequestData apiRequestData;

    public ApiRequestData getApiData() {
        // Refetched when the cached instance belongs to another activity than the current one.
        if (apiRequestData == null || apiRequestData.context != getActivity()) {
            apiRequestData = ApiRequestData.getInstance(getActivity());
        }
        return apiRequestData;
    }

    /**
     * 初始化加载数据
     */
    protected void InitLoad(){}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isHintSet = true;

        Log.i("setUserVisibleHint","setUserVisibleHint: "+isVisibleToUser+"::"+isVisible+"::"+(mRootView != null));
        // InitLoad needs both the visible hint and an existing root view. A hint that arrives
        // before the view exists is handled in onCreateView.
        if (isVisibleToUser && isVisible && mRootView != null) {
            /** 首次可见时加载数据 */
            InitLoad();
            isVisible = false;
        }
    }
}
