/*
 * Binds the order-completion screen's views to OrderCompleteActivity's fields and undoes that
 * binding. bind runs the base binder first. It then looks up each required view by id, casts it to
 * the field's type and stores it on the target. The submit button also gets a click listener that
 * calls the activity's submit method. InnerUnbinder's unbind clears the same fields and removes
 * that listener, so bind must run before unbind.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.rengwuxian.materialedittext.MaterialEditText;

public class OrderCompleteActivity$$ViewBinder<T extends com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder built by createUnbinder, which this
    // class overrides to produce an InnerUnbinder.
    com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity$$ViewBinder.InnerUnbinder unbinder = (com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view=null;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error; castView likewise fails if the view is not of the field's
    // type. The same lookup-then-cast pair repeats for each field below.
    view =  finder.findRequiredView(source, R.id.met_qty_cizhuan, "field 'metQtyCizhuan'");
    target.metQtyCizhuan = finder.castView(view,R.id.met_qty_cizhuan, "field 'metQtyCizhuan'");

    view =  finder.findRequiredView(source, R.id.met_price_cizhuan, "field 'metPriceCizhuan'");
    target.metPriceCizhuan = finder.castView(view,R.id.met_price_cizhuan, "field 'metPriceCizhuan'");

    view =  finder.findRequiredView(source, R.id.met_qty_jieju, "field 'metQtyJieju'");
    target.metQtyJieju = finder.castView(view,R.id.met_qty_jieju, "field 'metQtyJieju'");

    view =  finder.findRequiredView(source, R.id.met_price_jieju, "field 'metPriceJieju'");
    target.metPriceJieju = finder.castView(view,R.id.met_price_jieju, "field 'metPriceJieju'");

    view =  finder.findRequiredView(source, R.id.met_qty_tuliao, "field 'metQtyTuliao'");
    target.metQtyTuliao = finder.castView(view,R.id.met_qty_tuliao, "field 'metQtyTuliao'");

    view =  finder.findRequiredView(source, R.id.met_price_tuliao, "field 'metPriceTuliao'");
    target.metPriceTuliao = finder.castView(view,R.id.met_price_tuliao, "field 'metPriceTuliao'");

    view =  finder.findRequiredView(source, R.id.met_qty_mudiban, "field 'metQtyMudiban'");
    target.metQtyMudiban = finder.castView(view,R.id.met_qty_mudiban, "field 'metQtyMudiban'");

    view =  finder.findRequiredView(source, R.id.met_price_mudiban, "field 'metPriceMudiban'");
    target.metPriceMudiban = finder.castView(view,R.id.met_price_mudiban, "field 'metPriceMudiban'");

    view =  finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view,R.id.com_actionbar, "field 'comActionbar'");

    view =  finder.findRequiredView(source, R.id.met_reason, "field 'metReason'");
    target.metReason = finder.castView(view,R.id.met_reason, "field 'metReason'");

    view =  finder.findRequiredView(source, R.id.client_remark, "field 'clientRemark'");
    target.clientRemark = finder.castView(view,R.id.client_remark, "field 'clientRemark'");

    view =  finder.findRequiredView(source, R.id.media_recycle_view, "field 'mediaRecycleView'");
    target.mediaRecycleView = finder.castView(view,R.id.media_recycle_view, "field 'mediaRecycleView'");

    view =  finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view,R.id.btn_cancel, "field 'btnCancel'");

    // The description names both the field and the submit method because this one view serves both
    // bindings.
    view =  finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view,R.id.btn_submit, "field 'btnSubmit'");
    // Kept on the unbinder so unbind can remove the listener later; the target's btnSubmit field
    // is nulled there and cannot serve this purpose.
    unbinder.submitView = view;
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          // DebouncingOnClickListener ignores a further click that arrives before the previous one
          // has been handled, so a double tap does not call submit twice.
          @Override
        public void doClick(View p0) {
          target.submit();
        }
    });

    view =  finder.findRequiredView(source, R.id.add_image, "field 'add_image'");
    target.add_image = finder.castView(view,R.id.add_image, "field 'add_image'");
    return unbinder;
  }

  /**
   * Returns the subclass unbinder, so the object bind receives from super.bind has room for
   * submitView.
   */
  protected com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
     return new com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.clue.ui.OrderCompleteActivity> extends com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View submitView;

    protected InnerUnbinder(T target) {
      super(target);
    }
    /**
     * Runs the base unbind first, then drops each view reference this binder set so the activity
     * stops holding the views. The listener is cleared through the saved submitView before
     * btnSubmit is nulled.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.metQtyCizhuan = null;
      
      target.metPriceCizhuan = null;
      
      target.metQtyJieju = null;
      
      target.metPriceJieju = null;
      
      target.metQtyTuliao = null;
      
      target.metPriceTuliao = null;
      
      target.metQtyMudiban = null;
      
      target.metPriceMudiban = null;
      
      target.comActionbar = null;
      
      target.metReason = null;
      
      target.clientRemark = null;
      
      target.mediaRecycleView = null;
      
      target.btnCancel = null;
      
      // Removing the listener breaks the link from the button back to the target that the
      // anonymous class holds.
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
      
      target.add_image = null;
      
    }
  }
}
