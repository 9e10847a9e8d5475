/*
 * Connects every view of the statistics screen to the matching field on a StatisticsActivity,
 * after the base binder has connected its own views, and wires a debounced click on the
 * choose_time view to the activity's chooseTime method. bind looks each id up in the source, casts
 * it to the field's declared type, stores it on the target, and returns an InnerUnbinder. That
 * unbinder keeps the one clickable view so unbind can first detach its listener and then null each
 * field. The cast at the top of bind relies on the base bind building its unbinder through the
 * createUnbinder override here.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;

/**
 * The type bound T limits this binder to StatisticsActivity and its subclasses, so each field
 * assignment below compiles against the activity's package-visible fields.
 */
public class StatisticsActivity$$ViewBinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder<T> {
  /**
   * Runs the base binding first, then resolves the screen's views one by one in a fixed order; if
   * any required view is missing, the call stops there and the remaining fields stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind returns its unbinder as the general type, and the cast succeeds only because
    // createUnbinder below produces this subclass, which adds the chooseTimeView slot.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into that error so the broken binding can be identified; castView then checks the view
    // against the field's type.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.number_of_day, "field 'numberOfDay'");
    target.numberOfDay = finder.castView(view, R.id.number_of_day, "field 'numberOfDay'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    // The description names both the field and the click method because this one view serves as a
    // bound field and as the click target.
    view = finder.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'chooseTime'");
    target.chooseTime = finder.castView(view, R.id.choose_time, "field 'chooseTime'");
    // The unbinder keeps its own reference because target.chooseTime is cleared during unbind, and
    // the listener still has to be removed from this same view.
    unbinder.chooseTimeView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a fast double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = finder.findRequiredView(source, R.id.order_sent_number, "field 'orderSentNumber'");
    target.orderSentNumber = finder.castView(view, R.id.order_sent_number, "field 'orderSentNumber'");
    view = finder.findRequiredView(source, R.id.order_took_number, "field 'orderTookNumber'");
    target.orderTookNumber = finder.castView(view, R.id.order_took_number, "field 'orderTookNumber'");
    view = finder.findRequiredView(source, R.id.order_sent_number1, "field 'orderSentNumber1'");
    target.orderSentNumber1 = finder.castView(view, R.id.order_sent_number1, "field 'orderSentNumber1'");
    view = finder.findRequiredView(source, R.id.order_took_number1, "field 'orderTookNumber1'");
    target.orderTookNumber1 = finder.castView(view, R.id.order_took_number1, "field 'orderTookNumber1'");
    view = finder.findRequiredView(source, R.id.order_untook_number, "field 'orderUntookNumber'");
    target.orderUntookNumber = finder.castView(view, R.id.order_untook_number, "field 'orderUntookNumber'");
    view = finder.findRequiredView(source, R.id.prepay_sent_number, "field 'prepaySentNumber'");
    target.prepaySentNumber = finder.castView(view, R.id.prepay_sent_number, "field 'prepaySentNumber'");
    view = finder.findRequiredView(source, R.id.prepay_took_number, "field 'prepayTookNumber'");
    target.prepayTookNumber = finder.castView(view, R.id.prepay_took_number, "field 'prepayTookNumber'");
    view = finder.findRequiredView(source, R.id.prepay_writeof_number, "field 'prepayWriteofNumber'");
    target.prepayWriteofNumber = finder.castView(view, R.id.prepay_writeof_number, "field 'prepayWriteofNumber'");
    view = finder.findRequiredView(source, R.id.prepay_sent_number1, "field 'prepaySentNumber1'");
    target.prepaySentNumber1 = finder.castView(view, R.id.prepay_sent_number1, "field 'prepaySentNumber1'");
    view = finder.findRequiredView(source, R.id.prepay_took_number1, "field 'prepayTookNumber1'");
    target.prepayTookNumber1 = finder.castView(view, R.id.prepay_took_number1, "field 'prepayTookNumber1'");
    view = finder.findRequiredView(source, R.id.prepay_untook_number, "field 'prepayUntookNumber'");
    target.prepayUntookNumber = finder.castView(view, R.id.prepay_untook_number, "field 'prepayUntookNumber'");
    view = finder.findRequiredView(source, R.id.prepay_writeof_number1, "field 'prepayWriteofNumber1'");
    target.prepayWriteofNumber1 = finder.castView(view, R.id.prepay_writeof_number1, "field 'prepayWriteofNumber1'");
    view = finder.findRequiredView(source, R.id.prepay_unwriteof_number, "field 'prepayUnwriteofNumber'");
    target.prepayUnwriteofNumber = finder.castView(view, R.id.prepay_unwriteof_number, "field 'prepayUnwriteofNumber'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.ll_order_sent, "field 'llOrderSent'");
    target.llOrderSent = finder.castView(view, R.id.ll_order_sent, "field 'llOrderSent'");
    view = finder.findRequiredView(source, R.id.ll_order_sent1, "field 'llOrderSent1'");
    target.llOrderSent1 = finder.castView(view, R.id.ll_order_sent1, "field 'llOrderSent1'");
    view = finder.findRequiredView(source, R.id.ll_order_took, "field 'llOrderTook'");
    target.llOrderTook = finder.castView(view, R.id.ll_order_took, "field 'llOrderTook'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.ll_prepay_sent, "field 'llPrepaySent'");
    target.llPrepaySent = finder.castView(view, R.id.ll_prepay_sent, "field 'llPrepaySent'");
    view = finder.findRequiredView(source, R.id.ll_prepay_sent1, "field 'llPrepaySent1'");
    target.llPrepaySent1 = finder.castView(view, R.id.ll_prepay_sent1, "field 'llPrepaySent1'");
    view = finder.findRequiredView(source, R.id.ll_prepay_took, "field 'llPrepayTook'");
    target.llPrepayTook = finder.castView(view, R.id.ll_prepay_took, "field 'llPrepayTook'");
    view = finder.findRequiredView(source, R.id.ll_prepay, "field 'llPrepay'");
    target.llPrepay = finder.castView(view, R.id.ll_prepay, "field 'llPrepay'");
    view = finder.findRequiredView(source, R.id.ll_writeof_took, "field 'llWriteofTook'");
    target.llWriteofTook = finder.castView(view, R.id.ll_writeof_took, "field 'llWriteofTook'");
    view = finder.findRequiredView(source, R.id.ll_writeof, "field 'llWriteof'");
    target.llWriteof = finder.castView(view, R.id.ll_writeof, "field 'llWriteof'");
    view = finder.findRequiredView(source, R.id.tv_order_untook, "field 'tvOrderUntook'");
    target.tvOrderUntook = finder.castView(view, R.id.tv_order_untook, "field 'tvOrderUntook'");
    view = finder.findRequiredView(source, R.id.tv_prepay_untook, "field 'tvPrepayUntook'");
    target.tvPrepayUntook = finder.castView(view, R.id.tv_prepay_untook, "field 'tvPrepayUntook'");
    view = finder.findRequiredView(source, R.id.tv_writeof_untook, "field 'tvWriteofUntook'");
    target.tvWriteofUntook = finder.castView(view, R.id.tv_writeof_untook, "field 'tvWriteofUntook'");

    // The caller holds on to this unbinder; calling it later detaches the click listener and
    // releases every view reference set above.
    return unbinder;
  }

  /**
   * Returns the subclass that has the chooseTimeView slot; the cast at the start of bind depends
   * on this override.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Adds this screen's cleanup to the base unbinder's own and holds the clickable view between
   * bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only during bind and read in unbind; unbind without a prior successful bind would find
     * it null.
     */
    View chooseTimeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base state first, then this screen's state, in the same order the fields were
     * bound.
     */
    @Override
    protected void unbind(final T target) {
      super.unbind(target);
      target.comActionbar = null;
      target.textView9 = null;
      target.startTime = null;
      target.numberOfDay = null;
      target.endTime = null;
      // The listener is removed here, before the field is nulled, so the view no longer holds an
      // anonymous listener that refers back to the activity.
      chooseTimeView.setOnClickListener(null);
      target.chooseTime = null;
      target.orderSentNumber = null;
      target.orderTookNumber = null;
      target.orderSentNumber1 = null;
      target.orderTookNumber1 = null;
      target.orderUntookNumber = null;
      target.prepaySentNumber = null;
      target.prepayTookNumber = null;
      target.prepayWriteofNumber = null;
      target.prepaySentNumber1 = null;
      target.prepayTookNumber1 = null;
      target.prepayUntookNumber = null;
      target.prepayWriteofNumber1 = null;
      target.prepayUnwriteofNumber = null;
      target.scrollview = null;
      target.layout = null;
      target.llOrderSent = null;
      target.llOrderSent1 = null;
      target.llOrderTook = null;
      target.llOrder = null;
      target.llPrepaySent = null;
      target.llPrepaySent1 = null;
      target.llPrepayTook = null;
      target.llPrepay = null;
      target.llWriteofTook = null;
      target.llWriteof = null;
      target.tvOrderUntook = null;
      target.tvPrepayUntook = null;
      target.tvWriteofUntook = null;
    }
  }
}
