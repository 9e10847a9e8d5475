/*
 * Connects RankActivity to its layout. bind looks up the four ranking entry views and wires each
 * one's click to the matching RankActivity method. It keeps those views in InnerUnbinder so that
 * unbind can later detach their listeners. The base binder's bind runs first and supplies the
 * unbinder, and the cast only holds if that unbinder was built through createUnbinder below.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class RankActivity$$ViewBinder<T extends RankActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // id. The debouncing listener ignores a repeat click that arrives in quick succession, so one
    // tap opens one list.
    view = (View) finder.findRequiredView(source, R.id.like_top, "method 'like_top'");
    unbinder.likeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like_top();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hard_top, "method 'hard_top'");
    unbinder.hardTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hard_top();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_top, "method 'share_top'");
    unbinder.shareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_top();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.collect_top, "method 'collect_top'");
    unbinder.collectTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect_top();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps each clicked view so that unbind can clear its listener after the base unbinder has done
   * its own work. These fields are set only in bind, so unbind assumes bind has run.
   */
  protected static class InnerUnbinder<T extends RankActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View likeTopView;

    View hardTopView;

    View shareTopView;

    View collectTopView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      this.likeTopView.setOnClickListener(null);
      this.hardTopView.setOnClickListener(null);
      this.shareTopView.setOnClickListener(null);
      this.collectTopView.setOnClickListener(null);
    }
  }
}
