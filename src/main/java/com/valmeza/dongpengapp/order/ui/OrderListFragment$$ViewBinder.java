/*
 * Connects the views of an OrderListFragment's layout to that fragment's fields and click
 * handlers, and undoes the connection later. bind looks up each view id in the source and casts it
 * to the field's type. It then stores the view on the target, and for the three clickable views it
 * also attaches a click listener and keeps the view on the unbinder. The returned InnerUnbinder
 * holds the target until unbind is called once, which clears those listeners and nulls every field
 * that bind set.
 */
package com.valmeza.dongpengapp.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.widget.TEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and any handler method, so Finder's error for a
    // missing or mistyped view points at the right member.
    view = finder.findRequiredView(source, R.id.recycler_clue, "field 'recyclerClue'");
    target.recyclerClue = finder.castView(view, R.id.recycler_clue, "field 'recyclerClue'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    // The raw view is kept on the unbinder so unbind can remove its listener even after the
    // target's field has been nulled.
    unbinder.btnRefuseView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The refuse and pass buttons both call the same onViewClicked, which branches on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    unbinder.btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_showbtn, "field 'llShowbtn'");
    target.llShowbtn = finder.castView(view, R.id.ll_showbtn, "field 'llShowbtn'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search handler takes no view argument, so the clicked view is not passed on.
        target.searchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The field is declared as a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.select_all_cb, "field 'select_all_cb'");
    target.select_all_cb = finder.castView(view, R.id.select_all_cb, "field 'select_all_cb'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    View btnRefuseView;

    View btnPassView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field that bind assigned is nulled here, and each listener is cleared through the
     * saved view rather than the target field.
     */
    protected void unbind(T target) {
      target.recyclerClue = null;
      btnRefuseView.setOnClickListener(null);
      target.btnRefuse = null;
      btnPassView.setOnClickListener(null);
      target.btnPass = null;
      target.llShowbtn = null;
      target.llSearch = null;
      target.edtSearch = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.viewLine = null;
      target.mRefreshLayout = null;
      target.select_all_cb = null;
    }
  }
}
