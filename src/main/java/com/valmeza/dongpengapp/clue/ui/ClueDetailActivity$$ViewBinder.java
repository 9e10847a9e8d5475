/*
 * Wires ClueDetailActivity to its layout through ButterKnife. bind looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there. It also
 * attaches debounced click listeners that call update, refuse, pass, addRemark, saveRemark and
 * moreService. The base binder runs first, so any fields the parent activity declares are bound
 * before these. The six clickable views are kept in InnerUnbinder, whose unbind later clears their
 * listeners and nulls every field set here, so bind must run before unbind on the same target.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.support.v7.widget.RecyclerView;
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

/**
 * The type parameter lets one binder serve ClueDetailActivity or a subclass, since every
 * assignment below goes through fields declared on ClueDetailActivity.
 */
public class ClueDetailActivity$$ViewBinder<T extends ClueDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder obtains its unbinder from createUnbinder, which this class overrides, so the
    // object returned is this file's InnerUnbinder and the cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    // One scratch variable is reused for every lookup; its value only matters between a
    // findRequiredView call and the lines right after it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails when the found view is not the field's type. A layout change that drops or
    // retypes any of these ids therefore breaks binding as soon as bind runs, not at some later
    // use.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_budget, "field 'tvBudget'");
    target.tvBudget = finder.castView(view, R.id.tv_budget, "field 'tvBudget'");
    view = finder.findRequiredView(source, R.id.tv_intent, "field 'tvIntent'");
    target.tvIntent = finder.castView(view, R.id.tv_intent, "field 'tvIntent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.tv_fancy, "field 'tvFancy'");
    target.tvFancy = finder.castView(view, R.id.tv_fancy, "field 'tvFancy'");
    view = finder.findRequiredView(source, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    target.tvServiceaddress = finder.castView(view, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    // For buttons the description names both the field and the click method, so a failure message
    // also points to the handler that would have been attached.
    view = finder.findRequiredView(source, R.id.btn_storeupdate, "field 'btnStoreupdate' and method 'update'");
    target.btnStoreupdate = finder.castView(view, R.id.btn_storeupdate, "field 'btnStoreupdate'");
    // The view is remembered so unbind can remove the listener set on the next line; the same
    // pattern repeats for each view that has a click method.
    unbinder.storeUpdateView = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click is
    // still pending, so a quick double tap runs update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener holds the final target and calls straight into the activity; that reference
        // stays live until unbind clears the listener.
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    unbinder.refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refuse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'pass'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    unbinder.passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pass();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.ll_finishmessage, "field 'llFinishMessage'");
    target.llFinishMessage = finder.castView(view, R.id.ll_finishmessage, "field 'llFinishMessage'");
    view = finder.findRequiredView(source, R.id.ll_servicesituation, "field 'llServiceSituation'");
    target.llServiceSituation = finder.castView(view, R.id.ll_servicesituation, "field 'llServiceSituation'");
    view = finder.findRequiredView(source, R.id.ll_updatestore, "field 'llUpdateStore'");
    target.llUpdateStore = finder.castView(view, R.id.ll_updatestore, "field 'llUpdateStore'");
    view = finder.findRequiredView(source, R.id.ll_finalstore, "field 'llFinalStore'");
    target.llFinalStore = finder.castView(view, R.id.ll_finalstore, "field 'llFinalStore'");
    view = finder.findRequiredView(source, R.id.tv_finalstore, "field 'tvFinalStore'");
    target.tvFinalStore = finder.castView(view, R.id.tv_finalstore, "field 'tvFinalStore'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_dealamount, "field 'tvDealAmount'");
    target.tvDealAmount = finder.castView(view, R.id.tv_dealamount, "field 'tvDealAmount'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.ll_serviceaddress, "field 'llServiceaddress'");
    target.llServiceaddress = finder.castView(view, R.id.ll_serviceaddress, "field 'llServiceaddress'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_service_agency, "field 'tvServiceAgency'");
    target.tvServiceAgency = finder.castView(view, R.id.tv_service_agency, "field 'tvServiceAgency'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.btn_addremark, "field 'btnAddremark' and method 'addRemark'");
    target.btnAddremark = finder.castView(view, R.id.btn_addremark, "field 'btnAddremark'");
    unbinder.addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addRemark();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_saveremark, "field 'btnSaveremark' and method 'saveRemark'");
    target.btnSaveremark = finder.castView(view, R.id.btn_saveremark, "field 'btnSaveremark'");
    unbinder.saveRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveRemark();
      }
    });
    view = finder.findRequiredView(source, R.id.clue_media_recycle_view, "field 'mediaRecycleView'");
    target.mediaRecycleView = finder.castView(view, R.id.clue_media_recycle_view, "field 'mediaRecycleView'");
    // The id starts with tv_ but the field is a LinearLayout, so the view under this id in the
    // layout must be a LinearLayout or castView rejects it.
    view = finder.findRequiredView(source, R.id.tv_productdetail, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.tv_productdetail, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_finishremark, "field 'tvFinishRemark'");
    target.tvFinishRemark = finder.castView(view, R.id.tv_finishremark, "field 'tvFinishRemark'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_finishtime, "field 'tvFinishTime'");
    target.tvFinishTime = finder.castView(view, R.id.tv_finishtime, "field 'tvFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_salesremark, "field 'tvSalesRemark'");
    target.tvSalesRemark = finder.castView(view, R.id.tv_salesremark, "field 'tvSalesRemark'");
    view = finder.findRequiredView(source, R.id.ll_ordertime, "field 'llOrderTime'");
    target.llOrderTime = finder.castView(view, R.id.ll_ordertime, "field 'llOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_finishtime, "field 'llFinishTime'");
    target.llFinishTime = finder.castView(view, R.id.ll_finishtime, "field 'llFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    view = finder.findRequiredView(source, R.id.ll_finalremark, "field 'llFinalRemark'");
    target.llFinalRemark = finder.castView(view, R.id.ll_finalremark, "field 'llFinalRemark'");
    view = finder.findRequiredView(source, R.id.ll_updateremark, "field 'llUpdateRemark'");
    target.llUpdateRemark = finder.castView(view, R.id.ll_updateremark, "field 'llUpdateRemark'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    // The target here is a layout rather than a button; any View accepts a click listener, so the
    // whole row becomes the tap target for moreService.
    view = finder.findRequiredView(source, R.id.ll_moreservice, "field 'llMoreService' and method 'moreService'");
    target.llMoreService = finder.castView(view, R.id.ll_moreservice, "field 'llMoreService'");
    unbinder.moreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.moreService();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_storetitle, "field 'tvStoreTitle'");
    target.tvStoreTitle = finder.castView(view, R.id.tv_storetitle, "field 'tvStoreTitle'");
    // The field is typed as plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    // The returned unbinder is the handle that later undoes everything this method set on the
    // target.
    return unbinder;
  }

  /**
   * Overriding the factory makes super.bind produce an InnerUnbinder that has the six listener
   * fields below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views whose listeners bind installed, alongside whatever the base unbinder keeps for
   * the inherited fields.
   */
  protected static class InnerUnbinder<T extends ClueDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only by bind; unbind dereferences all six of these, so it must only run for a target
     * that was bound through this class.
     */
    View storeUpdateView;
    View refuseView;
    View passView;
    View addRemarkView;
    View saveRemarkView;
    View moreServiceView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent releases its own bindings first; the lines below then release this class's
      // fields.
      super.unbind(target);
      // After this method returns, every bound field on the activity is null, so any activity code
      // that touches these views after unbind gets a NullPointerException.
      target.comActionbar = null;
      target.tvOrderState = null;
      target.tvBudget = null;
      target.tvIntent = null;
      target.tvTime = null;
      target.tvStyle = null;
      target.tvFancy = null;
      target.tvServiceaddress = null;
      target.tvStore = null;
      // Each listener is removed just before its field is nulled, so a click that arrives after
      // unbind cannot call back into the torn-down activity.
      storeUpdateView.setOnClickListener(null);
      target.btnStoreupdate = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      refuseView.setOnClickListener(null);
      target.btnRefuse = null;
      passView.setOnClickListener(null);
      target.btnPass = null;
      target.layout = null;
      target.llFinishMessage = null;
      target.llServiceSituation = null;
      target.llUpdateStore = null;
      target.llFinalStore = null;
      target.tvFinalStore = null;
      target.tvState = null;
      target.tvSales = null;
      target.tvDealAmount = null;
      target.textView4 = null;
      target.textView5 = null;
      target.llServiceaddress = null;
      target.textView6 = null;
      target.textView7 = null;
      target.tvServiceAgency = null;
      target.textView8 = null;
      addRemarkView.setOnClickListener(null);
      target.btnAddremark = null;
      saveRemarkView.setOnClickListener(null);
      target.btnSaveremark = null;
      target.mediaRecycleView = null;
      target.linearLayout = null;
      target.tvFinishRemark = null;
      target.tvOrderTime = null;
      target.tvFinishTime = null;
      target.tvSalesRemark = null;
      target.llOrderTime = null;
      target.llFinishTime = null;
      target.tvCustomer = null;
      target.llFinalRemark = null;
      target.llUpdateRemark = null;
      target.tvService = null;
      target.llButton = null;
      moreServiceView.setOnClickListener(null);
      target.llMoreService = null;
      target.tvStoreTitle = null;
      // The null-outs follow the same order as the assignments in bind, which makes it easy to
      // check that a newly bound field is also released here.
      target.viewLine = null;
    }
  }
}
