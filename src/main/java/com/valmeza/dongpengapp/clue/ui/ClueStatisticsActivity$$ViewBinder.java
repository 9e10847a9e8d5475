/*
 * Connects ClueStatisticsActivity's annotated view fields to the views in its layout and clears
 * them again on unbind. bind first lets the parent binder handle the base activity's fields and
 * create the unbinder, then looks up each view by id and casts it to its field type. The matching
 * InnerUnbinder nulls the same fields after the parent's unbind has run.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class ClueStatisticsActivity$$ViewBinder<T extends ClueStatisticsActivity> extends BaseActivity$$ViewBinder<T> {

  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the parent's bind gets its unbinder from createUnbinder, which this
    // class overrides below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout;
    // the quoted text only feeds that message.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_shopassistant, "field 'tvShopassistant'");
    target.tvShopassistant = finder.castView(view, R.id.tv_shopassistant, "field 'tvShopassistant'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_cluelist, "field 'tvCluelist'");
    target.tvCluelist = finder.castView(view, R.id.tv_cluelist, "field 'tvCluelist'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    return unbinder;
  }

  /**
   * Returns the subclass unbinder so that unbind also clears the fields listed below.
   */
  @Override protected ClueStatisticsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClueStatisticsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base fields are released first, then this class's own fields.
      super.unbind(target);

      target.comActionbar = null;
      target.tvAmount = null;
      target.tvStore = null;
      target.tvShopassistant = null;
      target.tvCategory = null;
      target.tvOrdertime = null;
      target.tvCluelist = null;
      target.layout = null;
    }
  }
}
