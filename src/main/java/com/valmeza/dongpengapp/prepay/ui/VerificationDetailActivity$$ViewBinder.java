/*
 * Looks up each view of the verification detail screen by id and casts it into the matching
 * activity field. It hooks the store update, refuse and pass buttons to the activity's update,
 * refuse and pass methods. bind returns an unbinder that keeps the three button views; its unbind
 * clears their listeners and nulls every field bind set.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

/**
 * Binds the fields of VerificationDetailActivity by view id and wires its three click handlers,
 * after the base binder has bound the action bar.
 */
public class VerificationDetailActivity$$ViewBinder<T extends VerificationDetailActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Binds every view as required; no lookup here is optional.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder binds its own views first. The cast expects its unbinder to be the
    // InnerUnbinder that createUnbinder below returns, which carries the three click-view slots.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for every lookup, and each pair of lines finds a view, then casts it
    // into its field.
    View view;
    // findRequiredView throws if no view with this id exists, and the text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.logo_ig, "field 'logoIg'");
    // castView throws with the same text if the view is not of the field's type.
    target.logoIg = finder.castView(view, R.id.logo_ig, "field 'logoIg'");
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    target.tvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_depositname, "field 'tvDepositname'");
    target.tvDepositname = finder.castView(view, R.id.tv_depositname, "field 'tvDepositname'");
    view = finder.findRequiredView(source, R.id.tv_timelimit, "field 'tvTimelimit'");
    target.tvTimelimit = finder.castView(view, R.id.tv_timelimit, "field 'tvTimelimit'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_customername, "field 'tvCustomername'");
    target.tvCustomername = finder.castView(view, R.id.tv_customername, "field 'tvCustomername'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    target.tvServiceaddress = finder.castView(view, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    view = finder.findRequiredView(source, R.id.tv_storetitle, "field 'tvStoretitle'");
    target.tvStoretitle = finder.castView(view, R.id.tv_storetitle, "field 'tvStoretitle'");
    view = finder.findRequiredView(source, R.id.tv_servicestore, "field 'tvServicestore'");
    target.tvServicestore = finder.castView(view, R.id.tv_servicestore, "field 'tvServicestore'");
    // The description names both the field and the click method, since this view serves both.
    view = finder.findRequiredView(source, R.id.btn_storeupdate, "field 'btnStoreupdate' and method 'update'");
    target.btnStoreupdate = finder.castView(view, R.id.btn_storeupdate, "field 'btnStoreupdate'");
    // Kept in the unbinder so unbind can remove the listener even after the target field is
    // nulled.
    unbinder.updateView = view;
    // DebouncingOnClickListener drops further clicks until the runnable it posts to the main
    // thread has run, so a burst of rapid taps calls update() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures target, which is why unbind must clear it.
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment'");
    target.tvAppointment = finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_accepted, "field 'tvAccepted'");
    target.tvAccepted = finder.castView(view, R.id.tv_accepted, "field 'tvAccepted'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    unbinder.refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refuse();
      }
    });
    // No cast is needed because the field is a plain View.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'pass'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    unbinder.passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pass();
      }
    });
    // The returned unbinder holds the three click views until unbind is called.
    return unbinder;
  }

  /**
   * Overrides the base factory so the unbinder has room for this screen's click views.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerificationDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View updateView;
    View refuseView;
    View passView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then each field here is nulled. Clearing the three listeners
     * drops the anonymous classes that capture the activity, so the views no longer reference it.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.logoIg = null;
      target.tvOrdernumber = null;
      target.tvDepositname = null;
      target.tvTimelimit = null;
      target.tvCondition = null;
      target.tvTotal = null;
      target.tvCustomername = null;
      target.tvPhone = null;
      target.tvServiceaddress = null;
      target.tvStoretitle = null;
      target.tvServicestore = null;
      // Uses the stored view, not target.btnStoreupdate, so the listener is cleared whatever state
      // that field is in.
      updateView.setOnClickListener(null);
      target.btnStoreupdate = null;
      target.tvState = null;
      target.tvOrdertime = null;
      target.tvSales = null;
      target.tvAppointment = null;
      target.tvService = null;
      target.tvAccepted = null;
      target.llButton = null;
      refuseView.setOnClickListener(null);
      target.btnRefuse = null;
      target.viewLine = null;
      passView.setOnClickListener(null);
      target.btnPass = null;
    }
  }
}
