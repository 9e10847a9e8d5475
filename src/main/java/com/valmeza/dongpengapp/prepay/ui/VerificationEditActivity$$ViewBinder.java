/*
 * Connects the edit-verification screen's views to the activity's fields, wires three buttons to
 * activity methods, and later undoes all of it. bind lets the superclass bind first. It then looks
 * up each required view by id in source, casts it to the field's type and stores it on target. For
 * each button it also keeps the view in the unbinder and installs a debouncing click listener.
 * unbind runs the superclass step first, then nulls every field bound here and clears the three
 * listeners through the saved views, so it relies on bind having completed.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerificationEditActivity$$ViewBinder<T extends VerificationEditActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast succeeds only if the superclass's bind returns the unbinder made by createUnbinder
    // below; any other object would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One variable is reused for every lookup; each step overwrites it before use.
    View findRequiredView;

    // The quoted description names the field so that Finder's error for a missing required view
    // says which field could not be bound.
    findRequiredView = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    // castView converts the found view to the field's declared type, here RelativeLayout; a view
    // of another type fails with an error naming the field.
    target.comActionbar = finder.castView(findRequiredView, R.id.com_actionbar, "field 'comActionbar'");
    findRequiredView = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(findRequiredView, R.id.textView3, "field 'textView3'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_depositname, "field 'tvDepositname'");
    target.tvDepositname = finder.castView(findRequiredView, R.id.tv_depositname, "field 'tvDepositname'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(findRequiredView, R.id.tv_deduction, "field 'tvDeduction'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_timelimit, "field 'tvTimelimit'");
    target.tvTimelimit = finder.castView(findRequiredView, R.id.tv_timelimit, "field 'tvTimelimit'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(findRequiredView, R.id.tv_condition, "field 'tvCondition'");
    findRequiredView = finder.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit'");
    target.llDeposit = finder.castView(findRequiredView, R.id.ll_deposit, "field 'llDeposit'");
    findRequiredView = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(findRequiredView, R.id.textView9, "field 'textView9'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_customername, "field 'tvCustomername'");
    target.tvCustomername = finder.castView(findRequiredView, R.id.tv_customername, "field 'tvCustomername'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(findRequiredView, R.id.tv_phone, "field 'tvPhone'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    target.tvServiceaddress = finder.castView(findRequiredView, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    findRequiredView = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(findRequiredView, R.id.textView6, "field 'textView6'");
    // The description names both the field and the click method, because a missing view would
    // break both bindings.
    findRequiredView = finder.findRequiredView(source, R.id.btn_updatestatus, "field 'btnUpdatestatus' and method 'choseReason'");
    target.btnUpdatestatus = finder.castView(findRequiredView, R.id.btn_updatestatus, "field 'btnUpdatestatus'");
    // The view is kept in the unbinder because unbind nulls target.btnUpdatestatus and still needs
    // the view to remove its listener.
    unbinder.btnUpdatestatusView = findRequiredView;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled, so a quick double tap calls choseReason once.
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choseReason();
      }
    });
    findRequiredView = finder.findRequiredView(source, R.id.ll_updatestatus, "field 'llUpdatestatus'");
    target.llUpdatestatus = finder.castView(findRequiredView, R.id.ll_updatestatus, "field 'llUpdatestatus'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(findRequiredView, R.id.tv_state, "field 'tvState'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_nodeal, "field 'tvNodeal'");
    target.tvNodeal = finder.castView(findRequiredView, R.id.tv_nodeal, "field 'tvNodeal'");
    findRequiredView = finder.findRequiredView(source, R.id.ll_nodeal, "field 'llNodeal'");
    target.llNodeal = finder.castView(findRequiredView, R.id.ll_nodeal, "field 'llNodeal'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(findRequiredView, R.id.tv_ordertime, "field 'tvOrdertime'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(findRequiredView, R.id.tv_sales, "field 'tvSales'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(findRequiredView, R.id.tv_service, "field 'tvService'");
    findRequiredView = finder.findRequiredView(source, R.id.tv_customerremark, "field 'tvCustomerremark'");
    target.tvCustomerremark = finder.castView(findRequiredView, R.id.tv_customerremark, "field 'tvCustomerremark'");
    // Same pattern as the status button: field, saved view, then listener, here routed to refuse.
    findRequiredView = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(findRequiredView, R.id.btn_refuse, "field 'btnRefuse'");
    unbinder.btnRefuseView = findRequiredView;
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refuse();
      }
    });
    // The pass button runs the same three steps, routing clicks to pass, which sends the status
    // update.
    findRequiredView = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'pass'");
    target.btnPass = finder.castView(findRequiredView, R.id.btn_pass, "field 'btnPass'");
    unbinder.btnPassView = findRequiredView;
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pass();
      }
    });
    findRequiredView = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(findRequiredView, R.id.layout, "field 'layout'");
    // viewLine is declared as a plain View, so the found view is stored directly without castView.
    findRequiredView = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = findRequiredView;
    // The returned unbinder is what the caller later uses to release these bindings.
    return unbinder;
  }

  /**
   * Returning this subclass gives the unbinder the three button fields that bind fills and unbind
   * reads.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the three button views so their listeners can be detached even after the matching target
   * fields are nulled.
   */
  protected static class InnerUnbinder<T extends VerificationEditActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnUpdatestatusView;

    View btnRefuseView;

    View btnPassView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released before this screen's own fields.
      super.unbind(target);

      target.comActionbar = null;
      target.textView3 = null;
      target.tvDepositname = null;
      target.tvDeduction = null;
      target.tvTimelimit = null;
      target.tvCondition = null;
      target.llDeposit = null;
      target.textView9 = null;
      target.tvCustomername = null;
      target.tvPhone = null;
      target.tvServiceaddress = null;
      target.textView6 = null;
      // The listener is removed through the saved view, not through target.btnUpdatestatus, which
      // is nulled on the next line.
      btnUpdatestatusView.setOnClickListener(null);
      target.btnUpdatestatus = null;
      target.llUpdatestatus = null;
      target.tvState = null;
      target.tvNodeal = null;
      target.llNodeal = null;
      target.tvOrdertime = null;
      target.tvSales = null;
      target.tvService = null;
      target.tvCustomerremark = null;
      btnRefuseView.setOnClickListener(null);
      target.btnRefuse = null;
      // Last of the three listeners; after this none of the buttons can call back into the
      // activity.
      btnPassView.setOnClickListener(null);
      target.btnPass = null;
      target.layout = null;
      target.viewLine = null;
    }
  }
}
