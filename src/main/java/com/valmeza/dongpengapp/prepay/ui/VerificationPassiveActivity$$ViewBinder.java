/*
 * Binds every view field of a VerificationPassiveActivity to its view in the layout, and wires two
 * click handlers, building on the binding done by the BaseActivity binder. bind runs the
 * superclass binding first, then looks up each id in source, casts the view to the field's type
 * and stores it on the target. For tvAddPrepay and btnPass it also installs a debouncing click
 * listener and keeps the view in the InnerUnbinder. InnerUnbinder.unbind undoes all of this: it
 * drops those two listeners and nulls every field that bind set.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerificationPassiveActivity$$ViewBinder<T extends VerificationPassiveActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The superclass binding runs first, so base-class fields are set before these. The cast
        // requires super.bind to hand back this class's InnerUnbinder, such as the one
        // createUnbinder builds; otherwise it throws ClassCastException.
        VerificationPassiveActivity$$ViewBinder.InnerUnbinder<T> innerUnbinder = ( VerificationPassiveActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from source, so a layout without any of
        // these views fails at bind time rather than later with a null field. The quoted text is
        // only used in that error message.
        view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
        // castView converts the found view to the field's declared type and fails with a
        // descriptive error on a mismatch, for example if com_actionbar were not a RelativeLayout.
        target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
        view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
        target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
        view = finder.findRequiredView(source, R.id.tv_dealamount, "field 'tvDealamount'");
        target.tvDealamount = finder.castView(view, R.id.tv_dealamount, "field 'tvDealamount'");
        view = finder.findRequiredView(source, R.id.tv_productdetail, "field 'tvProductdetail'");
        target.tvProductdetail = finder.castView(view, R.id.tv_productdetail, "field 'tvProductdetail'");
        view = finder.findRequiredView(source, R.id.edt_a2_num, "field 'edtA2Num'");
        target.edtA2Num = finder.castView(view, R.id.edt_a2_num, "field 'edtA2Num'");
        view = finder.findRequiredView(source, R.id.edt_a2_sum, "field 'edtA2Sum'");
        target.edtA2Sum = finder.castView(view, R.id.edt_a2_sum, "field 'edtA2Sum'");
        view = finder.findRequiredView(source, R.id.edt_b2_num, "field 'edtB2Num'");
        target.edtB2Num = finder.castView(view, R.id.edt_b2_num, "field 'edtB2Num'");
        view = finder.findRequiredView(source, R.id.edt_b2_sum, "field 'edtB2Sum'");
        target.edtB2Sum = finder.castView(view, R.id.edt_b2_sum, "field 'edtB2Sum'");
        view = finder.findRequiredView(source, R.id.edt_c1_num, "field 'edtC1Num'");
        target.edtC1Num = finder.castView(view, R.id.edt_c1_num, "field 'edtC1Num'");
        view = finder.findRequiredView(source, R.id.edt_c1_sum, "field 'edtC1Sum'");
        target.edtC1Sum = finder.castView(view, R.id.edt_c1_sum, "field 'edtC1Sum'");
        view = finder.findRequiredView(source, R.id.edt_e1_num, "field 'edtE1Num'");
        target.edtE1Num = finder.castView(view, R.id.edt_e1_num, "field 'edtE1Num'");
        view = finder.findRequiredView(source, R.id.edt_e1_sum, "field 'edtE1Sum'");
        target.edtE1Sum = finder.castView(view, R.id.edt_e1_sum, "field 'edtE1Sum'");
        view = finder.findRequiredView(source, R.id.met_finishremark, "field 'metFinishremark'");
        target.metFinishremark = finder.castView(view, R.id.met_finishremark, "field 'metFinishremark'");
        view = finder.findRequiredView(source, R.id.verification_media_recycle_view, "field 'mediaRecycleView'");
        target.mediaRecycleView = finder.castView(view, R.id.verification_media_recycle_view, "field 'mediaRecycleView'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        // This description names both the field and the click method because this view feeds both
        // of them.
        view = finder.findRequiredView(source, R.id.tv_add_prepay, "field 'tvAddPrepay' and method 'tvAddPrepayClick'");
        target.tvAddPrepay = finder.castView(view, R.id.tv_add_prepay, "field 'tvAddPrepay'");
        // The view is kept on the unbinder because unbind must remove this listener even after
        // target.tvAddPrepay has been nulled.
        innerUnbinder.view2131755656 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls tvAddPrepayClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAddPrepayClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem'");
        target.llAddItem = finder.castView(view, R.id.ll_add_item, "field 'llAddItem'");
        view = finder.findRequiredView(source, R.id.tv_a, "field 'tvA'");
        target.tvA = finder.castView(view, R.id.tv_a, "field 'tvA'");
        view = finder.findRequiredView(source, R.id.tv_b, "field 'tvB'");
        target.tvB = finder.castView(view, R.id.tv_b, "field 'tvB'");
        view = finder.findRequiredView(source, R.id.tv_c, "field 'tvC'");
        target.tvC = finder.castView(view, R.id.tv_c, "field 'tvC'");
        view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'btnPass'");
        target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
        // Stored for the same reason as view2131755656: unbind clears btnPass's click listener
        // through this reference.
        innerUnbinder.view2131755313 = view;
        // Debouncing here keeps a double tap on the pass button from starting two image uploads
        // through btnPass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPass(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
        target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
        view = finder.findRequiredView(source, R.id.tv_servicestore, "field 'tvServicestore'");
        target.tvServicestore = finder.castView(view, R.id.tv_servicestore, "field 'tvServicestore'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
        target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
        view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
        view = finder.findRequiredView(source, R.id.tv_accepted, "field 'tvAccepted'");
        target.tvAccepted = finder.castView(view, R.id.tv_accepted, "field 'tvAccepted'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
        view = finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'");
        target.llOrderInfo = finder.castView(view, R.id.ll_order_info, "field 'llOrderInfo'");
        view = finder.findRequiredView(source, R.id.add_image, "field 'add_image'");
        target.add_image = finder.castView(view, R.id.add_image, "field 'add_image'");
        // The returned unbinder is the only handle that can later release these views and
        // listeners.
        return innerUnbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Supplies this subclass's unbinder type, which is what the cast in bind depends on.
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the two views that have click listeners, so unbind can detach them. It extends the
     * base unbinder so that base-class bindings are released too.
     */
    protected static class InnerUnbinder<T extends VerificationPassiveActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View view2131755656;
        View view2131755313;

        protected InnerUnbinder(final T target) {
           super(target);
        }

        @Override
        protected void unbind(T target) {
            // The superclass unbinding runs first, then this class's fields are nulled in the same
            // order bind set them.
            super.unbind(target);
            target.comActionbar = null;
            target.textView10 = null;
            target.tvDealamount = null;
            target.tvProductdetail = null;
            target.edtA2Num = null;
            target.edtA2Sum = null;
            target.edtB2Num = null;
            target.edtB2Sum = null;
            target.edtC1Num = null;
            target.edtC1Sum = null;
            target.edtE1Num = null;
            target.edtE1Sum = null;
            target.metFinishremark = null;
            target.mediaRecycleView = null;
            target.textView3 = null;
            // The listener is removed through the stored view because the target field for this
            // view is cleared on the next line.
            view2131755656.setOnClickListener(null);
            target.tvAddPrepay = null;
            target.llAddItem = null;
            target.tvA = null;
            target.tvB = null;
            target.tvC = null;
            view2131755313.setOnClickListener(null);
            target.btnPass = null;
            target.layout = null;
            target.textView6 = null;
            target.tvServicestore = null;
            target.tvState = null;
            target.tvOrdertime = null;
            target.tvSales = null;
            target.tvAccepted = null;
            target.tvService = null;
            target.llOrderInfo = null;
            target.add_image = null;
        }
    }
}
