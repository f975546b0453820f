/*
 * Collects a six-digit pay password twice on an on-screen keypad and submits it once both entries
 * match. Taps on the GridView update strnumber and fill one of six dot slots that ClearPayPwd
 * rebuilds. newcount counts finished six-digit entries: the first is stored as oldpaypassword, and
 * the second must equal it. A matching pair calls one of three requests, chosen by
 * getApiData().getIsexist() and getArrayAction(). Each request's callbacks either close the screen
 * or clear the digits, and on network failure they set newcount back so the user retypes only the
 * confirmation.
 */
package com.dralabex.shihanbainian.activity.payBind;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.google.gson.Gson;

public class PayPassWordSetActivity extends BaseActivity {
    /**
     * Keypad labels by grid position: index 9 is a blank key and index 10 is "0", while position
     * 11 is the delete key and has no entry here.
     */
    private String[] str = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0"};
    /**
     * These slots are replaced by every ClearPayPwd call, which onCreate makes before any tap can
     * arrive.
     */
    private TextView[] listxt_paypwd = new TextView[6];
    private Member memBer;
    /**
     * Digits typed so far, always between 0 and 6 characters long.
     */
    private String strnumber = "";
    /**
     * Set to 1 after the first entry and 2 after a matching confirmation, and reset by the
     * mismatch, failure and restart paths below.
     */
    private int newcount = 0;
    private TextView txt_tis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popwppaypassword);
        memBer = getApiData().getMember();
        getIntent().getStringExtra("oldpaypassword");
        findViewById(R.id.in_clude).setVisibility(View.VISIBLE);
        findViewById(R.id.vi_gone).setVisibility(View.VISIBLE);
        txt_tis = (TextView) findViewById(R.id.txt_tis);
        final TextView txt_paypwdtitles = (TextView) findViewById(R.id.txt_paypwdtitles);
        txt_paypwdtitles.setText("请输入支付密码");
        final GridView grid = (GridView) findViewById(R.id.gr_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) grid.getLayoutParams();
        grid.setAdapter(new MyBaseAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Lives in the listener so the first entry survives ClearPayPwd between the two
            // passes.
            private String oldpaypassword = "";

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Delete, the blank key and any tap once six digits are in add nothing, and delete
                // only removes a digit when at least one is present.
                if (position == 11 || strnumber.length() == 6 || position == 9) {
                    if (position == 11 && strnumber.length() != 0) {
                        strnumber = strnumber.substring(0, strnumber.length() - 1);
                        // After trimming, the new length is the index of the slot to blank; for
                        // example "123" becomes "12" and slot 2 is cleared.
                        listxt_paypwd[strnumber.length()].setText("");
                        txt_tis.setText("");
                    }
                } else {
                    // The dot goes at the current length before appending, so the k-th digit fills
                    // slot k-1.
                    listxt_paypwd[strnumber.length()].setText("●");
                    strnumber += str[position];
                }
                if (strnumber.length() == 6) {
                    // The keypad is locked after every sixth digit and unlocked by the delayed
                    // message below, which stops taps landing while the slots are being reset.
                    grid.setEnabled(false);
                    newcount++;

                    if (newcount == 1) {
                        oldpaypassword = strnumber;
                        txt_paypwdtitles.setText("请确定支付密码");
                        ClearPayPwd();
                    } else if (!oldpaypassword.equals(strnumber)) {
                        txt_tis.setText("两次密码不一致");
                        newcount = 1;
                        ClearPayPwd();
                    } else {
                        if (newcount == 2) {
                            // If getIsexist is "1", action[0] picks the mobile-code route or the
                            // other reset route, with action[1] sent as the code; any other value,
                            // null included, sets a new password.
                            if (getApiData().getIsexist() != null && getApiData().getIsexist().equals("1")) {
                                String[] action = getArrayAction();
                                if (action[0].equals("验证码")) {
                                    getMemberPaypasswordFindUsemobile(strnumber, action[1]);
                                } else {
                                    getMemberPaypasswordFindUseold(strnumber, action[1]);
                                }
                            } else {
                                getMemberPaypasswordEdit(strnumber);
                            }
                        } else {
                            // Reached with newcount of 3 or more; for example, after a server
                            // error leaves newcount at 2, the next matching entry makes it 3 and
                            // resets the flow to a fresh first entry.
                            txt_paypwdtitles.setText("请输入新支付密码");
                            newcount = 0;
                            ClearPayPwd();
                        }
                    }
                    // 一秒后重新启用键盘
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            grid.setEnabled(true);
                        }
                    }.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
        // Builds the six empty slots before any keypad input is possible.
        ClearPayPwd();
    }

    /**
     * Empties strnumber and recreates the six weight-1 slots so they share the row evenly; it
     * leaves newcount alone, so each caller sets that itself.
     */
    public void ClearPayPwd() {
        strnumber = "";
        LinearLayout lin_paypwd = (LinearLayout) findViewById(R.id.lin_paypwd);
        lin_paypwd.removeAllViews();
        for (int i = 0; i < listxt_paypwd.length; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater
                    .from(this).inflate(R.layout.item_paypwdtxt, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            linearLayout.setLayoutParams(params);
            linearLayout.setBackgroundResource(R.drawable.rounded_edittext);
            TextView txt_paypwd = (TextView) linearLayout
                    .findViewById(R.id.txt_paypwd);
            // Fresh TextViews replace the old references, so later taps write into the views that
            // are actually on screen.
            listxt_paypwd[i] = txt_paypwd;
            lin_paypwd.addView(linearLayout);
        }
    }

    /**
     * Twelve cells: 0 to 10 show labels from str, and 11 shows the delete icon.
     */
    private class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public Object getItem(int position) {
            return str[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell reuses the holder stored in its tag instead of repeating the
            // findViewById lookups.
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(PayPassWordSetActivity.this).inflate(R.layout.item_paypwdtxt, null);
                vh.txt_paypwd = (TextView) convertView
                        .findViewById(R.id.txt_paypwd);
                vh.img_paypwd = (ImageView) convertView
                        .findViewById(R.id.img_paypwd);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Visibility is set on both branches because recycled cells may arrive in either
            // state.
            if (position < 11) {
                vh.txt_paypwd.setText(str[position]);
                vh.txt_paypwd.setVisibility(View.VISIBLE);
                vh.img_paypwd.setVisibility(View.GONE);
            } else {
                vh.txt_paypwd.setVisibility(View.GONE);
                vh.img_paypwd.setVisibility(View.VISIBLE);
                vh.img_paypwd.setImageResource(R.mipmap.pwddelete);
            }
            return convertView;
        }

        class ViewHolder {
            TextView txt_paypwd;
            ImageView img_paypwd;
        }
    }

    /**
     * A server error clears the digits but keeps newcount at 2, while a network failure sets it to
     * 1 so only the confirmation must be retyped.
     */
    private void getMemberPaypasswordFindUsemobile(String newpaypassword, String securitycode) {
        getApiData().ShowDialog("正在重置密码...");
        getApiData().getMemberPaypasswordFindUsemobile(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle modle = gson.fromJson(result, SingleModle.class);
                if (modle.isError()) {
                    setToastShow(modle.getError());
                    ClearPayPwd();
                } else {
                    setToastShow("重置密码成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                setToastShow("网络错误，请重试");
                // Setting this to 1 makes the next six digits count as the confirmation of the
                // same first entry.
                newcount = 1;
                ClearPayPwd();
            }
        }, securitycode, newpaypassword);
    }

    private void getMemberPaypasswordFindUseold(String newpaypassword, String securitycode) {
        getApiData().ShowDialog("正在修改密码...");
        getApiData().getMemberPaypasswordFindUseold(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle modle = gson.fromJson(result, SingleModle.class);
                if (modle.isError()) {
                    setToastShow(modle.getError());
                    ClearPayPwd();
                } else {
                    setToastShow("修改密码成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                setToastShow("网络错误，请重试");
                newcount = 1;
                ClearPayPwd();
            }
        }, securitycode, newpaypassword);
    }

    private void getMemberPaypasswordEdit(String newpaypassword) {
        getApiData().ShowDialog("正在设置密码...");
        getApiData().getMemberPaypasswordEdit(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle modle = gson.fromJson(result, SingleModle.class);
                if (modle.isError()) {
                    setToastShow(modle.getError());
                    ClearPayPwd();
                } else {
                    // After a first successful set, getIsexist returns "1", so the next visit to
                    // this screen takes one of the reset routes instead.
                    getApiData().setIsexist("1");
                    setToastShow("密码设置成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                setToastShow("网络错误，请重试");
                newcount = 1;
                ClearPayPwd();
            }
        }, newpaypassword);
    }

    @Override
    protected void onRestart() {
        // Clears any partly typed digits when the screen comes back into view; newcount is kept,
        // so the current pass continues.
        ClearPayPwd();
        super.onRestart();
    }
}
