/*
 * Screen that links a third-party login to a phone number. The user requests an SMS code, types it
 * and a password, then submits a bind request. onCreate binds the views, registers with EventBus
 * and fills the portrait and welcome text from getArrayAction entries 2 and 3; entries 0 and 1 are
 * later sent in the bind request. A successful code send starts a 60-second countdown on the code
 * button. A successful bind stores the member, posts three events and closes the screen. The
 * EventBus registration in onCreate is paired with unregister in onDestroy, which also cancels the
 * countdown timer.
 */
package com.dralabex.shihanbainian.activity.login_register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.function_business.ActivityHandle;
import com.dralabex.shihanbainian.implextends.TextChangedList;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.Validator;
import com.dralabex.shihanbainian.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TheThirdPartyBindCellphoneActivity extends BaseActivity {
    @BindView(R.id.iv_portrait)
    RoundImageView ivPortrait;
    @BindView(R.id.tv_welcome_word)
    TextView tvWelcomeWord;
    @BindView(R.id.btn_get_identifying_code)
    Button butYan;
    @BindView(R.id.et_cellphone)
    EditText editPhones;
    @BindView(R.id.et_identifying_code)
    EditText editYan;
    @BindView(R.id.et_password)
    EditText editPwd;
    @BindView(R.id.btn_next)
    Button butReg;
    /**
     * Set only when the SMS send succeeds and never reset, so once a code has been sent the text
     * watcher can enable the next button.
     */
    private boolean getIdentifyCodeSuccess = false;
    /**
     * Captured when the code is requested, so later edits to the phone field do not change the
     * number that is bound.
     */
    private String phone=null;
    /**
     * Kept only so onDestroy can stop a running countdown.
     */
    private Timer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_third_party_bind_cellphone);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        String imageurl = getArrayAction()[2];
        String nickname = getArrayAction()[3];
        // An empty or null URL or nickname skips the update, leaving the layout's default image or
        // text.
        if (!TextUtils.isEmpty(imageurl)) {
            App.picasso.load(imageurl).into(ivPortrait);
        }
        if (!TextUtils.isEmpty(nickname)) {
            String str = "欢迎" + nickname + "！请完善您的信息，\n以便我们更好地为您提供高质量的服务。";
            tvWelcomeWord.setText(str);
        }

        // The watcher is attached to the code and password fields only, so typing in the phone
        // field never re-evaluates the next button.
        ActivityHandle.setOnTextChanged(new TextChangedList() {
            @Override
            public void onTextChanged(TextView txt, int start, int before, int count) {
                // Example: after a successful send, a 6-character code and an 8-character password
                // enable next. Before any send, or with a 5-character code, it stays disabled.
                if (getIdentifyCodeSuccess && editYan.length() == 6 && editPwd.length() >= 8) {
                    butReg.setEnabled(true);
                } else {
                    butReg.setEnabled(false);
                }
            }
        }, editYan, editPwd);
    }

    /**
     * Receives every String event on the bus. Only Reg_Succeed closes the screen, including the
     * one this activity posts itself after a successful bind.
     */
    @Subscribe
    public void getfinish(String str){
        if (str.equals(Config.Reg_Succeed)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_next, R.id.btn_get_identifying_code, R.id.iv_portrait})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Lengths are checked again on click: the code must be exactly 6 characters and
                // the password at least 8. The portrait id reaches this switch but matches no
                // case, so it does nothing.
                if (editYan.length() != 6) {
                    setToastShow("验证码输入有误");
                    return;
                }
                if (editPwd.length() < 8) {
                    setToastShow("密码长度不能小于8位");
                    return;
                }
                getThirdpartyBindUnlogin();
                break;
            case R.id.btn_get_identifying_code:
                // The number is saved into phone only after it passes Validator.isMobile.
                if (!Validator.isMobile(getText(editPhones))) {
                    setToastShow("手机号输入有误");
                    return;
                }else {
                    phone=getText(editPhones);
                    getCaptchaSendMobile(getText(editPhones));
                }
                break;
        }
    }

    /**
     * Shorter than 11 characters disables the code button without a request. A valid number shows
     * a dialog and asks the server whether it is already registered. The button is enabled only
     * when the reply says it is not.
     */
    public void getMemberMobileCheck() {
        if(editPhones.length()<11) {
            butYan.setEnabled(false);
        }else{
            if (!Validator.isMobile(getText(editPhones))) {
                setToastShow("手机号输入有误");
            }else {
                getApiData().ShowDialog("正在验证...");
                getApiData().getMemberMobileCheck(new IOAuthReturnCallBack() {
                    @Override
                    public void onSuccess(String result, Gson gson) {
                        SingleModle<Map<String, String>> map = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                        }.getType());
                        if (map.isError()) {
                            setToastShow(map.getError());
                        } else {
                            // Only the exact string "true" counts as registered; any other value
                            // enables the code button.
                            if(map.getData().get("isexist").equals("true")){
                                setToastShow("手机号已被注册");
                            }else {
                                butYan.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                },getText(editPhones));
            }
        }
    }

    /**
     * On an error reply a toast is shown and getIdentifyCodeSuccess keeps its previous value. On
     * success the flag is set and the countdown starts.
     */
    private void getCaptchaSendMobile(String phones) {
        getApiData().getCaptchaSendMobile(new IOAuthReturnCallBack() {

            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> map = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                Log.e("result", result);
                if (map.isError()) {
                    setToastShow("短信发送失败稍后再试！");
                } else {
                    // Set before the countdown so the next text change in the code or password
                    // field can enable next.
                    getIdentifyCodeSuccess = true;
                    getyanz();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        },phones,"5");
    }
    private void getThirdpartyBindUnlogin() {
        getApiData().ShowDialog("正在绑定账号...");

        // Fixed order: saved phone, password, getArrayAction entries 0 and 1, then the code.
        String[] str = new String[]{
                phone,
                getText(editPwd),
                getArrayAction()[0],
                getArrayAction()[1],
                getText(editYan),
        };
        getApiData().getThirdpartyBindUnlogin(new IOAuthReturnCallBack() {

            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Member> member = gson.fromJson(result, new TypeToken<SingleModle<Member>>() {
                }.getType());
                if (member.isError()) {
                    setToastShow(member.getError());
                } else {
                    setToastShow("绑定成功");
                    // The stored member's mobile is overwritten with the number captured at code
                    // request before it is saved.
                    member.getData().mobile=phone;
                    getApiData().setMember(member.getData());
                    // Reg_Succeed also reaches this activity's getfinish, which calls finish as
                    // well.
                    EventBus.getDefault().post(Config.Reg_Succeed);
                    EventBus.getDefault().post(Config.HeadNin_Succeed);
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        }, str);
    }

    private void getyanz() {
        final Timer timer = new Timer();
        codeTimer = timer;
        // Created on the calling thread, the main thread here, so button updates sent from the
        // Timer's background thread run there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every tick disables the button and shows the remaining seconds. At 0 the timer
                // is cancelled and the button is re-enabled with retry text.
                butYan.setEnabled(false);
                butYan.setText(msg.what + "s重试 ");
                if (msg.what == 0) {
                    timer.cancel();
                    butYan.setText("重新发送");
                    butYan.setEnabled(true);
                }
                super.handleMessage(msg);
            }

        };
        timer.schedule(new TimerTask() {
            // The count drops before each message is sent, so the first tick, sent at once, shows
            // 59. The 60th tick, about 59 seconds later, sends 0 and ends the countdown.
            int seconds = 60;
            @Override
            public void run() {
                seconds--;
                Message msg = new Message();
                msg.what = seconds;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }
}
