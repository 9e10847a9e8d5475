/*
 * Wires the statistics order fragment's layout to its fields and click handlers, and undoes that
 * wiring later. bind looks up each required view in source through the Finder and casts it into
 * the matching field of the target. For clickable rows it attaches a listener that forwards to
 * searchByTime, analysis, distribution or categorySales. Every view that receives a listener is
 * also stored on the InnerUnbinder that bind returns, so unbind can detach those listeners and
 * null the target fields. bind must run once the layout exists and before the fields are used, and
 * unbind may run once per bind.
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

/**
 * The type parameter lets the same binder serve subclasses of the fragment, since every bound
 * field and handler is reached through T.
 */
public class StatisticsOrderFragment$$ViewBinder<T extends StatisticsOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // the bindings are made; createUnbinder is the hook through which a subclass supplies its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the description string, when source lacks the id, so a
    // layout missing any of these ids stops binding partway; castView then checks the view against
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_computing_time, "field 'tvComputingTime'");
    target.tvComputingTime = finder.castView(view, R.id.tv_computing_time, "field 'tvComputingTime'");
    // The description names both the field and the click method because this one view serves both
    // roles.
    view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime' and method 'searchByTime'");
    target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    // Recorded on the unbinder so its listener can still be cleared after unbind has set the
    // fragment field to null.
    unbinder.tvChangeTimeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap opens the period picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // searchByTime takes no argument, so the clicked view p0 is not forwarded here.
        target.searchByTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sent_count, "field 'tvSentCount'");
    target.tvSentCount = finder.castView(view, R.id.tv_sent_count, "field 'tvSentCount'");
    view = finder.findRequiredView(source, R.id.tv_sent_average, "field 'tvSentAverage'");
    target.tvSentAverage = finder.castView(view, R.id.tv_sent_average, "field 'tvSentAverage'");
    view = finder.findRequiredView(source, R.id.tv_token_count, "field 'tvTokenCount'");
    target.tvTokenCount = finder.castView(view, R.id.tv_token_count, "field 'tvTokenCount'");
    view = finder.findRequiredView(source, R.id.tv_token_average, "field 'tvTokenAverage'");
    target.tvTokenAverage = finder.castView(view, R.id.tv_token_average, "field 'tvTokenAverage'");
    view = finder.findRequiredView(source, R.id.tv_average_token_time, "field 'tvAverageTokenTime'");
    target.tvAverageTokenTime = finder.castView(view, R.id.tv_average_token_time, "field 'tvAverageTokenTime'");
    view = finder.findRequiredView(source, R.id.tv_token_percent, "field 'tvTokenPercent'");
    target.tvTokenPercent = finder.castView(view, R.id.tv_token_percent, "field 'tvTokenPercent'");
    view = finder.findRequiredView(source, R.id.tv_average_delivery_time, "field 'tvAverageDeliveryTime'");
    target.tvAverageDeliveryTime = finder.castView(view, R.id.tv_average_delivery_time, "field 'tvAverageDeliveryTime'");
    view = finder.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics'");
    target.llStatistics = finder.castView(view, R.id.ll_statistics, "field 'llStatistics'");
    // The metric rows from here on share the analysis handler; each row gets its own listener
    // instance, and analysis tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_sent_count, "field 'llSentCount' and method 'analysis'");
    target.llSentCount = finder.castView(view, R.id.ll_sent_count, "field 'llSentCount'");
    unbinder.llSentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sent_average, "field 'llSentAverage' and method 'analysis'");
    target.llSentAverage = finder.castView(view, R.id.ll_sent_average, "field 'llSentAverage'");
    unbinder.llSentAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_token_count, "field 'llTokenCount' and method 'analysis'");
    target.llTokenCount = finder.castView(view, R.id.ll_token_count, "field 'llTokenCount'");
    unbinder.llTokenCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_token_average, "field 'llTokenAverage' and method 'analysis'");
    target.llTokenAverage = finder.castView(view, R.id.ll_token_average, "field 'llTokenAverage'");
    unbinder.llTokenAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    // llAverageTokenTime is bound as a field only; unlike the rows around it, it gets no click
    // listener and is not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_average_token_time, "field 'llAverageTokenTime'");
    target.llAverageTokenTime = finder.castView(view, R.id.ll_average_token_time, "field 'llAverageTokenTime'");
    view = finder.findRequiredView(source, R.id.ll_token_percent, "field 'llTokenPercent' and method 'analysis'");
    target.llTokenPercent = finder.castView(view, R.id.ll_token_percent, "field 'llTokenPercent'");
    unbinder.llTokenPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_delivery_time, "field 'llAverageDeliveryTime' and method 'analysis'");
    target.llAverageDeliveryTime = finder.castView(view, R.id.ll_average_delivery_time, "field 'llAverageDeliveryTime'");
    unbinder.llAverageDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sent_count, "field 'ivSentCount'");
    target.ivSentCount = finder.castView(view, R.id.iv_sent_count, "field 'ivSentCount'");
    view = finder.findRequiredView(source, R.id.iv_sent_average, "field 'ivSentAverage'");
    target.ivSentAverage = finder.castView(view, R.id.iv_sent_average, "field 'ivSentAverage'");
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    // llDistribution and ll_accept both route to distribution, which picks the map type from the
    // clicked id.
    view = finder.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'distribution'");
    target.llDistribution = finder.castView(view, R.id.ll_distribution, "field 'llDistribution'");
    unbinder.llDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distribution(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ranks, "field 'tvRanks'");
    target.tvRanks = finder.castView(view, R.id.tv_ranks, "field 'tvRanks'");
    // llRanks and ll_accept_ranks both route to categorySales, which picks the ranking type from
    // the clicked id.
    view = finder.findRequiredView(source, R.id.ll_ranks, "field 'llRanks' and method 'categorySales'");
    target.llRanks = finder.castView(view, R.id.ll_ranks, "field 'llRanks'");
    unbinder.llRanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categorySales(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_token_count, "field 'ivTokenCount'");
    target.ivTokenCount = finder.castView(view, R.id.iv_token_count, "field 'ivTokenCount'");
    view = finder.findRequiredView(source, R.id.iv_token_average, "field 'ivTokenAverage'");
    target.ivTokenAverage = finder.castView(view, R.id.iv_token_average, "field 'ivTokenAverage'");
    view = finder.findRequiredView(source, R.id.iv_token_percent, "field 'ivTokenPercent'");
    target.ivTokenPercent = finder.castView(view, R.id.iv_token_percent, "field 'ivTokenPercent'");
    view = finder.findRequiredView(source, R.id.iv_average_delivery_time, "field 'ivAverageDeliveryTime'");
    target.ivAverageDeliveryTime = finder.castView(view, R.id.iv_average_delivery_time, "field 'ivAverageDeliveryTime'");
    // ll_accept has no matching field on the fragment, so the unbinder alone holds the view, only
    // to clear its listener later; the same holds for ll_accept_ranks below.
    view = finder.findRequiredView(source, R.id.ll_accept, "method 'distribution'");
    unbinder.llAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distribution(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accept_ranks, "method 'categorySales'");
    unbinder.llAcceptRanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categorySales(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that bind gave a listener; the view fields are package-visible
   * so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends StatisticsOrderFragment> implements Unbinder {
    View tvChangeTimeView;

    View llSentCountView;

    View llSentAverageView;

    View llTokenCountView;

    View llTokenAverageView;

    View llTokenPercentView;

    View llAverageDeliveryTimeView;

    View llDistributionView;

    View llRanksView;

    View llAcceptView;

    View llAcceptRanksView;

    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the field cleanup runs at most once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception during cleanup leaves the
      // unbinder still holding its target.
      target = null;
    }

    /**
     * Walks the bindings in the same order as bind: listeners on the recorded views are removed
     * and each bound field on the target is set to null, so the fragment no longer reaches the old
     * view tree through these fields.
     */
    protected void unbind(T target) {
      target.tvComputingTime = null;
      tvChangeTimeView.setOnClickListener(null);
      target.tvChangeTime = null;
      target.tvSentCount = null;
      target.tvSentAverage = null;
      target.tvTokenCount = null;
      target.tvTokenAverage = null;
      target.tvAverageTokenTime = null;
      target.tvTokenPercent = null;
      target.tvAverageDeliveryTime = null;
      target.llStatistics = null;
      llSentCountView.setOnClickListener(null);
      target.llSentCount = null;
      llSentAverageView.setOnClickListener(null);
      target.llSentAverage = null;
      llTokenCountView.setOnClickListener(null);
      target.llTokenCount = null;
      llTokenAverageView.setOnClickListener(null);
      target.llTokenAverage = null;
      target.llAverageTokenTime = null;
      llTokenPercentView.setOnClickListener(null);
      target.llTokenPercent = null;
      llAverageDeliveryTimeView.setOnClickListener(null);
      target.llAverageDeliveryTime = null;
      target.ivSentCount = null;
      target.ivSentAverage = null;
      target.tvDistribution = null;
      llDistributionView.setOnClickListener(null);
      target.llDistribution = null;
      target.tvRanks = null;
      llRanksView.setOnClickListener(null);
      target.llRanks = null;
      target.ivTokenCount = null;
      target.ivTokenAverage = null;
      target.ivTokenPercent = null;
      target.ivAverageDeliveryTime = null;
      // These two views have no target field, so removing the listener is all that is undone for
      // them.
      llAcceptView.setOnClickListener(null);
      llAcceptRanksView.setOnClickListener(null);
    }
  }
}
