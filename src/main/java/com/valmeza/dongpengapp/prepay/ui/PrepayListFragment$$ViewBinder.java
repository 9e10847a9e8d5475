/*
 * Binds PrepayListFragment's view fields to the views found in a source by id, and attaches
 * debounced click listeners that forward to the fragment's handlers. bind looks up each required
 * view, casts it into the matching target field, and keeps the raw views of the three clickable
 * ones in an InnerUnbinder. That Unbinder later detaches those listeners and nulls every field
 * exactly once.
 */
package com.valmeza.dongpengapp.prepay.ui;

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

public class PrepayListFragment$$ViewBinder<T extends PrepayListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_clue, "field 'recyclerClue'");
    target.recyclerClue = finder.castView(view, R.id.recycler_clue, "field 'recyclerClue'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    // The raw view is kept here so that unbind can clear this listener without reading the
    // fragment field it also nulls.
    unbinder.btnRefuseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons call the same
    // onViewClicked, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
        // searchClicked takes no argument, so the clicked view is not passed on.
        target.searchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.select_all_cb, "field 'select_all_cb'");
    target.select_all_cb = finder.castView(view, R.id.select_all_cb, "field 'select_all_cb'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the three views that carry listeners. The target is nulled after
   * the first unbind to mark the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PrepayListFragment> implements Unbinder {
    private T target;

    View btnRefuseView;

    View btnPassView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, and each field is set back to null, so the
     * fragment no longer references the old view tree.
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
      target.select_all_cb = null;
      target.mRefreshLayout = null;
    }
  }
}
