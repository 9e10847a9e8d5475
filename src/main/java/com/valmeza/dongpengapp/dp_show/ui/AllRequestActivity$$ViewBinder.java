/*
 * Looks up the list and refresh-layout views by id in the source and assigns them to the
 * activity's fields, after the base binder has bound its own views. The matching unbinder nulls
 * the same two fields after the base unbind runs. The cast in bind relies on super.bind returning
 * the unbinder made by createUnbinder.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AllRequestActivity$$ViewBinder<T extends AllRequestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is absent from the layout; the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Overridden so super.bind builds this subclass's unbinder, which also clears the two fields
   * bound here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllRequestActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.recycler_list = null;
      target.mRefreshLayout = null;
    }
  }
}
