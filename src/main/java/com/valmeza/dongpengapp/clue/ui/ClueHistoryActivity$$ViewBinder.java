/*
 * Binds ClueHistoryActivity's action bar, history-row container and deal-state label from the
 * inflated view tree, on top of whatever the base activity binder binds first. bind reuses the
 * unbinder returned by the base bind, cast to this class's InnerUnbinder, which createUnbinder
 * supplies. On unbind that InnerUnbinder clears the base fields first, then nulls these three so
 * the activity stops holding its views.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class ClueHistoryActivity$$ViewBinder<T extends ClueHistoryActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // Each view is looked up by id and then cast to the field's type; the quoted field name is
        // the label ButterKnife uses in its error if the id is absent or the type does not match.
        view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
        target.comActionbar = (RelativeLayout) finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
        view = finder.findRequiredView(source, R.id.ll_action_container, "field 'llActionContainer'");
        target.llActionContainer = (LinearLayout) finder.castView(view, R.id.ll_action_container, "field 'llActionContainer'");
        view = finder.findRequiredView(source, R.id.tv_dealstate, "field 'tvDealState'");
        target.tvDealState = (TextView) finder.castView(view, R.id.tv_dealstate, "field 'tvDealState'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ClueHistoryActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base-class fields are released before this subclass's own three view fields.
            super.unbind(target);
            target.comActionbar = null;
            target.llActionContainer = null;
            target.tvDealState = null;
        }
    }
}
