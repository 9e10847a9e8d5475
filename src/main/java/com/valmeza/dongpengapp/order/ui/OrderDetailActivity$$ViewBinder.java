/*
 * Looks up each view the activity needs in its layout by resource id, casts it to the type of the
 * matching activity field and stores it there. It also wires nine of those views to click handlers
 * on the activity. bind first lets the base binder do its own work and return an unbinder, then
 * fills this screen's fields one find-and-cast pair at a time, and hands that unbinder back. The
 * unbinder keeps its own references to the nine clickable views, so on teardown it can detach
 * their listeners even after the activity's fields have been cleared. The unbinder reaches the
 * caller only at the end of a bind that got through every lookup, so its stored views are all set
 * by the time unbind can run.
 */
package com.valmeza.dongpengapp.order.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by OrderDetailActivity, so the base binder's work and this class's work share one
 * target. Every field assigned below must be declared on that activity with a type the cast can
 * produce, or the code does not compile.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Binds in a fixed order: base fields through super.bind, then each field of this screen in the
   * sequence below. source is the object searched for views and is passed unchanged to every
   * Finder call, while finder decides how that search is done. Returns the unbinder the base
   * produced, now also holding the clickable views, so one unbind call undoes everything.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the object made by createUnbinder below, which is this
    // class's InnerUnbinder. If the base returned anything else, a ClassCastException would stop
    // binding before any field here is set.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup. Each value it holds is consumed by the cast or the
    // listener code right after it, so nothing relies on an earlier value.
    View view;
    // findRequiredView throws an IllegalStateException that quotes the description string when the
    // id is not found in source. A layout missing any of these ids therefore fails here at bind
    // time, not later through a null field, and every field after the failing one stays unset.
    view = finder.findRequiredView(source, R.id.com_actionbar, "field 'comActionbar'");
    // castView casts the found view to the field's declared type, which is inferred from the
    // assignment. It fails with the same description if the layout holds a view of another type,
    // and the id is repeated so the error message can name the resource.
    target.comActionbar = finder.castView(view, R.id.com_actionbar, "field 'comActionbar'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.ll_orderstatus, "field 'llOrderstatus'");
    target.llOrderstatus = finder.castView(view, R.id.ll_orderstatus, "field 'llOrderstatus'");
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    target.tvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_productdescribe, "field 'tvProductdescribe'");
    target.tvProductdescribe = finder.castView(view, R.id.tv_productdescribe, "field 'tvProductdescribe'");
    view = finder.findRequiredView(source, R.id.tv_productmodel, "field 'tvProductmodel'");
    target.tvProductmodel = finder.castView(view, R.id.tv_productmodel, "field 'tvProductmodel'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_unitprice, "field 'tvUnitprice'");
    target.tvUnitprice = finder.castView(view, R.id.tv_unitprice, "field 'tvUnitprice'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    target.tvServiceaddress = finder.castView(view, R.id.tv_serviceaddress, "field 'tvServiceaddress'");
    view = finder.findRequiredView(source, R.id.tv_storetitle_ordertook, "field 'tvStoretitleOrdertook'");
    target.tvStoretitleOrdertook = finder.castView(view, R.id.tv_storetitle_ordertook, "field 'tvStoretitleOrdertook'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    // When a view is both a field and a click target, the description names the field and the
    // method, so a missing id also reports which handler would be affected.
    view = finder.findRequiredView(source, R.id.btn_storeupdate, "field 'btnStoreupdate' and method 'update'");
    target.btnStoreupdate = finder.castView(view, R.id.btn_storeupdate, "field 'btnStoreupdate'");
    // The raw view is kept in the unbinder as well as in the field, because unbind nulls the field
    // and still needs this reference to remove the listener.
    unbinder.btnStoreupdateView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After any debounced click, further clicks on any of these nine views are ignored until a
    // runnable posted to the main thread re-enables them, so a quick double tap calls update only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the bind signature so the anonymous listener can capture it. The
        // listener holds the activity for as long as the view holds the listener, which is why
        // unbind removes it.
        target.update();
      }
    });
    // Each remaining field follows the same find-then-cast pair. Their order only decides which
    // missing id is reported first, because binding stops at the first one.
    view = finder.findRequiredView(source, R.id.ll_updatestore, "field 'llUpdatestore'");
    target.llUpdatestore = finder.castView(view, R.id.ll_updatestore, "field 'llUpdatestore'");
    view = finder.findRequiredView(source, R.id.tv_finalstore_ordertook, "field 'tvFinalstoreOrdertook'");
    target.tvFinalstoreOrdertook = finder.castView(view, R.id.tv_finalstore_ordertook, "field 'tvFinalstoreOrdertook'");
    view = finder.findRequiredView(source, R.id.ll_finalstore_ordertook, "field 'llFinalstoreOrdertook'");
    target.llFinalstoreOrdertook = finder.castView(view, R.id.ll_finalstore_ordertook, "field 'llFinalstoreOrdertook'");
    view = finder.findRequiredView(source, R.id.ll_ordertook, "field 'llOrdertook'");
    target.llOrdertook = finder.castView(view, R.id.ll_ordertook, "field 'llOrdertook'");
    // addRemark and saveRemark get separate buttons, listeners and unbinder fields, so each can be
    // detached on its own.
    view = finder.findRequiredView(source, R.id.btn_addremark, "field 'btnAddremark' and method 'addRemark'");
    target.btnAddremark = finder.castView(view, R.id.btn_addremark, "field 'btnAddremark'");
    unbinder.btnAddremarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemark();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addremark, "field 'llAddremark'");
    target.llAddremark = finder.castView(view, R.id.ll_addremark, "field 'llAddremark'");
    view = finder.findRequiredView(source, R.id.btn_saveremark, "field 'btnSaveremark' and method 'saveRemark'");
    target.btnSaveremark = finder.castView(view, R.id.btn_saveremark, "field 'btnSaveremark'");
    unbinder.btnSaveremarkView = view;
    // Because the debounce flag is shared, tapping the save button right after the add button,
    // before the main thread re-enables clicks, drops the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveRemark();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_saveremark, "field 'llSaveremark'");
    target.llSaveremark = finder.castView(view, R.id.ll_saveremark, "field 'llSaveremark'");
    view = finder.findRequiredView(source, R.id.tv_customer_ordertook, "field 'tvCustomerOrdertook'");
    target.tvCustomerOrdertook = finder.castView(view, R.id.tv_customer_ordertook, "field 'tvCustomerOrdertook'");
    view = finder.findRequiredView(source, R.id.tv_customerservice_ordertook, "field 'tvCustomerserviceOrdertook'");
    target.tvCustomerserviceOrdertook = finder.castView(view, R.id.tv_customerservice_ordertook, "field 'tvCustomerserviceOrdertook'");
    view = finder.findRequiredView(source, R.id.tv_service_ordertook, "field 'tvServiceOrdertook'");
    target.tvServiceOrdertook = finder.castView(view, R.id.tv_service_ordertook, "field 'tvServiceOrdertook'");
    view = finder.findRequiredView(source, R.id.ll_finalremark_ordertook, "field 'llFinalremarkOrdertook'");
    target.llFinalremarkOrdertook = finder.castView(view, R.id.ll_finalremark_ordertook, "field 'llFinalremarkOrdertook'");
    view = finder.findRequiredView(source, R.id.tv_service_agency, "field 'tvServiceAgency'");
    target.tvServiceAgency = finder.castView(view, R.id.tv_service_agency, "field 'tvServiceAgency'");
    view = finder.findRequiredView(source, R.id.ll_updateremark, "field 'llUpdateremark'");
    target.llUpdateremark = finder.castView(view, R.id.ll_updateremark, "field 'llUpdateremark'");
    view = finder.findRequiredView(source, R.id.ll_remark_ordertook, "field 'llRemarkOrdertook'");
    target.llRemarkOrdertook = finder.castView(view, R.id.ll_remark_ordertook, "field 'llRemarkOrdertook'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    view = finder.findRequiredView(source, R.id.tv_customerservice, "field 'tvCustomerservice'");
    target.tvCustomerservice = finder.castView(view, R.id.tv_customerservice, "field 'tvCustomerservice'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.ll_finalremark, "field 'llFinalremark'");
    target.llFinalremark = finder.castView(view, R.id.ll_finalremark, "field 'llFinalremark'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.llRemark = finder.castView(view, R.id.ll_remark, "field 'llRemark'");
    view = finder.findRequiredView(source, R.id.tv_storetitle, "field 'tvStoretitle'");
    target.tvStoretitle = finder.castView(view, R.id.tv_storetitle, "field 'tvStoretitle'");
    view = finder.findRequiredView(source, R.id.tv_finalstore, "field 'tvFinalstore'");
    target.tvFinalstore = finder.castView(view, R.id.tv_finalstore, "field 'tvFinalstore'");
    view = finder.findRequiredView(source, R.id.ll_finalstore, "field 'llFinalstore'");
    target.llFinalstore = finder.castView(view, R.id.ll_finalstore, "field 'llFinalstore'");
    view = finder.findRequiredView(source, R.id.ll_another, "field 'llAnother'");
    target.llAnother = finder.castView(view, R.id.ll_another, "field 'llAnother'");
    // This view and llStateProcess further down both call moreService, so either leads to the same
    // handler. Each still gets its own listener object and unbinder field so that both can be
    // detached.
    view = finder.findRequiredView(source, R.id.ll_moreservice, "field 'llMoreservice' and method 'moreService'");
    target.llMoreservice = finder.castView(view, R.id.ll_moreservice, "field 'llMoreservice'");
    unbinder.llMoreserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreService();
      }
    });
    // The bar fields and finished6 are plain lookups with no listener; their concrete types come
    // from the activity's field declarations.
    view = finder.findRequiredView(source, R.id.bar_order_took, "field 'barOrderTook'");
    target.barOrderTook = finder.castView(view, R.id.bar_order_took, "field 'barOrderTook'");
    view = finder.findRequiredView(source, R.id.bar_appointment, "field 'barAppointment'");
    target.barAppointment = finder.castView(view, R.id.bar_appointment, "field 'barAppointment'");
    view = finder.findRequiredView(source, R.id.bar_sent, "field 'barSent'");
    target.barSent = finder.castView(view, R.id.bar_sent, "field 'barSent'");
    view = finder.findRequiredView(source, R.id.bar_singned, "field 'barSingned'");
    target.barSingned = finder.castView(view, R.id.bar_singned, "field 'barSingned'");
    view = finder.findRequiredView(source, R.id.bar_refunded, "field 'barRefunded'");
    target.barRefunded = finder.castView(view, R.id.bar_refunded, "field 'barRefunded'");
    view = finder.findRequiredView(source, R.id.bar_finished, "field 'barFinished'");
    target.barFinished = finder.castView(view, R.id.bar_finished, "field 'barFinished'");
    view = finder.findRequiredView(source, R.id.finished6, "field 'finished6'");
    target.finished6 = finder.castView(view, R.id.finished6, "field 'finished6'");
    // Second entry point to moreService; a tap here and a tap on llMoreservice within the same
    // debounce window count as one click.
    view = finder.findRequiredView(source, R.id.ll_state_process, "field 'llStateProcess' and method 'moreService'");
    target.llStateProcess = finder.castView(view, R.id.ll_state_process, "field 'llStateProcess'");
    unbinder.llStateProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreService();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.tv_inform, "field 'tvInform'");
    target.tvInform = finder.castView(view, R.id.tv_inform, "field 'tvInform'");
    // The radio buttons and their group are bound as separate fields. No check-change listener is
    // attached here, so nothing in this binder reacts when the selection changes.
    view = finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'");
    target.rbYes = finder.castView(view, R.id.rb_yes, "field 'rbYes'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'");
    target.rbNo = finder.castView(view, R.id.rb_no, "field 'rbNo'");
    view = finder.findRequiredView(source, R.id.rg_waitinform, "field 'rgWaitinform'");
    target.rgWaitinform = finder.castView(view, R.id.rg_waitinform, "field 'rgWaitinform'");
    view = finder.findRequiredView(source, R.id.tv_appointedtime, "field 'tvAppointedtime'");
    target.tvAppointedtime = finder.castView(view, R.id.tv_appointedtime, "field 'tvAppointedtime'");
    // chooseTime is reached only through this button; the text and layout views around it carry no
    // listener.
    view = finder.findRequiredView(source, R.id.btn_appointedtime, "field 'btnAppointedtime' and method 'chooseTime'");
    target.btnAppointedtime = finder.castView(view, R.id.btn_appointedtime, "field 'btnAppointedtime'");
    unbinder.btnAppointedtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appointedtime, "field 'llAppointedtime'");
    target.llAppointedtime = finder.castView(view, R.id.ll_appointedtime, "field 'llAppointedtime'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    // Same radio-group pattern as above, with no listener from this binder.
    view = finder.findRequiredView(source, R.id.rb_self, "field 'rbSelf'");
    target.rbSelf = finder.castView(view, R.id.rb_self, "field 'rbSelf'");
    view = finder.findRequiredView(source, R.id.rb_logistics, "field 'rbLogistics'");
    target.rbLogistics = finder.castView(view, R.id.rb_logistics, "field 'rbLogistics'");
    view = finder.findRequiredView(source, R.id.rg_delivery, "field 'rgDelivery'");
    target.rgDelivery = finder.castView(view, R.id.rg_delivery, "field 'rgDelivery'");
    view = finder.findRequiredView(source, R.id.tv_logisticscompany, "field 'tvLogisticscompany'");
    target.tvLogisticscompany = finder.castView(view, R.id.tv_logisticscompany, "field 'tvLogisticscompany'");
    view = finder.findRequiredView(source, R.id.tv_logisticsnumber, "field 'tvLogisticsnumber'");
    target.tvLogisticsnumber = finder.castView(view, R.id.tv_logisticsnumber, "field 'tvLogisticsnumber'");
    view = finder.findRequiredView(source, R.id.tv_deliveryremark, "field 'tvDeliveryremark'");
    target.tvDeliveryremark = finder.castView(view, R.id.tv_deliveryremark, "field 'tvDeliveryremark'");
    // The two list views are bound like any other field. Nothing here sets an adapter or layout
    // manager on them.
    view = finder.findRequiredView(source, R.id.proof_recycle_view, "field 'proofRecycleView'");
    target.proofRecycleView = finder.castView(view, R.id.proof_recycle_view, "field 'proofRecycleView'");
    view = finder.findRequiredView(source, R.id.ll_proof, "field 'llProof'");
    target.llProof = finder.castView(view, R.id.ll_proof, "field 'llProof'");
    view = finder.findRequiredView(source, R.id.sign_recycle_view, "field 'signRecycleView'");
    target.signRecycleView = finder.castView(view, R.id.sign_recycle_view, "field 'signRecycleView'");
    view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
    target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
    // refuse and pass sit on two separate buttons with their own listeners. Because of the shared
    // debounce, a tap on one right after the other can be dropped.
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    unbinder.btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'pass'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    unbinder.btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    // viewLine skips castView because its field accepts the plain View that findRequiredView
    // returns, so no type check is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // This is the only field assigned straight from the lookup; every other field goes through
    // castView.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.ll_orderdescribe, "field 'llOrderdescribe'");
    target.llOrderdescribe = finder.castView(view, R.id.ll_orderdescribe, "field 'llOrderdescribe'");
    view = finder.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment'");
    target.llAppointment = finder.castView(view, R.id.ll_appointment, "field 'llAppointment'");
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics'");
    target.llLogistics = finder.castView(view, R.id.ll_logistics, "field 'llLogistics'");
    view = finder.findRequiredView(source, R.id.ll_logistics_state, "field 'llLogisticsState'");
    target.llLogisticsState = finder.castView(view, R.id.ll_logistics_state, "field 'llLogisticsState'");
    view = finder.findRequiredView(source, R.id.tv_addgisticscompany, "field 'tvAddgisticscompany'");
    target.tvAddgisticscompany = finder.castView(view, R.id.tv_addgisticscompany, "field 'tvAddgisticscompany'");
    view = finder.findRequiredView(source, R.id.tv_addgisticsnumber, "field 'tvAddgisticsnumber'");
    target.tvAddgisticsnumber = finder.castView(view, R.id.tv_addgisticsnumber, "field 'tvAddgisticsnumber'");
    view = finder.findRequiredView(source, R.id.tv_adddeliveryremark, "field 'tvAdddeliveryremark'");
    target.tvAdddeliveryremark = finder.castView(view, R.id.tv_adddeliveryremark, "field 'tvAdddeliveryremark'");
    view = finder.findRequiredView(source, R.id.tv_ordertook_rightline, "field 'tvOrdertookRightline'");
    target.tvOrdertookRightline = finder.castView(view, R.id.tv_ordertook_rightline, "field 'tvOrdertookRightline'");
    view = finder.findRequiredView(source, R.id.tv_ordertook, "field 'tvOrdertook'");
    target.tvOrdertook = finder.castView(view, R.id.tv_ordertook, "field 'tvOrdertook'");
    view = finder.findRequiredView(source, R.id.tv_appiontment_leftline, "field 'tvAppiontmentLeftline'");
    target.tvAppiontmentLeftline = finder.castView(view, R.id.tv_appiontment_leftline, "field 'tvAppiontmentLeftline'");
    view = finder.findRequiredView(source, R.id.tv_appiontment_rightline, "field 'tvAppiontmentRightline'");
    target.tvAppiontmentRightline = finder.castView(view, R.id.tv_appiontment_rightline, "field 'tvAppiontmentRightline'");
    view = finder.findRequiredView(source, R.id.tv_appiontment, "field 'tvAppiontment'");
    target.tvAppiontment = finder.castView(view, R.id.tv_appiontment, "field 'tvAppiontment'");
    view = finder.findRequiredView(source, R.id.tv_sent_leftline, "field 'tvSentLeftline'");
    target.tvSentLeftline = finder.castView(view, R.id.tv_sent_leftline, "field 'tvSentLeftline'");
    view = finder.findRequiredView(source, R.id.tv_sent_rightline, "field 'tvSentRightline'");
    target.tvSentRightline = finder.castView(view, R.id.tv_sent_rightline, "field 'tvSentRightline'");
    view = finder.findRequiredView(source, R.id.tv_sent, "field 'tvSent'");
    target.tvSent = finder.castView(view, R.id.tv_sent, "field 'tvSent'");
    view = finder.findRequiredView(source, R.id.tv_signed_leftline, "field 'tvSignedLeftline'");
    target.tvSignedLeftline = finder.castView(view, R.id.tv_signed_leftline, "field 'tvSignedLeftline'");
    view = finder.findRequiredView(source, R.id.tv_signed_rightline, "field 'tvSignedRightline'");
    target.tvSignedRightline = finder.castView(view, R.id.tv_signed_rightline, "field 'tvSignedRightline'");
    view = finder.findRequiredView(source, R.id.tv_signed, "field 'tvSigned'");
    target.tvSigned = finder.castView(view, R.id.tv_signed, "field 'tvSigned'");
    view = finder.findRequiredView(source, R.id.tv_refunded_leftline, "field 'tvRefundedLeftline'");
    target.tvRefundedLeftline = finder.castView(view, R.id.tv_refunded_leftline, "field 'tvRefundedLeftline'");
    view = finder.findRequiredView(source, R.id.tv_refunded_rightline, "field 'tvRefundedRightline'");
    target.tvRefundedRightline = finder.castView(view, R.id.tv_refunded_rightline, "field 'tvRefundedRightline'");
    view = finder.findRequiredView(source, R.id.tv_refunded, "field 'tvRefunded'");
    target.tvRefunded = finder.castView(view, R.id.tv_refunded, "field 'tvRefunded'");
    view = finder.findRequiredView(source, R.id.tv_finished_leftline, "field 'tvFinishedLeftline'");
    target.tvFinishedLeftline = finder.castView(view, R.id.tv_finished_leftline, "field 'tvFinishedLeftline'");
    view = finder.findRequiredView(source, R.id.ll_inform, "field 'llInform'");
    target.llInform = finder.castView(view, R.id.ll_inform, "field 'llInform'");
    view = finder.findRequiredView(source, R.id.rl_finished, "field 'rlFinished'");
    target.rlFinished = finder.castView(view, R.id.rl_finished, "field 'rlFinished'");
    view = finder.findRequiredView(source, R.id.tv_proof, "field 'tvProof'");
    target.tvProof = finder.castView(view, R.id.tv_proof, "field 'tvProof'");
    view = finder.findRequiredView(source, R.id.tv_ifproof, "field 'tvIfproof'");
    target.tvIfproof = finder.castView(view, R.id.tv_ifproof, "field 'tvIfproof'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_ifsign, "field 'tvIfsign'");
    target.tvIfsign = finder.castView(view, R.id.tv_ifsign, "field 'tvIfsign'");
    view = finder.findRequiredView(source, R.id.ll_servicesituation, "field 'llServicesituation'");
    target.llServicesituation = finder.castView(view, R.id.ll_servicesituation, "field 'llServicesituation'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_baoyou, "field 'tvBaoyou'");
    target.tvBaoyou = finder.castView(view, R.id.tv_baoyou, "field 'tvBaoyou'");
    view = finder.findRequiredView(source, R.id.tv_customername, "field 'tvCustomername'");
    target.tvCustomername = finder.castView(view, R.id.tv_customername, "field 'tvCustomername'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // imageScan is the last clickable view bound, and scanClick runs on its debounced click.
    view = finder.findRequiredView(source, R.id.image_scan, "field 'imageScan' and method 'scanClick'");
    target.imageScan = finder.castView(view, R.id.image_scan, "field 'imageScan'");
    unbinder.imageScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
    // The two return_ fields keep their underscore names exactly as the activity declares them,
    // and the descriptions quote those names.
    view = finder.findRequiredView(source, R.id.return_Layout, "field 'return_Layout'");
    target.return_Layout = finder.castView(view, R.id.return_Layout, "field 'return_Layout'");
    view = finder.findRequiredView(source, R.id.ll_acceptor, "field 'llAcceptor'");
    target.llAcceptor = finder.castView(view, R.id.ll_acceptor, "field 'llAcceptor'");
    view = finder.findRequiredView(source, R.id.ll_customer_information, "field 'llCustomerInformation'");
    target.llCustomerInformation = finder.castView(view, R.id.ll_customer_information, "field 'llCustomerInformation'");
    view = finder.findRequiredView(source, R.id.tv_accepttime, "field 'tvAccepttime'");
    target.tvAccepttime = finder.castView(view, R.id.tv_accepttime, "field 'tvAccepttime'");
    view = finder.findRequiredView(source, R.id.ll_accepttime, "field 'llAccepttime'");
    target.llAccepttime = finder.castView(view, R.id.ll_accepttime, "field 'llAccepttime'");
    view = finder.findRequiredView(source, R.id.return_list, "field 'return_list'");
    target.return_list = finder.castView(view, R.id.return_list, "field 'return_list'");
    // Reached only after every lookup and cast has succeeded, so all nine stored views are
    // non-null in any unbinder a caller receives.
    return unbinder;
  }

  /**
   * The base binder uses this to make the unbinder that bind then extends. Returning this subclass
   * is what lets the cast at the top of bind succeed and gives unbind access to the nine stored
   * views.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the base unbinder so one object undoes both the base activity's bindings and this
   * screen's. It adds the nine view references whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnStoreupdateView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View llMoreserviceView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnAddremarkView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnSaveremarkView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnRefuseView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnPassView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View llStateProcessView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View btnAppointedtimeView;

    /**
     * View applied to {@link View.OnClickListener} listener
     */
    View imageScanView;

    /**
     * Passes target to the base constructor. The nine view fields stay null until bind fills them.
     */
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Reverses bind. Base teardown runs first, then each field of this screen is nulled in the
     * order it was bound. Each of the nine click views has its listener removed just before its
     * field is cleared.
     */
    @Override
    protected void unbind(T target) {
      // Base bindings are undone first, following bind, which also runs the base step before its
      // own.
      super.unbind(target);
      // Nulling the fields lets the activity drop its view references. Any later dereference of
      // them throws a NullPointerException instead of reaching a view from a torn-down layout.
      target.comActionbar = null;
      target.tvOrderState = null;
      target.llOrderstatus = null;
      target.tvOrdernumber = null;
      target.tvCategory = null;
      target.tvProductdescribe = null;
      target.tvProductmodel = null;
      target.tvQuantity = null;
      target.tvUnitprice = null;
      target.tvSum = null;
      target.tvFreight = null;
      target.tvTotal = null;
      target.textView9 = null;
      target.tvPhone = null;
      target.tvServiceaddress = null;
      target.tvStoretitleOrdertook = null;
      target.tvStore = null;
      // Uses the unbinder's stored view, not target.btnStoreupdate, so the order relative to
      // nulling the field does not matter. Removing the listener breaks the chain from view to
      // listener to activity that bind created.
      btnStoreupdateView.setOnClickListener(null);
      target.btnStoreupdate = null;
      target.llUpdatestore = null;
      target.tvFinalstoreOrdertook = null;
      target.llFinalstoreOrdertook = null;
      target.llOrdertook = null;
      // Each listener is detached through its own stored view, so the add-remark and save-remark
      // buttons are cleared independently.
      btnAddremarkView.setOnClickListener(null);
      target.btnAddremark = null;
      target.llAddremark = null;
      // Clears the save-remark listener before its field and container are nulled.
      btnSaveremarkView.setOnClickListener(null);
      target.btnSaveremark = null;
      target.llSaveremark = null;
      target.tvCustomerOrdertook = null;
      target.tvCustomerserviceOrdertook = null;
      target.tvServiceOrdertook = null;
      target.llFinalremarkOrdertook = null;
      target.tvServiceAgency = null;
      target.llUpdateremark = null;
      target.llRemarkOrdertook = null;
      target.textView7 = null;
      target.tvCustomer = null;
      target.tvCustomerservice = null;
      target.tvService = null;
      target.llFinalremark = null;
      target.llRemark = null;
      target.tvStoretitle = null;
      target.tvFinalstore = null;
      target.llFinalstore = null;
      target.llAnother = null;
      // Clears the first of the two moreService listeners; llStateProcessView below clears the
      // second.
      llMoreserviceView.setOnClickListener(null);
      target.llMoreservice = null;
      target.barOrderTook = null;
      target.barAppointment = null;
      target.barSent = null;
      target.barSingned = null;
      target.barRefunded = null;
      target.barFinished = null;
      target.finished6 = null;
      // Second moreService view. Leaving either listener in place would keep the activity
      // reachable from that view.
      llStateProcessView.setOnClickListener(null);
      target.llStateProcess = null;
      target.tvState = null;
      target.tvSale = null;
      target.tvInform = null;
      target.rbYes = null;
      target.rbNo = null;
      target.rgWaitinform = null;
      target.tvAppointedtime = null;
      // Detaches chooseTime from the time button. tvAppointedtime, just above, never had a
      // listener and is only nulled.
      btnAppointedtimeView.setOnClickListener(null);
      target.btnAppointedtime = null;
      target.llAppointedtime = null;
      target.tvDelivery = null;
      target.rbSelf = null;
      target.rbLogistics = null;
      target.rgDelivery = null;
      target.tvLogisticscompany = null;
      target.tvLogisticsnumber = null;
      target.tvDeliveryremark = null;
      target.proofRecycleView = null;
      target.llProof = null;
      target.signRecycleView = null;
      target.llSign = null;
      // Both refuse and pass listeners are removed, one per stored view, before their fields are
      // cleared.
      btnRefuseView.setOnClickListener(null);
      target.btnRefuse = null;
      // Clears the pass listener; the button stays in the layout but no longer calls back into the
      // activity.
      btnPassView.setOnClickListener(null);
      target.btnPass = null;
      // viewLine is nulled like the cast fields, even though bind assigned it without a cast.
      target.viewLine = null;
      target.llButton = null;
      target.layout = null;
      target.llOrderdescribe = null;
      target.llAppointment = null;
      target.llLogistics = null;
      target.llLogisticsState = null;
      target.tvAddgisticscompany = null;
      target.tvAddgisticsnumber = null;
      target.tvAdddeliveryremark = null;
      target.tvOrdertookRightline = null;
      target.tvOrdertook = null;
      target.tvAppiontmentLeftline = null;
      target.tvAppiontmentRightline = null;
      target.tvAppiontment = null;
      target.tvSentLeftline = null;
      target.tvSentRightline = null;
      target.tvSent = null;
      target.tvSignedLeftline = null;
      target.tvSignedRightline = null;
      target.tvSigned = null;
      target.tvRefundedLeftline = null;
      target.tvRefundedRightline = null;
      target.tvRefunded = null;
      target.tvFinishedLeftline = null;
      target.llInform = null;
      target.rlFinished = null;
      target.tvProof = null;
      target.tvIfproof = null;
      target.tvSign = null;
      target.tvIfsign = null;
      target.llServicesituation = null;
      target.tvUnit = null;
      target.tvBaoyou = null;
      target.tvCustomername = null;
      target.llPhone = null;
      target.llTime = null;
      target.scrollview = null;
      // The last stored view. After this, none of the nine views holds a listener that points back
      // at the activity.
      imageScanView.setOnClickListener(null);
      target.imageScan = null;
      target.return_Layout = null;
      target.llAcceptor = null;
      target.llCustomerInformation = null;
      target.tvAccepttime = null;
      target.llAccepttime = null;
      // The unbinder's own view fields are left as they are; only the target's fields and the
      // listeners are cleared.
      target.return_list = null;
    }
  }
}
