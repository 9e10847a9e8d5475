/*
 * Binds each view field of a StatisticsMainFragment to its view in the given source, and later
 * clears those bindings. bind looks up every required id through the Finder, casts the view to the
 * field's type and stores it on the target. For the ids tied to analysis or categorySales, it also
 * keeps the view on the InnerUnbinder and installs a debouncing click listener that calls the
 * fragment. Calling unbind on the returned InnerUnbinder nulls the fields and detaches those
 * listeners, and it may be called only once per bind.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binder, because every field and
 * method it touches is declared on StatisticsMainFragment.
 */
public class StatisticsMainFragment$$ViewBinder<T extends StatisticsMainFragment> implements ViewBinder<T> {
  /**
   * Runs top to bottom with one shared local, view. Each step finds a view, assigns it, and for
   * clickable ids records it and hooks its listener. findRequiredView throws when the id is
   * absent, so the first missing view aborts binding, and every field assigned before it stays
   * set. The description string only feeds that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subtype while bind stays unchanged.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // top_view is declared as a plain View, so no castView step is needed.
    target.top_view = view;
    view = finder.findRequiredView(source, R.id.part1_tab1_ig, "field 'part1_tab1_ig'");
    target.part1_tab1_ig = (ImageView) finder.castView(view, R.id.part1_tab1_ig, "field 'part1_tab1_ig'");
    view = finder.findRequiredView(source, R.id.part1_tab1_tv, "field 'part1_tab1_tv'");
    target.part1_tab1_tv = (TextView) finder.castView(view, R.id.part1_tab1_tv, "field 'part1_tab1_tv'");
    view = finder.findRequiredView(source, R.id.part1_tab2_tv1, "field 'part1_tab2_tv1'");
    target.part1_tab2_tv1 = (TextView) finder.castView(view, R.id.part1_tab2_tv1, "field 'part1_tab2_tv1'");
    view = finder.findRequiredView(source, R.id.part1_tab2_tv2, "field 'part1_tab2_tv2'");
    target.part1_tab2_tv2 = (TextView) finder.castView(view, R.id.part1_tab2_tv2, "field 'part1_tab2_tv2'");
    view = finder.findRequiredView(source, R.id.label1, "field 'label1'");
    target.label1 = (TextView) finder.castView(view, R.id.label1, "field 'label1'");
    // The description names both the field and the click method, so a missing part2_tab1_ll is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.part2_tab1_ll, "field 'part2_tab1_ll' and method 'analysis'");
    target.part2_tab1_ll = (LinearLayout) finder.castView(view, R.id.part2_tab1_ll, "field 'part2_tab1_ll'");
    // The view is kept on the unbinder and not re-read from the target, so unbind can still detach
    // the listener after the target's field has been nulled.
    unbinder.part2Tab1LlView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are enabled again on the
    // main thread, so a quick double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view, not a fixed id, because analysis switches on view.getId() to
        // pick the metric. Several tiles share this one handler.
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part2_tab2_ll, "field 'part2_tab2_ll' and method 'analysis'");
    target.part2_tab2_ll = (LinearLayout) finder.castView(view, R.id.part2_tab2_ll, "field 'part2_tab2_ll'");
    unbinder.part2Tab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part2_tab3_ll, "field 'part2_tab3_ll'");
    target.part2_tab3_ll = (LinearLayout) finder.castView(view, R.id.part2_tab3_ll, "field 'part2_tab3_ll'");
    view = finder.findRequiredView(source, R.id.part2_tab4_ll, "field 'part2_tab4_ll'");
    target.part2_tab4_ll = (LinearLayout) finder.castView(view, R.id.part2_tab4_ll, "field 'part2_tab4_ll'");
    view = finder.findRequiredView(source, R.id.part2_tab1_tv1, "field 'part2_tab1_tv1'");
    target.part2_tab1_tv1 = (TextView) finder.castView(view, R.id.part2_tab1_tv1, "field 'part2_tab1_tv1'");
    view = finder.findRequiredView(source, R.id.part2_tab1_tv2, "field 'part2_tab1_tv2'");
    target.part2_tab1_tv2 = (TextView) finder.castView(view, R.id.part2_tab1_tv2, "field 'part2_tab1_tv2'");
    view = finder.findRequiredView(source, R.id.part2_tab1_tv3, "field 'part2_tab1_tv3'");
    target.part2_tab1_tv3 = (TextView) finder.castView(view, R.id.part2_tab1_tv3, "field 'part2_tab1_tv3'");
    view = finder.findRequiredView(source, R.id.part2_tab2_tv1, "field 'part2_tab2_tv1'");
    target.part2_tab2_tv1 = (TextView) finder.castView(view, R.id.part2_tab2_tv1, "field 'part2_tab2_tv1'");
    view = finder.findRequiredView(source, R.id.part2_tab2_tv2, "field 'part2_tab2_tv2'");
    target.part2_tab2_tv2 = (TextView) finder.castView(view, R.id.part2_tab2_tv2, "field 'part2_tab2_tv2'");
    view = finder.findRequiredView(source, R.id.part2_tab2_tv3, "field 'part2_tab2_tv3'");
    target.part2_tab2_tv3 = (TextView) finder.castView(view, R.id.part2_tab2_tv3, "field 'part2_tab2_tv3'");
    view = finder.findRequiredView(source, R.id.label2, "field 'label2'");
    target.label2 = (TextView) finder.castView(view, R.id.label2, "field 'label2'");
    // The same pattern repeats for each analysis tile: bind the field, keep the view for unbind,
    // then route clicks to analysis.
    view = finder.findRequiredView(source, R.id.part3_tab1_ll, "field 'part3_tab1_ll' and method 'analysis'");
    target.part3_tab1_ll = (LinearLayout) finder.castView(view, R.id.part3_tab1_ll, "field 'part3_tab1_ll'");
    unbinder.part3Tab1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part3_tab2_ll, "field 'part3_tab2_ll' and method 'analysis'");
    target.part3_tab2_ll = (LinearLayout) finder.castView(view, R.id.part3_tab2_ll, "field 'part3_tab2_ll'");
    unbinder.part3Tab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part3_tab4_ll, "field 'part3_tab4_ll' and method 'analysis'");
    target.part3_tab4_ll = (LinearLayout) finder.castView(view, R.id.part3_tab4_ll, "field 'part3_tab4_ll'");
    unbinder.part3Tab4LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part3_tab5_ll, "field 'part3_tab5_ll' and method 'analysis'");
    target.part3_tab5_ll = (LinearLayout) finder.castView(view, R.id.part3_tab5_ll, "field 'part3_tab5_ll'");
    unbinder.part3Tab5LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    // only_order_ll is bound as a field only, and clicks on it are not routed to the fragment.
    view = finder.findRequiredView(source, R.id.only_order_ll, "field 'only_order_ll'");
    target.only_order_ll = (LinearLayout) finder.castView(view, R.id.only_order_ll, "field 'only_order_ll'");
    // These two tiles route to categorySales rather than analysis. categorySales then tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.part3_goneTab_ll1, "field 'part3_goneTab_ll1' and method 'categorySales'");
    target.part3_goneTab_ll1 = (LinearLayout) finder.castView(view, R.id.part3_goneTab_ll1, "field 'part3_goneTab_ll1'");
    unbinder.part3GoneTabLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.categorySales(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part3_goneTab_ll2, "field 'part3_goneTab_ll2' and method 'categorySales'");
    target.part3_goneTab_ll2 = (LinearLayout) finder.castView(view, R.id.part3_goneTab_ll2, "field 'part3_goneTab_ll2'");
    unbinder.part3GoneTabLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.categorySales(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.part3_tab1_tv1, "field 'part3_tab1_tv1'");
    target.part3_tab1_tv1 = (TextView) finder.castView(view, R.id.part3_tab1_tv1, "field 'part3_tab1_tv1'");
    view = finder.findRequiredView(source, R.id.part3_tab1_tv2, "field 'part3_tab1_tv2'");
    target.part3_tab1_tv2 = (TextView) finder.castView(view, R.id.part3_tab1_tv2, "field 'part3_tab1_tv2'");
    view = finder.findRequiredView(source, R.id.part3_tab1_tv3, "field 'part3_tab1_tv3'");
    target.part3_tab1_tv3 = (TextView) finder.castView(view, R.id.part3_tab1_tv3, "field 'part3_tab1_tv3'");
    view = finder.findRequiredView(source, R.id.part3_tab2_tv1, "field 'part3_tab2_tv1'");
    target.part3_tab2_tv1 = (TextView) finder.castView(view, R.id.part3_tab2_tv1, "field 'part3_tab2_tv1'");
    view = finder.findRequiredView(source, R.id.part3_tab2_tv2, "field 'part3_tab2_tv2'");
    target.part3_tab2_tv2 = (TextView) finder.castView(view, R.id.part3_tab2_tv2, "field 'part3_tab2_tv2'");
    view = finder.findRequiredView(source, R.id.part3_tab2_tv3, "field 'part3_tab2_tv3'");
    target.part3_tab2_tv3 = (TextView) finder.castView(view, R.id.part3_tab2_tv3, "field 'part3_tab2_tv3'");
    view = finder.findRequiredView(source, R.id.part3_tab3_tv1, "field 'part3_tab3_tv1'");
    target.part3_tab3_tv1 = (TextView) finder.castView(view, R.id.part3_tab3_tv1, "field 'part3_tab3_tv1'");
    view = finder.findRequiredView(source, R.id.part3_tab3_tv2, "field 'part3_tab3_tv2'");
    target.part3_tab3_tv2 = (TextView) finder.castView(view, R.id.part3_tab3_tv2, "field 'part3_tab3_tv2'");
    view = finder.findRequiredView(source, R.id.part3_tab3_tv3, "field 'part3_tab3_tv3'");
    target.part3_tab3_tv3 = (TextView) finder.castView(view, R.id.part3_tab3_tv3, "field 'part3_tab3_tv3'");
    view = finder.findRequiredView(source, R.id.part3_tab4_tv1, "field 'part3_tab4_tv1'");
    target.part3_tab4_tv1 = (TextView) finder.castView(view, R.id.part3_tab4_tv1, "field 'part3_tab4_tv1'");
    view = finder.findRequiredView(source, R.id.part3_tab4_tv2, "field 'part3_tab4_tv2'");
    target.part3_tab4_tv2 = (TextView) finder.castView(view, R.id.part3_tab4_tv2, "field 'part3_tab4_tv2'");
    view = finder.findRequiredView(source, R.id.part3_tab4_tv3, "field 'part3_tab4_tv3'");
    target.part3_tab4_tv3 = (TextView) finder.castView(view, R.id.part3_tab4_tv3, "field 'part3_tab4_tv3'");
    view = finder.findRequiredView(source, R.id.part3_tab5_tv1, "field 'part3_tab5_tv1'");
    target.part3_tab5_tv1 = (TextView) finder.castView(view, R.id.part3_tab5_tv1, "field 'part3_tab5_tv1'");
    view = finder.findRequiredView(source, R.id.part3_tab5_tv2, "field 'part3_tab5_tv2'");
    target.part3_tab5_tv2 = (TextView) finder.castView(view, R.id.part3_tab5_tv2, "field 'part3_tab5_tv2'");
    view = finder.findRequiredView(source, R.id.part3_tab5_tv3, "field 'part3_tab5_tv3'");
    target.part3_tab5_tv3 = (TextView) finder.castView(view, R.id.part3_tab5_tv3, "field 'part3_tab5_tv3'");
    // role_control, error_view, scroll_view and zanshiyincang are layout containers whose
    // visibility the fragment toggles. None of them gets a listener here.
    view = finder.findRequiredView(source, R.id.role_control, "field 'role_control'");
    target.role_control = (LinearLayout) finder.castView(view, R.id.role_control, "field 'role_control'");
    view = finder.findRequiredView(source, R.id.order_tab_ll, "field 'order_tab_ll' and method 'analysis'");
    target.order_tab_ll = (LinearLayout) finder.castView(view, R.id.order_tab_ll, "field 'order_tab_ll'");
    unbinder.orderTabLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tab_ll_tv2, "field 'order_tab_ll_tv2'");
    target.order_tab_ll_tv2 = (TextView) finder.castView(view, R.id.order_tab_ll_tv2, "field 'order_tab_ll_tv2'");
    view = finder.findRequiredView(source, R.id.order_tab_ll_tv3, "field 'order_tab_ll_tv3'");
    target.order_tab_ll_tv3 = (TextView) finder.castView(view, R.id.order_tab_ll_tv3, "field 'order_tab_ll_tv3'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view'");
    target.error_view = (LinearLayout) finder.castView(view, R.id.error_view, "field 'error_view'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.zanshiyincang, "field 'zanshiyincang'");
    target.zanshiyincang = (LinearLayout) finder.castView(view, R.id.zanshiyincang, "field 'zanshiyincang'");
    // part3_tab3_ll is bound for clicks only. The fragment has no field for it, so this view
    // reaches unbind solely through part3Tab3LlView.
    view = finder.findRequiredView(source, R.id.part3_tab3_ll, "method 'analysis'");
    unbinder.part3Tab3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.analysis(p0);
      }
    });
    // The caller must hold this unbinder to clear the bindings later. Dropping it leaves the
    // fields and listeners in place.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder for each bind, so two binds of different targets never share state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the ten views that carry click listeners, one for each clickable id
   * bound above.
   */
  protected static class InnerUnbinder<T extends StatisticsMainFragment> implements Unbinder {
    /**
     * Set to null by unbind. That null is the marker that these bindings were already cleared.
     */
    private T target;

