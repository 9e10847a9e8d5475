/*
 * Shows a list of OrderBean items as order rows in a RecyclerView, choosing each row's content and
 * visible sections from the role and pageFlag fixed at construction. onCreateViewHolder inflates a
 * row and wires whole-row clicks. onBindViewHolder fills the texts, picks a channel label and
 * icon, sets the status texts through StringUtil, and shows or hides sections by role and page.
 * For pageFlag 1 it also calls setBtn, which sets the action buttons. All clicks are reported
 * through OnRecyclerItemClickListener, and checkbox changes are written back into the caller's
 * list through MyClickListener.
 */
package com.valmeza.dongpengapp.order.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.MyToast;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.StringUtil;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and are
 * cast to OrderViewHolder in onBindViewHolder.
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * Only the values 0, 1 and 2 have branches below. Roles 0 and 2 share the same visibility and
     * button rules.
     */
    private int role;// 当前登录的角色
    /**
     * Set once by the constructor and never changed, so every row of one adapter follows the same
     * page branch.
     */
    private int pageFlag;// 当前是待处理、处理中、已完结 ：0待处理、1处理中、2已完结
    private List<OrderBean> list;
    private int lastTimeSize = 0;
    /**
     * Every click handler below calls this listener directly, so it must be set before the first
     * click.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    /**
     * Keeps the caller's list reference rather than a copy. Binding and the checkbox listener
     * therefore read and write the same OrderBean objects the caller holds.
     */
    public OrderListAdapter(List<OrderBean> list, int role, int pageFlag) {
        this.list = list;
        this.role = role;
        this.pageFlag = pageFlag;
    }

    public void setOnRecyclerViewListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 最外层
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, null);
        // The row is inflated with a null parent, so its XML root layout params are dropped. Full
        // width and wrap-content height are set here explicitly instead.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        //给view设置监听对象
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position is read from the tag at click time. That tag is written in
                // onBindViewHolder, so a recycled holder reports its current position.
                onRecyclerItemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        });
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // Stores the position that the row click handler created above reads back.
        orderViewHolder.itemView.setTag(position);
        final OrderBean orderBean = list.get(position);
        //销售渠道类型：天猫(Tmall)、京东(JD)、唯品会(VIP)、苏宁易购(SUNING)，其余为商城订单
        if ("Tmall".equalsIgnoreCase(orderBean.getSalesApplication())) {
            // The channel code is compared case-insensitively. A null or unknown code reaches the
            // final else branch. Each branch sets the icon's bounds to its minimum size because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            Drawable nav_up = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_tmall);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            orderViewHolder.label_tv.setCompoundDrawables(nav_up, null, null, null);
            orderViewHolder.label_tv.setText("天猫订单号：");
        } else if ("JD".equalsIgnoreCase(orderBean.getSalesApplication())) {
            Drawable nav_up = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_jd);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            orderViewHolder.label_tv.setCompoundDrawables(nav_up, null, null, null);
            orderViewHolder.label_tv.setText("京东订单号：");
        } else if ("VIP".equalsIgnoreCase(orderBean.getSalesApplication())) {
            Drawable nav_up = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_wph);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            orderViewHolder.label_tv.setCompoundDrawables(nav_up, null, null, null);
            orderViewHolder.label_tv.setText("唯品会订单号：");
        } else if ("SUNING".equalsIgnoreCase(orderBean.getSalesApplication())) {
            Drawable nav_up = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_suning);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            orderViewHolder.label_tv.setCompoundDrawables(nav_up, null, null, null);
            orderViewHolder.label_tv.setText("苏宁订单号：");
        } else {
            // Default label and icon, used for every code other than the four checked above.
            Drawable nav_up = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_valmeza);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            orderViewHolder.label_tv.setCompoundDrawables(nav_up, null, null, null);
            orderViewHolder.label_tv.setText("商城订单号：");
        }

        orderViewHolder.tvTitle.setText(orderBean.getReferencedCode());
        // Reset to hidden on every bind because holders are recycled. Only the pageFlag 2 return
        // case below or setBtn makes it visible again.
        orderViewHolder.ll_return_total.setVisibility(View.GONE);
        // 单号标题点击事件
        orderViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, unlike the whole-row click,
                // which reads the tag.
                onRecyclerItemClickListener.onItemClick(v, position);
            }
        });
        // 产品分类点击事件
        orderViewHolder.tvProductCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerItemClickListener.onItemClick(v, position);
            }
        });

        // 赋值：产品分类
        StringUtil.setOrderProductCategory(orderViewHolder.tvProductCategory, list.get(position).getItems());
        // 赋值：推荐门店
        StringUtil.setOrderStore(orderViewHolder.tvStore, orderBean);
        // 赋值：数量
        StringUtil.setOrderQuantity(orderViewHolder.tvNumber, orderBean.getItems());
        // 赋值：合计
        orderViewHolder.tvTotal.setText(orderBean.getOrderTotal() == null ? "" : orderBean.getOrderTotal() + "元");

        // The finished page passes order status, return status and mode 2 to the action status
        // formatter. The other pages pass nulls there, mode 1, and the return status to
        // setOrderStatus instead.
        if (pageFlag == 2) {// 已完结：操作状态、完结状态、退货状态、退货操作状态
            // 赋值：操作状态
            StringUtil.setActionStatus(orderViewHolder.tvActionStatus, orderBean.getStatus(), orderBean.getOrderStatus(), orderBean.getReturnStatus(), true, orderBean.getReturnCheck(), 2);
            // 赋值：订单状态(完结状态)
            StringUtil.setOrderStatus(orderViewHolder.tvOrderStatus, orderBean.getOrderStatus(), null, orderBean.getReturnCheck(), 2);
            // 已完结：退货状态、退货操作状态
            if (orderBean.getReturnCheck().equals("1")) {
                // getReturnCheck must not be null on this page, since equals is called on it. Only
                // the value "1" shows the return amount row.
                orderViewHolder.ll_return_total.setVisibility(View.VISIBLE);
                orderViewHolder.tv_return_total.setText(orderBean.getReturnPriceSum() + "元");
            }


        } else {// 待处理、处理中：只有操作状态和完结状态
            // 赋值：操作状态
            StringUtil.setActionStatus(orderViewHolder.tvActionStatus, orderBean.getStatus(), null, null, true, orderBean.getReturnCheck(), 1);
            // 赋值：订单状态(完结状态)
            StringUtil.setOrderStatus(orderViewHolder.tvOrderStatus, orderBean.getOrderStatus(), orderBean.getReturnStatus(), orderBean.getReturnCheck(), 1);
        }

        // 赋值：送货地址
        orderViewHolder.tvAddress.setText(orderBean.getAddress());
        // 赋值：最晚到店时间
        orderViewHolder.tvAccepttime.setText(orderBean.getAcceptedTime());

        // 选中状态
        orderViewHolder.checkboxSelect.setTag(position);
        // Restores the checkbox from the bean's flag, because a recycled holder still shows the
        // previous row's state.
        orderViewHolder.checkboxSelect.setChecked(orderBean.getFlag());

        // The selection checkbox appears only on pageFlag 0, and the store caption also differs by
        // page.
        if (pageFlag == 0) {// 待处理
            orderViewHolder.checkboxSelect.setVisibility(View.VISIBLE);
            orderViewHolder.tvStoreString.setText("推荐门店：");
        } else {// 处理中、已完结不显示能选中状态
            orderViewHolder.checkboxSelect.setVisibility(View.GONE);
            orderViewHolder.tvStoreString.setText("服务门店：");
        }
        // These switches only hide or show some sections and never restore the others. Because
        // role and pageFlag are fixed per adapter, every row takes the same path. A role outside 0
        // to 2 skips this block and keeps the layout's defaults.
        if (role == 0 || role == 2) {
            switch (pageFlag) {
                case 0:// 待处理：（门店、操作状态、完结状态）
                    orderViewHolder.llStore.setVisibility(View.GONE);
                    orderViewHolder.llStatus.setVisibility(View.GONE);
                    orderViewHolder.llOrderStatus.setVisibility(View.GONE);
                    break;
                case 1:// 处理中：（订单编号、最晚到店时间、目前待办事项）、按钮
                    orderViewHolder.llNumber.setVisibility(View.GONE);
                    orderViewHolder.llShowDoing.setVisibility(View.VISIBLE);
                    orderViewHolder.llAccepttime.setVisibility(View.VISIBLE);
                    break;
                case 2:// 已完结：（订单编号、完结状态）
                    orderViewHolder.llNumber.setVisibility(View.GONE);
                    orderViewHolder.llOrderStatus.setVisibility(View.GONE);
                    // On the finished page, the action status row is relabelled as the completion
                    // status caption.
                    orderViewHolder.tvActionStatusString.setText("完结状态：");
                    break;
            }
        } else if (role == 1) {
            switch (pageFlag) {
                case 0:// 待处理：（操作状态、完结状态）
                    orderViewHolder.llStatus.setVisibility(View.GONE);
                    orderViewHolder.llOrderStatus.setVisibility(View.GONE);
                    break;
                case 1:// 处理中：（最晚到店时间、目前待办事项）、按钮
                    orderViewHolder.llShowDoing.setVisibility(View.VISIBLE);
                    orderViewHolder.llAccepttime.setVisibility(View.VISIBLE);
                    break;
                case 2:// 已完结：（完结状态）
                    orderViewHolder.llOrderStatus.setVisibility(View.GONE);
                    orderViewHolder.tvActionStatusString.setText("完结状态：");
                    break;
            }
        }
        // Buttons are configured only on the in-progress page, where llShowDoing is made visible
        // above.
        if (pageFlag == 1) {
            setBtn(orderViewHolder, orderBean.getStatus(), orderBean.getOrderStatus(), orderBean.getIsDeliverySelf(), orderBean.getReturnCheck(), orderBean);
        }

        // A new listener is attached on every bind with this row's position. It is checked against
        // the checkbox tag set just above.
        orderViewHolder.checkboxSelect.setOnClickListener(new MyClickListener(position));

        // 预约编辑(已预约界面)
        orderViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button btn = (Button) view;
                String flag = "appointment";
                // Always sends "appointment", the same flag as the "预约"/"预约送货时间" submit labels.
                onRecyclerItemClickListener.onBtnComplete(orderBean, flag);

            }
        });
        // 发货、预约、上传签收凭证
        orderViewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button btn = (Button) view;

                // The flag stays empty when the label matches none of the cases below, for example
                // the two return and cancel labels from setBtn. The listener then receives "".
                String flag = "";
                // The action is chosen from the label setBtn put on the button, so these strings
                // must match setBtn's setText values ("预约" and "预约送货时间" both book).
                if (btn.getText().equals("发货")) {
                    // Shipping goes ahead only when getWaitShipments is "1". Otherwise a toast
                    // asks for the shipping time and the listener is not called.
                    if (!"1".equals(orderBean.getWaitShipments())) {
                        MyToast.mToast(DpApplication.getInstance(), "请填写发货时间").show();
                        return;
                    } else {
                        flag = "delivery";
                    }
                } else if (btn.getText().toString().startsWith("预约")) {
                    flag = "appointment";
                } else if (btn.getText().equals("上传签收凭证")) {
                    flag = "sign";

                }

                // Reached for every label except a blocked shipping attempt.
                onRecyclerItemClickListener.onBtnComplete(orderBean, flag);
            }
        });
    }


    /**
     * Runs only for pageFlag 1. The edit button and submit background are reset first because
     * holders are recycled. Closed, cancelled or return cases are then checked before the operate
     * status. For example, operateStatus "BOOKED" with ReturnCheck "0" and any other orderStatus
     * shows the edit button and a gray "发货" submit button.
     */
    private void setBtn(OrderViewHolder orderViewHolder, String operateStatus, String orderStatus, String isDeliverySelf, String ReturnCheck, OrderBean orderBean) {

        orderViewHolder.btnEdit.setVisibility(View.INVISIBLE);
        orderViewHolder.btnSubmit.setBackground(DpApplication.getInstance().getResources().getDrawable(R.drawable.complete_shape_button));
        // Role 1 without self pickup hides the whole action area. Roles outside 0 to 2 match
        // neither branch and keep what onBindViewHolder set.
        if (role == 1 && !"Y".equals(isDeliverySelf)) {
            //非自提 不显示
            orderViewHolder.llShowDoing.setVisibility(View.GONE);
        } else if ((role == 1 && "Y".equals(isDeliverySelf)) || role == 0 || role == 2) {
            // ReturnCheck must not be null here, since equals is called on it.
            if ("WAIT_SELLER_AGREE".equals(orderStatus) || "TRADE_CLOSED".equals(orderStatus) || "TRADE_CANCELED".equals(orderStatus) || ReturnCheck.equals("1")) {
                if (ReturnCheck.equals("1")) {
                    orderViewHolder.btnSubmit.setBackground(DpApplication.getInstance().getResources().getDrawable(R.drawable.salereturn_shape_button));
                    orderViewHolder.btnSubmit.setText("确认已收到退货");
                    orderViewHolder.ll_return_total.setVisibility(View.VISIBLE);
                    orderViewHolder.tv_return_total.setText(orderBean.getReturnPriceSum() + "元");
                } else if (ReturnCheck.equals("2")) {
                    orderViewHolder.btnSubmit.setBackground(DpApplication.getInstance().getResources().getDrawable(R.drawable.salereturn_shape_button));
                    orderViewHolder.btnSubmit.setText("确认取消订单");
                } else {
                    orderViewHolder.llShowDoing.setVisibility(View.GONE);
                }
            } else if ("REMITTED".equals(operateStatus) && ReturnCheck.equals("1")) {//批准退款
                orderViewHolder.btnSubmit.setBackground(DpApplication.getInstance().getResources().getDrawable(R.drawable.salereturn_shape_button));
                orderViewHolder.btnSubmit.setText("确认已收到退货");
                orderViewHolder.ll_return_total.setVisibility(View.VISIBLE);
                orderViewHolder.tv_return_total.setText(orderBean.getReturnPriceSum() + "元");
            } else if ("ACCEPT".equals(operateStatus)) {
                // 处理中：仅待安排
                orderViewHolder.btnSubmit.setText("预约送货时间");
            } else if ("BOOKED".equals(operateStatus)) {
                // 处理中：已预约
                orderViewHolder.btnEdit.setVisibility(View.VISIBLE);
                // The edit button always sends the booking flag, so here it offers changing the
                // booked time.
                orderViewHolder.btnEdit.setText("编辑预约的时间");
                orderViewHolder.btnSubmit.setText("发货");
                // Gray background for the shipping button. Its click still checks getWaitShipments
                // before acting.
                orderViewHolder.btnSubmit.setBackground(DpApplication.getInstance().getResources().getDrawable(R.drawable.complete_shape_button_gray));
            } else if ("SHIPPED".equals(operateStatus)) {
                // 处理中：已发货待签收
                orderViewHolder.btnSubmit.setText("上传签收凭证");
            } else if ("STOREWAIT".equals(operateStatus)) {
                orderViewHolder.btnSubmit.setText("预约");
            } else if ("DPRECEIVE".equals(operateStatus)) {
                // Both this status and any status not listed hide the action area, leaving no
                // button for the row.
                orderViewHolder.llShowDoing.setVisibility(View.GONE);
            } else {
                orderViewHolder.llShowDoing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is taken from the shared list on each call, so it reflects the caller's
        // current list size.
        return list.size();
    }

    /**
     * Fields are package-private so that the binder class can assign and clear them directly.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_select)
        CheckBox checkboxSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_product_category)
        TextView tvProductCategory;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.tv_store_string)
        TextView tvStoreString;
        @BindView(R.id.ll_store)
        LinearLayout llStore;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.ll_except_todo)
        LinearLayout llExceptTodo;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_action_status_string)
        TextView tvActionStatusString;
        @BindView(R.id.tv_action_status)
        TextView tvActionStatus;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;
        @BindView(R.id.ll_action_status)
        LinearLayout llActionStatus;
        @BindView(R.id.ll_order_status)
        LinearLayout llOrderStatus;
        @BindView(R.id.ll_delivery_address)
        LinearLayout llDeliveryAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_accepttime)
        LinearLayout llAccepttime;
        @BindView(R.id.tv_accepttime)
        TextView tvAccepttime;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_submit)
        Button btnSubmit;
        @BindView(R.id.ll_show_doing)
        LinearLayout llShowDoing;
        @BindView(R.id.label_tv)
        TextView label_tv;
        @BindView(R.id.ll_return_total)
        LinearLayout ll_return_total;
        @BindView(R.id.tv_return_total)
        TextView tv_return_total;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView. The returned Unbinder is not kept, so the
            // fields stay bound for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick is used for row, title and category clicks. onBtnComplete receives the bean and
     * a flag of "delivery", "appointment", "sign" or "".
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);

        void onBtnComplete(OrderBean orderBean, String flag);//完成按钮
    }

    //给checkBox设置的监听类
    class MyClickListener implements View.OnClickListener {
        /**
         * The position of the row this listener was attached to during binding.
         */
        private int position;

        public MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Compares the checkbox's current tag with the position captured at bind. On a
            // mismatch it logs and leaves the list unchanged.
            if ((Integer) view.getTag() != position) {
                JLog.e("test", "...............错位了");
                return;
            }
            // Writes the checked state into the bean, so the next bind restores it through
            // setChecked.
            if (((CheckBox) view).isChecked()) {
                ((OrderBean) list.get(position)).setFlag(true);
            } else {
                ((OrderBean) list.get(position)).setFlag(false);
            }
        }
    }
}
