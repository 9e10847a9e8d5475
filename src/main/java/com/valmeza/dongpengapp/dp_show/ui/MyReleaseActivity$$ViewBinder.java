/*
 * Puts the two views MyReleaseActivity uses, its list and its pull-to-refresh layout, into the
 * activity's fields after the base binder has bound its own views, and clears them again on
 * unbind. The unbinder returned by the base bind is reused, so the base cleanup runs before these
 * two fields are nulled.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyReleaseActivity$$ViewBinder<T extends MyReleaseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyReleaseActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling after the base unbind drops the activity's references to the views, so nothing
      // reaches them once the layout is gone.
      target.recycler_list = null;
      target.mRefreshLayout = null;
    }
  }
}
