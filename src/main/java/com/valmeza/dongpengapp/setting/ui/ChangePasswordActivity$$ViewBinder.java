/*
 * Connects ChangePasswordActivity's fields and click handlers to the views in its layout. bind
 * runs the base binding, then finds each required view by id and casts it into its field. The two
 * eye icons and the save area get debouncing click listeners that call the toggle methods and
 * submit. Those three views are kept on InnerUnbinder so unbind can detach their listeners before
 * nulling every field it set. The two password EditTexts are bound last but have no listeners.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder below returning this class's InnerUnbinder for super.bind
    // to hand back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.iv_true_or_false, "field 'ivTrueOrFalse'");
    target.ivTrueOrFalse = finder.castView(view, R.id.iv_true_or_false, "field 'ivTrueOrFalse'");
    view = finder.findRequiredView(source, R.id.iv_visible_old, "field 'ivVisibleOld' and method 'changeOldPasswordVisible'");
    target.ivVisibleOld = finder.castView(view, R.id.iv_visible_old, "field 'ivVisibleOld'");
    // Kept for unbind, which must remove this listener because it captures target.
    unbinder.ivVisibleOldView = view;
    // Debouncing drops fast repeat taps, so one double tap does not toggle visibility twice and
    // land back on the same state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeOldPasswordVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_visible_new, "field 'ivVisibleNew' and method 'changeNewPasswordVisible'");
    target.ivVisibleNew = finder.castView(view, R.id.iv_visible_new, "field 'ivVisibleNew'");
    unbinder.ivVisibleNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeNewPasswordVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_banquan, "field 'tvBanquan'");
    target.tvBanquan = finder.castView(view, R.id.tv_banquan, "field 'tvBanquan'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'submit'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    unbinder.rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // Plain field bindings; findRequiredView fails at bind time if either EditText id is absent.
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'etPasswordOld'");
    target.etPasswordOld = finder.castView(view, R.id.et_password_old, "field 'etPasswordOld'");
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View ivVisibleOldView;

    View ivVisibleNewView;

    View rlSaveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first, then each listener is cleared before its field is nulled, matching
     * the order of bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.ivTrueOrFalse = null;
      // Removing the listener drops the view's reference to the activity held through target.
      ivVisibleOldView.setOnClickListener(null);
      target.ivVisibleOld = null;
      ivVisibleNewView.setOnClickListener(null);
      target.ivVisibleNew = null;
      target.tvBanquan = null;
      rlSaveView.setOnClickListener(null);
      target.rlSave = null;
      target.etPasswordOld = null;
      target.etPasswordNew = null;
    }
  }
}
