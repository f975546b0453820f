package com.dralabex.shihanbainian.modules.shopcart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;

/**
 * The cart as a screen of its own. The cart tab's fragment is hosted with "from" = "activity",
 * which hides its own head, so this screen supplies the back button.
 */
public class ShopCartActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            ShopCartFragment fragment = new ShopCartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "activity");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        finish();
    }
}
