/*
 * Binds RoleRankActivity's views on top of the base activity's bindings. bind looks up each
 * required view by id, casts it into the matching activity field, and attaches a click listener to
 * each of the six role rows that forwards to onViewClicked. The row views are kept in
 * InnerUnbinder so that unbind can later detach those listeners and null every field it set, after
 * the base unbind has run.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class RoleRankActivity$$ViewBinder<T extends  RoleRankActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder, and the base
    // bindings are done before any field here is set.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // id shows up at bind time rather than as a later null field.
    view = (View) finder.findRequiredView(source, R.id.com_actionbar, "field \'comActionbar\'");
    target.comActionbar = (RelativeLayout) finder.castView(view, R.id.com_actionbar, "field \'comActionbar\'");
    view = (View) finder.findRequiredView(source, R.id.ll_1, "field \'ll1\' and method \'onViewClicked\'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field \'ll1\'");
    unbinder.ll1View = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap does not start two analysis screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_2, "field \'ll2\' and method \'onViewClicked\'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field \'ll2\'");
    unbinder.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_3, "field \'ll3\' and method \'onViewClicked\'");
    target.ll3 = (LinearLayout) finder.castView(view, R.id.ll_3, "field \'ll3\'");
    unbinder.ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_4, "field \'ll4\' and method \'onViewClicked\'");
    target.ll4 = (LinearLayout) finder.castView(view, R.id.ll_4, "field \'ll4\'");
    unbinder.ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_5, "field \'ll5\' and method \'onViewClicked\'");
    target.ll5 = (LinearLayout) finder.castView(view, R.id.ll_5, "field \'ll5\'");
    unbinder.ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_6, "field \'ll6\' and method \'onViewClicked\'");
    target.ll6 = (LinearLayout) finder.castView(view, R.id.ll_6, "field \'ll6\'");
    unbinder.ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field \'scrollview\'");
    target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field \'scrollview\'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field \'layout\'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field \'layout\'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RoleRankActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Row views are held here because unbind must reach them after the activity fields have been
     * cleared.
     */
    View ll1View;
    View ll2View;
    View ll3View;
    View ll4View;
    View ll5View;
    View ll6View;
    protected InnerUnbinder(T target) {
      super(target);
    }
    @Override
    protected void unbind(T target) {
      // Base unbind runs first, mirroring bind, where the base bindings were made before these.
      super.unbind(target);
      target.comActionbar = null;
      // Removing the listener stops the row from calling onViewClicked on an activity that is
      // being torn down.
      ll1View.setOnClickListener(null);
      target.ll1 = null;
      ll2View.setOnClickListener(null);
      target.ll2 = null;
      ll3View.setOnClickListener(null);
      target.ll3 = null;
      ll4View.setOnClickListener(null);
      target.ll4 = null;
      ll5View.setOnClickListener(null);
      target.ll5 = null;
      ll6View.setOnClickListener(null);
      target.ll6 = null;
      target.scrollview = null;
      target.layout = null;
    }
  }
}
