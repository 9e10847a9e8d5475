/*
 * Shows return orders for review as a two-level list: header rows of type 0 with a title and an
 * optional selection checkbox, and product rows of type 1 with seven product columns. The
 * constructor registers one layout per type and fills a map of status codes before any row is
 * bound. convert then casts each item by its view type to ReturnOrderLevel0 or ReturnOrderLevel1.
 * Only the product row flagged as the last one in its order shows the order total and the status
 * text.
 */
package com.valmeza.dongpengapp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseMultiItemQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;
import com.valmeza.dongpengapp.order.model.ReturnOrderLevel0;
import com.valmeza.dongpengapp.order.model.ReturnOrderLevel1;

import java.util.HashMap;
import java.util.List;

/**
 *
 * 退货审核适配器
 *
 */

public class ReturnCheckAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ReturnCheckAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // The numbers registered here must match the literal cases 0 and 1 in convert, because
        // convert switches on the view type and not on these fields.
        addItemType(TYPE_LEVEL_0, R.layout.item_return_order_title);
        addItemType(TYPE_LEVEL_1,R.layout.item_return_order);
        // Must run in the constructor, because convert reads returnStatus and a call on a
        // still-null map would throw if a row were bound first.
        AddStauts();
    }
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    private HashMap<String, String> returnStatus;
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                ReturnOrderLevel0 lv0 = (ReturnOrderLevel0)item;
                helper.setText(R.id.return_tv,lv0.title);
                CheckBox checkBox = helper.getView(R.id.checkbox_select);
                // Only the exact value "N" hides the box. Any other value shows it with the stored
                // isCheck state, which is applied again on every bind.
                if(lv0.isShowTick.equals("N")){
                    checkBox.setVisibility(View.GONE);
                }else {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(lv0.isCheck);
                }
                break;
            case 1:
                LinearLayout ll_total;
                final ReturnOrderLevel1 itemsBean = (ReturnOrderLevel1)item;
                helper.getTextView(R.id.tv_category).setText(itemsBean.itemsBean.getCategory());//品项描述
                helper.getTextView(R.id.tv_productdescribe).setText(itemsBean.itemsBean.getProductName());//货品描述
                helper.getTextView(R.id.tv_productmodel).setText(itemsBean.itemsBean.getProductCode());//货品型号
                helper.getTextView(R.id.tv_quantity).setText(itemsBean.itemsBean.getReturnQuantity());//数量
                helper.getTextView(R.id.tv_unit).setText(itemsBean.itemsBean.getUnit());//单位
                helper.getTextView(R.id.tv_unitprice).setText(itemsBean.itemsBean.getBasePrice());//单价
                helper.getTextView(R.id.tv_sum).setText(itemsBean.itemsBean.getReturnPayAmount());//小计
                 ll_total = helper.getView(R.id.ll_total);
                // Each branch sets both the divider and the total block, so a reused row that last
                // showed an order's final item does not keep its totals.
                if(itemsBean.isLast){
                    ll_total.setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.getTextView(R.id.tv_return_total).setText(itemsBean.getTotal());//合计
                    // Known codes are shown through returnStatus, e.g. "WAIT" gives "等待审核". An
                    // unmapped code such as "DRAFT" is shown as it is.
                    helper.getTextView(R.id.tv_return_status).setText(returnStatus.containsKey(itemsBean.getReturnStatus()) ? returnStatus.get(itemsBean.getReturnStatus()) : itemsBean.getReturnStatus());//退货状态

                } else {
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    ll_total.setVisibility(View.GONE);

                }
                break;
        }
    }
    /**
     * Fills the code-to-label map used for the status text. Nineteen codes are mapped, and a later
     * put with the same key would replace the earlier label.
     */
    private void AddStauts(){
        returnStatus = new HashMap<String, String>();
        returnStatus.put("CANCELED","审核未通过");
        returnStatus.put("CANCEL_RETURNREQUEST","已取消退货退款申请");
        returnStatus.put("INSPECT_RETURNREQUEST","退货已审");
        returnStatus.put("WAIT","等待审核");
        returnStatus.put("RECEIVED","所收到的商品");
        returnStatus.put("SEND_RETURNREQUEST","退货发货");
        returnStatus.put("APPROVAL_PENDING","等待批准");
        returnStatus.put("ARRIVE_RETURNREQUEST","退货到货");
        returnStatus.put("APPROVING","待退货入库");
        returnStatus.put("CHECK_RETURNREQUEST","退货到检");
        returnStatus.put("RECEIVING","正在接收");
        returnStatus.put("CANCELLING","正在取消");
        returnStatus.put("PAYMENT_REVERSED","已退货入库");
        returnStatus.put("PAYMENT_REVERSAL_FAILED","付款冲销失败");
        returnStatus.put("TAX_REVERSED","税费冲销");
        returnStatus.put("TAX_REVERSAL_FAILED","税费冲销失败");
        returnStatus.put("COMPLETED","已完成");
        returnStatus.put("REVERSING_PAYMENT","正在冲销付款");
        returnStatus.put("REVERSING_TAX","正在冲销税费");
    }
}
