/*
 * Fills the seventeen view fields of an agency-row holder from an inflated row, and later clears
 * them again. bind looks up each view by its resource id in source, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that already holds
 * that target. Calling unbind on that object sets the same seventeen fields back to null, so the
 * holder no longer points at its views. bind must run before the holder's fields are read, and
 * unbind may run only once per bind.
 */
package com.valmeza.dongpengapp.prepay.ui;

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
 * Implements the library's ViewBinder contract for the agency holder or any subtype of it, so
 * subclasses reuse the same lookups.
 */
public class PrepayListAdapter$PrepayAgencyViewHolder$$ViewBinder<T extends PrepayListAdapter.PrepayAgencyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and tied to this target; each later lookup only assigns fields
    // and does not touch it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls finds a view that must exist under the given id and casts it to the
    // field's type. The quoted text names the field in the error raised when the id is absent or
    // the type doesn't match, so a layout that drops or retypes a view fails here at binding.
    view = finder.findRequiredView(source, R.id.checkbox_select, "field 'checkboxSelect'");
    target.checkboxSelect = finder.castView(view, R.id.checkbox_select, "field 'checkboxSelect'");
    view = finder.findRequiredView(source, R.id.tv_title_string, "field 'tvTitleString'");
    target.tvTitleString = finder.castView(view, R.id.tv_title_string, "field 'tvTitleString'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tvStorename'");
    target.tvStorename = finder.castView(view, R.id.tv_storename, "field 'tvStorename'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_service_store, "field 'tvServiceStore'");
    target.tvServiceStore = finder.castView(view, R.id.tv_service_store, "field 'tvServiceStore'");
    view = finder.findRequiredView(source, R.id.tv_service_store_label, "field 'tv_service_store_label'");
    target.tv_service_store_label = finder.castView(view, R.id.tv_service_store_label, "field 'tv_service_store_label'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_service_status, "field 'tvServiceStatus'");
    target.tvServiceStatus = finder.castView(view, R.id.tv_service_status, "field 'tvServiceStatus'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.ll_accepttime, "field 'llAccepttime'");
    target.llAccepttime = finder.castView(view, R.id.ll_accepttime, "field 'llAccepttime'");
    view = finder.findRequiredView(source, R.id.tv_accepttime, "field 'tvAccepttime'");
    target.tvAccepttime = finder.castView(view, R.id.tv_accepttime, "field 'tvAccepttime'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.ll_show_doing, "field 'llShowDoing'");
    target.llShowDoing = finder.castView(view, R.id.ll_show_doing, "field 'llShowDoing'");
    view = finder.findRequiredView(source, R.id.ll_done, "field 'llDone'");
    target.llDone = finder.castView(view, R.id.ll_done, "field 'llDone'");
    // The returned unbinder is the only path that clears these fields, so a caller that wants the
    // views released must keep it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound holder until its fields are cleared; it is protected so a subclass binder
   * can supply its own clearing through createUnbinder.
   */
  protected static class InnerUnbinder<T extends PrepayListAdapter.PrepayAgencyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so any later call lands here and throws; each bind
      // allows exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what marks this unbinder as used.
      target = null;
    }

    /**
     * Clears exactly the seventeen fields that bind set, in the same order; a field added to bind
     * needs a matching line here or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.checkboxSelect = null;
      target.tvTitleString = null;
      target.tvStorename = null;
      target.tvName = null;
      target.tvServiceStore = null;
      target.tv_service_store_label = null;
      target.tvTime = null;
      target.llAddress = null;
      target.tvAddress = null;
      target.tvServiceStatus = null;
      target.tvTotal = null;
      target.llAccepttime = null;
      target.tvAccepttime = null;
      target.btnEdit = null;
      target.btnComplete = null;
      target.llShowDoing = null;
      target.llDone = null;
    }
  }
}
