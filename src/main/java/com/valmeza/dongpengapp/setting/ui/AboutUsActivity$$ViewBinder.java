/*
 * Connects AboutUsActivity's fields and click handlers to the views in its layout. bind runs the
 * base binding first, then looks up each required view by id, casts it into the matching field,
 * and attaches debouncing click listeners for help, checkVersion and introduction. The three
 * clickable views are kept on InnerUnbinder so that unbind can remove their listeners later.
 * unbind then clears every field bound here after the base class has done its own cleanup. Adding
 * a bound view means adding both its lookup here and its clearing in unbind.
 */
package com.valmeza.dongpengapp.setting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the InnerUnbinder that createUnbinder below produces,
    // so the two must stay in step.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.iv_feature_introduce, "field 'ivFeatureIntroduce'");
    target.ivFeatureIntroduce = finder.castView(view, R.id.iv_feature_introduce, "field 'ivFeatureIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_welcome_page, "field 'ivWelcomePage'");
    target.ivWelcomePage = finder.castView(view, R.id.iv_welcome_page, "field 'ivWelcomePage'");
    view = finder.findRequiredView(source, R.id.iv_about_valmeza, "field 'ivAboutValmeza'");
    target.ivAboutValmeza = finder.castView(view, R.id.iv_about_valmeza, "field 'ivAboutValmeza'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'help'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    // The raw view is stored so unbind can detach its listener, because the listener keeps a
    // reference to target.
    unbinder.llHelpView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so help() is not started twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_version, "field 'llCheckVersion' and method 'checkVersion'");
    target.llCheckVersion = finder.castView(view, R.id.ll_check_version, "field 'llCheckVersion'");
    unbinder.llCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_version, "field 'tvCheckVersion'");
    target.tvCheckVersion = finder.castView(view, R.id.tv_check_version, "field 'tvCheckVersion'");
    view = finder.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'introduction'");
    target.llIntroduction = finder.castView(view, R.id.ll_introduction, "field 'llIntroduction'");
    unbinder.llIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.introduction();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the click-bound views between bind and unbind; each of the three fields is set in bind
   * before any unbind can use it.
   */
  protected static class InnerUnbinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View llHelpView;

    View llCheckVersionView;

    View llIntroductionView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed before the fields are nulled so the views no longer point back into
     * the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.ivFeatureIntroduce = null;
      target.ivWelcomePage = null;
      target.ivAboutValmeza = null;
      // Clearing the listener breaks the reference from the view to target held by the anonymous
      // listener.
      llHelpView.setOnClickListener(null);
      target.llHelp = null;
      llCheckVersionView.setOnClickListener(null);
      target.llCheckVersion = null;
      target.tvCheckVersion = null;
      llIntroductionView.setOnClickListener(null);
      target.llIntroduction = null;
    }
  }
}
