/*
 * Hosts the login screen, with two tabs above one container. Tab 1 shows quick login, which can
 * hand off to a set-password page, and tab 2 shows password login, which can open a reset-password
 * page. Each fragment is created on first use, added once to fl_con and then swapped in and out
 * with hide and show, so it keeps its state while hidden. curFragment names the visible fragment
 * and is hidden by the next swap, and isReset records whether tab 2 was last on the reset page.
 */
package com.dralabex.shihanbainian.modules.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_triangle1)
    TextView tvTriangle1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_triangle2)
    TextView tvTriangle2;
    @BindView(R.id.fl_con)
    FrameLayout flCon;
    QuickLoginFragment quickLoginFragment;
    PwdLoginFragment pwdLoginFragment;
    FragmentManager fm;
    /**
     * The fragment on screen. Every swap hides it first and then points it at the fragment just
     * shown.
     */
    Fragment curFragment;
    /**
     * True while tab 2 is on the reset page, so a later tap on tab 2 shows reset instead of
     * password login.
     */
    boolean isReset = false;
    ResetPwdFragment resetPwdFragment;
    SettingPwdFragment settingPwdFragment;
    /** Tab 1's label as laid out, shown again whenever quick login returns to tab 1. */
    CharSequence tag1Label;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragments are rebuilt below with their listeners, so restored copies are not wanted.
        super.onCreate(null);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        tag1Label = tvTag1.getText();
        tvBack.setTypeface(iconfont);
        tvTriangle1.setTypeface(iconfont);
        tvTriangle2.setTypeface(iconfont);
        // Tab 1 starts selected: tab 2 is dimmed to half-transparent white and its marker is
        // hidden.
        tvTriangle2.setVisibility(View.INVISIBLE);
        tvTag2.setTextColor(0x80ffffff);
        fm =getSupportFragmentManager();
        quickLoginFragment = new QuickLoginFragment();
        quickLoginFragment.setQuickLoginListerner(new QuickLoginFragment.QuickLoginListerner() {
            @Override
            public void setPwd(String phoneNum) {
                Log.i("TAG", "setPwd: ");
                // Created once and reused; the phone number is refreshed on each call before the
                // page is shown.
                if(settingPwdFragment==null){
                    settingPwdFragment = new SettingPwdFragment();
                }
                settingPwdFragment.setPhoneNum(phoneNum);
                // A fragment can be added only once, so later visits show the existing instance.
                if(settingPwdFragment.isAdded()){
                    fm.beginTransaction().hide(curFragment).show(settingPwdFragment).commitAllowingStateLoss();
                }else{
                    Log.i("TAG", "setPwd: 1");
                    fm.beginTransaction().hide(curFragment).add(R.id.fl_con,settingPwdFragment,SettingPwdFragment.class.getSimpleName()).commit();
                }
                // Tab 1's label switches to the set-password title; tag1Label puts it back when
                // tab 1 is tapped.
                tvTag1.setText("设置密码");
                curFragment = settingPwdFragment;
            }
        });
        // Quick login is added first, so curFragment is valid before any tab is tapped.
        fm.beginTransaction().add(R.id.fl_con,quickLoginFragment,QuickLoginFragment.class.getSimpleName()).commit();
        curFragment = quickLoginFragment;
    }

    @OnClick({R.id.tv_back,R.id.tv_tag_1,R.id.tv_tag_2})
    void click(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_tag_1:
                tvTag1.setText(tag1Label);
                tvTag1.setTextColor(0xffffffff);
                tvTag2.setTextColor(0x80ffffff);
                tvTriangle1.setVisibility(View.VISIBLE);
                tvTriangle2.setVisibility(View.INVISIBLE);
                // Tapping tab 1 goes back to quick login and leaves the set-password page hidden.
                fm.beginTransaction().hide(curFragment).show(quickLoginFragment).commitAllowingStateLoss();
                curFragment = quickLoginFragment;
                break;

            case R.id.tv_tag_2:
                tvTag1.setTextColor(0x80ffffff);
                tvTag2.setTextColor(0xffffffff);
                tvTriangle1.setVisibility(View.INVISIBLE);
                tvTriangle2.setVisibility(View.VISIBLE);
                // With no reset open, password login is shown, and it is built along with its
                // forgot-password listener on first use.
                if(!isReset){
                    if(pwdLoginFragment == null){
                        pwdLoginFragment = new PwdLoginFragment();
                        pwdLoginFragment.setPwdLoginListerner(new PwdLoginFragment.PwdLoginListerner() {
                            @Override
                            public void forgetPwd() {
                                if(resetPwdFragment ==null){
                                    resetPwdFragment = new ResetPwdFragment();
                                    // Closing the reset page slides back to password login, clears
                                    // isReset and restores tab 2's label.
                                    resetPwdFragment.setResetPwdListerner(() -> {
                                        fm.beginTransaction().setCustomAnimations(R.anim.pop_show_up,R.anim.pop_hidden).hide(curFragment).show(pwdLoginFragment).commitAllowingStateLoss();
                                        curFragment = pwdLoginFragment;
                                        isReset = false;
                                        tvTag2.setText("密码登录");
                                    });
                                }
                                if(resetPwdFragment.isAdded()){
                                    fm.beginTransaction().setCustomAnimations(R.anim.pop_show,R.anim.pop_hidden_up).hide(curFragment).show(resetPwdFragment).commitAllowingStateLoss();
                                }else{
                                    fm.beginTransaction().setCustomAnimations(R.anim.pop_show,R.anim.pop_hidden_up).hide(curFragment).add(R.id.fl_con,resetPwdFragment,ResetPwdFragment.class.getSimpleName()).commit();
                                }
                                curFragment = resetPwdFragment;
                                // The flag and tab 2's label make later taps on tab 2 reopen this
                                // page.
                                isReset = true;
                                tvTag2.setText("忘记密码");
                            }
                        });
                    }
                    if(pwdLoginFragment.isAdded()){
                        fm.beginTransaction().hide(curFragment).show(pwdLoginFragment).commitAllowingStateLoss();
                    }else{
                        fm.beginTransaction().hide(curFragment).add(R.id.fl_con,pwdLoginFragment,PwdLoginFragment.class.getSimpleName()).commit();
                    }
                    curFragment = pwdLoginFragment;
                }else{
                    // isReset becomes true only after forgetPwd has created and added
                    // resetPwdFragment, so the fragment can be shown directly.
                    fm.beginTransaction().hide(curFragment).show(resetPwdFragment).commitAllowingStateLoss();
                    curFragment =resetPwdFragment;
                }
                break;
        }
    }
}
