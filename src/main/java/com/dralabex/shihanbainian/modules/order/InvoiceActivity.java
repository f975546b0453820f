/*
 * Collects invoice details for an order and hands them back to the launching screen as an
 * InvoiceBean. The launch bundle can fix the invoice medium (electronic or paper) and the VAT
 * kind, and it can carry a previously saved bean. onCreate resolves the three selection fields
 * from these inputs. Clicks on the type, person/company and VAT rows change those fields and call
 * changeInvoiceTable. That method shows exactly one form and installs the matching save handler.
 * The handler validates the form, calls setResult with RESULT_CODE and closes the activity.
 */
package com.dralabex.shihanbainian.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.order.beans.InvoiceBean;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;

import java.util.List;

/**
 * 发票信息
 */
public class InvoiceActivity extends BaseActivity {
	/**
	 * Views injected by ButterKnife.bind in onCreate; they are null until that call, so no method
	 * here may touch them earlier.
	 */
	@BindView(R.id.iv_type_arrow) ImageView ivTypeArrow;
	@BindView(R.id.tv_label) TextView tvLabel;
	@BindView(R.id.rl_back) RelativeLayout rlBack;
	@BindView(R.id.tv_type_name) TextView tvTypeName;
	@BindView(R.id.rl_invoice_type) RelativeLayout rlInvoiceType;
	@BindView(R.id.tv_person) TextView tvPerson;
	@BindView(R.id.tv_company) TextView tvCompany;
	@BindView(R.id.ll_special_invoice) LinearLayout llSpecialInvoice;
	@BindView(R.id.tv_paper_invoice_type) TextView tvPaperInvoiceType;
	@BindView(R.id.iv_zengzhi_arrow) ImageView ivZengzhiArrow;

	@BindView(R.id.ll_ele_person) LinearLayout llElePerson;
	@BindView(R.id.et_ele_person_name) EditText etElePersonName;
	@BindView(R.id.et_ele_person_email) EditText etElePersonEmail;

	@BindView(R.id.ll_ele_company) LinearLayout llEleCompany;
	@BindView(R.id.et_ele_company_name) EditText etEleCompanyName;
	@BindView(R.id.et_ele_company_email) EditText etEleCompanyEmail;
	@BindView(R.id.et_ele_company_id) EditText etEleCompanyId;

	@BindView(R.id.ll_paper_person) LinearLayout llPaperPerson;
	@BindView(R.id.et_paper_person_name) EditText etPaperPersonName;

	@BindView(R.id.ll_paper_company) LinearLayout llPaperCompany;
	@BindView(R.id.et_paper_company_name) EditText etPaperCompanyName;
	@BindView(R.id.et_paper_company_id) EditText etPaperCompanyId;
	@BindView(R.id.et_paper_company_addr) EditText etPaperCompanyAddr;
	@BindView(R.id.et_paper_company_phone) EditText etPaperCompanyPhone;
	@BindView(R.id.et_paper_company_bank) EditText etPaperCompanyBank;
	@BindView(R.id.et_paper_company_bankid) EditText etPaperCompanyBankid;

	@BindView(R.id.ll_paper_company_special) LinearLayout llPaperCompanySpecial;
	@BindView(R.id.et_paper_company_name_spe) EditText etPaperCompanyNameSpe;
	@BindView(R.id.et_paper_company_id_spe) EditText etPaperCompanyIdSpe;
	@BindView(R.id.et_paper_company_addr_spe) EditText etPaperCompanyAddrSpe;
	@BindView(R.id.et_paper_company_phone_spe) EditText etPaperCompanyPhoneSpe;
	@BindView(R.id.et_paper_company_bank_spe) EditText etPaperCompanyBankSpe;
	@BindView(R.id.et_paper_company_bankid_spe) EditText etPaperCompanyBankidSpe;
	@BindView(R.id.tv_save) TextView tvSave;

	/**
	 * Result code passed to setResult by every save handler; it is the only result this activity
	 * sets explicitly.
	 */
	public static final int RESULT_CODE = 102;
	/**
	 * url, shop_id and position come from the launch bundle and are never changed here; shop_id
	 * and position are echoed unchanged into each result intent.
	 */
	String url;
	String shop_id;
	String position;
	/**
	 * First and second entries of the invoice_type extra; each stays null when the list is
	 * shorter, which leaves the matching selector free for the user.
	 */
	private String invoice_type_1;
	private String invoice_type_2;
	private String label;
	List<String> invoice_type;
	InvoiceBean mInvoiceBean;
	@BindView(R.id.rl_head) RelativeLayout rlHead;
	@BindView(R.id.tv_tag1) TextView tvTag1;
	@BindView(R.id.tv_tag2) TextView tvTag2;
	@BindView(R.id.tv_title) TextView tvTitle;

