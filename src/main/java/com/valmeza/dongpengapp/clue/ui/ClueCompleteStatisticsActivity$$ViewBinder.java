/*
 * Connects the statistics screen's fields to views in its layout and routes clicks to the screen's
 * handlers, after the base binder has done its own part. bind looks up each view as required,
 * casts it into the matching field and attaches click listeners. The store, clerk, category and
 * time labels and their icons all call choseOption, and the search row calls search. Each
 * clickable view is kept on an InnerUnbinder so that unbind can later detach its listener and
 * clear the screen's fields.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class ClueCompleteStatisticsActivity$$ViewBinder<T extends com.valmeza.dongpengapp.clue.ui.ClueCompleteStatisticsActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder<T> {
  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.clue.ui.ClueCompleteStatisticsActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * These nine fields hold the views that got a click listener in bind, so unbind can remove
     * those listeners; views bound without a listener are not kept here.
     */
    View view2131755259;

    View view2131755260;

    View view2131755262;

    View view2131755263;

    View view2131755264;

    View view2131755265;

    View view2131755266;

    View view2131755267;

    View view2131755268;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      // The base unbinder runs first so fields bound by the base class are cleared before this
      // screen's own views are cleared.
      super.unbind(target);

      // Each field is set to null and each stored view loses its listener; the anonymous listeners
      // capture the target, so detaching them stops the views from holding on to the activity.
      target.comActionbar = null;
      view2131755259.setOnClickListener(null);
      target.tvDianpu = null;
      view2131755260.setOnClickListener(null);
      target.ivDianpu = null;
      view2131755262.setOnClickListener(null);
      target.tvDianyuan = null;
      view2131755263.setOnClickListener(null);
      target.ivDianyuan = null;
      view2131755264.setOnClickListener(null);
      target.tvPinlei = null;
      view2131755265.setOnClickListener(null);
      target.ivPinlei = null;
      view2131755266.setOnClickListener(null);
      target.tvTime = null;
      view2131755267.setOnClickListener(null);
      target.ivTime = null;
      target.icSearch = null;
      view2131755268.setOnClickListener(null);
      target.rlSearch = null;
      target.llDianpu = null;
      target.llDianyuan = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the base's result comes from createUnbinder below, which returns an
    // InnerUnbinder; the view fields assigned later live on that object.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description in its message when the layout lacks the
    // id, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu' and method 'choseOption'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    // The view is stored before its listener is attached so unbind can reach the same instance and
    // clear the listener.
    unbinder.view2131755259 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the next frame,
    // so a quick double tap opens one popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu' and method 'choseOption'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    unbinder.view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianyuan, "field 'tvDianyuan' and method 'choseOption'");
    target.tvDianyuan = finder.castView(view, R.id.tv_dianyuan, "field 'tvDianyuan'");
    unbinder.view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dianyuan, "field 'ivDianyuan' and method 'choseOption'");
    target.ivDianyuan = finder.castView(view, R.id.iv_dianyuan, "field 'ivDianyuan'");
    unbinder.view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pinlei, "field 'tvPinlei' and method 'choseOption'");
    target.tvPinlei = finder.castView(view, R.id.tv_pinlei, "field 'tvPinlei'");
    unbinder.view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pinlei, "field 'ivPinlei' and method 'choseOption'");
    target.ivPinlei = finder.castView(view, R.id.iv_pinlei, "field 'ivPinlei'");
    unbinder.view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'choseOption'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    unbinder.view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'choseOption'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.view2131755267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.choseOption(view);
      }
    });
    // The search icon only gets a field; taps on the search area are handled by the surrounding
    // rl_search row bound next.
    view = finder.findRequiredView(source, R.id.ic_search, "field 'icSearch'");
    target.icSearch = finder.castView(view, R.id.ic_search, "field 'icSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'search'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.view2131755268 = view;
    // Unlike the filter views, this row calls search with no argument, matching the handler's
    // signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.search();
      }
    });
    // These two rows get no listener; the screen only uses them to hide filters based on role.
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianyuan, "field 'llDianyuan'");
    target.llDianyuan = finder.castView(view, R.id.ll_dianyuan, "field 'llDianyuan'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
