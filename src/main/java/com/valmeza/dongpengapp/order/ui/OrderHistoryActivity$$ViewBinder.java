/*
 * Looks up the seven action-bar, list and container views of an OrderHistoryActivity through a
 * Finder and stores each in the activity's matching field, after the parent binder has bound its
 * own fields. The returned unbinder later sets those same fields back to null, again after the
 * parent clears its own, so the activity keeps no view references once unbound.
 */
package com.valmeza.dongpengapp.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class OrderHistoryActivity$$ViewBinder<T extends OrderHistoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes the parent's bind returns the unbinder built by the createUnbinder override
    // below; this class then adds only its own fields on top.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each pair finds a required view by id and casts it to the field's type. The quoted text
    // names the field for the error message. A missing view or a wrong type makes findRequiredView
    // or castView throw.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_right, "field 'imgbtnRight'");
    target.imgbtnRight = finder.castView(view, R.id.imgbtn_right, "field 'imgbtnRight'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.recycler_history, "field 'recyclerHistory'");
    target.recyclerHistory = finder.castView(view, R.id.recycler_history, "field 'recyclerHistory'");
    view = finder.findRequiredView(source, R.id.ll_action_container, "field 'llActionContainer'");
    target.llActionContainer = finder.castView(view, R.id.ll_action_container, "field 'llActionContainer'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderHistoryActivity>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared first, then the seven fields set in bind above.
      super.unbind(target);
      target.tvLeft = null;
      target.tvTitle = null;
      target.imgbtnRight = null;
      target.btnRight = null;
      target.comActionbar = null;
      target.recyclerHistory = null;
      target.llActionContainer = null;
    }
  }
}
