/*
 * Binds MyCollectActivity's collect_exp view after the base activity's bindings, and sets it back
 * to null on unbind so the activity no longer holds the view.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;

public class MyCollectActivity$$ViewBinder<T extends com.valmeza.dongpengapp.dp_show.ui.MyCollectActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The superclass binds the BaseActivity views and returns the unbinder made by createUnbinder,
    // which is why the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.collect_exp, "field 'collect_exp'");
    // findRequiredView fails if collect_exp is missing from the inflated layout, and castView
    // checks that it is an ExpandableListView.
    target.collect_exp = (ExpandableListView) finder.castView(view, R.id.collect_exp, "field 'collect_exp'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.collect_exp = null;
    }
  }
}
