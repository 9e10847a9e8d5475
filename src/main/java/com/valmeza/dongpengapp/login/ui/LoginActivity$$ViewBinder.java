/*
 * Binds the login screen's views and click handlers onto a LoginActivity, on top of whatever the
 * base activity binder binds. bind() first lets the superclass bind and create the unbinder, then
 * finds each required view in source, casts it into the matching activity field, and wires three
 * views to activity methods through debouncing click listeners. Those three views are stored on
 * the InnerUnbinder so that unbind can detach their listeners before clearing every field this
 * class set.
 */
package com.valmeza.dongpengapp.login.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass builds the unbinder through createUnbinder, which this class overrides, so
    // the later casts to InnerUnbinder hold.
    Unbinder unbinder = super.bind(finder, target, source);

    View view;
    // The quoted description names the field in the error raised when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // This one view both fills btnLogin and receives the clickedLogin handler, so the description
    // mentions both.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickedLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    ((InnerUnbinder) unbinder).view2131755384 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap starts only one login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clerk, "field 'buttonClerk'");
    target.buttonClerk = finder.castView(view, R.id.button_clerk, "field 'buttonClerk'");
    view = finder.findRequiredView(source, R.id.button_agency, "field 'buttonAgency'");
    target.buttonAgency = finder.castView(view, R.id.button_agency, "field 'buttonAgency'");
    view = finder.findRequiredView(source, R.id.button_order_clerk, "field 'buttonOrderClerk'");
    target.buttonOrderClerk = finder.castView(view, R.id.button_order_clerk, "field 'buttonOrderClerk'");
    view = finder.findRequiredView(source, R.id.button_order_agency, "field 'buttonOrderAgency'");
    target.buttonOrderAgency = finder.castView(view, R.id.button_order_agency, "field 'buttonOrderAgency'");
    view = finder.findRequiredView(source, R.id.button_prepay_clerk, "field 'buttonPrepayClerk'");
    target.buttonPrepayClerk = finder.castView(view, R.id.button_prepay_clerk, "field 'buttonPrepayClerk'");
    view = finder.findRequiredView(source, R.id.button_prepay_agency, "field 'buttonPrepayAgency'");
    target.buttonPrepayAgency = finder.castView(view, R.id.button_prepay_agency, "field 'buttonPrepayAgency'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'ivVisible' and method 'setVisible'");
    target.ivVisible = finder.castView(view, R.id.iv_visible, "field 'ivVisible'");
    ((InnerUnbinder) unbinder).view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.image_ic, "field 'imageIc'");
    target.imageIc = finder.castView(view, R.id.image_ic, "field 'imageIc'");
    // This view only gets a click handler and fills no activity field, so only the unbinder keeps
    // a reference to it.
    view = finder.findRequiredView(source, R.id.i_forget, "method 'i_forget'");
    ((InnerUnbinder) unbinder).view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.i_forget();
      }
    });
    return unbinder;
  }

  /**
   * Returning this subclass is what makes the InnerUnbinder casts in bind valid.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the views that got click listeners, so their listeners can be cleared later.
   */
  protected static class InnerUnbinder<T extends LoginActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131755384;

    View view2131755382;

    View view2131755383;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Superclass unbinding runs first; then each field set in bind is nulled and each anonymous
     * listener, which holds target, is detached.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.etUsername = null;
      target.etPassword = null;
      view2131755384.setOnClickListener(null);
      target.btnLogin = null;
      target.buttonClerk = null;
      target.buttonAgency = null;
      target.buttonOrderClerk = null;
      target.buttonOrderAgency = null;
      target.buttonPrepayClerk = null;
      target.buttonPrepayAgency = null;
      target.layout = null;
      view2131755382.setOnClickListener(null);
      target.ivVisible = null;
      target.imageIc = null;
      view2131755383.setOnClickListener(null);
    }
  }
}
