/*
 * Connects RankListActivity to its layout. bind finds each required view, casts it to the field's
 * declared type and stores it on the activity. It also wires the date text's click to date_tv,
 * which opens the month picker. That view is the only one with a listener, so InnerUnbinder keeps
 * just that one reference. After the base unbinder runs, unbind detaches the listener and nulls
 * every view field, so the activity no longer references its views. The base bind runs first and
 * must return this class's InnerUnbinder for the cast to succeed.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class RankListActivity$$ViewBinder<T extends RankListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Every lookup here is required. A missing id fails bind with the quoted description, and
    // castView fails if the view is not the field's type, so layout ids and field types must
    // change together.
    view = (View) finder.findRequiredView(source, R.id.rank_list, "field 'rank_list'");
    target.rank_list = (RecyclerView) finder.castView(view, R.id.rank_list, "field 'rank_list'");
    // The same view is both a field and a click target. It is cast into date_tv and also kept in
    // the unbinder for listener removal. The debouncing listener ignores repeat clicks in quick
    // succession, so one tap shows the picker once.
    view = (View) finder.findRequiredView(source, R.id.date_tv, "field 'date_tv' and method 'date_tv'");
    target.date_tv = (TextView) finder.castView(view, R.id.date_tv, "field 'date_tv'");
    unbinder.dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_tv();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.distribution_tv, "field 'distribution_tv'");
    target.distribution_tv = (TextView) finder.castView(view, R.id.distribution_tv, "field 'distribution_tv'");
    // These three image views and nine text views make up the podium for the first three entries;
    // the activity groups them by slot in onCreate.
    view = (View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
    view = (View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
    view = (View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
    view = (View) finder.findRequiredView(source, R.id.tv1_1, "field 'tv1_1'");
    target.tv1_1 = (TextView) finder.castView(view, R.id.tv1_1, "field 'tv1_1'");
    view = (View) finder.findRequiredView(source, R.id.tv1_2, "field 'tv1_2'");
    target.tv1_2 = (TextView) finder.castView(view, R.id.tv1_2, "field 'tv1_2'");
    view = (View) finder.findRequiredView(source, R.id.tv1_3, "field 'tv1_3'");
    target.tv1_3 = (TextView) finder.castView(view, R.id.tv1_3, "field 'tv1_3'");
    view = (View) finder.findRequiredView(source, R.id.tv2_1, "field 'tv2_1'");
    target.tv2_1 = (TextView) finder.castView(view, R.id.tv2_1, "field 'tv2_1'");
    view = (View) finder.findRequiredView(source, R.id.tv2_2, "field 'tv2_2'");
    target.tv2_2 = (TextView) finder.castView(view, R.id.tv2_2, "field 'tv2_2'");
    view = (View) finder.findRequiredView(source, R.id.tv2_3, "field 'tv2_3'");
    target.tv2_3 = (TextView) finder.castView(view, R.id.tv2_3, "field 'tv2_3'");
    view = (View) finder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'");
    target.tv3_1 = (TextView) finder.castView(view, R.id.tv3_1, "field 'tv3_1'");
    view = (View) finder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'");
    target.tv3_2 = (TextView) finder.castView(view, R.id.tv3_2, "field 'tv3_2'");
    view = (View) finder.findRequiredView(source, R.id.tv3_3, "field 'tv3_3'");
    target.tv3_3 = (TextView) finder.castView(view, R.id.tv3_3, "field 'tv3_3'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RankListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The only view whose listener must be cleared. It is assigned in bind, so unbind assumes bind
     * ran.
     */
    View dateTvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing each field drops the activity's hold on its views. Any field added to bind must
      // be mirrored here.
      target.rank_list = null;

      this.dateTvView.setOnClickListener(null);
      target.date_tv = null;
      target.distribution_tv = null;
      target.iv1 = null;
      target.iv2 = null;
      target.iv3 = null;
      target.tv1_1 = null;
      target.tv1_2 = null;
      target.tv1_3 = null;
      target.tv2_1 = null;
      target.tv2_2 = null;
      target.tv2_3 = null;
      target.tv3_1 = null;
      target.tv3_2 = null;
      target.tv3_3 = null;
    }
  }
}
