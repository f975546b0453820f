package com.dralabex.shihanbainian;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.base.ShareDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The root view is made once by getRootView and bound with
 * ButterKnife, then initOnlyOnce runs; initView runs each time the view is handed to the host.
 * The bindings are kept for the fragment's whole life: a pager hands the same fragment back after
 * destroying it, and late callbacks (a countdown, an answer) still reach its views.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected Context mContext;
    protected P mPresenter;
    protected Typeface iconfont;
    protected ShareDialog shareDialog;
    protected ProgressDialog pDialog;

    private View mRootView;

    protected abstract View getRootView(LayoutInflater inflater);

    protected void initOnlyOnce() {
    }

    protected void initView(View rootView) {
    }

    /** Called by presenters of list screens when a page could not be loaded. */
    public void loadFailed() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseActivity.createPresenter(getClass());
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            pDialog = new ProgressDialog(mContext);
            mRootView = getRootView(inflater);
            ButterKnife.bind(this, mRootView);
            initOnlyOnce();
        } else if (mRootView.getParent() != null) {
            // The view outlives the host's view; take it out of its old parent first
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Starts a screen with each {key, value} pair as a string extra.
     */
    public void startActivitryWithBundle(Class<?> clazz, String[]... params) {
        startActivity(BaseActivity.intentOf(mContext, clazz, params));
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(Config.CUSTOMER_ID);
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Loads an image URL into the view; an empty URL leaves the view as it is.
     */
    public void showPicassoImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            App.picasso.load(url).into(imageView);
        }
    }
}
