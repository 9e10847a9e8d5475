/*
 * Binds the introduction screen's action bar and text view into the activity's fields once the
 * base binder has bound its own views. It returns an unbinder that, on unbind, clears those two
 * fields again after the base cleanup.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class IntroductionActivity$$ViewBinder<T extends IntroductionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted text names
    // the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder built for this screen is the nested InnerUnbinder, whose unbind
   * also covers the two fields declared here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntroductionActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then this screen's views are nulled so the activity stops
     * holding them after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.tvIntroduction = null;
    }
  }
}
