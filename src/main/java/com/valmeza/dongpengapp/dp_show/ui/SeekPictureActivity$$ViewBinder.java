/*
 * Wires SeekPictureActivity's views after the base binder has run. Each field is looked up by id
 * in the source, cast to its declared type and assigned. Two clickable areas get debounced
 * listeners that call the activity's style_ll and scene_ll. The returned unbinder keeps those two
 * views so unbind can detach their listeners and null every field bound here, after the base
 * unbinder has released its own bindings.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class SeekPictureActivity$$ViewBinder<T extends com.valmeza.dongpengapp.dp_show.ui.SeekPictureActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind runs first and creates the unbinder through createUnbinder below, so the cast
    // to this file's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails the bind when the id is missing from the layout; the description
    // string only names the field in that error.
    view = finder.findRequiredView(source, R.id.effect_rb, "field 'effect_rb'");
    target.effect_rb = finder.castView(view, R.id.effect_rb, "field 'effect_rb'");
    view = finder.findRequiredView(source, R.id.real_rb, "field 'real_rb'");
    target.real_rb = finder.castView(view, R.id.real_rb, "field 'real_rb'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
    target.product_type = finder.castView(view, R.id.product_type, "field 'product_type'");
    view = finder.findRequiredView(source, R.id.effect_scene, "field 'effect_scene'");
    target.effect_scene = finder.castView(view, R.id.effect_scene, "field 'effect_scene'");
    view = finder.findRequiredView(source, R.id.effect_style, "field 'effect_style'");
    target.effect_style = finder.castView(view, R.id.effect_style, "field 'effect_style'");
    view = finder.findRequiredView(source, R.id.product_num, "field 'product_num'");
    target.product_num = finder.castView(view, R.id.product_num, "field 'product_num'");
    view = finder.findRequiredView(source, R.id.click_show_dialog, "field 'click_show_dialog'");
    target.click_show_dialog = finder.castView(view, R.id.click_show_dialog, "field 'click_show_dialog'");
    view = finder.findRequiredView(source, R.id.style_ll, "method 'style_ll'");
    // Kept so unbind can remove the listener later, since this view has no field on the activity.
    unbinder.styleLlView = view;
    // The debouncing listener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.style_ll();
      }
    });
    view = finder.findRequiredView(source, R.id.scene_ll, "method 'scene_ll'");
    unbinder.sceneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scene_ll();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.dp_show.ui.SeekPictureActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View styleLlView;
    View sceneLlView;
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Relies on bind having completed, because both listener views are used without a null check.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.effect_rb = null;
      target.real_rb = null;
      target.product_type = null;
      target.effect_scene = null;
      target.effect_style = null;
      target.product_num = null;
      target.click_show_dialog = null;
      styleLlView.setOnClickListener(null);
      sceneLlView.setOnClickListener(null);
    }
  }
}
