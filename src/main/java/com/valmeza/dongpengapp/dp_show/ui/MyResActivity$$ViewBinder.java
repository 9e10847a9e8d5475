/*
 * Wires MyResActivity to its layout: bind looks up three TextViews and assigns them to the
 * activity's fields, then attaches click handlers to three other views that call the activity's
 * navigation methods. The views carrying listeners are kept on the InnerUnbinder so that unbind
 * can later null the fields and detach each listener it set. In both bind and unbind the base
 * class runs its own step first.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class MyResActivity$$ViewBinder<T extends MyResActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast assumes the base bind returns the unbinder made by createUnbinder below.
        // Calling super first means the base step finishes before these fields are filled.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming the quoted field if the id is absent from
        // the layout, so removing one of these ids breaks binding as soon as the screen starts.
        view = finder.findRequiredView(source, R.id.request_tv, "field \'request_tv\'");
        target.request_tv = finder.castView(view, R.id.request_tv, "field \'request_tv\'");
        view = finder.findRequiredView(source, R.id.input_tv, "field \'input_tv\'");
        target.input_tv = finder.castView(view, R.id.input_tv, "field \'input_tv\'");
        view = finder.findRequiredView(source, R.id.collect_tv, "field \'collect_tv\'");
        target.collect_tv = finder.castView(view, R.id.collect_tv, "field \'collect_tv\'");
        view = finder.findRequiredView(source, R.id.my_release, "method \'my_release\'");
        // Kept so unbind can remove this listener. The anonymous listener captures target, so
        // clearing it drops that reference to the activity.
        unbinder.myReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_release();
            }
        });
        view = finder.findRequiredView(source, R.id.my_request, "method \'my_request\'");
        unbinder.myRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_request();
            }
        });
        view = finder.findRequiredView(source, R.id.hard_top, "method \'hard_top\'");
        unbinder.hardTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hard_top();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyResActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View myReleaseView;
        View myRequestView;
        View hardTopView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The fields are nulled and the listeners removed only after the base unbind has run.
            super.unbind(target);
            target.request_tv = null;
            target.input_tv = null;
            target.collect_tv = null;
            myReleaseView.setOnClickListener(null);
            myRequestView.setOnClickListener(null);
            hardTopView.setOnClickListener(null);
        }
    }
}
