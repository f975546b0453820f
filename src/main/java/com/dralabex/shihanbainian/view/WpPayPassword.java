/*
 * A bottom popup for entering a six-digit payment password. A 12-key grid handles digits, a close
 * key and a delete key, and each digit fills one of six boxes with a dot. The caller's click
 * listener sits on a hidden Button. When the sixth digit arrives, the entered string goes into the
 * button's tag and the button is clicked, so the listener reads the password from view.getTag().
 * While the popup is shown, the host Activity window is dimmed to half alpha, and dismissing the
 * popup restores it.
 */
package com.dralabex.shihanbainian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * 支付密码控件
 */
public class WpPayPassword {
    private Context context;
    private PopupWindow popup = null;
    private View myview = null;
    /**
     * Never shown; it only carries the caller's listener and the entered digits in its tag.
     */
    private Button but = null;
    /**
     * Labels by grid position: 0–8 are digits 1–9, 9 is close, 10 is "0"; there is no entry for 11
     * because that cell is delete and is never looked up here.
     */
    private String str[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "×", "0"};
    /**
     * Filled only by ShowPayPwd; until it has run the entries are null.
     */
    private TextView listxt_paypwd[] = new TextView[6];
    /**
     * Digits entered so far; its length is also the index of the next box to fill.
     */
    private String strnumber = "";

    //初始化
    public WpPayPassword(Context context) {
        this.context = context;
        but = new Button(this.context);
        myview = LayoutInflater.from(this.context).inflate(R.layout.pop_wppaypassword, null);

        // Built with the application context; the transparent ColorDrawable gives the popup a
        // background without visible colour.
        popup = new PopupWindow(this.context.getApplicationContext());
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        popup.setContentView(myview);
        popup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Undoes the dimming from ShowPayPwd however the popup closes.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {//关闭事件
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * @param v     Parent
     * @param click 点击事件
     * @param Title 标题名称
     */
    public void ShowPayPwd(View v, View.OnClickListener click, String Title) {
        TextView txtpwdtit = (TextView) myview.findViewById(R.id.txt_paypwdtitles);
        txtpwdtit.setText(Title);

        // Each show starts with no digits, and the listener passed on this call replaces any
        // earlier one.
        strnumber = "";
        but.setOnClickListener(click);

        LinearLayout lin_paypwd = (LinearLayout) myview.findViewById(R.id.lin_paypwd);
        // The six boxes are rebuilt on every show, each given weight 1 so they share the row
        // equally.
        lin_paypwd.removeAllViews();
        for (int i = 0; i < listxt_paypwd.length; i++) {
            LinearLayout li = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.item_paypwdtxt, null);
            LinearLayout.LayoutParams lprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lprms.weight = 1;
            li.setLayoutParams(lprms);
            li.setBackgroundResource(R.drawable.edit_shapes);
            TextView text = (TextView) li.findViewById(R.id.txt_paypwd);
            listxt_paypwd[i] = text;
            lin_paypwd.addView(li);
        }

        GridView grid = (GridView) myview.findViewById(R.id.gr_view);
        grid.setAdapter(new MyBaseAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 9 is the close key and dismisses without calling the listener.
                if (position == 9) {
                    popup.dismiss();
                } else {
                    // A digit is ignored once six are entered; for example tapping positions 0, 1
                    // and 10 yields "120" and dots in boxes 0–2.
                    if (position != 11 && strnumber.length() != 6) {
                        listxt_paypwd[strnumber.length()].setText("●");
                        strnumber = strnumber + str[position];
                    } else if (position == 11 && strnumber.length() != 0) {
                        strnumber = strnumber.substring(0, strnumber.length() - 1);
                        listxt_paypwd[strnumber.length()].setText("");
                    }

                    // On the sixth digit the string is placed in the tag and the caller's listener
                    // runs synchronously through performClick.
                    if (strnumber.length() == 6) {
                        but.setTag(strnumber);
                        but.performClick();
                        if (strnumber.length() == 6) {
                            // Afterwards the entry is cut back to its first four digits and boxes
                            // 4 and 5 are cleared, so two more keys complete another six-digit
                            // entry.
                            strnumber = strnumber.substring(0, 4);
                            listxt_paypwd[4].setText("");
                            listxt_paypwd[5].setText("");
                        }
                    }
                }
            }
        });


        //设置Pop显示位置
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the host window behind the popup; the dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
    }

    //关闭支付密码
    public void ClosePayPwd() {
        popup.dismiss();
    }


    /**
     * Relies on ShowPayPwd having filled the boxes; it clears them and the entered digits without
     * closing the popup.
     */
    public void ClearPayPwd() {
        for (int i = 0; i < listxt_paypwd.length; i++) {
            listxt_paypwd[i].setText("");
        }
        strnumber = "";
    }


    private class MyBaseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Fixed 4 by 3 keypad; the positions match the str table and the special cases for 9
            // and 11.
            return 12;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_paypwdtxt, null);
                holder.txt_paypwd = (TextView) convertView.findViewById(R.id.txt_paypwd);
                holder.img_paypwd = (ImageView) convertView.findViewById(R.id.img_paypwd);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Both the text and image visibility are set in every branch so a recycled cell never
            // keeps the other kind of content.
            if (position == 11 || position == 9) {
                if (position == 9) {
                    holder.txt_paypwd.setVisibility(View.GONE);
                    holder.img_paypwd.setVisibility(View.VISIBLE);
                    holder.img_paypwd.setImageResource(R.mipmap.pwd_return);
                } else if (position == 11) {
                    holder.txt_paypwd.setVisibility(View.GONE);
                    holder.img_paypwd.setVisibility(View.VISIBLE);
                    holder.img_paypwd.setImageResource(R.mipmap.pwddelete);
                }

            } else {
                holder.txt_paypwd.setText(str[position]);
                holder.txt_paypwd.setVisibility(View.VISIBLE);
                holder.img_paypwd.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView txt_paypwd;
            ImageView img_paypwd;
        }


    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // context must be an Activity, since its window is the one whose alpha changes.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
