/*
 * Builds an after-sales refund form for one order item passed in the Intent as "goodsBean" and
 * submits it through one of two API calls, chosen by whether the goods were received. onCreate
 * fixes the receive state from "refundtype" and the item status, then requests the preset (price,
 * shipping cost, reason list) and the bound refund accounts; setData and setViewPager fill the
 * form from those replies. The receive radio, reason popup, refund-way tabs and photo picker write
 * the shared state isReceive, choosedReasonId, currentRefundWay and listfile, and the commit
 * button reads it. Changing the radio re-requests the preset, and a failed request flips the radio
 * back through resetReceiveState. The activity is registered with EventBus from onCreate to
 * onDestroy and refetches bindings when AppConfig.PayBind is posted.
 */
package com.dralabex.shihanbainian.activity.refund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.activity.payBind.BindWeixinActivity;
import com.dralabex.shihanbainian.activity.payBind.BindYinlianActivity;
import com.dralabex.shihanbainian.activity.payBind.BindZhifubaoActivity;
import com.dralabex.shihanbainian.adapter.RefundPagerAdapter;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.BindBank;
import com.dralabex.shihanbainian.dataModle.CustomerServicePreSet;
import com.dralabex.shihanbainian.dataModle.OrderDetails;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.function_business.CustomerService;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.dralabex.shihanbainian.tools.BitMapUtils;
import com.dralabex.shihanbainian.view.MyViewPager;
import com.dralabex.shihanbainian.view.PersonalHead;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 若已收货，则退货退款编辑页面展开申请售后按钮提交申请的页面，则为"退货退款"的申请页面入口； 若未收货，则为"仅退款"的申请页面入口；
 * 退货退款申请，退款金额默认为订单中该商品价格，但可以进行修改；
 */
public class ReturnMoneyActivity extends BaseActivity {
	/**
	 * 允许添加图片的最大数量
	 */
	private static final int MAX_PHOTO_NUM = 9;
	/**
	 * These bound fields are filled by ButterKnife.bind in onCreate and must not be read before
	 * it.
	 */
	@BindView(R.id.head)
	PersonalHead head;
	@BindView(R.id.line_top)
	View lineTop;
	@BindView(R.id.rl_receive)
	RelativeLayout rlReceive;
	/**
	 * The order item from the Intent; its price caps the amount field and its ids go into every
	 * request.
	 */
	OrderDetails.GoodsBean gb;
	@BindView(R.id.tv_bind_remark)
	TextView tvBindRemark;// 支付方式绑定提醒语
	@BindView(R.id.tv_bind_pay)
	TextView tvBindPay;// 退款方式绑定
	@BindView(R.id.fl_layout)
	GridLayout flLayout;
	@BindView(R.id.img_add)
	ImageView imgAdd;
	@BindView(R.id.ll_refund_reason)
	LinearLayout llRefundReason;
	@BindView(R.id.radio_group_recepit_goods)
	RadioGroup radioGroupRecepitGoods;
	@BindView(R.id.tv_refund_reason)
	TextView tvRefundReason;
	@BindView(R.id.et_refund_money)
	EditText etRefundMoney;
	@BindView(R.id.tv_max_money_shuoming)
	TextView tvMaxMoneyShuoming;
	@BindView(R.id.et_refund_remark)
	EditText etRefundRemark;
	@BindView(R.id.tv_remark_letter_count)
	TextView tvRemarkLetterCount;
	@BindView(R.id.iv_weixin)
	ImageView ivWeixin;
	@BindView(R.id.tv_weixin)
	TextView tvWeixin;
	@BindView(R.id.weixin_bottom)
	View weixinBottom;
	@BindView(R.id.iv_yinlian)
	ImageView ivYinlian;
	@BindView(R.id.tv_yinlian)
	TextView tvYinlian;
	@BindView(R.id.yinlian_bottom)
	View yinlianBottom;
	@BindView(R.id.iv_zhifubao)
	ImageView ivZhifubao;
	@BindView(R.id.tv_zhifubao)
	TextView tvZhifubao;
	@BindView(R.id.zhifubao_bottom)
	View zhifubaoBottom;
	@BindView(R.id.myViewPager)
	MyViewPager myViewPager; // 绑定的支付方式的提示语viewPager
	@BindView(R.id.rl_pic)
	RelativeLayout rlPic;
	@BindView(R.id.iv_arrow)
	ImageView ivArrow;
	@BindView(R.id.radio_has_recepit_goods)
	RadioButton radio_has_recepit_goods;
	@BindView(R.id.radio_no_recepit_goods)
	RadioButton radio_no_recepit_goods;
	/**
	 * Sent with the preset request and, for received goods, with the submit request.
	 */
	private String refundtype;// 退款界面 1:仅退款 其他:退货退款
	/**
	 * Null until the first successful preset; showPop refuses to open while it is null.
	 */
	private CustomerServicePreSet preSet;
	private RefundPagerAdapter refundPagerAdapter;