	/**
	 * With no constraints and no saved bean these defaults open the personal paper form, since the
	 * final render in onCreate uses name_type 1 with fapiao_type 2.
	 */
	private String fapiao_type = "2";// 1电子发票， 2普通纸质
	private String name_type = "1";// 1个人， 2企业
	private String vat_type = "2";// 1增值税专用，2增值税普通

	/**
	 * Resolves the selection state in a fixed order: defaults, then constraints from invoice_type,
	 * then the saved bean, which overrides both, then one final render.
	 */
	@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice);
		ButterKnife.bind(this);

		shop_id = getBundleString("shop_id");
		position = getBundleString("position");
		label = getBundleString("label");
		tvLabel.setText(label);
		// The list is read without a null check before its size is taken, so callers supply this
		// extra on every launch.
		invoice_type = (List<String>) getIntent().getSerializableExtra("invoice_type");
		// The bean is read from the extras Bundle; when the intent has no extras it stays null and
		// no form is prefilled.
		if(getIntent().getExtras()!=null)
			mInvoiceBean = (InvoiceBean) getIntent().getExtras().getSerializable("invoice");
		url = getBundleString("url");
		if (invoice_type.size()>=1)
			invoice_type_1 = invoice_type.get(0);
		if (invoice_type.size()>=2)
			invoice_type_2 = invoice_type.get(1);


		// A first entry of 1 or 2 locks the medium: the row stops responding to clicks and its
		// arrow is hidden. Any other value leaves the type dialog available.
		if ("1".equals(invoice_type_1)) {
			tvTypeName.setText("电子发票");
			rlInvoiceType.setClickable(false);
			ivTypeArrow.setVisibility(View.GONE);
			fapiao_type = "1";
			changeInvoiceTable("1", "1");
		} else if ("2".equals(invoice_type_1)) {
			tvTypeName.setText("纸质发票");
			rlInvoiceType.setClickable(false);
			ivTypeArrow.setVisibility(View.GONE);
			fapiao_type = "2";
			changeInvoiceTable("2", "1");
		}

		// A saved bean overrides the name kind, medium and, when non-empty, the VAT kind, and it
		// restyles the person/company buttons to match.
		if (mInvoiceBean!=null) {
			name_type = mInvoiceBean.getName_type();
			if ("1".equals(mInvoiceBean.getType()))
				tvTypeName.setText("电子发票");
			else
				tvTypeName.setText("纸质发票");
			fapiao_type = mInvoiceBean.getType();
			if ("1".equals(name_type)) {
				tvPerson.setTextColor(0xffcc363c);
				tvPerson.setBackgroundResource(R.drawable.fapiao_selected);
				tvCompany.setTextColor(0xff333333);
				tvCompany.setBackgroundResource(R.drawable.fapiao_selectable);
			} else if ("2".equals(name_type)) {
				tvCompany.setTextColor(0xffcc363c);
				tvCompany.setBackgroundResource(R.drawable.fapiao_selected);
				tvPerson.setTextColor(0xff333333);
				tvPerson.setBackgroundResource(R.drawable.fapiao_selectable);
			}
			if (!TextUtils.isEmpty(mInvoiceBean.getVat_type()))
				vat_type = mInvoiceBean.getVat_type();
		}
		// This render runs last and uses the resolved fields, so it decides the form the user sees
		// regardless of any render made while handling constraints.
		changeInvoiceTable(name_type, fapiao_type);
	}

	/**
	 * One handler covers every clickable row. Each branch updates a selection field first and then
	 * calls changeInvoiceTable, so the visible form always follows the fields.
	 */
	@OnClick({R.id.rl_back, R.id.tv_know, R.id.rl_invoice_type, R.id.tv_person, R.id.tv_company, R.id.ll_special_invoice})
