/*
 * Binds the views and the back-button click of DpShowMainActivity on top of what the base activity
 * binder already binds, and undoes that binding later. bind calls super.bind first, then fills
 * five view fields and wires the pic view to ClickBack. It keeps the pic view in the unbinder it
 * returns. InnerUnbinder.unbind runs the base unbind, clears the same five fields and removes the
 * click listener. Because createUnbinder is overridden, the unbinder built for this activity is
 * this subclass, which is what lets bind cast it.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.valmeza.dongpengapp.widget.DpRecyclerView;

public class DpShowMainActivity$$ViewBinder<T extends DpShowMainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder made by createUnbinder below, so both
    // overrides must stay together.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks the id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.circle_list, "field 'circle_list'");
    target.circle_list = finder.<DpRecyclerView>castView(view, R.id.circle_list, "field 'circle_list'");
    view = finder.findRequiredView(source, R.id.editTextBodyLl, "field 'edittextbody'");
    target.edittextbody = finder.<LinearLayout>castView(view, R.id.editTextBodyLl, "field 'edittextbody'");
    view = finder.findRequiredView(source, R.id.circleEt, "field 'editText'");
    target.editText = finder.<EditText>castView(view, R.id.circleEt, "field 'editText'");
    view = finder.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
    target.bodyLayout = finder.<RelativeLayout>castView(view, R.id.bodyLayout, "field 'bodyLayout'");
    view = finder.findRequiredView(source, R.id.sendIv, "field 'sendIv'");
    target.sendIv = finder.<ImageView>castView(view, R.id.sendIv, "field 'sendIv'");
    view = finder.findRequiredView(source, R.id.pic, "method 'ClickBack'");
    // Stored so unbind can later detach the listener from this exact view.
    unbinder.picView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls ClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickBack();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DpShowMainActivity> extends
      BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View picView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are released first, then this activity's own; the field list here must match
      // the one bound above.
      super.unbind(target);

      target.circle_list = null;
      target.edittextbody = null;
      target.editText = null;
      target.bodyLayout = null;
      target.sendIv = null;

      picView.setOnClickListener(null);
    }
  }
}
