/*
 * Binds a StatisticsClueFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching fragment field, and attaches click listeners that call
 * searchByTime, analysis or distribution on the fragment. Every view that gets a listener is also
 * stored on an InnerUnbinder, which bind returns. Calling that unbinder's unbind once later
 * removes those listeners and nulls the fragment fields. createUnbinder is the hook through which
 * a subclass can supply its own unbinder before any view is looked up.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class StatisticsClueFragment$$ViewBinder<T extends StatisticsClueFragment> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each listener-bearing view can be recorded on it as
    // soon as it is found. findRequiredView throws when the id is not found in source, so bind
    // either fills every field below or fails without returning an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only labels the lookup, so an error message names the field or method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.tv_computing_time, "field 'tvComputingTime'");
    target.tvComputingTime = finder.castView(view, R.id.tv_computing_time, "field 'tvComputingTime'");
    // This view serves both a field and a click handler, which is why its description names both.
    view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime' and method 'searchByTime'");
    target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    // The raw view is kept on the unbinder so unbind can still detach the listener after the
    // fragment field has been set to null.
    unbinder.tvChangeTimeView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchByTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sent_count, "field 'tvSentCount'");
    target.tvSentCount = finder.castView(view, R.id.tv_sent_count, "field 'tvSentCount'");
    view = finder.findRequiredView(source, R.id.tv_token_count, "field 'tvTokenCount'");
    target.tvTokenCount = finder.castView(view, R.id.tv_token_count, "field 'tvTokenCount'");
    view = finder.findRequiredView(source, R.id.tv_change_number, "field 'tvChangeNumber'");
    target.tvChangeNumber = finder.castView(view, R.id.tv_change_number, "field 'tvChangeNumber'");
    view = finder.findRequiredView(source, R.id.tv_average_change, "field 'tvAverageChange'");
    target.tvAverageChange = finder.castView(view, R.id.tv_average_change, "field 'tvAverageChange'");
    view = finder.findRequiredView(source, R.id.tv_change_percent, "field 'tvChangePercent'");
    target.tvChangePercent = finder.castView(view, R.id.tv_change_percent, "field 'tvChangePercent'");
    view = finder.findRequiredView(source, R.id.tv_average_cahnge_time, "field 'tvAverageCahngeTime'");
    target.tvAverageCahngeTime = finder.castView(view, R.id.tv_average_cahnge_time, "field 'tvAverageCahngeTime'");
    view = finder.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics'");
    target.llStatistics = finder.castView(view, R.id.ll_statistics, "field 'llStatistics'");
    view = finder.findRequiredView(source, R.id.ll_sent_count, "field 'llSentCount'");
    target.llSentCount = finder.castView(view, R.id.ll_sent_count, "field 'llSentCount'");
    view = finder.findRequiredView(source, R.id.ll_token_count, "field 'llTokenCount'");
    target.llTokenCount = finder.castView(view, R.id.ll_token_count, "field 'llTokenCount'");
    // The four conversion layouts share one handler. Passing the clicked view v lets analysis tell
    // them apart by id.
    view = finder.findRequiredView(source, R.id.ll_change_number, "field 'llChangeNumber' and method 'analysis'");
    target.llChangeNumber = finder.castView(view, R.id.ll_change_number, "field 'llChangeNumber'");
    unbinder.llChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.analysis(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_change, "field 'llAverageChange' and method 'analysis'");
    target.llAverageChange = finder.castView(view, R.id.ll_average_change, "field 'llAverageChange'");
    unbinder.llAverageChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.analysis(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_percent, "field 'llChangePercent' and method 'analysis'");
    target.llChangePercent = finder.castView(view, R.id.ll_change_percent, "field 'llChangePercent'");
    unbinder.llChangePercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.analysis(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_average_change_time, "field 'llAverageChangeTime' and method 'analysis'");
    target.llAverageChangeTime = finder.castView(view, R.id.ll_average_change_time, "field 'llAverageChangeTime'");
    unbinder.llAverageChangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.analysis(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sent_count, "field 'ivSentCount'");
    target.ivSentCount = finder.castView(view, R.id.iv_sent_count, "field 'ivSentCount'");
    view = finder.findRequiredView(source, R.id.iv_token_count, "field 'ivTokenCount'");
    target.ivTokenCount = finder.castView(view, R.id.iv_token_count, "field 'ivTokenCount'");
    view = finder.findRequiredView(source, R.id.iv_change_number, "field 'ivChangeNumber'");
    target.ivChangeNumber = finder.castView(view, R.id.iv_change_number, "field 'ivChangeNumber'");
    view = finder.findRequiredView(source, R.id.iv_average_change, "field 'ivAverageChange'");
    target.ivAverageChange = finder.castView(view, R.id.iv_average_change, "field 'ivAverageChange'");
    view = finder.findRequiredView(source, R.id.iv_change_percent, "field 'ivChangePercent'");
    target.ivChangePercent = finder.castView(view, R.id.iv_change_percent, "field 'ivChangePercent'");
    view = finder.findRequiredView(source, R.id.iv_average_change_time, "field 'ivAverageChangeTime'");
    target.ivAverageChangeTime = finder.castView(view, R.id.iv_average_change_time, "field 'ivAverageChangeTime'");
    // ll_distribution and ll_ranks have no fragment field. They are found only to carry a
    // listener, so the unbinder holds the only reference to them.
    view = finder.findRequiredView(source, R.id.ll_distribution, "method 'distribution'");
    unbinder.llDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.distribution(v);
      }
    });
    // ll_ranks is routed to the same distribution handler, which switches on the view id to choose
    // the target screen.
    view = finder.findRequiredView(source, R.id.ll_ranks, "method 'distribution'");
    unbinder.llRanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.distribution(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * bindings. bind calls it before touching any view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind runs, plus every view that received a click listener, so those
   * listeners can be removed.
   */
  protected static class InnerUnbinder<T extends StatisticsClueFragment> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared. It is the only state that guards
     * against a second unbind.
     */
    private T target;

    View tvChangeTimeView;

    View llChangeNumberView;

    View llAverageChangeView;

    View llChangePercentView;

    View llAverageChangeTimeView;

    View llDistributionView;

    View llRanksView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second call throws instead of silently running the clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is dropped, because unbind(T) needs the fragment reference to
      // null its fields.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed from its stored view before the matching field is nulled.
     * ll_distribution and ll_ranks only lose their listeners because they never had fields. The
     * stored views are never nulled, so they stay referenced until this unbinder itself is
     * released.
     */
    protected void unbind(T target) {
      target.tvComputingTime = null;
      tvChangeTimeView.setOnClickListener(null);
      target.tvChangeTime = null;
      target.tvSentCount = null;
      target.tvTokenCount = null;
      target.tvChangeNumber = null;
      target.tvAverageChange = null;
      target.tvChangePercent = null;
      target.tvAverageCahngeTime = null;
      target.llStatistics = null;
      target.llSentCount = null;
      target.llTokenCount = null;
      llChangeNumberView.setOnClickListener(null);
      target.llChangeNumber = null;
      llAverageChangeView.setOnClickListener(null);
      target.llAverageChange = null;
      llChangePercentView.setOnClickListener(null);
      target.llChangePercent = null;
      llAverageChangeTimeView.setOnClickListener(null);
      target.llAverageChangeTime = null;
      target.ivSentCount = null;
      target.ivTokenCount = null;
      target.ivChangeNumber = null;
      target.ivAverageChange = null;
      target.ivChangePercent = null;
      target.ivAverageChangeTime = null;
      llDistributionView.setOnClickListener(null);
      llRanksView.setOnClickListener(null);
    }
  }
}
