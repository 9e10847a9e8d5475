/*
 * Binds SelectActivity's list view by id after the base binder runs, and its unbinder nulls that
 * field again after the base unbinder releases its own bindings.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class SelectActivity$$ViewBinder<T extends com.valmeza.dongpengapp.dp_show.ui.SelectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind creates the unbinder through createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The lookup fails the bind if select_list is absent from the layout.
    view = finder.findRequiredView(source, R.id.select_list, "field 'select_list'");
    target.select_list = finder.castView(view, R.id.select_list, "field 'select_list'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.dp_show.ui.SelectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.select_list = null;
    }
  }
}
