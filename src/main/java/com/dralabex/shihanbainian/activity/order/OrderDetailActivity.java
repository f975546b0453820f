/*
 * Loads one order from the server and shows it: buyer and address, prices, status header, action
 * buttons and one row per purchased item. onCreate starts the first load by calling getSubscribe
 * directly, and later loads come from EventBus Order_Succeed events. getOrderInfo fills the price
 * and address fields, then hands the order to getOrderState for the header, countdown and the two
 * bottom buttons, and to AddCommodity for the goods rows. Closing or confirming an order calls the
 * server and then reloads, either by posting Order_Succeed or by calling getOrderInfo. The loaded
 * order od and the single countDownTimer are shared across these steps.
 */
package com.dralabex.shihanbainian.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.activity.refund.RefundActivity;
import com.dralabex.shihanbainian.activity.refund.RefundProgressActivity;
import com.dralabex.shihanbainian.activity.refund.ReturnMoneyActivity;
import com.dralabex.shihanbainian.activity.shop.GoodsDetailActivity;
import com.dralabex.shihanbainian.activity.shop.ShopActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.CommenBean;
import com.dralabex.shihanbainian.dataModle.OrderDetails;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.function_business.CustomerService;
import com.dralabex.shihanbainian.function_business.OrderPayCustomPop;
import com.dralabex.shihanbainian.function_business.PromptMessgDialog;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseActivity {

	@BindView(R.id.tv_name) TextView tvName;
	@BindView(R.id.tv_phone) TextView tvPhone;
	@BindView(R.id.tv_address) TextView tvAddress;
	@BindView(R.id.tv_wuliu) TextView tvWuliu;
	@BindView(R.id.tv_wuliu_time) TextView tvWuliuTime;
	@BindView(R.id.tv_shop_name) TextView tvShopName;
	@BindView(R.id.ll_goods_container) LinearLayout llGoodsContainer;
	@BindView(R.id.tv_price_sum) TextView tvPriceSum;
	@BindView(R.id.tv_price_transport) TextView tvPriceTransport;
	@BindView(R.id.tv_price_preferential) TextView tvPricePreferential;
	@BindView(R.id.tv_price_need_to_pay) TextView tvPriceNeedToPay;
	@BindView(R.id.tv_taitou) TextView tvTaitou;
	@BindView(R.id.tv_buyer_words) TextView tvBuyerWords;
	@BindView(R.id.tv_order_num) TextView tvOrderNum;
	@BindView(R.id.tv_order_state) TextView tvOrderState;
	@BindView(R.id.tv_order_time) TextView tvOrderTime;
	@BindView(R.id.tv_state_top) TextView tvStateTop;
	@BindView(R.id.btn_left) Button btnLeft;
	@BindView(R.id.btn_right) Button btnRight;
	@BindView(R.id.ll_shop_part) LinearLayout llShopPart;
	@BindView(R.id.ll_wuliu_info) LinearLayout llWuliuInfo;
	@BindView(R.id.ll_state_contains) LinearLayout ll_state_contains;
	@BindView(R.id.rl_activity) RelativeLayout rl_activity;
	@BindView(R.id.tv_activity) TextView tv_activity;

	/**
	 * Latest order returned by the server; stays null until the first successful load, which
	 * onClick checks before acting.
	 */
	private  OrderDetails od;
	private CustomerService cservice;

	private OrderPayCustomPop orp;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
	/**
	 * Parses the server's creation and delivery timestamps, which must match "yyyy-MM-dd
	 * HH:mm:ss", to compute the payment deadline and the auto-confirm day count.
	 */
	private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * At most one payment countdown runs; it is cancelled before a new one is created, on the
	 * closed, refunded and finished states, and in onDestroy.
	 */
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		orp = new OrderPayCustomPop(this);
		// Triggers the initial load by calling the subscriber method by hand, since nothing has
		// posted an event yet.
		getSubscribe(AppConfig.Order_Succeed);
		EventBus.getDefault().register(this);

	}

	@Override
	protected void onDestroy() {
		// Unregistering stops later Order_Succeed posts from reloading into a destroyed activity;
		// cancelling the timer stops onFinish from sending a close request afterwards.
		EventBus.getDefault().unregister(this);
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Receives every String posted on EventBus; only Order_Succeed reloads, so Count_Succeed and
	 * other keys are ignored here.
	 */
	@Subscribe public void getSubscribe(String key){
		if(key.equals(AppConfig.Order_Succeed)){
			getOrderInfo();
		}
	}

	private void getOrderInfo() {
		getApiData().ShowDialog(null);
		getApiData().getOrderInfo(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				// The response is wrapped in SingleModle; an error flag shows its message, and a
				// null payload leaves every view as it was.
				SingleModle<OrderDetails> single = gson.fromJson(result, new TypeToken<SingleModle<OrderDetails>>() {
				}.getType());
				if(single.isError()){
					setToastShow(single.getError());
				}else{
					DecimalFormat df = new DecimalFormat("######0.00");
					if(single.getData() != null){
						od = single.getData();
						tvName.setText(od.getName());
						tvPhone.setText(od.getPhone());
						tvAddress.setText(od.getProvince()+od.getCity()+od.getArea()+od.getAddress());
						tvShopName.setText(od.getShopname());
						tvPriceSum.setText("¥"+od.getTotals());
						// Transport shown is sendcost plus offersendcost, e.g. "8" and "2" give
						// "¥10.00". These fields and totals must parse as numbers; only offer may
						// be empty.
						tvPriceTransport.setText("¥"+df.format(Double.valueOf(od.getSendcost())+Double.valueOf(od.getOffersendcost())));
						rl_activity.setVisibility(View.VISIBLE);
						// Activity discount is offer (0 when empty) plus offersendcost, e.g. offer
						// "5" and offersendcost "2" give "¥7.00".
						tv_activity.setText("¥"+df.format((TextUtils.isEmpty(od.getOffer())?0:Double.valueOf(od.getOffer()))+Double.valueOf(od.getOffersendcost())));
						// With an empty offer the preferential label keeps its previous text; zero
						// or negative offers show "¥0.00".
						if(!TextUtils.isEmpty(od.getOffer())){
							if(Float.valueOf(od.getOffer()) > 0){
								tvPricePreferential.setText("¥"+od.getOffer());
							}else{
								tvPricePreferential.setText("¥0.00");
							}

						}
						// The offersendcost terms cancel, so the amount due is totals + sendcost −
						// offer, e.g. 100 + 8 − 5 = 103, shown as "103.00".
						double shifu = Double.valueOf(od.getTotals())+Double.valueOf(od.getSendcost())+Double.valueOf(od.getOffersendcost())-Double.valueOf(od.getOffersendcost())-(TextUtils.isEmpty(od.getOffer())?0:Double.valueOf(od.getOffer()));
						tvPriceNeedToPay.setText(df.format(shifu));
						if(TextUtils.isEmpty(od.getInvoice())){
							tvTaitou.setVisibility(View.GONE);
						}else {
							tvTaitou.setVisibility(View.VISIBLE);
							tvTaitou.setText(od.getInvoice());
						}

						if(TextUtils.isEmpty(od.getRemark())){
							tvBuyerWords.setVisibility(View.GONE);
						}else {
							tvBuyerWords.setVisibility(View.VISIBLE);
							tvBuyerWords.setText(od.getRemark());
						}
						tvOrderNum.setText(od.getOrdernumber());



						// getOrderState also rewires the bottom buttons and the status header as a
						// side effect; its return value is only the short status label.
						tvOrderState.setText(getOrderState(od));
						tvOrderTime.setText(od.getCreatdatetime());
						AddCommodity(od);

					}
				}
			}

			@Override
			public void onFailure(String arg0, String arg1) {
				
				// Any transport failure shows the same generic retry toast; the previous contents
				// stay on screen.
				setToastShow("网络错误，请重试");
			}
		}, getArrayAction()[0]);
	}


	/**
	 * Rebuilds the goods list from scratch: removeAllViews keeps reloads from stacking duplicate
	 * rows, and each row gets fresh listeners.
	 */
	private void AddCommodity(OrderDetails od) {
		llGoodsContainer.removeAllViews();
		for(OrderDetails.GoodsBean gb:od.getGoods()){
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_detail_goods, null);
			ViewHolder vh = new ViewHolder(view);
			// Copies the order's status, total and number into each goods bean because the bean
			// itself is what the refund screens receive as the "goodsBean" extra.
			gb.status = od.getStatus();
			gb.total = od.getTotal();
			gb.ordernumber = od.getOrdernumber();

			vh.txtBadytitle.setText(gb.getGoodstitle());
			vh.txtBadycount.setText("×"+gb.getGoodscount());
			vh.txtBadyprice.setText(gb.getGoodsprice());
			vh.txtBadycolorsize.setText(getGoodsProp(gb.getGoodsprop(),gb.getGoodsport()));
			// Orders with status 0, 1, 2, 5, 6 or 7 get no after-sale button, so it shows only for
			// the shipped (3) and completed (4) states or unlisted codes. Status must be non-null
			// here.
			if(od.getStatus().equals("0")||od.getStatus().equals("1")||od.getStatus().equals("2")||od.getStatus().equals("5")||"7".equals(od.getStatus())||"6".equals(od.getStatus())){
				vh.btnRefund.setVisibility(View.GONE);
			}else{
				vh.btnRefund.setVisibility(View.VISIBLE);

				if (od.getStatus().equals("6")){
					vh.btnRefund.setText("退款成功");
				}else if(gb.getCustomerservicestatus() == -1 || gb.getCustomerservicestatus() == 4 || gb.getCustomerservicestatus() == 6 || gb.getCustomerservicestatus() == 5){
					if(gb.getCustomerservicestatus() == 4 || gb.getCustomerservicestatus() == 5){
						vh.btnRefund.setVisibility(View.VISIBLE);
						switch (gb.getCustomerservicestatus()){
							case 4:
								vh.btnRefund.setText("售后关闭");
								break;
							case 5:
								vh.btnRefund.setText("已退款");
								break;
						}
					}else {
						vh.btnRefund.setText("申请售后");
						vh.btnRefund.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (od.getStatus().equals("2")) {
									Intent intent = new Intent(OrderDetailActivity.this, ReturnMoneyActivity.class);
									intent.putExtra("goodsBean", gb);
									intent.putExtra("refundtype", "1");
									startActivity(intent);
								} else {
									Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
									intent.putExtra("goodsBean", gb);
									Log.e("orderDetail","订单详情页退款的商品："+gb.toString());

									startActivity(intent);
								}
							}
						});
					}
				}else{
					// Status 0 shows "pending review" and 1, 2, 3 and 7 show "in after-sale"; any
					// other value keeps the layout's default text. Every case opens the progress
					// screen for the item.
					switch (gb.getCustomerservicestatus()){
						case 0:
							vh.btnRefund.setText("待审核");
							break;
						case 1:
							vh.btnRefund.setText("售后中");
							break;
						case 2:
							vh.btnRefund.setText("售后中");
							break;
						case 3:
							vh.btnRefund.setText("售后中");
							break;
						case 7:
							vh.btnRefund.setText("售后中");
							break;
					}

					vh.btnRefund.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(OrderDetailActivity.this, RefundProgressActivity.class);
							intent.putExtra("goodsBean", gb);
							Log.e("orderDetail","订单详情页退款的商品："+gb.toString());
							startActivity(intent);
						}
					});
				}
			}

			// Only the first image is loaded, with the default image as placeholder and on error;
			// without images the row keeps whatever the layout defines.
			if(gb.getGoodsimages() != null&&gb.getGoodsimages().size() >= 1){
				Picasso.with(getActivity()).load(gb.getGoodsimages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(vh.imgBadys);
			}
			// Tapping anywhere on the row opens the goods detail screen, passing the goods id as a
			// string.
			view.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					setIntents(GoodsDetailActivity.class,""+gb.getGoodsid());
				}
			});

			llGoodsContainer.addView(view);
		}
	}


	/**
	 * Cancels an order with a progress dialog. On success it posts Order_Succeed, which reaches
	 * this activity's getSubscribe and reloads the page, and Count_Succeed for other listeners.
	 * Failures are silent.
	 */
	private void getOrderClose(String ordernumber){
		getApiData().ShowDialog("正在取消订单...");
		getApiData().getOrderClose(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle single = gson.fromJson(result, SingleModle.class);
				if(single.isError()){
					setToastShow(single.getError());
				}else{
					EventBus.getDefault().post(AppConfig.Order_Succeed);
					EventBus.getDefault().post(AppConfig.Count_Succeed);
					setToastShow("已取消订单");
				}
			}

			@Override
			public void onFailure(String arg0, String arg1) {
				
			}
		}, ordernumber);
	}

	/**
	 * Maps the status code to header text, countdown and buttons; status 0 returns "订单关闭", 1
	 * "待付款", 2 "待发货", 3 "已发货，等待签收", 7 "退款中"; 4, 5, 6 and unknown codes return "".
	 */
	private String getOrderState(OrderDetails order) {
		String str = "";
		// The same views are reused on every reload, so the right button, the state container and
		// the logistics time are reset before the branch picks what to show.
		btnRight.setVisibility(View.GONE);
		ll_state_contains.removeAllViews();
		tvWuliuTime.setVisibility(View.VISIBLE);

		if(order.getStatus().equals("0")){ //交易关闭
			tvStateTop.setText("交易关闭了");
			if(countDownTimer != null){
				countDownTimer.cancel();
			}
			ll_state_contains.removeAllViews();
			tvWuliu.setText(order.getDeliverylastinfo());
			tvWuliuTime.setText(order.getDeliverylastdate());
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			str = "订单关闭";
		}else if (order.getStatus().equals("6")){
			tvStateTop.setText("退款成功");
			if(countDownTimer != null){
				countDownTimer.cancel();
			}
			ll_state_contains.removeAllViews();
			tvWuliu.setText(order.getDeliverylastinfo());
			tvWuliuTime.setText(order.getDeliverylastdate());
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			str = "";
		}else if("7".equals(order.getStatus())){//退款中
			tvStateTop.setVisibility(View.GONE);
			ll_state_contains.removeAllViews();
			TextView tv2 = new TextView(this);
			ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tv2.setLayoutParams(lp2);
			tv2.setText("订单已取消，等待商家退款");
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
			tv2.setTextColor(getResources().getColor(R.color.mainRed));
			tv2.setGravity(Gravity.CENTER);
			ll_state_contains.addView(tv2);
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			ll_state_contains.setVisibility(View.VISIBLE);
			str="退款中";
		}else if(order.getStatus().equals("5")) { //完成
			tvStateTop.setText("订单完成");
			if(countDownTimer != null){
				countDownTimer.cancel();
			}
		
			ll_state_contains.removeAllViews();
			tvWuliu.setText(order.getDeliverylastinfo());
			tvWuliuTime.setText(order.getDeliverylastdate());
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
		}else if(order.getStatus().equals("1")){ //待付款
			tvStateTop.setText("等待买家付款，");
			ll_state_contains.setVisibility(View.VISIBLE);
			TextView tv1 = new TextView(this);
			ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tv1.setLayoutParams(lp1);
			tv1.setText("您的订单将保留");
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_10_dip));
			tv1.setTextColor(getResources().getColor(R.color.mainRed));
			tv1.setGravity(Gravity.CENTER);
			ll_state_contains.addView(tv1);

			TextView tvh1 = new TextView(this);
			ViewGroup.LayoutParams lph1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tvh1.setLayoutParams(lph1);
			tvh1.setText("30:00");
			tvh1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_10_dip));
			tvh1.setTextColor(getResources().getColor(R.color.mainRed));
			tvh1.setGravity(Gravity.CENTER);
			ll_state_contains.addView(tvh1);
			// If the creation time fails to parse, remindTime stays 0, which is not negative, so a
			// zero-length timer is started and its finish sends the close request.
			long remindTime = 0;
			try {
				// Time left is 30 minutes minus the time since creation, e.g. created at 10:00:00
				// and now 10:12:30 leaves 1,050,000 ms (17:30).
				remindTime = 30*60*1000- Calendar.getInstance().getTime().getTime()+fullDateFormat.parse(order.getCreatdatetime()).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A deadline already past closes the order straight away without starting a timer.
			if(remindTime<0){
				getOrderClose(order.getOrdernumber());
			}else {
				if(countDownTimer != null){
					countDownTimer.cancel();
				}
				countDownTimer = new CountDownTimer(remindTime, 1000) {

					@Override public void onTick(long millisUntilFinished) {
						// Formats whole seconds as mm:ss with zero padding, e.g. 1,050,000 ms
						// gives 1050 s, so m = 17, s = 30 and "17:30".
						int allS = (int) (millisUntilFinished/1000);
						int s = allS%60;
						int m = allS/60;
						String strs=String.valueOf(s);
						String strm=String.valueOf(m);
						tvh1.setText((strm.length()==1?"0"+strm:strm)+":"+(strs.length()==1?"0"+strs:strs));
					}

					// When the 30 minutes run out the order is closed on the server, and the
					// Order_Succeed post that follows redraws the page in its closed state.
					@Override public void onFinish() {
						getOrderClose(order.getOrdernumber());
					}
				};
				countDownTimer.start();
			}

			TextView tv2 = new TextView(this);
			ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tv2.setLayoutParams(lp2);
			tv2.setText("，请您及时支付...");
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_10_dip));
			tv2.setTextColor(getResources().getColor(R.color.mainRed));
			tv2.setGravity(Gravity.CENTER);
			ll_state_contains.addView(tv2);

			tvWuliu.setText("买家还未付款");
			tvWuliuTime.setVisibility(View.GONE);
			btnLeft.setText("取消订单");
			btnLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PromptMessgDialog pmd = new PromptMessgDialog(getActivity(),"您确定要取消该条订单吗？");
					pmd.setOnPromptMessgListener(new PromptMessgDialog.PromptMessgListener() {
						@Override
						public void OnBouttonOne(Button but1) {
							// Uses the field od, which at this point is the same order object this
							// branch was built from.
							getOrderClose(od.getOrdernumber());

						}

						@Override
						public void OnBouttonTwo(Button but2) {

						}
					}).show();
				}
			});
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText("去支付");
			btnRight.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// The payment screen receives the order total and number.
					setIntents(OrderPayActivity.class,order.getTotal(),order.getOrdernumber());
				}
			});
			str = "待付款";
		}else if(order.getStatus().equals("2")){ //待发货
			tvStateTop.setText("等待卖家发货中...");
			tvWuliu.setText("卖家还未发货");
			tvWuliuTime.setVisibility(View.GONE);
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			str = "待发货";
		}else if(order.getStatus().equals("3")) { //已发货
			tvStateTop.setText("卖家已发货，请您及时确认收货，");
			ll_state_contains.setVisibility(View.VISIBLE);
			TextView tv3 = new TextView(this);
			ViewGroup.LayoutParams lp3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tv3.setLayoutParams(lp3);
			long remainTime = 0;
			try {
				// Elapsed time since delivery; a parse failure leaves it 0, so the text then says
				// 15 days.
				remainTime = Calendar.getInstance().getTime().getTime() - fullDateFormat.parse(order.getDeliverydatetime()).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Days left to automatic completion are 15 minus the elapsed days rounded up, e.g. 2.3
			// days since shipping gives 15 − 3 = 12.
			int remainDay = 15-(int)Math.ceil(remainTime/1000.0/3600/24);
			tv3.setText("该订单将在"+remainDay+"天后自动交易成功。");
			tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_10_dip));
			tv3.setTextColor(getResources().getColor(R.color.mainRed));
			tv3.setGravity(Gravity.CENTER);
			ll_state_contains.addView(tv3);


			tvWuliu.setText(order.getDeliverylastinfo());
			tvWuliuTime.setText(order.getDeliverylastdate());
			// Replaces the click listener ButterKnife put on this layout; it opens the same
			// logistics screen for this order's number.
			findViewById(R.id.ll_wuliu_info).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					setIntents(WuliuActivity.class,order.getOrdernumber());
				}
			});
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					setIntents(WuliuActivity.class,order.getOrdernumber());
				}
			});
			btnRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirming receipt goes through a yes/no dialog; only the first button calls
					// the server.
					PromptMessgDialog pmd = new PromptMessgDialog(OrderDetailActivity.this,"确定收货吗？");
					pmd.setOnPromptMessgListener(new PromptMessgDialog.PromptMessgListener() {
						@Override
						public void OnBouttonOne(Button but1) {
							getOrderConfirm(order);
						}

						@Override
						public void OnBouttonTwo(Button but2) {

						}
					}).show();
				}
			});
			str = "已发货，等待签收";
		}else if(order.getStatus().equals("4")){ //交易成功
			tvStateTop.setText("交易成功");
			tvWuliu.setText(order.getDeliverylastinfo());
			tvWuliuTime.setText(order.getDeliverylastdate());
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText("再来一单");
			// "再来一单" sends the user to the shop page by shop id rather than reordering the same
			// items.
			btnRight.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					setIntents(ShopActivity.class,""+od.getShopid());
				}
			});
		}
		return str;
	}

	/**
	 * Close request without a progress dialog; on success it reloads by calling getOrderInfo
	 * directly and posts only Count_Succeed. Failures go to the callback's default handling.
	 */
	private void getOrderClose(OrderDetails order){
		getApiData().getOrderClose(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle single = gson.fromJson(result, SingleModle.class);
				if(single.isError()){
					setToastShow(single.getError());
				}else{
					setToastShow("已取消订单");
					EventBus.getDefault().post(AppConfig.Count_Succeed);
					getOrderInfo();

				}
			}

			@Override
			public void onFailure(String arg0, String arg1) {
				super.onFailure(arg0, arg1);
			}
		}, order.getOrdernumber());
	}

	/**
	 * Confirms receipt. An error flag shows its message; otherwise the payload's success flag
	 * decides between reloading and a retry toast, so the payload must be non-null when no error
	 * is set.
	 */
	private void getOrderConfirm(OrderDetails order) {
		getApiData().ShowDialog("正在确认收货...");
		getApiData().getOrderConfirm(new IOAuthReturnCallBack() {
			@Override public void onSuccess(String result, Gson gson) {
				SingleModle<CommenBean> sing = gson.fromJson(result,new TypeToken<SingleModle<CommenBean>>(){}.getType());
				if(sing.isError()){
					setToastShow(sing.getError());
				}else if(sing.getData().isSuccess()){
					setToastShow("确认完成");
					// Marks the local object as completed (4) before the reload replaces od with
					// fresh server data.
					order.setStatus("4");
					getOrderInfo();
					EventBus.getDefault().post(AppConfig.Count_Succeed);
				}else{
					setToastShow("操作失败，请重试");
				}
			}

			@Override public void onFailure(String arg0, String arg1) {

			}
		},order.getOrdernumber());
	}

	/**
	 * Pairs each property name, in the map's iteration order, with the value at the same position
	 * in goodsport split on '_'. Keys color and size with "red_XL" give "color:red size:XL ".
	 * Keys beyond the parts of goodsport are left out.
	 */
	private String getGoodsProp(Map<String, List<String>> goodsprop, String goodsport) {
		String s = "";
		if(goodsprop != null&&goodsport != null&&!goodsport.isEmpty()) {
			// The limit −1 keeps trailing empty parts, so "red_" splits into "red" and "" and a
			// second key gets an empty value.
			String[] strsp = goodsport.split("\\_", -1);
			int i = 0;
			for (String key : goodsprop.keySet()) {
				if(i>=strsp.length) break;
				s += key + ":" + strsp[i] + " ";
				i++;
			}
		}
		return s;
	}

	/**
	 * Contact, logistics and shop clicks all need a loaded order; before that they only show a
	 * toast and retry the load.
	 */
	@OnClick({R.id.btn_contact_kefu,R.id.ll_wuliu_info,R.id.ll_shop_part})
	public void onClick(View view){
		if(od == null){
			setToastShow("数据未加载成功");
			getOrderInfo();
			return;
		}
		switch (view.getId()){
			case R.id.btn_contact_kefu:
				if(cservice == null) cservice = new CustomerService(getActivity());
				// Opens customer service with this page's label and the current member from the
				// API helper.
				cservice.consultService("http://www.mall.example/","订单详情页",null,getApiData().getMember());
				break;
			case R.id.ll_wuliu_info:
				setIntents(WuliuActivity.class,od.getOrdernumber());
				break;
			case R.id.ll_shop_part:
				setIntents(ShopActivity.class,""+od.getShopid());
				break;
		}
	}
	
	/**
	 * View references for one inflated goods row, bound by ButterKnife in the constructor;
	 * AddCommodity makes one per row and keeps none of them.
	 */
	class ViewHolder{

		@BindView(R.id.img_badys) ImageView imgBadys;
		@BindView(R.id.txt_badytitle) TextView txtBadytitle;
		@BindView(R.id.txt_badycolorsize) TextView txtBadycolorsize;
		@BindView(R.id.txt_badycount) TextView txtBadycount;
		@BindView(R.id.txt_badyprice) TextView txtBadyprice;
		@BindView(R.id.btn_refund) Button btnRefund;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	
	}


}
