/*
 * Binds the fragment's required WebView field by its layout id when bind is called, and returns an
 * unbinder that holds the fragment until unbind clears that field. Each unbinder works only once,
 * because it drops its reference after clearing and throws on any later call.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class StatisticsSalesTopFragment$$ViewBinder<T extends StatisticsSalesTopFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup, so a layout without this id makes binding fail instead of leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.myweb, "field 'myweb'");
        target.myweb = finder.castView(view, R.id.myweb, "field 'myweb'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends StatisticsSalesTopFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference is what makes a second unbind call throw at the check above.
            target = null;
        }

        protected void unbind(T target) {
            target.myweb = null;
        }
    }
}
