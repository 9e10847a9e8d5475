/*
 * Binds MainActivity's views and click handlers for Butter Knife. bind lets the parent binder run
 * first and gets back the InnerUnbinder made through createUnbinder. It then looks up each
 * required view in source, stores banner, recycler_list and refresh_tv on the target, and attaches
 * debouncing click listeners that call the target's handler methods. Each clickable view is also
 * kept on the unbinder, so that unbind can later clear those listeners and the target's view
 * fields after the parent's own unbind step.
 */
package com.valmeza.dongpengapp.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on super.bind building its unbinder through createUnbinder, which this class
    // overrides to return its own InnerUnbinder.
    MainActivity$$ViewBinder.InnerUnbinder unbinder = (MainActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (RollPagerView) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = (RecyclerView) finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
    // refresh_tv is both a field and a click target, so the same view is cast into the field and
    // then given the listener; the description names both for the lookup's error message.
    view = finder.findRequiredView(source, R.id.refresh_tv, "field 'refresh_tv' and method 'refresh'");
    target.refresh_tv = (TextView) finder.castView(view, R.id.refresh_tv, "field 'refresh_tv'");
    // Kept on the unbinder so unbind can still remove the listener after target.refresh_tv has
    // been set to null.
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refresh();
      }
    });
    // The remaining six views have no field on the activity, only a handler; findRequiredView
    // fails the bind if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_liuzi, "method 'clickLiuZi'");
    unbinder.liuziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLiuZi();
      }
    });
    // The id, stored field and handler names differ here (rl_dingjin, tequanView, clickTeQuan), so
    // change all three together.
    view = finder.findRequiredView(source, R.id.rl_dingjin, "method 'clickTeQuan'");
    unbinder.tequanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickTeQuan();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_woshai, "method 'clickWoShai'");
    unbinder.woshaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickWoShai();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tongji, "method 'tongji'");
    unbinder.tongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tongji();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sezhi, "method 'setzhi'");
    unbinder.sezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setzhi();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "method 'shiWu'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shiWu();
      }
    });
    return unbinder;
  }

  /**
   * Overridden so the parent's bind builds this subclass unbinder, which carries the view fields
   * below.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views captured during bind; each field is set once in bind and read in
   * unbind.
   */
  protected static class InnerUnbinder<T extends MainActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View refreshView;

    View liuziView;

    View tequanView;

    View woshaiView;

    View tongjiView;

    View sezhiView;

    View orderView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbind runs first, then the activity's view fields are set to null and every
     * listener set in bind is removed.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.banner = null;
      target.recycler_list = null;
      refreshView.setOnClickListener(null);
      target.refresh_tv = null;
      liuziView.setOnClickListener(null);
      tequanView.setOnClickListener(null);
      woshaiView.setOnClickListener(null);
      tongjiView.setOnClickListener(null);
      sezhiView.setOnClickListener(null);
      orderView.setOnClickListener(null);
    }
  }
}
