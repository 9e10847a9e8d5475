/*
 * Binds the activity's list and refresh layout views after the base class has done its own
 * binding, and clears them again on unbind. bind lets the superclass bind and create the unbinder
 * first. It then looks up each required view by id and casts it into the matching field on the
 * target. findRequiredView throws if the id is missing from the layout.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsAreaOrderActivity$$ViewBinder<T extends StatisticsAreaOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_refresh, "field 'recycler_refresh'");
    target.recycler_refresh = finder.castView(view, R.id.recycler_refresh, "field 'recycler_refresh'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StatisticsAreaOrderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The base unbind runs first, then both fields are nulled so the activity no longer holds
      // these views.
      target.recycler_refresh = null;
      target.mRefreshLayout = null;
    }
  }
}
