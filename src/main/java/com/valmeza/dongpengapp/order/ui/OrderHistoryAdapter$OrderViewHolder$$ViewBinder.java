/*
 * Binds the nine views of one order-history row to the fields of an OrderViewHolder, finding each
 * by id through a Finder and casting it to the field's type. bind first creates an unbinder
 * holding the holder, then fills the fields, and returns that unbinder. Calling unbind on it sets
 * all nine fields to null and drops the holder reference. There is no parent binder here, so the
 * unbinder alone guards against being used twice.
 */
package com.valmeza.dongpengapp.order.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class OrderHistoryAdapter$OrderViewHolder$$ViewBinder<T extends OrderHistoryAdapter.OrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and holds the holder until unbind; it is returned only if all nine
    // lookups succeed.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when the id is not in the row view, so all nine ids must exist in the
    // inflated item layout.
    view = finder.findRequiredView(source, R.id.bar_appointment, "field 'barAppointment'");
    target.barAppointment = finder.castView(view, R.id.bar_appointment, "field 'barAppointment'");
    view = finder.findRequiredView(source, R.id.tv_appiontment_belowline, "field 'tvAppiontmentBelowline'");
    target.tvAppiontmentBelowline = finder.castView(view, R.id.tv_appiontment_belowline, "field 'tvAppiontmentBelowline'");
    view = finder.findRequiredView(source, R.id.tv_appiontment, "field 'tvAppiontment'");
    target.tvAppiontment = finder.castView(view, R.id.tv_appiontment, "field 'tvAppiontment'");
    view = finder.findRequiredView(source, R.id.tv_appointmenttime, "field 'tvAppointmenttime'");
    target.tvAppointmenttime = finder.castView(view, R.id.tv_appointmenttime, "field 'tvAppointmenttime'");
    view = finder.findRequiredView(source, R.id.tv_appointmentstore, "field 'tvAppointmentstore'");
    target.tvAppointmentstore = finder.castView(view, R.id.tv_appointmentstore, "field 'tvAppointmentstore'");
    view = finder.findRequiredView(source, R.id.tv_appointmentsale, "field 'tvAppointmentsale'");
    target.tvAppointmentsale = finder.castView(view, R.id.tv_appointmentsale, "field 'tvAppointmentsale'");
    view = finder.findRequiredView(source, R.id.tv_appointmentsendtime, "field 'tvAppointmentsendtime'");
    target.tvAppointmentsendtime = finder.castView(view, R.id.tv_appointmentsendtime, "field 'tvAppointmentsendtime'");
    view = finder.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment'");
    target.llAppointment = finder.castView(view, R.id.ll_appointment, "field 'llAppointment'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    return unbinder;
  }

  /**
   * Protected and non-final so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderHistoryAdapter.OrderViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind; null marks the bindings as already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-field clearing runs before the reference is dropped, because it needs the holder.
      unbind(target);
      target = null;
    }

    /**
     * Clears all nine fields that bind set; an override would call this to keep them cleared.
     */
    protected void unbind(T target) {
      target.barAppointment = null;
      target.tvAppiontmentBelowline = null;
      target.tvAppiontment = null;
      target.tvAppointmenttime = null;
      target.tvAppointmentstore = null;
      target.tvAppointmentsale = null;
      target.tvAppointmentsendtime = null;
      target.llAppointment = null;
      target.llHistory = null;
    }
  }
}
