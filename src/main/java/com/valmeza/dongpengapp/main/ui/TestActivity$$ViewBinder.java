/*
 * Connects TestActivity's recycler_list field to the view with id recycler_list, and clears the
 * field again on unbind. bind finds the required view in the given source, casts it into the
 * field, and returns an InnerUnbinder that holds the target until unbind is called.
 */
package com.valmeza.dongpengapp.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field if the layout has no such view.
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null; that also drops
      // the unbinder's reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_list = null;
    }
  }
}
