/*
 * Binds the views of an InvoiceActivity layout to the activity's fields, routes clicks on six of
 * those views to the activity's single onClick method, and undoes all of it in unbind. The
 * constructor finds each view under a given root, casts it to the field's type and assigns it on
 * the target. The six clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners even where the activity has no field for the view. unbind may run only
 * once; afterwards every bound field on the activity is null and every listener is removed.
 */
package com.dralabex.shihanbainian.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a second unbind call sees
   * that and throws.
   */
  private InvoiceActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the five view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131755175;

  private View view2131755570;

  private View view2131755573;

  private View view2131755574;

  private View view2131755575;

  private View view2131755401;

  /**
   * Binds against the whole window's decor view. This must run after the activity has set its
   * content view, because otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required: a missing id or a view of the wrong type makes
   * ButterKnife's Utils throw, and the quoted description names the field or method in that error.
   * Views are resolved in this order, so the first missing one stops the binding.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target. It is fetched once as a plain View, cast for
    // the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The listener captures target, which is final for that reason. Each clickable view forwards
    // to the same target.onClick, so the activity has to tell them apart by the view passed in as
    // p0. The debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener. Each view is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'ivTypeArrow'", ImageView.class);
    // The invoice-type row, the person and company options and the special-invoice block follow
    // the same find, cast, store and listen pattern as the back button.
    view = Utils.findRequiredView(source, R.id.rl_invoice_type, "field 'rlInvoiceType' and method 'onClick'");
    target.rlInvoiceType = Utils.castView(view, R.id.rl_invoice_type, "field 'rlInvoiceType'", RelativeLayout.class);
    view2131755570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvPaperInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_paper_invoice_type, "field 'tvPaperInvoiceType'", TextView.class);
    target.ivZengzhiArrow = Utils.findRequiredViewAsType(source, R.id.iv_zengzhi_arrow, "field 'ivZengzhiArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_special_invoice, "field 'llSpecialInvoice' and method 'onClick'");
    target.llSpecialInvoice = Utils.castView(view, R.id.ll_special_invoice, "field 'llSpecialInvoice'", LinearLayout.class);
    view2131755575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The electronic, paper and special-paper form fields are bound the same way. Their names only
    // label the fields; nothing here decides which group is visible.
    target.etEleCompanyName = Utils.findRequiredViewAsType(source, R.id.et_ele_company_name, "field 'etEleCompanyName'", EditText.class);
    target.etEleCompanyId = Utils.findRequiredViewAsType(source, R.id.et_ele_company_id, "field 'etEleCompanyId'", EditText.class);
    target.etEleCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_ele_company_email, "field 'etEleCompanyEmail'", EditText.class);
    target.llEleCompany = Utils.findRequiredViewAsType(source, R.id.ll_ele_company, "field 'llEleCompany'", LinearLayout.class);
    target.etElePersonName = Utils.findRequiredViewAsType(source, R.id.et_ele_person_name, "field 'etElePersonName'", EditText.class);
    target.etElePersonEmail = Utils.findRequiredViewAsType(source, R.id.et_ele_person_email, "field 'etElePersonEmail'", EditText.class);
    target.llElePerson = Utils.findRequiredViewAsType(source, R.id.ll_ele_person, "field 'llElePerson'", LinearLayout.class);
    target.etPaperPersonName = Utils.findRequiredViewAsType(source, R.id.et_paper_person_name, "field 'etPaperPersonName'", EditText.class);
    target.llPaperPerson = Utils.findRequiredViewAsType(source, R.id.ll_paper_person, "field 'llPaperPerson'", LinearLayout.class);
    target.etPaperCompanyName = Utils.findRequiredViewAsType(source, R.id.et_paper_company_name, "field 'etPaperCompanyName'", EditText.class);
    target.etPaperCompanyId = Utils.findRequiredViewAsType(source, R.id.et_paper_company_id, "field 'etPaperCompanyId'", EditText.class);
    target.etPaperCompanyAddr = Utils.findRequiredViewAsType(source, R.id.et_paper_company_addr, "field 'etPaperCompanyAddr'", EditText.class);
    target.etPaperCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_paper_company_phone, "field 'etPaperCompanyPhone'", EditText.class);
    target.etPaperCompanyBank = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bank, "field 'etPaperCompanyBank'", EditText.class);
    target.etPaperCompanyBankid = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bankid, "field 'etPaperCompanyBankid'", EditText.class);
    target.llPaperCompany = Utils.findRequiredViewAsType(source, R.id.ll_paper_company, "field 'llPaperCompany'", LinearLayout.class);
    target.etPaperCompanyNameSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_name_spe, "field 'etPaperCompanyNameSpe'", EditText.class);
    target.etPaperCompanyIdSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_id_spe, "field 'etPaperCompanyIdSpe'", EditText.class);
    target.etPaperCompanyAddrSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_addr_spe, "field 'etPaperCompanyAddrSpe'", EditText.class);
    target.etPaperCompanyPhoneSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_phone_spe, "field 'etPaperCompanyPhoneSpe'", EditText.class);
    target.etPaperCompanyBankSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bank_spe, "field 'etPaperCompanyBankSpe'", EditText.class);
    target.etPaperCompanyBankidSpe = Utils.findRequiredViewAsType(source, R.id.et_paper_company_bankid_spe, "field 'etPaperCompanyBankidSpe'", EditText.class);
    target.llPaperCompanySpecial = Utils.findRequiredViewAsType(source, R.id.ll_paper_company_special, "field 'llPaperCompanySpecial'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // tv_know gets a click handler but no field on the activity. The view object itself exists
    // only in view2131755401, and unbind needs it there to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    view2131755401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // Guards against double unbinding. Clearing this.target before the rest of the cleanup means a
    // re-entrant or repeated call fails at this check rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any code in the activity that touches these fields gets null, so such code
    // must not run after unbind.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.tvTag1 = null;
    target.tvTypeName = null;
    target.ivTypeArrow = null;
    target.rlInvoiceType = null;
    target.tvPerson = null;
    target.tvCompany = null;
    target.tvTag2 = null;
    target.tvPaperInvoiceType = null;
    target.ivZengzhiArrow = null;
    target.llSpecialInvoice = null;
    target.etEleCompanyName = null;
    target.etEleCompanyId = null;
    target.etEleCompanyEmail = null;
    target.llEleCompany = null;
    target.etElePersonName = null;
    target.etElePersonEmail = null;
    target.llElePerson = null;
    target.etPaperPersonName = null;
    target.llPaperPerson = null;
    target.etPaperCompanyName = null;
    target.etPaperCompanyId = null;
    target.etPaperCompanyAddr = null;
    target.etPaperCompanyPhone = null;
    target.etPaperCompanyBank = null;
    target.etPaperCompanyBankid = null;
    target.llPaperCompany = null;
    target.etPaperCompanyNameSpe = null;
    target.etPaperCompanyIdSpe = null;
    target.etPaperCompanyAddrSpe = null;
    target.etPaperCompanyPhoneSpe = null;
    target.etPaperCompanyBankSpe = null;
    target.etPaperCompanyBankidSpe = null;
    target.llPaperCompanySpecial = null;
    target.tvSave = null;
    target.tvLabel = null;

    // Removing the listeners drops the anonymous instances that capture target. Without this step,
    // a view that outlives the binding would still keep the activity reachable. The order of these
    // pairs does not matter, but each field must be nulled only after its listener is cleared.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755575.setOnClickListener(null);
    view2131755575 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
  }
}
