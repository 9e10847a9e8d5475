/*
 * Wires each view field of a ClueListAdapter.ClueViewHolder to the matching view in its row layout
 * through ButterKnife's ViewBinder contract, and supplies the Unbinder that later clears those
 * same fields. bind first creates the unbinder for the target. It then looks up every id in the
 * source with a Finder, casts the view to the field's declared type and stores it on the target,
 * and finally returns the unbinder. The holder's fields stay set from bind until unbind is called;
 * after that each one is null, and a second unbind call fails.
 */
package com.valmeza.dongpengapp.clue.ui;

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
 * The bound T extends ClueViewHolder, so the same binder also serves any subclass of the holder,
 * since every assignment only touches fields declared on ClueViewHolder.
 */
public class ClueListAdapter$ClueViewHolder$$ViewBinder<T extends ClueListAdapter.ClueViewHolder> implements ViewBinder<T> {
  /**
   * The source is the root the Finder searches, the view handed to ButterKnife.bind. Every one of
   * the 39 lookups is required, so the layout must contain each id, or binding stops at the first
   * missing one with an exception that carries the quoted field description.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target from the start; a subclass
    // can override createUnbinder to return an InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup, and each value is held only until it is
    // cast and stored on the target.
    View view;
    // Each pair follows the same pattern: findRequiredView returns the view with this id or fails,
    // then castView converts it to the field's declared type, here CheckBox. The quoted string
    // names the field in any error message.
    view = finder.findRequiredView(source, R.id.checkbox_select, "field 'checkboxSelect'");
    target.checkboxSelect = finder.castView(view, R.id.checkbox_select, "field 'checkboxSelect'");
    view = finder.findRequiredView(source, R.id.tv_intention, "field 'tvIntention'");
    target.tvIntention = finder.castView(view, R.id.tv_intention, "field 'tvIntention'");
    view = finder.findRequiredView(source, R.id.tv_clerk_clientname, "field 'tvClerkClientname'");
    target.tvClerkClientname = finder.castView(view, R.id.tv_clerk_clientname, "field 'tvClerkClientname'");
    view = finder.findRequiredView(source, R.id.ll_clerk_clientname, "field 'llClerkClientname'");
    target.llClerkClientname = finder.castView(view, R.id.ll_clerk_clientname, "field 'llClerkClientname'");
    view = finder.findRequiredView(source, R.id.tv_clerk_budget, "field 'tvClerkBudget'");
    target.tvClerkBudget = finder.castView(view, R.id.tv_clerk_budget, "field 'tvClerkBudget'");
    view = finder.findRequiredView(source, R.id.ll_clerk_budget, "field 'llClerkBudget'");
    target.llClerkBudget = finder.castView(view, R.id.ll_clerk_budget, "field 'llClerkBudget'");
    view = finder.findRequiredView(source, R.id.tv_clerk_clienttel, "field 'tvClerkClienttel'");
    target.tvClerkClienttel = finder.castView(view, R.id.tv_clerk_clienttel, "field 'tvClerkClienttel'");
    view = finder.findRequiredView(source, R.id.ll_clerk_clienttel, "field 'llClerkClienttel'");
    target.llClerkClienttel = finder.castView(view, R.id.ll_clerk_clienttel, "field 'llClerkClienttel'");
    // llClerk and, further down, llAgency are the section containers that ClueListAdapter hides by
    // role, so both must exist in the layout even when one section is never shown.
    view = finder.findRequiredView(source, R.id.ll_clerk, "field 'llClerk'");
    target.llClerk = finder.castView(view, R.id.ll_clerk, "field 'llClerk'");
    view = finder.findRequiredView(source, R.id.tv_clerk_status, "field 'tvClerkStatus'");
    target.tvClerkStatus = finder.castView(view, R.id.tv_clerk_status, "field 'tvClerkStatus'");
    view = finder.findRequiredView(source, R.id.ll_clerk_status, "field 'llClerkStatus'");
    target.llClerkStatus = finder.castView(view, R.id.ll_clerk_status, "field 'llClerkStatus'");
    view = finder.findRequiredView(source, R.id.tv_clerk_total, "field 'tvClerkTotal'");
    target.tvClerkTotal = finder.castView(view, R.id.tv_clerk_total, "field 'tvClerkTotal'");
    view = finder.findRequiredView(source, R.id.ll_clerk_total, "field 'llClerkTotal'");
    target.llClerkTotal = finder.castView(view, R.id.ll_clerk_total, "field 'llClerkTotal'");
    view = finder.findRequiredView(source, R.id.tv_clerk_doing_budget, "field 'tvClerkDoingBudget'");
    target.tvClerkDoingBudget = finder.castView(view, R.id.tv_clerk_doing_budget, "field 'tvClerkDoingBudget'");
    view = finder.findRequiredView(source, R.id.ll_clerk_doing_budget, "field 'llClerkDoingBudget'");
    target.llClerkDoingBudget = finder.castView(view, R.id.ll_clerk_doing_budget, "field 'llClerkDoingBudget'");
    view = finder.findRequiredView(source, R.id.ll_clerk_except_todo, "field 'llClerkExceptTodo'");
    target.llClerkExceptTodo = finder.castView(view, R.id.ll_clerk_except_todo, "field 'llClerkExceptTodo'");
    view = finder.findRequiredView(source, R.id.tv_agency_store, "field 'tvAgencyStore'");
    target.tvAgencyStore = finder.castView(view, R.id.tv_agency_store, "field 'tvAgencyStore'");
    view = finder.findRequiredView(source, R.id.ll_agency_store, "field 'llAgencyStore'");
    target.llAgencyStore = finder.castView(view, R.id.ll_agency_store, "field 'llAgencyStore'");
    view = finder.findRequiredView(source, R.id.tv_agency_budget, "field 'tvAgencyBudget'");
    target.tvAgencyBudget = finder.castView(view, R.id.tv_agency_budget, "field 'tvAgencyBudget'");
    view = finder.findRequiredView(source, R.id.ll_agency_budget, "field 'llAgencyBudget'");
    target.llAgencyBudget = finder.castView(view, R.id.ll_agency_budget, "field 'llAgencyBudget'");
    view = finder.findRequiredView(source, R.id.tv_agency_distributor_username, "field 'tvAgencyDistributorUsername'");
    target.tvAgencyDistributorUsername = finder.castView(view, R.id.tv_agency_distributor_username, "field 'tvAgencyDistributorUsername'");
    view = finder.findRequiredView(source, R.id.ll_agency, "field 'llAgency'");
    target.llAgency = finder.castView(view, R.id.ll_agency, "field 'llAgency'");
    view = finder.findRequiredView(source, R.id.tv_agency_status, "field 'tvAgencyStatus'");
    target.tvAgencyStatus = finder.castView(view, R.id.tv_agency_status, "field 'tvAgencyStatus'");
    view = finder.findRequiredView(source, R.id.ll_agency_status, "field 'llAgencyStatus'");
    target.llAgencyStatus = finder.castView(view, R.id.ll_agency_status, "field 'llAgencyStatus'");
    view = finder.findRequiredView(source, R.id.tv_agency_total, "field 'tvAgencyTotal'");
    target.tvAgencyTotal = finder.castView(view, R.id.tv_agency_total, "field 'tvAgencyTotal'");
    view = finder.findRequiredView(source, R.id.ll_agency_total, "field 'llAgencyTotal'");
    target.llAgencyTotal = finder.castView(view, R.id.ll_agency_total, "field 'llAgencyTotal'");
    view = finder.findRequiredView(source, R.id.tv_agency_done_distributor_username, "field 'tvAgencyDoneDistributorUsername'");
    target.tvAgencyDoneDistributorUsername = finder.castView(view, R.id.tv_agency_done_distributor_username, "field 'tvAgencyDoneDistributorUsername'");
    view = finder.findRequiredView(source, R.id.ll_agency_done_distributor_username, "field 'llAgencyDoneDistributorUsername'");
    target.llAgencyDoneDistributorUsername = finder.castView(view, R.id.ll_agency_done_distributor_username, "field 'llAgencyDoneDistributorUsername'");
    view = finder.findRequiredView(source, R.id.ll_agency_except_todo, "field 'llAgencyExceptTodo'");
    target.llAgencyExceptTodo = finder.castView(view, R.id.ll_agency_except_todo, "field 'llAgencyExceptTodo'");
    view = finder.findRequiredView(source, R.id.tv_closetime, "field 'tvClosetime'");
    target.tvClosetime = finder.castView(view, R.id.tv_closetime, "field 'tvClosetime'");
    view = finder.findRequiredView(source, R.id.ll_closetime, "field 'llClosetime'");
    target.llClosetime = finder.castView(view, R.id.ll_closetime, "field 'llClosetime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_clerk_doing, "field 'llClerkDoing'");
    target.llClerkDoing = finder.castView(view, R.id.ll_clerk_doing, "field 'llClerkDoing'");
    // The two buttons are stored like any other field; their click listeners are attached per row
    // by the adapter, not here.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.tv_store_string, "field 'tvStoreString'");
    target.tvStoreString = finder.castView(view, R.id.tv_store_string, "field 'tvStoreString'");
    // From here on the field names are not camel case, and the description strings repeat them
    // exactly. A renamed field must be renamed in its lookup, its description and the matching
    // line in unbind below.
    view = finder.findRequiredView(source, R.id.label1, "field 'label1'");
    target.label1 = finder.castView(view, R.id.label1, "field 'label1'");
    view = finder.findRequiredView(source, R.id.ll_clerk_hide, "field 'll_clerk_hide'");
    target.ll_clerk_hide = finder.castView(view, R.id.ll_clerk_hide, "field 'll_clerk_hide'");
    view = finder.findRequiredView(source, R.id.tv_clerk_service, "field 'tv_clerk_service'");
    target.tv_clerk_service = finder.castView(view, R.id.tv_clerk_service, "field 'tv_clerk_service'");
    // The returned unbinder is the only handle for clearing these fields; ClueListAdapter's holder
    // ignores the result of ButterKnife.bind, so there they are never cleared.
    return unbinder;
  }

  /**
   * Returns a fresh InnerUnbinder on each bind call, so binding the same target twice yields two
   * independent unbinders, each able to clear the fields once.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind and splits the work in two: a final public entry that
   * guards against repeat calls, and an overridable unbind(T) that does the clearing.
   */
  protected static class InnerUnbinder<T extends ClueListAdapter.ClueViewHolder> implements Unbinder {
    /**
     * Non-final because it doubles as the already-unbound flag, where null means the bindings were
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder clears its bindings at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing, so the unbinder no longer references the holder and the guard
      // above trips on any reuse.
      target = null;
    }

    /**
     * Sets each of the 39 fields assigned in bind back to null, in the same order. A field added
     * to bind must also be cleared here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.checkboxSelect = null;
      target.tvIntention = null;
      target.tvClerkClientname = null;
      target.llClerkClientname = null;
      target.tvClerkBudget = null;
      target.llClerkBudget = null;
      target.tvClerkClienttel = null;
      target.llClerkClienttel = null;
      target.llClerk = null;
      target.tvClerkStatus = null;
      target.llClerkStatus = null;
      target.tvClerkTotal = null;
      target.llClerkTotal = null;
      target.tvClerkDoingBudget = null;
      target.llClerkDoingBudget = null;
      target.llClerkExceptTodo = null;
      target.tvAgencyStore = null;
      target.llAgencyStore = null;
      target.tvAgencyBudget = null;
      target.llAgencyBudget = null;
      target.tvAgencyDistributorUsername = null;
      target.llAgency = null;
      target.tvAgencyStatus = null;
      target.llAgencyStatus = null;
      target.tvAgencyTotal = null;
      target.llAgencyTotal = null;
      target.tvAgencyDoneDistributorUsername = null;
      target.llAgencyDoneDistributorUsername = null;
      target.llAgencyExceptTodo = null;
      target.tvClosetime = null;
      target.llClosetime = null;
      target.tvAddress = null;
      target.llClerkDoing = null;
      target.btnComplete = null;
      target.btnEdit = null;
      target.tvStoreString = null;
      target.label1 = null;
      target.ll_clerk_hide = null;
      target.tv_clerk_service = null;
    }
  }
}
