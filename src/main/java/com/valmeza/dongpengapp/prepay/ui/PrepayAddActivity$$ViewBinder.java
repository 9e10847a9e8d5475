/*
 * Binds PrepayAddActivity's views to its fields after the base activity's views are bound. Clicks
 * on the submit button are routed to the activity's btnSubmit method through a debouncing
 * listener. The unbinder keeps the submit view so unbinding can remove that listener and then null
 * every bound field.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PrepayAddActivity$$ViewBinder<T extends PrepayAddActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the unbinder made by createUnbinder, which is
    // overridden below to build an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.imgbtn_scan, "field 'imgbtnScan'");
    target.imgbtnScan = finder.castView(view, R.id.imgbtn_scan, "field 'imgbtnScan'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Kept so unbind can clear the click listener set next.
    unbinder.submitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PrepayAddActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View submitView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are released first, then this activity's own; the listener is removed before
      // btnSubmit is nulled.
      super.unbind(target);

      target.comActionbar = null;
      target.edtCode = null;
      target.imgbtnScan = null;
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
