/*
 * Wires RejectOrderActivity's view fields and click handlers to its layout, after the parent
 * binder has bound the base activity's views. Each required view is looked up by id and cast to
 * the field's type. Three views also get debounced click listeners that call refuseSubmit, submit
 * or choseReason. Those views are kept in the returned unbinder, whose unbind calls the parent
 * unbind, then nulls the fields and removes the listeners, so bind must have run before unbind.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.rengwuxian.materialedittext.MaterialEditText;

// Generated code from Butter Knife. Do not modify!
public class RejectOrderActivity$$ViewBinder<T extends RejectOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent creates the unbinder through createUnbinder below, which is why the cast to this
    // InnerUnbinder succeeds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.met_reason, "field 'metReason'");
    target.metReason = finder.castView(view, R.id.met_reason, "field 'metReason'");
    view = finder.findRequiredView(source, R.id.iv_chose_reason, "field 'ivChoseReason'");
    target.ivChoseReason = finder.castView(view, R.id.iv_chose_reason, "field 'ivChoseReason'");
    // The description is what findRequiredView reports if the id is absent; it names both the
    // field and the method that need this view.
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuseSubmit'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    // Kept so unbind can detach this listener later.
    unbinder.btnRefuseView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not call refuseSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refuseSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'submit'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    unbinder.btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll_gridview, "field 'llGridview'");
    target.llGridview = finder.castView(view, R.id.ll_gridview, "field 'llGridview'");
    view = finder.findRequiredView(source, R.id.progressBarCircularIndeterminate, "field 'progressBarCircularIndeterminate'");
    target.progressBarCircularIndeterminate = finder.castView(view, R.id.progressBarCircularIndeterminate, "field 'progressBarCircularIndeterminate'");
    // reject_ll has no field on the activity; only its view is stored, so that its listener can be
    // removed.
    view = finder.findRequiredView(source, R.id.reject_ll, "method 'choseReason'");
    unbinder.rejectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choseReason();
      }
    });
    return unbinder;
  }

  /**
   * Invoked from the parent's bind, so the unbinder it returns is this subclass with the extra
   * view slots.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the three clickable views so their listeners can be cleared on unbind.
   */
  protected static class InnerUnbinder<T extends RejectOrderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnRefuseView;
    View btnPassView;
    View rejectLlView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.metReason = null;
      target.ivChoseReason = null;
      // The listener captures the activity, so it is removed along with the field reference.
      btnRefuseView.setOnClickListener(null);
      target.btnRefuse = null;
      btnPassView.setOnClickListener(null);
      target.btnPass = null;
      target.edtRemark = null;
      target.gridview = null;
      target.llGridview = null;
      target.progressBarCircularIndeterminate = null;
      rejectLlView.setOnClickListener(null);
    }
  }
}
