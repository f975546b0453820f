/*
 * Runs payment-password entry for orders. ShowWpPayPassword stores the order numbers and shows a
 * password pad over the activity's window. The password entered goes to a server check, and a
 * passing check leads to the order-confirm request for the stored order numbers. Each reply is
 * parsed into a SingleModle holding a string map. Errors and failed requests clear the pad for
 * another try. Success closes the pad and calls the listener given to setOnPayOrder.
 */
package com.dralabex.shihanbainian.function_business;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dralabex.shihanbainian.apihttputils.ApiRequestData;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.tools.FactoryTools;
import com.dralabex.shihanbainian.view.WpPayPassword;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class OrderPayCustomPop {
    private Activity mContext;
    private PopupWindow popup;
    private int payway=0;
    /**
     * Set by ShowWpPayPassword and read by later order requests.
     */
    private String ordernumbers="";

    /**
     * A new pad is made on each ShowWpPayPassword call. The request callbacks clear or close it,
     * so ShowWpPayPassword must run before any request.
     */
    private WpPayPassword wpp;
    private View.OnClickListener onClickListener;
    /**
     * The context must be an Activity, since its window is needed. Any other Context makes this
     * cast throw ClassCastException.
     */
    public OrderPayCustomPop(Context context) {
        this.mContext = (Activity)context;
    }

    public void setOnPayOrder(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void ShowWpPayPassword(String ordernumbers) {
        this.ordernumbers=ordernumbers;
        wpp=new WpPayPassword(mContext);
        wpp.ShowPayPwd(mContext.getWindow().getDecorView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pad hands over the entered password as the tag of the clicked view.
                String pwd=(String)v.getTag();
                getMemberPaypasswordCheck(pwd);
            }
        },"输入支付密码");
    }

    /**
     * Checks the password on the server. An error, or issuccess equal to "0", clears the pad for
     * another try; any other value goes on to getOrderConfirm. A failed request clears the pad as
     * well.
     */
    private void getMemberPaypasswordCheck(String pwd){
        ApiRequestData.getInstance(mContext).ShowDialog("正在验证支付密码...");
        ApiRequestData.getInstance(mContext).getMemberPaypasswordCheck(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson mGson) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build
                // SingleModle<Map<String,String>> instead of a raw type.
                SingleModle<Map<String,String>> sing=mGson.fromJson(result,new TypeToken<SingleModle<Map<String,String>>>(){}.getType());
                if(sing.isError()){
                    FactoryTools.setToastShow(mContext,sing.getError());
                    wpp.ClearPayPwd();
                }else{
                    if(sing.getData().get("issuccess").equals("0")){
                        FactoryTools.setToastShow(mContext,"支付密码错误");
                        wpp.ClearPayPwd();
                    }else {
                        getOrderConfirm();
                    }
                }
            }
            @Override
            public void onFailure(String message, String code) {
                FactoryTools.setToastShow(mContext,"网络错误，请重试");
                wpp.ClearPayPwd();
            }
        },pwd);
    }

    private void getTradePayBalance(String pwd){
        ApiRequestData.getInstance(mContext).ShowDialog("正在支付订单...");
        ApiRequestData.getInstance(mContext).getTradePayBalance(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson mGson) {
                SingleModle<Map<String,String>> sing=mGson.fromJson(result,new TypeToken<SingleModle<Map<String,String>>>(){}.getType());
                if(sing.isError()){
                    FactoryTools.setToastShow(mContext,sing.getError());
                    wpp.ClearPayPwd();
                }else{
                    FactoryTools.setToastShow(mContext,"支付完成");
                    wpp.ClosePayPwd();
                    popup.dismiss();
                    if(onClickListener!=null){
                        onClickListener.onClick(new View(mContext));
                    }
                }
            }
            @Override
            public void onFailure(String message, String code) {
            }
        },ordernumbers,pwd);
    }

    /**
     * Sends the confirm request for the stored order numbers. An error reply or a failed request
     * clears the pad, so a new password goes through the check again before confirming.
     */
    private void getOrderConfirm(){
        ApiRequestData.getInstance(mContext).ShowDialog("正在确定收货...");
        ApiRequestData.getInstance(mContext).getOrderConfirm(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson mGson) {
                // Parsed the same way as the password-check reply.
                SingleModle<Map<String,String>> sing=mGson.fromJson(result,new TypeToken<SingleModle<Map<String,String>>>(){}.getType());
                if(sing.isError()){
                    FactoryTools.setToastShow(mContext,sing.getError());
                    wpp.ClearPayPwd();
                }else{
                    FactoryTools.setToastShow(mContext,"确定完成");
                    wpp.ClosePayPwd();
                    // The listener gets a newly made View, not a clicked one; the call only
                    // signals that the order step finished.
                    if(onClickListener!=null){
                        onClickListener.onClick(new View(mContext));
                    }
                }
            }
            @Override
            public void onFailure(String message, String code) {
                // Same handling as a failed password check: a toast, then the pad is cleared for
                // re-entry.
                FactoryTools.setToastShow(mContext,"网络错误，请重试");
                wpp.ClearPayPwd();
            }
        },ordernumbers);
    }


    private void backgroundAlpha(float bgAlpha) {
        if (mContext != null) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            mContext.getWindow().setAttributes(lp);
        }
    }

}
