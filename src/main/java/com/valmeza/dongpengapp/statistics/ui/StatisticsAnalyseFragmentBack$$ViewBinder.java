/*
 * Binds the fragment's view fields to views found by id in its inflated layout, and wires a
 * debounced click on the role picker to the fragment's chooseRole method. bind fills each field in
 * turn and returns an InnerUnbinder that holds the target and the clickable view. Calling unbind
 * once nulls those fields and removes the click listener; a second call throws.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.charts.LineChartInView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsAnalyseFragmentBack$$ViewBinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsAnalyseFragmentBack> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the clickable view can be stored on it as soon
    // as it is found; createUnbinder lets a subclass binder supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.new_lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.new_lineChart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.choose_role, "field 'chooseRole' and method 'chooseRole'");
    target.chooseRole = finder.castView(view, R.id.choose_role, "field 'chooseRole'");
    // Kept here so unbind can still reach the view after the target's chooseRole field has been
    // nulled.
    unbinder.chooseRoleView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap opens the role screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRole();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ranks, "field 'llRanks'");
    target.llRanks = finder.castView(view, R.id.ll_ranks, "field 'llRanks'");
    view = finder.findRequiredView(source, R.id.recycler_analysis, "field 'recyclerAnalysis'");
    target.recyclerAnalysis = finder.castView(view, R.id.recycler_analysis, "field 'recyclerAnalysis'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_choose_role, "field 'llChooseRole'");
    target.llChooseRole = finder.castView(view, R.id.ll_choose_role, "field 'llChooseRole'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsAnalyseFragmentBack> implements Unbinder {
    private T target;

    View chooseRoleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lineChart = null;
      target.chooseRole = null;
      target.llRanks = null;
      target.recyclerAnalysis = null;
      target.mRefreshLayout = null;
      target.llChooseRole = null;

      // Uses the stored view rather than target.chooseRole, because that field was set to null
      // just above.
      chooseRoleView.setOnClickListener(null);
    }
  }
}
