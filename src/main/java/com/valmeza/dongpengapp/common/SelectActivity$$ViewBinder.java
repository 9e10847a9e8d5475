/*
 * Wires SelectActivity's views for ButterKnife. bind looks up five text views and five images by
 * id and stores them in the activity's fields. It then gives each of the five option rows a
 * debounced click listener that calls ClickCallBack. The parent binder runs first, and
 * createUnbinder here returns the subclass so the row views can be kept. unbind reverses all of
 * this: the parent clears its part, then the ten fields are set to null and the five row listeners
 * are removed.
 */
package com.valmeza.dongpengapp.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class SelectActivity$$ViewBinder<T extends SelectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast relies on super.bind building its unbinder through the createUnbinder override
        // below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the
        // description string names the field in that error.
        view = finder.findRequiredView(source, R.id.tx_1, "field 'tx_1'");
        // castView converts the found view to the target field's type, reporting the same
        // description if the types do not match.
        target.tx_1 = finder.castView(view, R.id.tx_1, "field 'tx_1'");
        view = finder.findRequiredView(source, R.id.tx_2, "field 'tx_2'");
        target.tx_2 = finder.castView(view, R.id.tx_2, "field 'tx_2'");
        view = finder.findRequiredView(source, R.id.tx_3, "field 'tx_3'");
        target.tx_3 = finder.castView(view, R.id.tx_3, "field 'tx_3'");
        view = finder.findRequiredView(source, R.id.tx_4, "field 'tx_4'");
        target.tx_4 = finder.castView(view, R.id.tx_4, "field 'tx_4'");
        view = finder.findRequiredView(source, R.id.tx_5, "field 'tx_5'");
        target.tx_5 = finder.castView(view, R.id.tx_5, "field 'tx_5'");

        view = finder.findRequiredView(source, R.id.ig1, "field 'ig1'");
        target.ig1 = finder.castView(view, R.id.ig1, "field 'ig1'");
        view = finder.findRequiredView(source, R.id.ig2, "field 'ig2'");
        target.ig2 = finder.castView(view, R.id.ig2, "field 'ig2'");
        view = finder.findRequiredView(source, R.id.ig3, "field 'ig3'");
        target.ig3 = finder.castView(view, R.id.ig3, "field 'ig3'");
        view = finder.findRequiredView(source, R.id.ig4, "field 'ig4'");
        target.ig4 = finder.castView(view, R.id.ig4, "field 'ig4'");
        view = finder.findRequiredView(source, R.id.ig5, "field 'ig5'");
        target.ig5 = finder.castView(view, R.id.ig5, "field 'ig5'");

        // The description names the method, so a missing row reports ClickCallBack as the binding
        // that failed.
        view = finder.findRequiredView(source, R.id.ll_1, "method 'ClickCallBack'");
        // Kept so that unbind can detach this row's listener later.
        unbinder.ll1View = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a rapid
        // double tap runs ClickCallBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickCallBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_2, "method 'ClickCallBack'");
        unbinder.ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickCallBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "method 'ClickCallBack'");
        unbinder.ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickCallBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_4, "method 'ClickCallBack'");
        unbinder.ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickCallBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_5, "method 'ClickCallBack'");
        unbinder.ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickCallBack(p0);
            }
        });
        return unbinder;
    }

    /**
     * Supplies the subclass so bind can store the five row views in it.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Adds the five row views to the parent unbinder's state.
     */
    protected static class InnerUnbinder<T extends SelectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View ll1View;
        View ll2View;
        View ll3View;
        View ll4View;
        View ll5View;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * The parent's unbind runs first, then this class clears only what its own bind set.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            target.tx_1 = null;
            target.tx_2 = null;
            target.tx_3 = null;
            target.tx_4 = null;
            target.tx_5 = null;
            target.ig1 = null;
            target.ig2 = null;
            target.ig3 = null;
            target.ig4 = null;
            target.ig5 = null;

            // Removing the listeners stops the rows from calling back into the activity after
            // unbinding.
            ll1View.setOnClickListener(null);
            ll2View.setOnClickListener(null);
            ll3View.setOnClickListener(null);
            ll4View.setOnClickListener(null);
            ll5View.setOnClickListener(null);
        }
    }
}
