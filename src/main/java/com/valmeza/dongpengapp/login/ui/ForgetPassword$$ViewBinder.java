/*
 * Connects the ForgetPassword screen's six widget fields to views in its layout and clears them
 * again on unbind. The base activity binder runs first in both directions, so inherited fields are
 * handled before the ones declared here. Each lookup uses findRequiredView, so a layout missing
 * any of these ids fails at bind time instead of leaving a null field. The returned unbinder is
 * the one created by createUnbinder, which is what ties teardown to this class.
 */
package com.valmeza.dongpengapp.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class ForgetPassword$$ViewBinder<T extends ForgetPassword> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder creates the unbinder through the overridden createUnbinder, so this cast
    // receives this class's InnerUnbinder.
    InnerUnbinder<T> innerUnbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each pair resolves the view by id and then casts it to the field's declared type; the string
    // names the field in any failure message.
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    return innerUnbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Nulls this screen's widget references after the base class clears its own, so views are not
   * held once unbound.
   */
  protected static class InnerUnbinder<T extends ForgetPassword> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.get_code = null;
      target.et_phone = null;
      target.et_code = null;
      target.et_account = null;
      target.et_password = null;
      target.btn_confirm = null;
    }
  }
}
