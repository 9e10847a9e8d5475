/*
 * Wires the nineteen view fields of a clerk-row holder to the views of its inflated row and offers
 * a way to clear them. bind resolves each id against source, casts the found view to the field
 * type and assigns it. It ends by returning an InnerUnbinder tied to the same target. That
 * unbinder's unbind nulls all nineteen fields and then forgets the target, after which a further
 * call throws. Compared with the agency row, this holder has a title view, client name and phone
 * views and three extra layout blocks, but no store views and no done block.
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
 * Generic over the clerk holder type, so a subclass of the holder can reuse these lookups
 * unchanged.
 */
public class PrepayListAdapter$PrepayClerkViewHolder$$ViewBinder<T extends PrepayListAdapter.PrepayClerkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup and returned at the end; the lookups only fill the target's
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every required lookup fails with the quoted field name if the clerk layout lacks the id or
    // holds a view of another type. Every id below must therefore exist in that layout with a view
    // of the matching class.
    view = finder.findRequiredView(source, R.id.checkbox_select, "field 'checkboxSelect'");
    target.checkboxSelect = finder.castView(view, R.id.checkbox_select, "field 'checkboxSelect'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_string, "field 'tvTitleString'");
    target.tvTitleString = finder.castView(view, R.id.tv_title_string, "field 'tvTitleString'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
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
    // ll_total, ll_except_todo and ll_except_todo_other are blocks whose visibility the adapter
    // switches by page. They are bound even on pages that hide them, so they must stay in the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'");
    target.llTotal = finder.castView(view, R.id.ll_total, "field 'llTotal'");
    view = finder.findRequiredView(source, R.id.ll_except_todo, "field 'llExceptTodo'");
    target.llExceptTodo = finder.castView(view, R.id.ll_except_todo, "field 'llExceptTodo'");
    view = finder.findRequiredView(source, R.id.tv_clientname, "field 'tvClientname'");
    target.tvClientname = finder.castView(view, R.id.tv_clientname, "field 'tvClientname'");
    view = finder.findRequiredView(source, R.id.tv_clienttel, "field 'tvClienttel'");
    target.tvClienttel = finder.castView(view, R.id.tv_clienttel, "field 'tvClienttel'");
    view = finder.findRequiredView(source, R.id.ll_accepttime, "field 'llAccepttime'");
    target.llAccepttime = finder.castView(view, R.id.ll_accepttime, "field 'llAccepttime'");
    view = finder.findRequiredView(source, R.id.tv_accepttime, "field 'tvAccepttime'");
    target.tvAccepttime = finder.castView(view, R.id.tv_accepttime, "field 'tvAccepttime'");
    view = finder.findRequiredView(source, R.id.ll_except_todo_other, "field 'llExceptTodoOther'");
    target.llExceptTodoOther = finder.castView(view, R.id.ll_except_todo_other, "field 'llExceptTodoOther'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.ll_show_doing, "field 'llShowDoing'");
    target.llShowDoing = finder.castView(view, R.id.ll_show_doing, "field 'llShowDoing'");
    // The bindings stay in place until the caller invokes unbind on this object; nothing else here
    // clears them.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends PrepayListAdapter.PrepayClerkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice: the first call nulls target below, so any later call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind field for field; a field bound above but missing here would keep its view
     * reachable after unbind.
     */
    protected void unbind(T target) {
      target.checkboxSelect = null;
      target.tvTitle = null;
      target.tvTitleString = null;
      target.tvName = null;
      target.tvTime = null;
      target.llAddress = null;
      target.tvAddress = null;
      target.tvServiceStatus = null;
      target.tvTotal = null;
      target.llTotal = null;
      target.llExceptTodo = null;
      target.tvClientname = null;
      target.tvClienttel = null;
      target.llAccepttime = null;
      target.tvAccepttime = null;
      target.llExceptTodoOther = null;
      target.btnEdit = null;
      target.btnComplete = null;
      target.llShowDoing = null;
    }
  }
}
