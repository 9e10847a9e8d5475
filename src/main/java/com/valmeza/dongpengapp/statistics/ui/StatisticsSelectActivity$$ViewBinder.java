/*
 * Attaches the views of a StatisticsSelectActivity layout to the activity's fields and wires their
 * clicks. bind first lets the base binder do its share and then handles each id in turn: it finds
 * the required view, casts it to the field's type and stores it on the target. Eight clickable
 * views (ll_1 to ll_6, reset and confirm) get a click listener that forwards to the target's
 * onViewClicked, and each is also kept in the InnerUnbinder. InnerUnbinder.unbind later uses those
 * kept views to remove the listeners and then nulls every field bind set.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class StatisticsSelectActivity$$ViewBinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsSelectActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * The cast expects super.bind to return this class's InnerUnbinder, as built by createUnbinder
   * below; any other unbinder type would fail here before a single view is bound.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // the source, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onViewClicked'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    // The view is kept separately because unbind nulls the target's field, and it still needs a
    // reference to detach the listener.
    unbinder.ll1View = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a quick double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'onViewClicked'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    unbinder.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'onViewClicked'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    unbinder.ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll_4' and method 'onViewClicked'");
    target.ll_4 = finder.castView(view, R.id.ll_4, "field 'll_4'");
    unbinder.ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_5, "field 'll_5' and method 'onViewClicked'");
    target.ll_5 = finder.castView(view, R.id.ll_5, "field 'll_5'");
    unbinder.ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_6, "field 'll_6' and method 'onViewClicked'");
    target.ll_6 = finder.castView(view, R.id.ll_6, "field 'll_6'");
    unbinder.ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollview has no click handler, so it is stored on the target but not kept in the unbinder.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    unbinder.btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is declared as plain View on the target, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The six text labels only receive text and colour from the activity; none of them gets a
    // listener.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    // The returned unbinder now holds the eight clickable views that unbind relies on.
    return unbinder;
  }

  /**
   * Returns the subclass that bind casts to, so that it has room for the clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each view that was given a listener, so unbind can clear those listeners after the
   * fields are gone.
   */
  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsSelectActivity>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View ll1View;

    View ll2View;

    View ll3View;

    View ll4View;

    View ll5View;

    View ll6View;

    View btnResetView;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbind runs first. After that, each listener is cleared through the kept view,
     * and the field bind set for that id is nulled; fields without a listener are only nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      ll1View.setOnClickListener(null);
      target.ll_1 = null;
      ll2View.setOnClickListener(null);
      target.ll_2 = null;
      ll3View.setOnClickListener(null);
      target.ll_3 = null;
      ll4View.setOnClickListener(null);
      target.ll_4 = null;
      ll5View.setOnClickListener(null);
      target.ll_5 = null;
      ll6View.setOnClickListener(null);
      target.ll_6 = null;
      target.scrollview = null;
      btnResetView.setOnClickListener(null);
      target.btnReset = null;
      target.viewLine = null;
      btnConfirmView.setOnClickListener(null);
      target.btnConfirm = null;
      target.llButton = null;
      target.layout = null;
      target.tv1 = null;
      target.tv2 = null;
      target.tv3 = null;
      target.tv4 = null;
      target.tv5 = null;
      target.tv6 = null;
    }
  }
}
