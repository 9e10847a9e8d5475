package com.valmeza.dongpengapp.clue.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

/**
 * Binds the fragment's view fields and click handlers from the inflated root. Each id must exist
 * in the layout.
 */
public class ClueListFragment$$ViewBinder<T extends ClueListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.recycler_clue, "field 'recyclerClue'");
    target.recyclerClue = finder.castView(view, R.id.recycler_clue, "field 'recyclerClue'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    // Kept so unbind can detach the click listener from this view.
    unbinder.btnRefuseView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a double
    // tap fires onViewClicked once.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClueListFragment> implements Unbinder {
    private T target;

    View btnRefuseView;

    View btnPassView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; target is cleared after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes the click listeners. Afterwards, fragment code that
     * touches these fields must check them for null, as Refresh and ScrollToTop do.
     */
    protected void unbind(T target) {
      target.recyclerClue = null;
      target.btnRefuse = null;
      btnRefuseView.setOnClickListener(null);
      target.btnPass = null;
      btnPassView.setOnClickListener(null);
      target.llShowbtn = null;
      target.llSearch = null;
      target.edtSearch = null;
      target.tvSearch = null;
      tvSearchView.setOnClickListener(null);
      target.viewLine = null;
      target.mRefreshLayout = null;
      target.select_all_cb = null;
    }
  }
}
