package com.dralabex.shihanbainian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.base.ShareDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. The presenter named by the type argument is created in onCreate and
 * attached when the screen is its view. Extras are passed between screens as key/value string
 * pairs.
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /** Request code of startActivitryForResult; callers tell results apart by the result code. */
    public static final int REQUEST_CODE = 100;

    protected Context mContext;
    protected P mPresenter;
    protected Typeface iconfont;
    protected ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        iconfont = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        mPresenter = createPresenter(getClass());
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Creates the presenter from the type argument the subclass gives this class, or returns
     * null when it gives none.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz) {
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (P) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("cannot create presenter " + arg, e);
                }
            }
            clazz = clazz.getSuperclass();
            if (clazz == BaseActivity.class || clazz == BaseFragment.class) {
                return null;
            }
        }
        return null;
    }

    /**
     * Puts each {key, value} pair into an intent for the given screen.
     */
    static Intent intentOf(Context context, Class<?> clazz, String[][] params) {
        Intent intent = new Intent(context, clazz);
        if (params != null) {
            for (String[] param : params) {
                intent.putExtra(param[0], param[1]);
            }
        }
        return intent;
    }

    public void startActivitry(Class<?> clazz, String[]... params) {
        startActivity(intentOf(this, clazz, params));
    }

    public void startActivitryForResult(Class<?> clazz, String[]... params) {
        startActivityForResult(intentOf(this, clazz, params), REQUEST_CODE);
    }

    /**
     * A string extra of the intent that started this screen, or null.
     */
    public String getBundleString(String key) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getString(key);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public Activity getActivity() {
        return this;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(Config.CUSTOMER_ID);
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