void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.rl_invoice_type:
				// The dialog starts from the current medium. Its confirm callback stores the
				// chosen type in the field before redrawing, so later person/company switches keep
				// it.
				InvoiceTypeDialog dialog = new InvoiceTypeDialog(mContext, fapiao_type);
				dialog.show();
				dialog.setOnConfirmListener(new InvoiceTypeDialog.OnConfirmListener() {
					@Override
					public void onConfirm(String type) {
						fapiao_type = type;
						if ("2".equals(type))
							tvTypeName.setText("纸质发票");
						else if ("1".equals(type))
							tvTypeName.setText("电子发票");
						changeInvoiceTable(name_type, fapiao_type);
					}
				});
				break;
			// Only acts when switching away from company, so tapping the already selected button
			// does not redraw or clear typed values.
			case R.id.tv_person:
				if ("2".equals(name_type)) {
					tvPerson.setTextColor(0xffcc363c);
					tvPerson.setBackgroundResource(R.drawable.fapiao_selected);
					tvCompany.setTextColor(0xff333333);
					tvCompany.setBackgroundResource(R.drawable.fapiao_selectable);
					name_type = "1";
					// Switching the name kind also resets the VAT kind: person sets 1 and company
					// sets 2. The company paper form therefore opens on ordinary VAT unless
					// invoice_type_2 forces a kind.
					vat_type = "1";
					changeInvoiceTable(name_type, fapiao_type);
				}
				break;
			case R.id.tv_company:
				if ("1".equals(name_type)) {
					tvCompany.setTextColor(0xffcc363c);
					tvCompany.setBackgroundResource(R.drawable.fapiao_selected);
					tvPerson.setTextColor(0xff333333);
					tvPerson.setBackgroundResource(R.drawable.fapiao_selectable);
					name_type = "2";
					vat_type = "2";
					changeInvoiceTable(name_type, fapiao_type);
				}
				break;
			// Reachable only while the VAT row is visible and clickable, which means the company
			// paper form with no fixed second constraint.
			case R.id.ll_special_invoice:
				PaperInvoiceTypeDialog dialog1 = new PaperInvoiceTypeDialog(mContext, vat_type);
				dialog1.show();
				dialog1.setOnConfirmListener(new PaperInvoiceTypeDialog.OnConfirmListener() {
					@Override
					public void onConfirm(String type) {
						vat_type = type;
						if ("1".equals(vat_type)) {
							tvPaperInvoiceType.setText("增值税专用发票");
						} else if ("2".equals(vat_type)) {
							tvPaperInvoiceType.setText("增值税普通发票");
						}
						changeInvoiceTable(name_type, fapiao_type);
					}
				});
				break;
			// Passes the launch url, under the key url, to QualifyDetailActivity.
			case R.id.tv_know:
				startActivitry(QualifyDetailActivity.class, new String[][]{{"url", url}});
				break;
		}
	}

	/**
	 * Hides every form and then shows the one that matches the name kind and medium. It replaces
	 * the save listener on tvSave, so only the latest form's validation runs. Inside the
	 * listeners, type_name and fapiao_type are the values captured at this call and shadow the
	 * field of the same name. vat_type, however, is the field read at click time.
	 */
	private void changeInvoiceTable(final String type_name, final String fapiao_type) {
		hideAll();
		if ("1".equals(type_name)&&"1".equals(fapiao_type)) {
			llElePerson.setVisibility(View.VISIBLE);
			// Prefill happens only when the saved bean matches the shown combination, so switching
			// forms never copies personal data into company fields.
			if (mInvoiceBean!=null&&mInvoiceBean.getName_type().equals(type_name)&&mInvoiceBean.getType().equals(fapiao_type)){
				etElePersonName.setText(mInvoiceBean.getName());
				etElePersonEmail.setText(mInvoiceBean.getEmail());
			}
			tvSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = etElePersonName.getText().toString().trim();
					String email = etElePersonEmail.getText().toString().trim();
					InvoiceBean bean = new InvoiceBean();
					bean.setName_type(type_name);
					bean.setType(fapiao_type);
					// Name and email are both required here; the first empty one shows a toast and
					// aborts without setting a result.
					if (TextUtils.isEmpty(name)) {
						showToast("请输入姓名");
						return;
					}
					if (TextUtils.isEmpty(email)) {
						showToast("请输入邮箱");
						return;
					}
					bean.setName(name);
					bean.setEmail(email);
					Intent intent = new Intent();
					intent.putExtra("invoice", bean);
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("position", position);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
		} else if ("1".equals(type_name)&&"2".equals(fapiao_type)) {
			// Personal paper invoices need only a name; the result bean carries no email or VAT
			// kind.
			llPaperPerson.setVisibility(View.VISIBLE);
			if (mInvoiceBean!=null&&mInvoiceBean.getName_type().equals(type_name)&&mInvoiceBean.getType().equals(fapiao_type)){
				etPaperPersonName.setText(mInvoiceBean.getName());
			}
			tvSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = etPaperPersonName.getText().toString().trim();
					if (TextUtils.isEmpty(name)) {
						showToast("请输入姓名");
						return;
					}
					InvoiceBean bean = new InvoiceBean();
					bean.setName_type(type_name);
					bean.setType(fapiao_type);
					bean.setName(name);
					Intent intent = new Intent();
					intent.putExtra("invoice", bean);
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("position", position);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
		} else if ("2".equals(type_name)&&"1".equals(fapiao_type)) {
			// Company electronic form: name and email are required, and the tax number is saved
			// even when empty.
			llEleCompany.setVisibility(View.VISIBLE);
			if (mInvoiceBean!=null&&mInvoiceBean.getName_type().equals(type_name)&&mInvoiceBean.getType().equals(fapiao_type)){
				etEleCompanyName.setText(mInvoiceBean.getName());
				etEleCompanyEmail.setText(mInvoiceBean.getEmail());
				etEleCompanyId.setText(mInvoiceBean.getDuty_paragraph());
			}
			tvSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = etEleCompanyName.getText().toString().trim();
					String duty_paragraph = etEleCompanyId.getText().toString().trim();
					String email = etEleCompanyEmail.getText().toString().trim();
					if (TextUtils.isEmpty(name)) {
						showToast("请输入单位名称");
						return;
					}
					if (TextUtils.isEmpty(email)) {
						showToast("请输入邮箱");
						return;
					}
					InvoiceBean bean = new InvoiceBean();
					bean.setName_type(type_name);
					bean.setType(fapiao_type);
					bean.setName(name);
					bean.setDuty_paragraph(duty_paragraph);
					bean.setEmail(email);
					Intent intent = new Intent();
					intent.putExtra("invoice", bean);
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("position", position);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
		} else if ("2".equals(type_name)&&"2".equals(fapiao_type)) {
			// A second constraint of 1 or 2 forces the VAT kind and locks its row. This runs
			// before vat_type is read below, so it overrides both the user's earlier choice and
			// the saved bean's value.
			if ("1".equals(invoice_type_2)) {
				vat_type = "1";
				tvPaperInvoiceType.setText("增值税专用发票");
				llSpecialInvoice.setClickable(false);
				ivZengzhiArrow.setVisibility(View.GONE);
			} else if ("2".equals(invoice_type_2)) {
				vat_type = "2";
				tvPaperInvoiceType.setText("增值税普通发票");
				llSpecialInvoice.setClickable(false);
				ivZengzhiArrow.setVisibility(View.GONE);
			}
			// The VAT selector is shown only in this branch, because hideAll hid it for every
			// other form.
			llSpecialInvoice.setVisibility(View.VISIBLE);
			// Example: invoice_type ["2","1"] and a tap on company. This sets name_type 2 and
			// vat_type 2, the check above forces vat_type to 1, and the special VAT form shown
			// here appears with its row locked.
			if ("1".equals(vat_type)) {
				llPaperCompanySpecial.setVisibility(View.VISIBLE);
				// Prefill here also requires the saved VAT kind to match, so a bean saved as
				// ordinary VAT does not fill the special form.
				if (mInvoiceBean!=null&&mInvoiceBean.getName_type().equals(type_name)&&mInvoiceBean.getType().equals(fapiao_type)&&mInvoiceBean.getVat_type().equals(vat_type)){
					etPaperCompanyNameSpe.setText(mInvoiceBean.getName());
					etPaperCompanyIdSpe.setText(mInvoiceBean.getDuty_paragraph());
					etPaperCompanyAddrSpe.setText(mInvoiceBean.getAddress() + "");
					etPaperCompanyPhoneSpe.setText(mInvoiceBean.getTel() + "");
					etPaperCompanyBankSpe.setText(mInvoiceBean.getBank_name() + "");
					etPaperCompanyBankidSpe.setText(mInvoiceBean.getBank_number() + "");
				}
				// Unlike the other forms, this handler writes the VAT kind into the bean, taking
				// the field's value at click time.
				tvSave.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String name = etPaperCompanyNameSpe.getText().toString().trim();
						String duty_paragraph = etPaperCompanyIdSpe.getText().toString().trim();
						String address = etPaperCompanyAddrSpe.getText().toString().trim();
						String tel = etPaperCompanyPhoneSpe.getText().toString().trim();
						String bank_name = etPaperCompanyBankSpe.getText().toString().trim();
						String bank_id = etPaperCompanyBankidSpe.getText().toString().trim();
						// All six fields are required, checked in the order name, address, tax
						// number, phone, bank, account. Only the first failure is reported.
						if (TextUtils.isEmpty(name)) {
							showToast("请输入单位名称");
							return;
						}
						if (TextUtils.isEmpty(address)) {
							showToast("请输入地址");
							return;
						}
						if (TextUtils.isEmpty(duty_paragraph)) {
							showToast("请输入纳税人识别号");
							return;
						}
						if (TextUtils.isEmpty(tel)) {
							showToast("请输入联系电话");
							return;
						}
						if (TextUtils.isEmpty(bank_name)) {
							showToast("请输入开户银行");
							return;
						}
						if (TextUtils.isEmpty(bank_id)) {
							showToast("请输入银行账户");
							return;
						}
						InvoiceBean bean = new InvoiceBean();
						bean.setName_type(type_name);
						bean.setType(fapiao_type);
						bean.setVat_type(vat_type);
						bean.setName(name);
						bean.setDuty_paragraph(duty_paragraph);
						bean.setAddress(address);
						bean.setTel(tel);
						bean.setBank_name(bank_name);
						bean.setBank_number(bank_id);
						Intent intent = new Intent();
						intent.putExtra("invoice", bean);
						intent.putExtra("shop_id", shop_id);
						intent.putExtra("position", position);
						setResult(RESULT_CODE, intent);
						finish();
					}
				});
			} else if ("2".equals(vat_type)) {
				// Ordinary VAT form: name, address and tax number are required. Phone, bank and
				// account are still copied into the bean, possibly as empty strings.
				llPaperCompany.setVisibility(View.VISIBLE);
				if (mInvoiceBean!=null&&mInvoiceBean.getName_type().equals(type_name)&&mInvoiceBean.getType().equals(fapiao_type)&&mInvoiceBean.getVat_type().equals(vat_type)){
					etPaperCompanyName.setText(mInvoiceBean.getName());
					etPaperCompanyId.setText(mInvoiceBean.getDuty_paragraph());
					etPaperCompanyAddr.setText(mInvoiceBean.getAddress() + "");
					etPaperCompanyPhone.setText(mInvoiceBean.getTel() + "");
					etPaperCompanyBank.setText(mInvoiceBean.getBank_name() + "");
					etPaperCompanyBankid.setText(mInvoiceBean.getBank_number() + "");
				}
				tvSave.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String name = etPaperCompanyName.getText().toString().trim();
						String duty_paragraph = etPaperCompanyId.getText().toString().trim();
						String address = etPaperCompanyAddr.getText().toString().trim();
						String tel = etPaperCompanyPhone.getText().toString().trim();
						String bank_name = etPaperCompanyBank.getText().toString().trim();
						String bank_id = etPaperCompanyBankid.getText().toString().trim();
						if (TextUtils.isEmpty(name)) {
							showToast("请输入姓名");
							return;
						}
						if (TextUtils.isEmpty(address)) {
							showToast("请输入地址");
							return;
						}
						if (TextUtils.isEmpty(duty_paragraph)) {
							showToast("请输入纳税人识别号");
							return;
						}
						// The bean is built only after every check passes, so an aborted save
						// leaves the previous result state untouched.
						InvoiceBean bean = new InvoiceBean();
						bean.setName_type(type_name);
						bean.setType(fapiao_type);
						bean.setVat_type(vat_type);
						bean.setName(name);
						bean.setDuty_paragraph(duty_paragraph);
						bean.setAddress(address);
						bean.setTel(tel);
						bean.setBank_name(bank_name);
						bean.setBank_number(bank_id);
						Intent intent = new Intent();
						intent.putExtra("invoice", bean);
						intent.putExtra("shop_id", shop_id);
						intent.putExtra("position", position);
						setResult(RESULT_CODE, intent);
						finish();
					}
				});
			}
		}
	}

	/**
	 * Passes etEleCompanyEmail to hideSoftInput before the framework pause runs.
	 */
	@Override
protected void onPause() {
		hideSoftInput(etEleCompanyEmail);
		super.onPause();
	}

	/**
	 * Hides all five form containers and the VAT selector row. Callers then make exactly one form
	 * visible, so no two forms are ever shown together.
	 */
	private void hideAll() {
		llElePerson.setVisibility(View.GONE);
		llEleCompany.setVisibility(View.GONE);
		llPaperCompany.setVisibility(View.GONE);
		llPaperCompanySpecial.setVisibility(View.GONE);
		llPaperPerson.setVisibility(View.GONE);
		llSpecialInvoice.setVisibility(View.GONE);
	}
}
