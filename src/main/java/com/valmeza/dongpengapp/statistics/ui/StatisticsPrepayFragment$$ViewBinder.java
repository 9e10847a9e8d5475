/*
 * Connects the prepay statistics fragment's fields and click handlers to views found under a
 * layout root, and later disconnects them. bind looks up each view by id in source and casts it
 * into the matching field on the target. For each clickable view it also records the view in the
 * unbinder and installs a debouncing listener that forwards to searchByTime, analysis or
 * distribution. The returned InnerUnbinder keeps the target and those recorded views until unbind
 * is called, and a second call fails.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class StatisticsPrepayFragment$$ViewBinder<T extends StatisticsPrepayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_computing_time, "field 'tvComputingTime'");
    target.tvComputingTime = finder.castView(view, R.id.tv_computing_time, "field 'tvComputingTime'");
    // This view is both a field and a click source, so it is looked up once and used for both
    // purposes.
    view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime' and method 'searchByTime'");
    target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    // The unbinder keeps this reference so it can detach the listener later, even after the
    // target's field has been set to null.
    unbinder.changeTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives while the first
    // is still being handled, which prevents a quick double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // searchByTime takes no arguments, so the clicked view p0 is dropped here.
        target.searchByTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sent_count, "field 'tvSentCount'");
    target.tvSentCount = finder.castView(view, R.id.tv_sent_count, "field 'tvSentCount'");
    view = finder.findRequiredView(source, R.id.tv_token_count, "field 'tvTokenCount'");
    target.tvTokenCount = finder.castView(view, R.id.tv_token_count, "field 'tvTokenCount'");
    view = finder.findRequiredView(source, R.id.tv_write_off_number, "field 'tvWriteOffNumber'");
    target.tvWriteOffNumber = finder.castView(view, R.id.tv_write_off_number, "field 'tvWriteOffNumber'");
    view = finder.findRequiredView(source, R.id.tv_average_write_off_number, "field 'tvAverageWriteOffNumber'");
    target.tvAverageWriteOffNumber = finder.castView(view, R.id.tv_average_write_off_number, "field 'tvAverageWriteOffNumber'");
    view = finder.findRequiredView(source, R.id.tv_write_off_percent, "field 'tvWriteOffPercent'");
    target.tvWriteOffPercent = finder.castView(view, R.id.tv_write_off_percent, "field 'tvWriteOffPercent'");
    view = finder.findRequiredView(source, R.id.tv_average_write_off_time, "field 'tvAverageWriteOffTime'");
    target.tvAverageWriteOffTime = finder.castView(view, R.id.tv_average_write_off_time, "field 'tvAverageWriteOffTime'");
    view = finder.findRequiredView(source, R.id.tv_average_write_off_good, "field 'tvAverageWriteOffGood'");
    target.tvAverageWriteOffGood = finder.castView(view, R.id.tv_average_write_off_good, "field 'tvAverageWriteOffGood'");
    view = finder.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics'");
    target.llStatistics = finder.castView(view, R.id.ll_statistics, "field 'llStatistics'");
    view = finder.findRequiredView(source, R.id.ll_sent_count, "field 'llSentCount' and method 'analysis'");
    target.llSentCount = finder.castView(view, R.id.ll_sent_count, "field 'llSentCount'");
    unbinder.llSentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same analysis method serves five rows. It receives the clicked view and branches on
        // its id, so every row must keep a distinct id.
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_token_count, "field 'llTokenCount'");
    target.llTokenCount = finder.castView(view, R.id.ll_token_count, "field 'llTokenCount'");
    view = finder.findRequiredView(source, R.id.ll_write_off_number, "field 'llWriteOffNumber' and method 'analysis'");
    target.llWriteOffNumber = finder.castView(view, R.id.ll_write_off_number, "field 'llWriteOffNumber'");
    unbinder.llWriteOffNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_write_off_number, "field 'llAverageWriteOffNumber' and method 'analysis'");
    target.llAverageWriteOffNumber = finder.castView(view, R.id.ll_average_write_off_number, "field 'llAverageWriteOffNumber'");
    unbinder.llAverageWriteOffNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_write_off_percent, "field 'llWriteOffPercent' and method 'analysis'");
    target.llWriteOffPercent = finder.castView(view, R.id.ll_write_off_percent, "field 'llWriteOffPercent'");
    unbinder.llWriteOffPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_write_off_time, "field 'llAverageWriteOffTime' and method 'analysis'");
    target.llAverageWriteOffTime = finder.castView(view, R.id.ll_average_write_off_time, "field 'llAverageWriteOffTime'");
    unbinder.llAverageWriteOffTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_write_off_good, "field 'llAverageWriteOffGood'");
    target.llAverageWriteOffGood = finder.castView(view, R.id.ll_average_write_off_good, "field 'llAverageWriteOffGood'");
    view = finder.findRequiredView(source, R.id.iv_sent_count, "field 'ivSentCount'");
    target.ivSentCount = finder.castView(view, R.id.iv_sent_count, "field 'ivSentCount'");
    view = finder.findRequiredView(source, R.id.iv_token_count, "field 'ivTokenCount'");
    target.ivTokenCount = finder.castView(view, R.id.iv_token_count, "field 'ivTokenCount'");
    view = finder.findRequiredView(source, R.id.iv_write_off_number, "field 'ivWriteOffNumber'");
    target.ivWriteOffNumber = finder.castView(view, R.id.iv_write_off_number, "field 'ivWriteOffNumber'");
    view = finder.findRequiredView(source, R.id.iv_average_write_off_number, "field 'ivAverageWriteOffNumber'");
    target.ivAverageWriteOffNumber = finder.castView(view, R.id.iv_average_write_off_number, "field 'ivAverageWriteOffNumber'");
    view = finder.findRequiredView(source, R.id.iv_write_off_percent, "field 'ivWriteOffPercent'");
    target.ivWriteOffPercent = finder.castView(view, R.id.iv_write_off_percent, "field 'ivWriteOffPercent'");
    view = finder.findRequiredView(source, R.id.iv_average_write_off_time, "field 'ivAverageWriteOffTime'");
    target.ivAverageWriteOffTime = finder.castView(view, R.id.iv_average_write_off_time, "field 'ivAverageWriteOffTime'");
    view = finder.findRequiredView(source, R.id.iv_average_write_off_good, "field 'ivAverageWriteOffGood'");
    target.ivAverageWriteOffGood = finder.castView(view, R.id.iv_average_write_off_good, "field 'ivAverageWriteOffGood'");
    // ll_distribution and ll_ranks have no field on the fragment. They are looked up only to
    // attach the click handler.
    view = finder.findRequiredView(source, R.id.ll_distribution, "method 'distribution'");
    unbinder.distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distribution(p0);
      }
    });
    // Both rows forward to distribution, which tells them apart with getId.
    view = finder.findRequiredView(source, R.id.ll_ranks, "method 'distribution'");
    unbinder.ranksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distribution(p0);
      }
    });
    // The caller must keep this unbinder in order to release the bindings later.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass of the binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind. The View fields below are the clickable views
   * whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends StatisticsPrepayFragment> implements Unbinder {
    private T target;

    View changeTimeView;

    View llSentCountView;

    View llWriteOffNumberView;

    View llAverageWriteOffNumberView;

    View llWriteOffPercentView;

    View llAverageWriteOffTimeView;

    View distributionView;

    View ranksView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check makes any repeated call fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing happens before target is nulled because the protected unbind needs the live
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listener from each recorded view and nulls the target's bound fields. It
     * assumes bind has filled every View field, and it is protected so a subclass can extend the
     * clearing.
     */
    protected void unbind(T target) {
      target.tvComputingTime = null;
      changeTimeView.setOnClickListener(null);
      target.tvChangeTime = null;
      target.tvSentCount = null;
      target.tvTokenCount = null;
      target.tvWriteOffNumber = null;
      target.tvAverageWriteOffNumber = null;
      target.tvWriteOffPercent = null;
      target.tvAverageWriteOffTime = null;
      target.tvAverageWriteOffGood = null;
      target.llStatistics = null;
      llSentCountView.setOnClickListener(null);
      target.llSentCount = null;
      target.llTokenCount = null;
      llWriteOffNumberView.setOnClickListener(null);
      target.llWriteOffNumber = null;
      llAverageWriteOffNumberView.setOnClickListener(null);
      target.llAverageWriteOffNumber = null;
      llWriteOffPercentView.setOnClickListener(null);
      target.llWriteOffPercent = null;
      llAverageWriteOffTimeView.setOnClickListener(null);
      target.llAverageWriteOffTime = null;
      target.llAverageWriteOffGood = null;
      target.ivSentCount = null;
      target.ivTokenCount = null;
      target.ivWriteOffNumber = null;
      target.ivAverageWriteOffNumber = null;
      target.ivWriteOffPercent = null;
      target.ivAverageWriteOffTime = null;
      target.ivAverageWriteOffGood = null;
      distributionView.setOnClickListener(null);
      ranksView.setOnClickListener(null);
    }
  }
}