    /**
     * These fields are package-visible with no modifier, so bind in the outer class can fill them
     * directly.
     */
    View part2Tab1LlView;

    View part2Tab2LlView;

    View part3Tab1LlView;

    View part3Tab2LlView;

    View part3Tab4LlView;

    View part3Tab5LlView;

    View part3GoneTabLl1View;

    View part3GoneTabLl2View;

    View orderTabLlView;

    View part3Tab3LlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the once-only guard cannot be bypassed. The target is nulled only after the
     * protected unbind has finished with it, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass may override this to clear extra bindings. Each listener is removed before its
     * field is nulled, so a clicked view no longer calls back into a fragment whose views are
     * gone.
     */
    protected void unbind(T target) {
      target.ll_2 = null;
      target.ll_1 = null;
      target.top_view = null;
      target.part1_tab1_ig = null;
      target.part1_tab1_tv = null;
      target.part1_tab2_tv1 = null;
      target.part1_tab2_tv2 = null;
      target.label1 = null;
      part2Tab1LlView.setOnClickListener(null);
      target.part2_tab1_ll = null;
      part2Tab2LlView.setOnClickListener(null);
      target.part2_tab2_ll = null;
      target.part2_tab3_ll = null;
      target.part2_tab4_ll = null;
      target.part2_tab1_tv1 = null;
      target.part2_tab1_tv2 = null;
      target.part2_tab1_tv3 = null;
      target.part2_tab2_tv1 = null;
      target.part2_tab2_tv2 = null;
      target.part2_tab2_tv3 = null;
      target.label2 = null;
      part3Tab1LlView.setOnClickListener(null);
      target.part3_tab1_ll = null;
      part3Tab2LlView.setOnClickListener(null);
      target.part3_tab2_ll = null;
      part3Tab4LlView.setOnClickListener(null);
      target.part3_tab4_ll = null;
      part3Tab5LlView.setOnClickListener(null);
      target.part3_tab5_ll = null;
      target.only_order_ll = null;
      part3GoneTabLl1View.setOnClickListener(null);
      target.part3_goneTab_ll1 = null;
      part3GoneTabLl2View.setOnClickListener(null);
      target.part3_goneTab_ll2 = null;
      target.part3_tab1_tv1 = null;
      target.part3_tab1_tv2 = null;
      target.part3_tab1_tv3 = null;
      target.part3_tab2_tv1 = null;
      target.part3_tab2_tv2 = null;
      target.part3_tab2_tv3 = null;
      target.part3_tab3_tv1 = null;
      target.part3_tab3_tv2 = null;
      target.part3_tab3_tv3 = null;
      target.part3_tab4_tv1 = null;
      target.part3_tab4_tv2 = null;
      target.part3_tab4_tv3 = null;
      target.part3_tab5_tv1 = null;
      target.part3_tab5_tv2 = null;
      target.part3_tab5_tv3 = null;
      target.role_control = null;
      orderTabLlView.setOnClickListener(null);
      target.order_tab_ll = null;
      target.order_tab_ll_tv2 = null;
      target.order_tab_ll_tv3 = null;
      target.error_view = null;
      target.scroll_view = null;
      target.zanshiyincang = null;
      // part3_tab3_ll has no field on the target, so only its listener is cleared here.
      part3Tab3LlView.setOnClickListener(null);
    }
  }
}
