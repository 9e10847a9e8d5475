/*
 * Binds the fields of an EditClueDetailActivity to views looked up by resource id in the given
 * source, and attaches click listeners that forward to six of the activity's methods. bind lets
 * the superclass bind first, then adds this activity's own views, and returns an unbinder that
 * records each view that has a listener. Calling unbind on that unbinder reverses the work: the
 * superclass unbinds first, then each listener is detached and each bound field is set back to
 * null.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

public class EditClueDetailActivity$$ViewBinder<T extends EditClueDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the superclass bind obtains its unbinder from createUnbinder, which
    // is overridden below to return InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.met_yusuan, "field 'metYusuan'");
    target.metYusuan = finder.castView(view, R.id.met_yusuan, "field 'metYusuan'");
    view = finder.findRequiredView(source, R.id.met_yixiang, "field 'metYixiang'");
    target.metYixiang = finder.castView(view, R.id.met_yixiang, "field 'metYixiang'");
    // tv_time is both a bound field and a click target, so the description names both the field
    // and the handler method.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'tvTimeClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The view is kept on the unbinder so that unbind can later clear the listener installed next.
    unbinder.tvTimeClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's next
    // cycle, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Of the six handlers, only tvTimeClick takes the clicked view as an argument; the rest
        // are called with no arguments.
        target.tvTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.met_style, "field 'metStyle'");
    target.metStyle = finder.castView(view, R.id.met_style, "field 'metStyle'");
    view = finder.findRequiredView(source, R.id.met_pianhao, "field 'metPianhao'");
    target.metPianhao = finder.castView(view, R.id.met_pianhao, "field 'metPianhao'");
    view = finder.findRequiredView(source, R.id.met_fuwudizhi, "field 'metFuwudizhi'");
    target.metFuwudizhi = finder.castView(view, R.id.met_fuwudizhi, "field 'metFuwudizhi'");
    view = finder.findRequiredView(source, R.id.tv_store1, "field 'tvStore1'");
    target.tvStore1 = finder.castView(view, R.id.tv_store1, "field 'tvStore1'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'choseReason'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    unbinder.choseReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choseReason();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action_container, "field 'llActionContainer'");
    target.llActionContainer = finder.castView(view, R.id.ll_action_container, "field 'llActionContainer'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_salesremark, "field 'tvSalesremark'");
    target.tvSalesremark = finder.castView(view, R.id.tv_salesremark, "field 'tvSalesremark'");
    view = finder.findRequiredView(source, R.id.tv_service_agency, "field 'tvServiceAgency'");
    target.tvServiceAgency = finder.castView(view, R.id.tv_service_agency, "field 'tvServiceAgency'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'submit'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_storeAcceptTime, "field 'tvStoreAcceptTime'");
    target.tvStoreAcceptTime = finder.castView(view, R.id.tv_storeAcceptTime, "field 'tvStoreAcceptTime'");
    view = finder.findRequiredView(source, R.id.tv_kefubeizhu, "field 'tvKefubeizhu'");
    target.tvKefubeizhu = finder.castView(view, R.id.tv_kefubeizhu, "field 'tvKefubeizhu'");
    view = finder.findRequiredView(source, R.id.tab_1, "field 'tab_1'");
    target.tab_1 = finder.castView(view, R.id.tab_1, "field 'tab_1'");
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab_2'");
    target.tab_2 = finder.castView(view, R.id.tab_2, "field 'tab_2'");
    view = finder.findRequiredView(source, R.id.tab_3, "field 'tab_3'");
    target.tab_3 = finder.castView(view, R.id.tab_3, "field 'tab_3'");
    view = finder.findRequiredView(source, R.id.tab1_edit, "field 'tab1_edit' and method 'edit_tab1'");
    target.tab1_edit = finder.castView(view, R.id.tab1_edit, "field 'tab1_edit'");
    unbinder.editTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit_tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.tab2_edit, "field 'tab2_edit' and method 'edit_tab2'");
    target.tab2_edit = finder.castView(view, R.id.tab2_edit, "field 'tab2_edit'");
    unbinder.editTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit_tab2();
      }
    });
    view = finder.findRequiredView(source, R.id.tab3_edit, "field 'tab3_edit' and method 'edit_tab3'");
    target.tab3_edit = finder.castView(view, R.id.tab3_edit, "field 'tab3_edit'");
    unbinder.editTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit_tab3();
      }
    });
    // The unbinder holds the target and the six listener views, so that unbind can undo every
    // binding made above.
    return unbinder;
  }

  /**
   * The superclass bind calls this method to build its unbinder, so the returned object also
   * carries the listener-view fields declared below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each View field holds the view whose listener was set in bind, one per click handler, and is
   * read only in unbind.
   */
  protected static class InnerUnbinder<T extends EditClueDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvTimeClickView;
    View choseReasonView;
    View submitView;
    View editTab1View;
    View editTab2View;
    View editTab3View;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The superclass fields are cleared first, and then this class's fields. Setting each listener
     * to null drops the anonymous listener, which holds a reference to the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.comActionbar = null;
      target.metYusuan = null;
      target.metYixiang = null;
      // The listener is removed through the stored view before the matching activity field is
      // nulled, since the field and the stored view refer to the same object.
      tvTimeClickView.setOnClickListener(null);
      target.tvTime = null;
      target.metStyle = null;
      target.metPianhao = null;
      target.metFuwudizhi = null;
      target.tvStore1 = null;
      choseReasonView.setOnClickListener(null);
      target.tvState = null;
      target.llActionContainer = null;
      target.tvSales = null;
      target.tvSalesremark = null;
      target.tvServiceAgency = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      submitView.setOnClickListener(null);
      target.btnSave = null;
      target.layout = null;
      target.tvStoreAcceptTime = null;
      target.tvKefubeizhu = null;
      target.tab_1 = null;
      target.tab_2 = null;
      target.tab_3 = null;
      editTab1View.setOnClickListener(null);
      target.tab1_edit = null;
      editTab2View.setOnClickListener(null);
      target.tab2_edit = null;
      editTab3View.setOnClickListener(null);
      target.tab3_edit = null;
    }
  }
}
