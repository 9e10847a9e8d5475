/*
 * Binds MyRequestDetailActivity's recycler_list and mRefreshLayout fields to the views with the
 * same ids used by the list screen, after the BaseActivity binder has bound its own fields.
 * Unbinding nulls both fields after the base fields are cleared. The unbinder from super.bind is
 * cast to this class's InnerUnbinder, so the base class must create it through createUnbinder.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyRequestDetailActivity$$ViewBinder<T extends MyRequestDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // Required lookup: if the layout lacks the id, an error naming the field is raised instead
        // of a null field.
        view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
        target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyRequestDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.recycler_list = null;
            target.mRefreshLayout = null;
        }
    }
}
