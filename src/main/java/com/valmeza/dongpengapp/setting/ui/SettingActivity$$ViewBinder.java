/*
 * Binds the nine settings views into the activity's fields and wires the change-password and
 * about-us rows to the activity's click methods. The base binder does its part first. The unbinder
 * keeps the two clickable views so that unbind can remove their listeners. It then nulls all nine
 * fields.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The description names both the field and the click method, so a missing view's error reports
    // both uses of the id.
    view = finder.findRequiredView(source, R.id.ll_changepassword, "field 'llChangepassword' and method 'changePassword'");
    target.llChangepassword = finder.castView(view, R.id.ll_changepassword, "field 'llChangepassword'");
    // The view is kept on the unbinder because unbind must detach this listener, and by then the
    // activity field is being nulled.
    unbinder.changePasswordView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched. A
    // rapid double tap therefore calls changePassword once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'aboutUs'");
    target.llAboutus = finder.castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    unbinder.aboutUsView = view;
    // The about-us row gets the same debounced wiring as the change-password row, so a quick
    // double tap runs aboutUs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs();
      }
    });
    // llStore has no click handler; it is bound only so initView can hide it for a particular user
    // rule.
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * These views are set during bind and dereferenced in unbind, so unbind is only valid after a
     * bind on the same unbinder.
     */
    View changePasswordView;
    View aboutUsView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.tvDianpu = null;
      target.llDianpu = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      // The listener is removed before the field is cleared. The anonymous listener captures
      // target, so leaving it on the view would keep the activity reachable.
      changePasswordView.setOnClickListener(null);
      target.llChangepassword = null;
      aboutUsView.setOnClickListener(null);
      target.llAboutus = null;
      target.llStore = null;
    }
  }
}
