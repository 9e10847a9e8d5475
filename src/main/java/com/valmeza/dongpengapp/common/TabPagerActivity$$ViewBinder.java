/*
 * Butter Knife binder for TabPagerActivity. After the base bindings, it finds the pager and tab
 * indicator by id and assigns them to the activity's protected fields. A missing view or a view of
 * the wrong type stops binding with an error naming the quoted field. Its inner unbinder sets both
 * fields back to null.
 */
package com.valmeza.dongpengapp.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

/**
 * Binds TabPagerActivity's pager and tab indicator on top of the action bar bindings. Subclasses without
 * a binder of their own are bound by this one.
 */
public class TabPagerActivity$$ViewBinder<T extends TabPagerActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The base binder runs first and provides the unbinder that is returned after the two
        // views are assigned.
        Unbinder unbinder = super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.pager_viewpager, "field 'pagerViewpager'");
        target.pagerViewpager = finder.castView(view, R.id.pager_viewpager, "field 'pagerViewpager'");
        view = finder.findRequiredView(source, R.id.indicator_viewpager, "field 'indicatorViewpager'");
        target.indicatorViewpager = finder.castView(view, R.id.indicator_viewpager, "field 'indicatorViewpager'");
        return unbinder;
    }

    /**
     * Supplies this class's unbinder, so unbinding also clears the pager and indicator.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TabPagerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            // Base cleanup runs first, then the two views this binder set are dropped.
            super.unbind(target);
            target.pagerViewpager = null;
            target.indicatorViewpager = null;
        }
    }
}
