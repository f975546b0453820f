/*
 * Sets up three record tabs in a ViewPager and takes the balance, frozen amount, introduction and
 * bind flag from the income fragment's listener. The withdraw button reads those shared fields. It
 * opens the withdrawal page with the balance and introduction when the flag is "1", and otherwise
 * offers to open the mobile binding page first. onActivityResult then reloads the income fragment,
 * and the withdrawal fragment if it is attached, so the header and records catch up.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.firstpager.HomeFragmentPagerAdapter;
import com.dralabex.shihanbainian.modules.order.NewActivityDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance account: balance and frozen amount, the introduction, withdrawal, and income, spending
 * and withdrawal records in three tabs. The summary comes with each income page.
 */
public class CashAccountActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles in the same order as the fragments added in onCreate: income, spending,
     * withdrawal.
     */
    String[] names = {"收入", "支出", "提现"};
    private BalanceGainFragment gainFragment;
    private BalanceCashFragment cashFragment;
    /**
     * Set from each income page; it stays null until the first page arrives, which the withdraw
     * button checks.
     */
    private String balance;
    private String introduce;
    /**
     * Raw bind flag from the income page, read only when the withdraw button is tapped.
     */
    private String isBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_account);
        ButterKnife.bind(this);
        gainFragment = new BalanceGainFragment();
        gainFragment.setDataListerner(new BalanceGainFragment.DataListerner() {
            @Override
            public void setData(BalanceGainBean.DataBean.ShBalanceInfoBean info) {
                // A page without a summary leaves the header as it was.
                if (info == null) return;
                balance = info.getSh_user_balance();
                tvBalance.setText(balance);
                tvFreeze.setText(info.getSh_freeze_amount());
            }

            @Override
            public void setIntro(String introduce, String isbind) {
                CashAccountActivity.this.introduce = introduce;
                isBind = isbind;
            }
        });
        cashFragment = new BalanceCashFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(gainFragment);
        list.add(new BalanceOrderFragment());
        list.add(cashFragment);
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(names);
        viewPager.setAdapter(adapter);
        // the income tab also feeds the balance above, so all three tabs stay alive for refreshList
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_back, R.id.rl_intro, R.id.tv_cash})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_intro:
                if (!TextUtils.isEmpty(introduce)) {
                    // Shown with an empty title and the introduction as content; nothing opens
                    // while introduce is still empty.
                    new NewActivityDialog(mContext, "", introduce).show();
                }
                break;
            case R.id.tv_cash:
                // Nothing to withdraw against before the first summary arrived.
                if (balance == null) return;
                // As on the partner page: only "1" counts as a bound mobile.
                if ("1".equals(isBind)) {
                    Intent intent = new Intent(mContext, GainCashActivity.class);
                    // The withdrawal page receives the balance as "amount" and the introduction
                    // under "url".
                    intent.putExtra("amount", balance);
                    intent.putExtra("url", introduce);
                    // Started for a result so that onActivityResult can refresh the lists when the
                    // withdrawal page returns.
                    startActivityForResult(intent, 103);
                } else {
                    // Both buttons dismiss the dialog first; only confirm then opens the binding
                    // page.
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "为了您的资金安全，请先绑定手机号", "暂不绑定", "去绑定");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmDialog.dismiss();
                            // Request code 88 is matched in onActivityResult together with
                            // RESULT_OK from BinderMobileActivity.
                            startActivityForResult(new Intent(mContext, BinderMobileActivity.class), 88);
                        }
                    });
                    confirmDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted withdrawal (103) changes the balance and the withdrawal records; a bound
        // mobile changes the bind flag that comes with the income page.
        if (resultCode == 103) {
            gainFragment.refreshList();
            // The withdrawal tab may not be attached yet, so it is refreshed only when isAdded is
            // true.
            if (cashFragment.isAdded()) cashFragment.refreshList();
        } else if (requestCode == 88 && resultCode == RESULT_OK) {
            gainFragment.refreshList();
        }
    }
}