	/**
	 * setViewPager refills this same list in place and then notifies the adapter built from it.
	 */
	private List<BindBank> bindList = new ArrayList<>();
	/**
	 * The index is shared by the tab row, the pager page, the bind screen choice and the
	 * refundpayway code sent on submit; it starts at 2 to match the pager's first page.
	 */
	int currentRefundWay = 2; // 0表示微信支付，1表示银联支付，2表示支付宝支付; 默认选中支付宝支付
	int selectedTextColor = Color.parseColor("#FF444444");
	int unSelectedTextColor = Color.parseColor("#FF999999");
	/**
	 * Sent as the last preset argument and chosen between the received and unreceived submit
	 * calls.
	 */
	private String isReceive = "0"; // 是否已收到货，0：未收货 1：已收货；默认为未收货
	/**
	 * -1 means no reason is chosen; commit stops on it, and each preset reply resets it.
	 */
	private int choosedReasonId = -1; // 选择的退款原因Id
	/**
	 * True while resetReceiveState puts the radio back, so the radio listener asks for no preset.
	 */
	private boolean resettingReceive;
	/**
	 * Created on first use and reused, with its content rebuilt on every show.
	 */
	private PopupWindow refundReasonPopWindow;
	private CustomerService cservice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_money);
		ButterKnife.bind(this);
		head.setPageName("退款页面");
		EventBus.getDefault().register(this);
		// The cast yields null when the extra is missing.
		gb = (OrderDetails.GoodsBean) getIntent().getSerializableExtra("goodsBean");
		refundtype = getIntent().getStringExtra("refundtype");
		// For refundtype "1", item status "2" locks the form to not received with a fixed amount,
		// and status "4" locks it to received with an editable amount; any other status leaves the
		// defaults. Other types hide the receive row and treat the goods as received.
		if (refundtype.equals("1")) {
			Log.e("status", gb.status);
			if (gb != null) {
				if (gb.status.equals("2")) { // 未收货
					isReceive = "0";
					radioGroupRecepitGoods.check(R.id.radio_no_recepit_goods);
					// Both buttons are disabled so the user cannot change the state derived from
					// the item status.
					for (int i = 0; i < radioGroupRecepitGoods.getChildCount(); i++) {
						radioGroupRecepitGoods.getChildAt(i).setEnabled(false);
					}
					etRefundMoney.setText(gb.getGoodsprice());
					etRefundMoney.setEnabled(false);
					rlPic.setVisibility(View.GONE);
				} else if (gb.status.equals("4")) { // 已收货
					isReceive = "1";
					rlPic.setVisibility(View.VISIBLE);
					radioGroupRecepitGoods.check(R.id.radio_has_recepit_goods);
					for (int i = 0; i < radioGroupRecepitGoods.getChildCount(); i++) {
						radioGroupRecepitGoods.getChildAt(i).setEnabled(false);
					}
					etRefundMoney.setText(gb.getGoodsprice());
					etRefundMoney.setEnabled(true);
				}
			}
		} else {
			rlReceive.setVisibility(View.GONE);
			lineTop.setVisibility(View.GONE);
			head.setTitle("我要退货");
			rlPic.setVisibility(View.VISIBLE);
			isReceive = "1";
			Log.e("显示隐藏", "=========");
		}
		// The adapter must exist before getBindbankCdit's reply calls setViewPager.
		initRefundViewPager();
		// 当进入该界面时，首先进行网络请求，获取当前商品所支持的退款原因
		getCustomerServicePreSet();
		// 获取支付方式绑定结果
		getBindbankCdit();

		// 当用户选择是否已收货的时候，退款原因将和退款金额联动的变化
		radioGroupRecepitGoods.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// The listener is attached after the checks above, so those first checks request
				// nothing; later changes toggle the amount field and photo row and re-request the
				// preset, unless resetReceiveState caused the change.
				if (checkedId == R.id.radio_has_recepit_goods) { // 已收货
					isReceive = "1";
					etRefundMoney.setEnabled(true);
					rlPic.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.radio_no_recepit_goods) { // 未收货
					isReceive = "0";
					etRefundMoney.setEnabled(false);
					rlPic.setVisibility(View.GONE);
				}
				// 收货状态改变后，重新从网络上获取退款的相关信息
				if (!resettingReceive) {
					getCustomerServicePreSet();
				}
			}
		});
		// 当用户输入的退款金额大于商品价格的时候，将其重置为商品价格
		etRefundMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String s = etRefundMoney.getText().toString();
				// The pattern needs at least one leading digit, so "5." passes while ".5", "-1"
				// and "" are skipped.
				if (!TextUtils.isEmpty(s) && s.matches("\\d+(\\.\\d*)?")) {
					Float price = Float.valueOf(s);
					DecimalFormat decimalFormat = new DecimalFormat("0.00");
					String format = decimalFormat.format(price);
					// Example: typing "120.5" with a goods price of "99" gives "120.50" > 99, so
					// the text becomes "99"; setText runs this watcher again, and 99 is not
					// greater, so it stops.
					if (Float.valueOf(format) > Float.valueOf(gb.getGoodsprice())) {
						etRefundMoney.setText(gb.getGoodsprice());
					}
				}
			}
		});

		etRefundRemark.addTextChangedListener(new TextWatcher() {
			// temp keeps the full text after the change, which the length check reads.
			private CharSequence temp;// 变化后的文本
			private int editStart;// 光标开始位置
			private int editEnd;// 光标结束位置

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				editStart = etRefundRemark.getSelectionStart();
				editEnd = etRefundRemark.getSelectionEnd();
				// The limit is 200 characters. The delete runs from one character before the
				// cursor to the selection end, and the cursor stays where that character was.
				// setText then re-runs this watcher on the shortened text.
				if (temp.length() > 200) {
					setToastShow("您输入的字数超过了限制");
					// 删除多余的字符
					s.delete(editStart - 1, editEnd);
					// Example: typing one character at the end of a 200-character remark gives
					// cursor 201, deletes range 200 to 201, and puts the cursor back at 200.
					int tempSelection = editStart - 1;
					etRefundRemark.setText(s);
					etRefundRemark.setSelection(tempSelection);
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Unlike onCreate, the radio listener is attached here, so if the radio was not already on
		// received this check fires it and requests the preset. The amount is reset to the goods
		// price on every start, including a return from a bind screen.
		int receive = getIntent().getIntExtra("Isreceive", -1);
		if (receive == 1) {
			isReceive = "1";
			rlPic.setVisibility(View.VISIBLE);
			radioGroupRecepitGoods.check(R.id.radio_has_recepit_goods);
			for (int i = 0; i < radioGroupRecepitGoods.getChildCount(); i++) {
				radioGroupRecepitGoods.getChildAt(i).setEnabled(false);
			}
			etRefundMoney.setText(gb.getGoodsprice());
			etRefundMoney.setEnabled(true);
		}
	}

	private void initRefundViewPager() {
		myViewPager.setNoScroll(true);
		refundPagerAdapter = new RefundPagerAdapter(bindList);
		myViewPager.setAdapter(refundPagerAdapter);
		// Keeps up to two pages on each side of the current one built, so switching ways does not
		// rebuild pages.
		myViewPager.setOffscreenPageLimit(2);
		myViewPager.setCurrentItem(currentRefundWay); // 默认显示支付宝退款
		myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Shows the bind prompt and button only when the selected page's refund way is not
				// bound.
				boolean isBind = refundPagerAdapter.isBind(position);
				if (isBind) { // 当前选中项已经绑定了，隐藏掉设置按钮之类的。
					tvBindRemark.setVisibility(View.INVISIBLE);
					tvBindPay.setVisibility(View.INVISIBLE);
				} else {
					tvBindRemark.setVisibility(View.VISIBLE);
					tvBindPay.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@OnClick({
			R.id.btn_commit, R.id.btn_contact_kefu, R.id.tv_bind_pay, R.id.ll_refund_weixin, R.id.ll_refund_yinlian,
			R.id.ll_refund_zhifubao, R.id.ll_refund_reason, R.id.img_add
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_refund_reason: // 退款原因
				showPop();
				ivArrow.setImageResource(R.mipmap.arrow_up_dark);
				break;
			case R.id.img_add: // 在系统图库中进行图片选择
				// 273 is the request code onActivityResult matches; the limit is the free slots,
				// e.g. 3 photos already picked leaves 6.
				Album.startAlbum(this, 273, MAX_PHOTO_NUM - listfile.size());
				break;
			case R.id.ll_refund_weixin:
				changeRefundWay(0);
				break;
			case R.id.ll_refund_yinlian:
				changeRefundWay(1);
				break;
			case R.id.ll_refund_zhifubao:
				changeRefundWay(2);
				break;
			case R.id.tv_bind_pay: // 绑定退款方式
				// The bind screen follows the selected way; handleEvent refetches bindings when
				// AppConfig.PayBind is posted.
				switch (currentRefundWay) {
					case 0:
						setIntents(BindWeixinActivity.class);
						break;
					case 1:
						setIntents(BindYinlianActivity.class);
						break;
					case 2:
						setIntents(BindZhifubaoActivity.class);
						break;
				}
				break;
			case R.id.btn_commit: // 提交退款请求
				// Checks run in order: reason chosen, amount well formed, then the amount not
				// above the preset price.
				if (choosedReasonId == -1) {
					setToastShow("请选择退款原因");
					return;
				}
				String refundMoney = getText(etRefundMoney);
				if (!refundMoney.matches("\\d+(\\.\\d*)?")) {
					setToastShow("请输入正确的退款金额");
					return;
				}
				float sumPrice = Float.valueOf(preSet.getPrice());
				if (Float.valueOf(refundMoney) > sumPrice) {
					setToastShow("退款金额不能超过商品价格");
					return;
				}
				// isReceive, as the radio or onCreate last set it, picks the submit call.
				if (isReceive.equals("1")) {
					getCustomerserviceReceived();
				} else {
					getCustomerserviceUnreceived();
				}
				break;
			case R.id.btn_contact_kefu:
				// Created on first use and kept for later taps.
				if (cservice == null) {
					cservice = new CustomerService(this);
				}
				cservice.consultService("http://www.mall.example/", "退款页面", null, getApiData().getMember());
				break;
		}
	}

	private void showPop() {
		if (preSet == null) {
			setToastShow("数据加载错误，请刷新");
			return;
		}
		if (refundReasonPopWindow == null) {
			refundReasonPopWindow = new PopupWindow(this);
			refundReasonPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			refundReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			refundReasonPopWindow.setFocusable(true);
			refundReasonPopWindow.setOutsideTouchable(true);
			// An empty background drawable lets outside touches and back dismiss the popup on
			// older platform versions.
			refundReasonPopWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// A fresh view is inflated on each show, so the list follows the reasons of the latest
		// preset.
		View popView = LayoutInflater.from(this).inflate(R.layout.pop_video_category, null);
		// Every row uses the width of the reason row the popup drops down from.
		int width = llRefundReason.getMeasuredWidth();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout llContainer = (LinearLayout) popView.findViewById(R.id.ll_category_container);
		llContainer.setLayoutParams(layoutParams);

		final List<CustomerServicePreSet.ReasonBean> reasonList = preSet.getReason();
		for (int i = 0; i < reasonList.size(); i++) {
			// A list of n reasons gets n-1 separator lines between the entries.
			if (i != 0) { // 当不是第一个的时候，开始通过代码添加线条
				View line = new View(this);
				line.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
				line.setBackgroundColor(0xffeeeeee);
				llContainer.addView(line);
			}
			final CustomerServicePreSet.ReasonBean reasonBean = reasonList.get(i);
			TextView tvReason = new TextView(this);
			tvReason.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
			tvReason.setTextColor(getResources().getColor(R.color.mainGray));
			tvReason.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
			tvReason.setText(reasonBean.getReason());
			tvReason.setGravity(Gravity.CENTER_VERTICAL);
			tvReason.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tvRefundReason.setText(reasonBean.getReason());
					refundReasonPopWindow.dismiss();
					// The id is what commit checks and sends; the reason text shows in
					// tvRefundReason.
					choosedReasonId = reasonBean.getReasonid();
				}
			});
			llContainer.addView(tvReason);
		}
		refundReasonPopWindow.setContentView(popView);
		// Any dismissal, whether by choosing a reason or by touching outside, turns the arrow back
		// down.
		refundReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				ivArrow.setImageResource(R.mipmap.arrow_down_dark);
			}
		});
		refundReasonPopWindow.showAsDropDown(llRefundReason);
	}

	private void changeRefundWay(int index) {
		// Choosing the current way again does nothing.
		if (index != currentRefundWay) {
			currentRefundWay = index;
			// Pager pages are indexed the same way as the refund ways.
			myViewPager.setCurrentItem(index);
			switch (index) {
				case 0: // 选取的微信退款方式
					ivWeixin.setImageResource(R.mipmap.weixin);
					ivYinlian.setImageResource(R.mipmap.yinlian_gray);
					ivZhifubao.setImageResource(R.mipmap.zhifubao_gray);
					tvWeixin.setTextColor(selectedTextColor);
					tvYinlian.setTextColor(unSelectedTextColor);
					tvZhifubao.setTextColor(unSelectedTextColor);
					weixinBottom.setVisibility(View.VISIBLE);
					yinlianBottom.setVisibility(View.INVISIBLE);
					zhifubaoBottom.setVisibility(View.INVISIBLE);
					break;
				case 1: // 选取的银联退款方式
					ivWeixin.setImageResource(R.mipmap.weixin_gray);
					ivYinlian.setImageResource(R.mipmap.yinlian);
					ivZhifubao.setImageResource(R.mipmap.zhifubao_gray);
					tvWeixin.setTextColor(unSelectedTextColor);
					tvYinlian.setTextColor(selectedTextColor);
					tvZhifubao.setTextColor(unSelectedTextColor);
					weixinBottom.setVisibility(View.INVISIBLE);
					yinlianBottom.setVisibility(View.VISIBLE);
					zhifubaoBottom.setVisibility(View.INVISIBLE);
					break;
				case 2: // 选取的支付宝退款方式
					ivWeixin.setImageResource(R.mipmap.weixin_gray);
					ivYinlian.setImageResource(R.mipmap.yinlian_gray);
					ivZhifubao.setImageResource(R.mipmap.zhifubao);
					tvWeixin.setTextColor(unSelectedTextColor);
					tvYinlian.setTextColor(unSelectedTextColor);
					tvZhifubao.setTextColor(selectedTextColor);
					weixinBottom.setVisibility(View.INVISIBLE);
					yinlianBottom.setVisibility(View.INVISIBLE);
					zhifubaoBottom.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	/**
	 * 获取客户服务预设信息，包括商品的总价信息，以及退款原因列表
	 */
	private void getCustomerServicePreSet() {
		// The current isReceive goes with the request, so the reply matches the radio state at the
		// time of the call.
		getApiData().getCustomerservicePreset(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle<CustomerServicePreSet> single = gson.fromJson(result, new TypeToken<SingleModle<CustomerServicePreSet>>() {
				}.getType());
				if (single.isError()) {
					setToastShow(single.getError());
					// An error reply flips the radio back to the state before the change.
					resetReceiveState();
				} else {
					setData(single.getData());
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMessage) {
				// A transport failure is undone the same way as an error reply.
				resetReceiveState();
			}
		}, gb.getOrdergoodsid(), gb.ordernumber, refundtype, isReceive);

	}

	/**
	 * Flips isReceive to the opposite value and checks the matching radio. That check re-enters
	 * the radio listener, which requests no preset for it, so a failing request is not repeated.
	 */
	private void resetReceiveState() {
		resettingReceive = true;
		if (isReceive.equals("0")) { // 未收货
			isReceive = "1";
			radioGroupRecepitGoods.check(R.id.radio_has_recepit_goods);
		} else {
			isReceive = "0";
			radioGroupRecepitGoods.check(R.id.radio_no_recepit_goods);

			// Only a switch back to not received rewrites the amount; float concatenation turns a
			// price "99" into "99.0".
			if (preSet != null) {
				float sumPrice = Float.valueOf(preSet.getPrice());
				etRefundMoney.setText(sumPrice + "");
			}
		}
		resettingReceive = false;
	}

	/**
	 * Each successful preset clears the chosen reason and overwrites the amount with the full
	 * price, e.g. "100" becomes "100.0".
	 */
	public void setData(CustomerServicePreSet data) {
		preSet = data;
		float sumPrice = Float.valueOf(data.getPrice()); // 商品总价
		// 设置退款金额最大值及写明扣除快递费
		tvMaxMoneyShuoming.setText("(最多" + data.getPrice() + "元，不含快递费" + data.getSendcost() + "元)");
		choosedReasonId = -1; // 清除之前选中的Id
		if (refundtype.equals("1")) {
			tvRefundReason.setText("请选择仅退款原因");
		} else {
			tvRefundReason.setText("请选择退货退款原因");
		}
		// The amount is editable only for received goods; the other case shows the price but locks
		// the field.
		if (isReceive.equals("1")) { // 已收货
			rlPic.setVisibility(View.VISIBLE);
			etRefundMoney.setText(sumPrice + "");
			etRefundMoney.setEnabled(true);
		} else { // 未收货
			rlPic.setVisibility(View.GONE);
			etRefundMoney.setText(sumPrice + "");
			etRefundMoney.setEnabled(false);
		}
	}

	/**
	 * 添加选中图片后的显示
	 */
	private void setAddImgCustomer(File file) {
		listfile.add(file);
		// The add button hides at 9 photos; deleting any photo shows it again.
		if (!(listfile.size() < MAX_PHOTO_NUM)) {
			imgAdd.setVisibility(View.GONE);
		}
		final View itemView = LayoutInflater.from(this).inflate(R.layout.item_addimage, null);
		itemView.setBackgroundColor(0x00000000);
		itemView.findViewById(R.id.img_deletes).setVisibility(View.VISIBLE);
		ImageView imgBrand = (ImageView) itemView.findViewById(R.id.img_brand);
		imgBrand.setScaleType(ImageView.ScaleType.FIT_XY);
		imgBrand.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		// The tag carries the file, so the delete handler removes exactly this photo from
		// listfile.
		itemView.findViewById(R.id.img_deletes).setTag(file);
		itemView.findViewById(R.id.img_deletes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 移除某一项图片.
				File files = (File) v.getTag();
				listfile.remove(files);
				flLayout.removeView(itemView);
				imgAdd.setVisibility(View.VISIBLE);
			}
		});
		// Each thumbnail is inserted just before the grid's current last child.
		flLayout.addView(itemView, flLayout.getChildCount() - 1);
	}

	/**
	 * 获取绑定信息
	 */
	private void getBindbankCdit() {
		getApiData().getBindbankCdit(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle<PageModel<BindBank>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<BindBank>>>() {
				}.getType());
				if (single.isError()) {
					setToastShow(single.getError());
				} else {
					// The binding list is nested twice: the reply's data holds a page whose data
					// is the list.
					setViewPager(single.getData().getData());
				}
			}
		});
	}

	/**
	 * 根据支付方式的绑定情况刷新ViewPager，当前退款方式已绑定时隐藏提醒绑定语。
	 */
	private void setViewPager(List<BindBank> data) {
		Log.e("refund", "给ViewPager设置数据");
		// The list is cleared even when data is null or empty, so the pager then holds no
		// bindings.
		bindList.clear();
		if (data != null && data.size() > 0) {
			bindList.addAll(data);
		}
		refundPagerAdapter.notifyDataSetChanged();
		// 根据当前退款方式的绑定情况显示或隐藏提醒
		boolean bind = refundPagerAdapter.isBind(currentRefundWay);
		if (bind) {
			tvBindRemark.setVisibility(View.INVISIBLE);
			tvBindPay.setVisibility(View.INVISIBLE);
		} else {
			tvBindRemark.setVisibility(View.VISIBLE);
			tvBindPay.setVisibility(View.VISIBLE);
		}

	}

	@Subscribe
	public void handleEvent(String key) {
		// Other string events posted on the bus are ignored.
		if (key.equals(AppConfig.PayBind)) {
			// 重新获取绑定情况
			getBindbankCdit();
		}
	}

	/**
	 * Holds the cache copies of the picked photos in order; its size limits the picker and is sent
	 * on submit.
	 */
	private List<File> listfile = new ArrayList<>();

	/**
	 * 已收货时提交售后申请
	 */
	private void getCustomerserviceReceived() {
		// Maps the way index to the submit code: 0 gives "2", 1 gives "3", 2 gives "1".
		String refundpayway = null;
		switch (currentRefundWay) {
			case 0:
				refundpayway = "2";
				break;
			case 1:
				refundpayway = "3";
				break;
			case 2:
				refundpayway = "1";
				break;
		}

		// The eight parameters are positional: ids, reason id, refundtype, reason text, way code,
		// remark and amount.
		String[] parameter = new String[] {
				"" + gb.getOrdergoodsid(), gb.ordernumber, choosedReasonId + "", refundtype, getText(tvRefundReason), refundpayway,
				getText(etRefundRemark), getText(etRefundMoney)
		};
		// Stays null when no photos were picked.
		File[] files = null;

		if (listfile.size() > 0) {

			files = new File[listfile.size()];
			for (int i = 0; i < listfile.size(); i++) {
				files[i] = listfile.get(i);
			}

		}
		getApiData().ShowDialog("正在提交申请...");
		getApiData().getCustomerserviceReceived(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
				}.getType());
				if (single.isError()) {
					setToastShow(single.getError());
				} else {
					// On success two events are posted before the screen closes.
					EventBus.getDefault().post(AppConfig.Order_Succeed);
					EventBus.getDefault().post(AppConfig.Count_Succeed);
					finish();
				}
			}
		}, files, parameter);
	}

	/**
	 * 未收货请求网络
	 */
	private void getCustomerserviceUnreceived() {
		String refundpayway = null;
		switch (currentRefundWay) {
			case 0:
				refundpayway = "2";
				break;
			case 1:
				refundpayway = "3";
				break;
			case 2:
				refundpayway = "1";
				break;
		}

		// The unreceived call sends only five values, with no refundtype, reason text or amount.
		String[] parameter = new String[] {
				"" + gb.getOrdergoodsid(), gb.ordernumber, choosedReasonId + "", refundpayway, getText(etRefundRemark)
		};
		File[] files = null;

		if (listfile.size() > 0) {

			files = new File[listfile.size()];
			for (int i = 0; i < listfile.size(); i++) {
				files[i] = listfile.get(i);
			}

		}
		getApiData().ShowDialog("正在提交申请...");
		getApiData().getCustomerserviceUnreceived(new IOAuthReturnCallBack() {
			@Override
			public void onSuccess(String result, Gson gson) {
				SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
				}.getType());
				if (single.isError()) {
					setToastShow(single.getError());
				} else {
					EventBus.getDefault().post(AppConfig.Order_Succeed);
					EventBus.getDefault().post(AppConfig.Count_Succeed);
					finish();
				}
			}
		}, files, parameter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other requests or cancelled picks are ignored.
		if (requestCode == 273 && resultCode == RESULT_OK) {
			List<String> pathList = Album.parseResult(data);

			for (int i = 0; i < pathList.size(); i++) {
				// Each picked image is processed by BitMapUtils, and its bytes are written to a
				// copy in the cache directory.
				Bitmap getimage = BitMapUtils.getimage(pathList.get(i));
				byte[] bytes = BitMapUtils.bitmapToBase64(getimage);
				File file = operaFileData(pathList.get(i), bytes);
				setAddImgCustomer(file);
			}

		}
	}

	/**
	 * The bytes go to a new file in the cache directory, named after fileName, leaving the picked
	 * file untouched. On a write error the stack trace is printed and the File is still returned,
	 * possibly empty or partial.
	 */
	public File operaFileData(String fileName, byte[] bytes) {
		// The nanoTime prefix makes each copy name unique, e.g. picking the same file twice gives
		// two separate cache files.
		File file = new File(getCacheDir(), System.nanoTime() + "_" + new File(fileName).getName());
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream fos = null;

		try {

			fos = new FileOutputStream(file);
			fos.write(bytes, 0, bytes.length); // 写到文件里.

		} catch (FileNotFoundException e) {

			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super ends event delivery to this activity as it is torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
