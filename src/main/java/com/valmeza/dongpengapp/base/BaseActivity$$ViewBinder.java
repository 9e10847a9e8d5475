/*
 * Binds the shared action bar views from a layout into a BaseActivity's fields and wires their
 * click handlers. It returns an unbinder that later reverses this. bind looks up each id as a
 * required view and casts it into the matching target field. For the three clickable views it also
 * stores the view in the unbinder so the listener can be cleared. The unbinder can be used once;
 * after that it refuses further calls.
 */
package com.valmeza.dongpengapp.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from a protected factory so a subclass binder can supply its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method so that error message points at them.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onclickActionbarLeftBtn'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The view is kept here so unbind can remove the click listener attached just below.
    unbinder.view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickActionbarLeftBtn();
      }
    });
    // The title is bound without a listener, so nothing is stored in the unbinder for it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_right, "field 'imgbtnRight' and method 'onclickActionbarRightBtn'");
    target.imgbtnRight = finder.castView(view, R.id.imgbtn_right, "field 'imgbtnRight'");
    unbinder.view2131755859 = view;
    // imgbtn_right and btn_right both route to the same right-hand handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickActionbarRightBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onclickActionbarRightBtn'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    unbinder.view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickActionbarRightBtn();
      }
    });
    // btn_right_second and com_actionbar are only assigned, with no click handling.
    view = finder.findRequiredView(source, R.id.btn_right_second, "field 'btn_right_second'");
    target.btn_right_second = finder.castView(view, R.id.btn_right_second, "field 'btn_right_second'");
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'com_actionbar'");
    target.com_actionbar = finder.castView(view, R.id.com_actionbar, "field 'com_actionbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps the clickable views whose listeners must be cleared.
   */
  public static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
    private T target;

    /**
     * The tv_left view; the next two fields hold imgbtn_right and btn_right.
     */
    View view2131755858;

    View view2131755859;

    View view2131755860;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released and lets the activity be collected.
      target = null;
    }

    protected void unbind(T target) {
      view2131755858.setOnClickListener(null);
      target.tvLeft = null;
      target.tvTitle = null;
      view2131755859.setOnClickListener(null);
      target.imgbtnRight = null;
      view2131755860.setOnClickListener(null);
      target.btnRight = null;
      target.btn_right_second = null;
      target.com_actionbar = null;
    }
  }
}
