/*
 * Lets the user move the account to a new mobile number. Getting a code first asks the server
 * whether the typed number is already registered and refuses it if so. Otherwise it requests an
 * SMS code, and on success stores that number in phone and starts a 60-second retry countdown.
 * Next needs a sent code and a six-character entry, then submits phone and code. On success it
 * updates the cached Member, posts Config.Change_Cellphone on EventBus and moves to the success
 * screen.
 */
package com.dralabex.shihanbainian.activity.login_register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.CommenBean;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.Validator;
import com.dralabex.shihanbainian.view.PersonalHead;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ChangeCellPhoneGetIdentifyCode2Activity extends BaseActivity {
    @BindView(R.id.head)
    PersonalHead head;
    @BindView(R.id.btn_get_identifying_code)
    Button btnGetIdentifyingCode;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Number the last code was sent to, set only after a send succeeds and null before that. The
     * change request uses this value, not the field's current text, so editing the field
     * afterwards does not change what is submitted.
     */
    String phone = null;
    /**
     * Most recent countdown timer, kept so onDestroy can stop its ticks after the screen closes.
     */
    private Timer countdownTimer;

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_back_pwd_by_cellphone);
        ButterKnife.bind(this);
        head.setPageName("手机绑定获取验证码界面");
        head.setTitle("手机换绑");
        btnNext.setEnabled(true);
    }

    @OnClick({R.id.btn_get_identifying_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_identifying_code:
                String cellPhone = getText(etCellphone);
                if (TextUtils.isEmpty(cellPhone)) {
                    setToastShow("请输入新手机号码");
                    return;
                }
                if (!Validator.isMobile(cellPhone)) {
                    setToastShow("请填写正确的手机号码");
                    return;
                }
                getMemberMobileCheck(cellPhone);
                break;
            case R.id.btn_next:
                // A null or empty phone means no code has been sent successfully yet.
                if (TextUtils.isEmpty(phone)) {
                    setToastShow("请先获取验证码");
                    return;
                }
                String yzm = getText(etIdentifyingCode);
                if (TextUtils.isEmpty(yzm)) {
                    setToastShow("请输入验证码");
                    return;
                }
                // Only the length is checked here; e.g. "12345" is refused and "123456" passes.
                if (yzm.length() != 6) {
                    setToastShow("验证码长度不正确");
                    return;
                }
                getMobileChangeUsePassword(yzm);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCaptchaSendMobile(final String cellPhones) {
        getApiData().getCaptchaSendMobile(new IOAuthReturnCallBack() {

            @Override
            public void onSuccess(String json, Gson gson) {
                Type jsonType = new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType();
                SingleModle<Map<String, String>> tagBeanSingleModle = gson.fromJson(json, jsonType);
                // Only the success branch stores the number and starts the countdown; onFailure
                // does nothing.
                if (tagBeanSingleModle.isError()) {
                    setToastShow("短信发送失败，请稍后再试！");
                } else {
                    phone = cellPhones;
                    getyanz();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }


        }, cellPhones, "7");
    }

    /**
     * 判断手机号是否存在
     */
    public void getMemberMobileCheck(final String cellPhones) {
        getApiData().getMemberMobileCheck(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String json, Gson gson) {
                Type jsonType = new TypeToken<SingleModle<CommenBean>>() {
                }.getType();
                SingleModle<CommenBean> tagBeanSingleModle = gson.fromJson(json, jsonType);
                if (tagBeanSingleModle.isError()) {
                    setToastShow(tagBeanSingleModle.getError());
                } else {
                    // The code is requested only when the server reports that the number is not
                    // yet registered.
                    if (tagBeanSingleModle.getData().isExist()) {
                        setToastShow("该手机号已经存在");
                    } else {
                        getCaptchaSendMobile(cellPhones);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        }, cellPhones);
    }

    /**
     * 手机换绑正式接口
     */
    private void getMobileChangeUsePassword(final String code) {
        getApiData().ShowDialog("数据提交中...");
        getApiData().getMemberMobileChangeUsePassword(new IOAuthReturnCallBack() {

            @Override
            public void onSuccess(String json, Gson gson) {
                Type jsonType = new TypeToken<SingleModle<CommenBean>>() {
                }.getType();
                SingleModle<CommenBean> tagBeanSingleModle = gson.fromJson(json, jsonType);
                if (tagBeanSingleModle.isError()) {
                    setToastShow(tagBeanSingleModle.getError());
                } else {
                    // The stored Member is updated only when the server sets the success flag, and
                    // the new number comes from phone.
                    if (tagBeanSingleModle.getData().isSuccess()) {
                        Member member = getApiData().getMember();
                        member.mobile = phone;
                        getApiData().setMember(member);
                        setToastShow("手机号换绑成功");
                        EventBus.getDefault().post(Config.Change_Cellphone);
                        setIntents(ChangeCellphoneSeccessActivity.class);
                        // finish after opening the success screen drops this screen from the back
                        // stack.
                        finish();
                    }
                }
            }

        }, phone, code, getArrayAction()[0]);
    }

    /**
     * Counts down on the button once per second. The Timer thread only sends the number to a
     * Handler, which changes the button on the thread that created the Handler.
     */
    private void getyanz() {
        final Timer timer = new Timer();
        countdownTimer = timer;
        final Handler handlers = new Handler() {
            public void handleMessage(Message msg) {
                btnGetIdentifyingCode.setEnabled(false);
                btnGetIdentifyingCode.setText(msg.what + "s重试 ");
                // At 0 the timer stops and the button is re-enabled as a resend button.
                if (msg.what == 0) {
                    timer.cancel();
                    btnGetIdentifyingCode.setText("重新发送");
                    btnGetIdentifyingCode.setEnabled(true);
                }
                super.handleMessage(msg);
            }
        };
        timer.schedule(new TimerTask() {
            // i starts at 60 and is decremented before sending, so the first tick, fired at once,
            // shows 59s, and the 60th tick, about 59 seconds later, sends 0.
            int i = 60;

            public void run() {
                i--;
                Message msg = new Message();
                msg.what = i;
                handlers.sendMessage(msg);
            }
        }, 0, 1000);
    }
}
