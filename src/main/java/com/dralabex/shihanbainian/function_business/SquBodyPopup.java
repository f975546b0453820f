/*
 * Shows a bottom popup where the user picks one value for each product attribute and a quantity,
 * then hands the submit tap to a listener supplied by the caller. InitSquBodyPopup builds the
 * views once, SelectAddAttribute fills selectText with one Squbody per attribute, and every option
 * tap runs checkstore again. checkstore joins the choices into a regular expression, matches it
 * against the keys of data.portlist to total stock and find the price range, and lets checkbtn
 * grey out options that would match no stock. The submit button is enabled only when isSkuOk
 * (every attribute chosen) and isStoreOk (quantity within z_count) both hold; checkstore and the
 * quantity handlers write these flags.
 */
package com.dralabex.shihanbainian.function_business;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.tools.FactoryTools;
import com.dralabex.shihanbainian.view.WordWrapView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class SquBodyPopup {
	private Context context = null;
	public PopupWindow popup;
	/**
	 * Underscore-joined chosen values, e.g. "blue_S"; it is set only when every attribute with
	 * options has a choice, and is empty otherwise.
	 */
	public String strsqu = "";
	/**
	 * Quantity currently in the quantity field; it starts at 1 and the handlers keep it at 1 or
	 * more.
	 */
	public int jcount;
	/**
	 * Price text shown after the currency sign: either one value or "min-max" when the matched
	 * variants differ.
	 */
	public String p_price;
	/**
	 * Stock total for the current selection; setSubButtonStatusByCheckStore compares jcount with
	 * it to decide isStoreOk.
	 */
	public int z_count = 0;
	public EditText txt_jcount;
	private TextView txt_popprice, txt_popcount;

    /**
     * 存储Goods对象
     */
    private Goods data;

    /**
     * 存储所有属性以及当前已选属性
     */
	private Map<String,Squbody> selectText = new HashMap<String, Squbody>();

    /**
     * 提交按钮，设置其状态，回调修改过数据，也在里面
     */
	private Button txt_sub = null;

    /**
     * 商品数量与后台库存比较，默认是<=库存数量，可点击
     */
	private boolean isStoreOk = true;

    /**
     * 每次有改变选中商品属性，检测一下所有属性是否都已经选好，默认是为选全待提交
     */
	private boolean isSkuOk = false;

    /**
     * 未选提示 TextView
     */
	private TextView tvNoticeChoice;

	/**
	 * Everything is built only on the first call, while popup is null; later calls ignore context
	 * and badyds, keep the earlier views, selections and quantity, and only replace the submit
	 * label and listener before showing. context must be an Activity because it is cast for
	 * showing and dimming.
	 */
	public PopupWindow InitSquBodyPopup(final Context context,Goods badyds, String subname, OnClickListener subclick) {
		if (popup == null) {
			this.context = context;
			strsqu = "";
			z_count = 0;
			jcount = 1;
			data = badyds;
			View myview = LayoutInflater.from(context).inflate(
					R.layout.pop_badycolorsize, null);
			popup = new PopupWindow(context);
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setFocusable(true);
            popup.setTouchable(true);// 设置PopupWindow可触摸
            popup.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
			popup.setContentView(myview);
			popup.setAnimationStyle(R.style.mypopwindow_anim_style);
			popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			// 不拦截触摸事件
			popup.setTouchInterceptor(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
			// A goods id of 0 hides the quantity label and row, so the count stays at 1.
			if (badyds.getGoodsid()==0) {
				myview.findViewById(R.id.txt_shuliang).setVisibility(View.GONE);
				myview.findViewById(R.id.lin_shuliang).setVisibility(View.GONE);
			}
            /**
             * 加减和标题
             */
			ImageView txt_jia = (ImageView) myview.findViewById(R.id.txt_jia), txt_jian = (ImageView) myview
					.findViewById(R.id.txt_jian);
			((TextView)myview.findViewById(R.id.txt_poptitle)).setText(badyds.title);
			txt_popprice = (TextView) myview.findViewById(R.id.txt_popprice);
			txt_popcount = (TextView) myview.findViewById(R.id.txt_popcount);
			txt_jcount = (EditText) myview.findViewById(R.id.txt_jcount);
			txt_sub = (Button) myview.findViewById(R.id.txt_sub);
			tvNoticeChoice = (TextView) myview.findViewById(R.id.tv_notice_choice);
			// The popup is stored as the submit button's tag so the subclick listener can reach it
			// from the clicked view.
			txt_sub.setTag(popup);

			// Any touch on the content hides the soft keyboard; returning false keeps the event
			// flowing to the child views.
			myview.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					FactoryTools.hideSoftInputMode(context, v);
					return false;
				}
			});

			txt_jcount.addTextChangedListener(new TextWatcher() {
				//需要重写的三个方法
                /**
                 * 当输入框数值内容发生改变时回调， 检测是否为空，数量>=一件
                 * 设置按钮的背景色，当数量<=库存时可点击，否则不可点击
                 */
				@Override
				public void onTextChanged(CharSequence s, int start,int before, int count) {
					// An emptied field is reset to "1"; that setText fires this callback again, so
					// the parse below reads "1" rather than an empty string.
					if(txt_jcount.length() == 0){
						txt_jcount.setText("1");
						txt_jcount.setSelection(txt_jcount.length());
					}
					jcount = Integer.parseInt(txt_jcount.getText().toString());
					// Zero or negative input is replaced with "1" the same way, and the nested
					// callback then stores jcount = 1 and rechecks the button.
					if(jcount <= 0){
						txt_jcount.setText("1");
						txt_jcount.setSelection(txt_jcount.length());
					}

                    /**
                     * 根据实时库存，设置提交按钮背景
                     */
                    setSubButtonStatusByCheckStore();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			txt_jia.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					jcount = Integer.parseInt(txt_jcount.getText().toString());
					// The check runs before the text is written; the setText below fires
					// onTextChanged, which parses the field and runs the same check again.
					jcount++;

                    /**
                     * 根据实时库存，设置提交按钮背景
                     */
                    setSubButtonStatusByCheckStore();
					txt_jcount.setText(""+jcount);
					txt_jcount.setSelection(txt_jcount.length());
				}
			});
			txt_jian.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					jcount = Integer
							.parseInt(txt_jcount.getText().toString());
                    jcount--;
                    // The minus button stops at 1: going from 1 to 0 shows a toast and puts the
                    // count back to 1.
                    if(jcount==0){
                        FactoryTools.setToastShow(context,"请至少购买一件");
                        jcount=1;
                    }

                    /**
                     * 根据实时库存，设置提交按钮背景
                     */
                    setSubButtonStatusByCheckStore();
					txt_jcount.setText(""+jcount);
					txt_jcount.setSelection(txt_jcount.length());
				}
			});

			// Loads the first image of the goods into the header, so getImages() must hold at
			// least one entry; the placeholder covers both loading and errors.
			App.picasso.load(badyds.getImages().get(0)).placeholder(R.mipmap.defaults).error(R.mipmap.defaults)
					.into((ImageView) myview.findViewById(R.id.img_titlehead));
			/**
			 * 设置商品属性
			 */
			SelectAddAttribute(myview);

			/**
			 * 检测库存状态
			 */
			checkstore();

            /**
             * 设置popupwindow高度
             */
            int nmerd = (FactoryTools.getWindowManager(context)[0] / 4) * 3;
            // nmerd is three quarters of the first value from FactoryTools.getWindowManager,
            // divided first: 1920 / 4 * 3 = 1440, and 1001 / 4 * 3 = 750. SelectAddAttribute has
            // to run before checkstore above, because checkstore reads selectText and the option
            // views it creates.
            setViewTreeHeight(myview, nmerd);
		}

		// These two lines run on every call, so each showing can use a different label and action
		// on the same views.
		txt_sub.setText(subname);
		txt_sub.setOnClickListener(subclick);
		popup.showAtLocation(((Activity) context).getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity; the dismiss listener set above restores it to 1.
        backgroundAlpha(0.5f);
		return popup;
	}

    /**
     * 根据实时库存，设置提交按钮背景
     */
    private void setSubButtonStatusByCheckStore() {
        // Equal counts are within stock: jcount 5 with z_count 5 enables the button if isSkuOk,
        // while jcount 6 disables it whatever the selections are.
        if (jcount <= z_count) {
            // 没超过库存
            isStoreOk = true;
            if (isSkuOk) {
                // 全部选中了
                txt_sub.setEnabled(true);
                txt_sub.setBackgroundColor(0xFFC40000);
            } else {
                // 选数量的时候，没有选齐属性
                txt_sub.setEnabled(false);
                txt_sub.setBackgroundColor(0xFFBABABA);
            }
        } else {
            // 超过库存
            isStoreOk = false;
            txt_sub.setEnabled(false);
            txt_sub.setBackgroundColor(0xFFBABABA);
        }
    }

    /**
     * 库存管理
     */
	private void checkstore() {
		// For goods without attributes, the price comes from getMaxprice; the portlist entry under
		// the empty key, when present, overrides both price and stock.
		if (data.propkey == null) {
			// 没有属性，默认比较库存 计算商品最大价格
			p_price = new DecimalFormat("##0.00").format(data.getMaxprice());
            strsqu = "";
			Map<String, String> mappor = data.portlist.get("");
            if(mappor != null){
                p_price = new DecimalFormat("##0.00").format(Double.valueOf(mappor.get("maxprice")));
                z_count = Integer.parseInt(mappor.get("stock"));
            }
		} else {
			// proparr gets one regex part per attribute and proparr2 the chosen values in
			// attribute order, while the two maps record each attribute's index j, split by
			// whether it has a choice.
			List<String> proparr = new ArrayList<String>();
			List<String> proparr2 = new ArrayList<String>();
			Map<String, Integer> unselectprop = new HashMap<String, Integer>();
			Map<String, Integer> selectprop = new HashMap<String, Integer>();
			Goods.PropKey prokey;
			Map<String, String> mappor;

			if (data.propkey != null) {
				mappor = data.portlist.get("");
                if(mappor != null){
                    p_price = new DecimalFormat("##0.00").format(Double.valueOf(mappor.get("maxprice")));
                    z_count = Integer.parseInt(mappor.get("stock"));
                }
				// j runs up to selectText.size(), which SelectAddAttribute fills with one Squbody
				// per attribute name.
				for (int j = 0; j < selectText.size(); j++) {
					prokey = data.propkey.get(j);
					List<String> skutype = prokey.data;
					// An attribute with no options adds a literal "-". Every attribute adds
					// exactly one part, so proparr index j matches propkey index j, which checkbtn
					// relies on when it swaps parts by index.
					if (skutype.size() == 0) {
						// 确认有无属性
						proparr.add("-");
					}
					if (selectText.get(prokey.name) != null) {
						List<String> lispropname = selectText.get(prokey.name).squ;
						if (lispropname != null && lispropname.size() != 0) {
							String propname = selectText.get(prokey.name).selected;
							if (propname.length() == 0) {
								// 未选择的属性
								unselectprop.put(prokey.name, j);
								// An open attribute becomes a group matching any run without an
								// underscore, so with color "blue" chosen and size open the
								// pattern "blue_([^_]+)" finds keys "blue_S" and "blue_M".
								proparr.add("([^_]+)");
							} else {
								selectprop.put(prokey.name, j);
								// Chosen values are escaped, so characters such as "." or "("
								// inside a value are matched literally.
								proparr.add(getSpcreg(propname));
								// 收集已经选择好的属性
								proparr2.add(propname);
							}
							Log.e("checkstore: proparr", proparr.toString());
						}
					}
				}
			}
			// "blue_S"
			String prop = "";
			String prop2 = "";
			boolean ismatch = false;
			int store = 0;
			// prop2 joins the chosen values with underscores and no leading one, so "blue" and "S"
			// give "blue_S".
			for (int i = 0; i < proparr2.size(); i++) {
				// 将所有的属性全部列出命名
				if (i == 0) {
					prop2 += proparr2.get(i);
				} else {
					prop2 += "_" + proparr2.get(i);
				}
			}
			for (String pro : proparr) {
				prop += "_" + pro;
			}
			// Each part was prefixed with "_", so the first character is dropped: "_blue_([^_]+)"
			// becomes "blue_([^_]+)".
			if (prop.length() > 1) {
				prop = prop.substring(1);
			}
            // 当前选中属性正则匹配到的最低价
            String minprice = null;
            // 当前选中属性正则匹配到的最高价
            String maxprice = null;
			// Every portlist key the pattern finds adds its stock to store and widens the price
			// range; the empty key never matches, because patternCode rejects empty content.
			for (String squkey : data.portlist.keySet()) {
				Log.e("111", squkey);
				mappor = data.portlist.get(squkey);
				ismatch = patternCode(squkey, prop);
				if (ismatch) {
					Log.e("222", mappor.get("stock"));
					// 记录selectprop的库存
					store = store + Integer.parseInt(mappor.get("stock"));
                    // The first match sets both bounds to the same String object, and later
                    // matches replace a bound only when it is strictly lower or higher, e.g.
                    // prices 16 and 300 give "16.00" and "300.00".
                    if(minprice == null){
                        minprice = new DecimalFormat("##0.00").format(Double.valueOf(mappor.get("maxprice")));
                        maxprice = minprice;
                    }else{
                        if(Float.parseFloat(minprice)>Float.parseFloat(mappor.get("maxprice"))){
                            minprice = new DecimalFormat("##0.00").format(Double.valueOf(mappor.get("maxprice")));
                        }
                        if(Float.parseFloat(maxprice)<Float.parseFloat(mappor.get("maxprice"))){
                            maxprice = new DecimalFormat("##0.00").format(Double.valueOf(mappor.get("maxprice")));
                        }
                    }
				}
			}

			// 记录selectprop的库存，用于切换当选属性映射库存
			z_count = store;
            // The range test below compares references, not text, so it sees a range only when a
            // later match replaced one of the bounds: one price or several equal prices show as
            // one value, while 16 and 300 show as "16.00-300.00".
            p_price = minprice;
            // 是否存在可选属性的话，minprice和maxprice就会不一样
            if(minprice != maxprice){
                //minprice = "16.00"，maxprice = "300.00"，则p_price = "16.00-300.00"
                p_price = p_price + "-" + maxprice;
            }

			// 在所有属性标签检测先全部不禁用
			Squbody sbd;
			// Every option greyed out by an earlier pass (tag "2") is re-enabled so checkbtn
			// starts from a clean state; the tag itself stays "2".
			for (String key : selectText.keySet()) {
				// 获取所有的属性列表
				sbd = selectText.get(key);
				for (TextView txts : sbd.listtv) {
					if (txts.getTag().toString().equals("2")) {
						// 2表示已禁用
						txts.setBackgroundResource(R.drawable.edit_shapes);
						txts.setTextColor(0xFF444444);
						txts.setEnabled(true);
					}
				}
			}

			// checkbtn swaps proparr parts only for a moment and puts each one back, so proparr is
			// unchanged afterwards.
			checkbtn(selectprop, unselectprop, proparr, null);

			// While any attribute is still open, its name is listed in the notice in HashMap
			// order, submission is blocked and strsqu is cleared.
			if (unselectprop.size() != 0) {
				strsqu = "";
				StringBuilder sb = new StringBuilder();
				for (String key : unselectprop.keySet()) {
					// 获取所有的未选属性
					sb.append(" \"" + key + "\"");
				}
				tvNoticeChoice.setText("未选"+ ":" + sb.toString());


				// 还有未选择的属性
				isSkuOk = false;
				// 购买按钮不可点击
				txt_sub.setEnabled(false);
				txt_sub.setBackgroundColor(0xFFBABABA);
			} else {
				// Once all attributes are chosen, strsqu takes the joined values and the button
				// follows isStoreOk as the quantity handlers last set it.
				strsqu = prop2;
				tvNoticeChoice.setText("已选 " + strsqu);
				// 全部已经选齐
                isSkuOk = true;
                if (isStoreOk) {
                    // 没超过库存
                    txt_sub.setEnabled(true);
                    txt_sub.setBackgroundColor(0xFFC40000);
                } else {
                    // 超过库存了
                    txt_sub.setEnabled(false);
                    txt_sub.setBackgroundColor(0xFFBABABA);
                }
			}
		}
		// 恢复数值
        Map<String, String> mappor = data.portlist.get("");
        // Repeats the no-attribute override from the top of the method; for goods with attributes
        // this block does nothing.
        if(mappor != null && data.propkey == null){
            p_price = new DecimalFormat("##0.00").format(Float.valueOf(mappor.get("maxprice")));
            z_count = Integer.parseInt(mappor.get("stock"));
        }
		Log.e("strsqu", strsqu);
		txt_popprice.setText("\u00a5" + p_price);
		txt_popcount.setText("库存" + z_count + "件");

	}

	/**
	 * Greys out each option that matches no stocked key when combined with the current parts of
	 * the other attributes. flag has one digit per chosen attribute, in selectprop's iteration
	 * order, and a "0" digit adds that chosen attribute to those whose options are tried. The
	 * method calls itself with the next flag until "-1": two choices give "01", "10", "11", then
	 * "-1". With no choice the first flag is already "-1", so the open attributes are tried only
	 * once.
	 */
	private void checkbtn(Map<String, Integer> selectprop,
			Map<String, Integer> unselectprop, List<String> proparr, String flag) {
		if (flag == null) {
			flag = "0";
		}
		// 获得已选择的属性为颜色红色,当颜色为红色，规格时,选中所有为红色的属性
		// 二进制递增
		flag = getArraycn(selectprop, flag);
		Log.e("flag", flag);
		String newprop = "";
		Map<String, Integer> prokey;
		int teststore = 0;
		// A copy, so adding chosen attributes for one pass never changes the caller's
		// unselectprop.
		Map<String, Integer> unselectproptemps = new HashMap<String, Integer>();
		unselectproptemps.putAll(unselectprop);
		boolean ismatch = false;
		TextView txts;
		if (!flag.equals("-1")) {
			prokey = selectprop;
			// 2不检测其他选中的属性
			int n = 0;
			for (String m : prokey.keySet()) {
				// Reads digit n of flag; getArraycn pads flag to exactly selectprop.size() digits.
				if (flag.substring(n, n + 1).equals("0")) {
					unselectproptemps.put(m, selectprop.get(m));
				}
				n++;
			}
		}
		if (unselectproptemps.size() != 0) {
			for (String x : unselectproptemps.keySet()) {
				// temp keeps this attribute's current part so it can be put back after each trial.
				String temp = proparr.get(unselectproptemps.get(x));
				List<String> prolis = selectText.get(x).squ;

				// Option j is tried by putting its escaped value at the stored index; listtv and
				// squ were filled together, so listtv.get(j) is the view for squ.get(j).
				for (int j = 0; j < prolis.size(); j++) {
					int indexs = unselectproptemps.get(x);
					proparr.remove(indexs);
					proparr.add(indexs, getSpcreg(prolis.get(j)));
					newprop = "";
					for (String pro : proparr) {
						newprop += "_" + pro;
					}
					if (newprop.length() >= 2) {
						newprop = newprop.substring(1);
					}
					teststore = 0;
					// Sums stock over every key the trial pattern finds, just as checkstore does
					// for the real selection.
					for (String porkey : data.portlist.keySet()) {
						Log.e("prokey", porkey);
						ismatch = patternCode(porkey, newprop);
						if (ismatch) {
							Log.e("ismatch: ", "aaaaaa");
							teststore = teststore + Integer.parseInt(data.portlist
									.get(porkey).get("stock"));
						}
					}

					txts = selectText.get(x).listtv.get(j);
					Log.e("teststore", teststore + "");
					// With no stock for this option, the view is greyed out and disabled so its
					// click listener no longer fires. It is tagged "2" so the next checkstore
					// re-enables it before testing again.
					if (teststore == 0) {
						txts.setBackgroundResource(R.drawable.but_grshapegap);
						txts.setTextColor(0xFFCCCED1);
						txts.setEnabled(false);
						txts.setTag("2");
					}
					// The saved part is put back, so the next option and later passes start from
					// the real pattern.
					proparr.remove(indexs);
					proparr.add(indexs, temp);
				}
			}
		}

		if (!flag.equals("-1")) {
			checkbtn(selectprop, unselectprop, proparr, flag);
		}
	}

	// 商品规格颜色>>
	private String getArraycn(Map<String, Integer> data, String flag) {
		// Returns the flag after the given one, padded to data.size() digits, or "-1" once its
		// value reaches 2^size - 1 (all ones).
		String s;
		int flags = Integer.valueOf(flag, 2);
		int n = data.size();
		// n becomes 2^size - 1, e.g. 3 for two chosen attributes.
		n = (int) (Math.pow(Double.parseDouble("2"), Double.parseDouble("" + n)) - 1);
		if (flags >= n) {
			s = "-1";
		} else {
			flags++;
			s = Integer.toBinaryString(flags);

			// Integer.toBinaryString drops leading zeros, so the string is padded back: value 1
			// with size 3 gives "1", then "001".
			n = data.size()-s.length();
            if(n>0){
                for (int j = 0; j < n; j++) {
                    s = "0" + s;
                }
            }
		}
		return s;
	}

	/**
	 * Escapes each regex metacharacter in an option value so it matches literally, e.g. "1.5L"
	 * becomes "1\.5L" and "(M)" becomes "\(M\)". The backslash comes first in the list, so
	 * backslashes added for later characters are not escaped again.
	 */
	private String getSpcreg(String txt) {

		String[] spcreg = { "\\", "^", "$", "*", "+", "?", "{", "}", ".", "|","!", "(", ")", "[", "]" };
		for (int i = 0; i < spcreg.length; i++) {
			txt = txt.replace(spcreg[i], "\\" + spcreg[i]);
		}
		return txt;
	}

    /**
     * 设置商品属性显示
     * @param myview
     */
	private void SelectAddAttribute(View myview) {
		// Builds one titled row of option views for each attribute that has options;
		// InitSquBodyPopup calls it once per popup.
		strsqu = "";
		//选中的属性加入容器中
		final LinearLayout lin_category = (LinearLayout) myview.findViewById(R.id.lin_category);
		lin_category.removeAllViews();
		Squbody sqb;
		View view;
		LinearLayout.LayoutParams lp;
		if (data.propkey != null) {
			for (final Goods.PropKey prokey : data.propkey) {
				sqb = new Squbody();
				
				// Every attribute gets a Squbody even with no options, so checkstore can look up
				// each name; attributes with no options get no row.
				selectText.put(prokey.name, sqb);
				if (prokey.data.size() == 0) {
					continue;
				}
				// 添加布局
				view = LayoutInflater.from(context).inflate(
						R.layout.item_category, null);
				((TextView) view.findViewById(R.id.txt_namecategory))
						.setText(prokey.name);
				WordWrapView flow_category = (WordWrapView) view
						.findViewById(R.id.flow_category);
				for (final String strsqus : prokey.data) {
					// 添加商品属性尺寸或类型
					final TextView txts = new TextView(context);
					txts.setTextSize(10);
					txts.setTextColor(0xFF444444);
					txts.setText(" " + strsqus + " ");
					txts.setBackgroundResource(R.drawable.edit_shapes);
					txts.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Tapping the chosen option clears the choice, and tapping another
							// option chooses it. Every option of this attribute is then redrawn,
							// with tag "1" for the chosen one and "0" for the rest, and checkstore
							// recomputes stock, price and greyed options.
							String jsontitle = prokey.name;
							Squbody sb = selectText.get(jsontitle);
							if (sb.selected.equals(strsqus)) {
								sb.selected = "";
							} else {
								sb.selected = strsqus;
							}
							TextView txts;
							for (int i = 0; i < sb.squ.size(); i++) {
								txts = sb.listtv.get(i);
								if (sb.selected.equals(sb.squ.get(i))) {
									// 选中
									txts.setBackgroundResource(R.drawable.lable3_shapes);
									txts.setTag("1");
								} else {
									txts.setBackgroundResource(R.drawable.edit_shapes);
									txts.setTag("0");
								}
							}
							checkstore();
						}
					});
					lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1);
					lp.setMargins(10, 10, 10, 10);
					txts.setLayoutParams(lp);
					// Tag "0" marks an enabled option that is not chosen; "1" marks the chosen one
					// and "2" a greyed one.
					txts.setTag("0");
					sqb.listtv.add(txts);
					sqb.squ.add(strsqus);
					flow_category.addView(txts);
				}
				lin_category.addView(view);
			}
		}
	}

	/**
	 * Sets the activity window's alpha and turns dim-behind off at exactly 1 and on for any other
	 * value. It does nothing until InitSquBodyPopup has stored a context.
	 */
	private void backgroundAlpha(float bgAlpha) {

        if(context != null){
            WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha;
            if (bgAlpha == 1) {
                ((Activity) context).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                ((Activity) context).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            ((Activity) context).getWindow().setAttributes(lp);
        }
	}

	/**
	 * Returns whether reg is found anywhere in patternContent; null or empty content gives false
	 * without compiling. find() does not need the whole key to match, so a pattern can match part
	 * of a longer key.
	 */
	private boolean patternCode(String patternContent, String reg) {
		boolean isMatch = false;
		if (TextUtils.isEmpty(patternContent)) {

		} else {
			Pattern p = Pattern.compile(reg);
			Matcher matcher = p.matcher(patternContent);
			isMatch = matcher.find();
		}
		return isMatch;
	}

	/**
	 * State for one attribute: the option views and option values at matching indexes, plus the
	 * chosen value, which is empty when none is chosen.
	 */
	static class Squbody {
		public List<TextView> listtv = new ArrayList<TextView>();
		public List<String> squ = new ArrayList<String>();
		public String selected = "";
	}

	// 调整popupwindow为屏幕3/4
	public void setViewTreeHeight(final View view, final int nmerd) {
		// The listener stays registered, so on every layout pass the view's height is set to its
		// measured height, capped at nmerd. Only RelativeLayout, LinearLayout and FrameLayout
		// params are changed; any other params are left as they are.
		ViewTreeObserver vtos = view.getViewTreeObserver();
		vtos.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){ //获取视图树的监听器
                    @Override
                    public void onGlobalLayout() {
                        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams rp = ((RelativeLayout.LayoutParams) view.getLayoutParams());
                            rp.height = view.getMeasuredHeight();
                            if (rp.height > nmerd) {
                                rp.height = nmerd;
                            }
                        } else if(view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) view.getLayoutParams());
                            lp.height = view.getMeasuredHeight();
                            if (lp.height > nmerd) {
                                lp.height = nmerd;
                            }
                        }else if(view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams fp = ((FrameLayout.LayoutParams) view.getLayoutParams());
                            fp.height = view.getMeasuredHeight();
                            Log.e("nmerd",nmerd+"");
                            if (fp.height > nmerd) {
                                fp.height = nmerd;
                            }
                        }
                    }
                });
	}
}
