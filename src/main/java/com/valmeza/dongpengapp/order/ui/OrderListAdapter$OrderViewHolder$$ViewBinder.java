/*
 * Binds each view field of an order row holder: it looks up the field's id in the source through
 * the Finder and casts it to the field's widget type. It then returns an Unbinder that later sets
 * those same fields to null. bind fills the target and obtains the InnerUnbinder from
 * createUnbinder, and that unbinder may be used only once, since a second unbind throws. The ids
 * and field names here must stay in step with the @BindView fields of
 * OrderListAdapter.OrderViewHolder.
 */
package com.valmeza.dongpengapp.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

/**
 * The type bound must be OrderListAdapter.OrderViewHolder or a subclass, because bind assigns that
 * holder's package-private view fields directly.
 */
public class OrderListAdapter$OrderViewHolder$$ViewBinder<T extends OrderListAdapter.OrderViewHolder>
    implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the inflated row lacks any of these ids, binding
   * fails with an exception instead of leaving a field null. The quoted text names the field in
   * that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called. It is the value bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup, and each result is cast before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_select, "field 'checkboxSelect'");
    // castView checks the found view against the field's declared widget type. A layout that uses
    // another widget class for this id fails here and names the field.
    target.checkboxSelect = (CheckBox) finder.castView(view, R.id.checkbox_select, "field 'checkboxSelect'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_product_category, "field 'tvProductCategory'");
    target.tvProductCategory = (TextView) finder.castView(view, R.id.tv_product_category, "field 'tvProductCategory'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'");
    target.llNumber = (LinearLayout) finder.castView(view, R.id.ll_number, "field 'llNumber'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = (TextView) finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_store_string, "field 'tvStoreString'");
    target.tvStoreString = (TextView) finder.castView(view, R.id.tv_store_string, "field 'tvStoreString'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = (LinearLayout) finder.castView(view, R.id.ll_store, "field 'llStore'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'");
    target.llTotal = (LinearLayout) finder.castView(view, R.id.ll_total, "field 'llTotal'");
    view = finder.findRequiredView(source, R.id.ll_except_todo, "field 'llExceptTodo'");
    target.llExceptTodo = (LinearLayout) finder.castView(view, R.id.ll_except_todo, "field 'llExceptTodo'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_action_status_string, "field 'tvActionStatusString'");
    target.tvActionStatusString = (TextView) finder.castView(view, R.id.tv_action_status_string, "field 'tvActionStatusString'");
    view = finder.findRequiredView(source, R.id.tv_action_status, "field 'tvActionStatus'");
    target.tvActionStatus = (TextView) finder.castView(view, R.id.tv_action_status, "field 'tvActionStatus'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = (LinearLayout) finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.ll_action_status, "field 'llActionStatus'");
    target.llActionStatus = (LinearLayout) finder.castView(view, R.id.ll_action_status, "field 'llActionStatus'");
    view = finder.findRequiredView(source, R.id.ll_order_status, "field 'llOrderStatus'");
    target.llOrderStatus = (LinearLayout) finder.castView(view, R.id.ll_order_status, "field 'llOrderStatus'");
    view = finder.findRequiredView(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'");
    target.llDeliveryAddress = (LinearLayout) finder.castView(view, R.id.ll_delivery_address, "field 'llDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_accepttime, "field 'llAccepttime'");
    target.llAccepttime = (LinearLayout) finder.castView(view, R.id.ll_accepttime, "field 'llAccepttime'");
    view = finder.findRequiredView(source, R.id.tv_accepttime, "field 'tvAccepttime'");
    target.tvAccepttime = (TextView) finder.castView(view, R.id.tv_accepttime, "field 'tvAccepttime'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = (Button) finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.ll_show_doing, "field 'llShowDoing'");
    target.llShowDoing = (LinearLayout) finder.castView(view, R.id.ll_show_doing, "field 'llShowDoing'");
    // These last three fields keep their underscore names. The quoted names and the assignments
    // must match the holder's field names exactly.
    view = finder.findRequiredView(source, R.id.label_tv, "field 'label_tv'");
    target.label_tv = (TextView) finder.castView(view, R.id.label_tv, "field 'label_tv'");
    view = finder.findRequiredView(source, R.id.ll_return_total, "field 'll_return_total'");
    target.ll_return_total = (LinearLayout) finder.castView(view, R.id.ll_return_total, "field 'll_return_total'");
    view = finder.findRequiredView(source, R.id.tv_return_total, "field 'tv_return_total'");
    target.tv_return_total = (TextView) finder.castView(view, R.id.tv_return_total, "field 'tv_return_total'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder. The default one simply holds
   * the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder so that its view fields can be released later.
   */
  protected static class InnerUnbinder<T extends OrderListAdapter.OrderViewHolder> implements Unbinder {
    /**
     * A null value marks that the bindings were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches this check with target already null and throws, so callers
      // must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after the fields are nulled, so the guard above trips on any later
      // call.
      target = null;
    }

    /**
     * Nulls the same 27 fields that bind assigns. A field added to bind must also be added here,
     * or the holder keeps its view reference.
     */
    protected void unbind(T target) {
      target.checkboxSelect = null;
      target.tvTitle = null;
      target.tvProductCategory = null;
      target.tvNumber = null;
      target.llNumber = null;
      target.tvStore = null;
      target.tvStoreString = null;
      target.llStore = null;
      target.tvTotal = null;
      target.llTotal = null;
      target.llExceptTodo = null;
      target.tvOrderStatus = null;
      target.tvActionStatusString = null;
      target.tvActionStatus = null;
      target.llStatus = null;
      target.llActionStatus = null;
      target.llOrderStatus = null;
      target.llDeliveryAddress = null;
      target.tvAddress = null;
      target.llAccepttime = null;
      target.tvAccepttime = null;
      target.btnEdit = null;
      target.btnSubmit = null;
      target.llShowDoing = null;
      target.label_tv = null;
      target.ll_return_total = null;
      target.tv_return_total = null;
    }
  }
}
