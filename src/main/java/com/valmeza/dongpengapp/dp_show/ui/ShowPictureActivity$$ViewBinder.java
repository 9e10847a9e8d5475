/*
 * Wires ShowPictureActivity's views for ButterKnife. bind looks up each required view in the
 * source through the Finder and casts it into the matching target field. It then attaches
 * debounced click listeners that call the activity's style_ll, scene_ll and nick_name methods. The
 * three clickable views are kept on the InnerUnbinder, so unbind can detach their listeners and
 * null every field set here. The base binder's bind runs first, so the parent activity's bindings
 * are made before these.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.valmeza.dongpengapp.widget.TEditText;

public class ShowPictureActivity$$ViewBinder<T extends ShowPictureActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast expects the InnerUnbinder subclass that createUnbinder below returns, since the
        // three clickable view fields are stored on it.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, and castView does the same on a type mismatch, so a broken layout fails at bind
        // time rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.picture_recycle, "field 'picture_recycle'");
        target.picture_recycle = finder.<RecyclerView>castView(view, R.id.picture_recycle, "field 'picture_recycle'");
        view = finder.findRequiredView(source, R.id.effect_rb, "field 'effect_rb'");
        target.effect_rb = finder.<RadioButton>castView(view, R.id.effect_rb, "field 'effect_rb'");
        view = finder.findRequiredView(source, R.id.real_rb, "field 'real_rb'");
        target.real_rb = finder.<RadioButton>castView(view, R.id.real_rb, "field 'real_rb'");
        view = finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
        target.product_type = finder.<TextView>castView(view, R.id.product_type, "field 'product_type'");
        view = finder.findRequiredView(source, R.id.effect_scene, "field 'effect_scene'");
        target.effect_scene = finder.<TextView>castView(view, R.id.effect_scene, "field 'effect_scene'");
        view = finder.findRequiredView(source, R.id.effect_style, "field 'effect_style'");
        target.effect_style = finder.<TextView>castView(view, R.id.effect_style, "field 'effect_style'");
        view = finder.findRequiredView(source, R.id.product_num, "field 'product_num'");
        target.product_num = finder.<TextView>castView(view, R.id.product_num, "field 'product_num'");
        view = finder.findRequiredView(source, R.id.click_show_dialog, "field 'click_show_dialog'");
        target.click_show_dialog = finder.<RelativeLayout>castView(view, R.id.click_show_dialog, "field 'click_show_dialog'");
        view = finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'");
        target.nick_name = finder.<TextView>castView(view, R.id.nick_name, "field 'nick_name'");
        view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
        target.content_et = finder.<TEditText>castView(view, R.id.content_et, "field 'content_et'");
        // Click-only views get no field on the activity; the reference goes on the unbinder so
        // unbind can clear the listener later.
        view = finder.findRequiredView(source, R.id.style_ll, "method 'style_ll'");
        unbinder.styleLlView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been posted
        // through, so a quick double tap launches one selection screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.style_ll();
            }
        });
        view = finder.findRequiredView(source, R.id.scene_ll, "method 'scene_ll'");
        unbinder.sceneLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scene_ll();
            }
        });
        // The name_ll row calls the method nick_name(), which shares its name with the TextView
        // field bound above: the method opens the privacy picker, while the field displays its
        // result.
        view = finder.findRequiredView(source, R.id.name_ll, "method 'nick_name'");
        unbinder.nameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nick_name();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Supplies the subclass that bind casts to; a plain base InnerUnbinder here would make
        // that cast fail.
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the click views of this class alongside the target so unbind can undo what bind set
     * up.
     */
    protected static class InnerUnbinder<T extends ShowPictureActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View styleLlView;
        View sceneLlView;
        View nameLlView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base bindings are released first, then this class's fields are nulled so the
            // activity stops referencing its views.
            super.unbind(target);
            target.picture_recycle = null;
            target.effect_rb = null;
            target.real_rb = null;
            target.product_type = null;
            target.effect_scene = null;
            target.effect_style = null;
            target.product_num = null;
            target.click_show_dialog = null;
            target.nick_name = null;
            target.content_et = null;
            // Clearing the listeners releases the anonymous listeners, each of which captures the
            // target activity.
            styleLlView.setOnClickListener(null);
            sceneLlView.setOnClickListener(null);
            nameLlView.setOnClickListener(null);
        }
    }
}
