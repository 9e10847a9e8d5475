/*
 * Shows a list of prepay orders in a RecyclerView, choosing one of two row layouts by role and
 * adjusting each row to the page it is on. The constructor fixes role and flagPage.
 * onCreateViewHolder uses role to inflate either the clerk or the agency layout with its matching
 * holder, and onBindViewHolder repeats the same role test so its cast fits that holder. Binding
 * fills the row from a PrepayBean, stores the position as the row's tag and sends row, edit and
 * complete clicks to the listener given through setOnRecyclerViewListener. The checkbox writes its
 * state into the bean's tag flag, so selection is read from the list, not from the views.
 */
package com.valmeza.dongpengapp.prepay.ui;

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
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.util.StringUtil;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder receives a plain ViewHolder and must cast it to
 * the holder class that role selects.
 */
public class PrepayListAdapter extends RecyclerView.Adapter {
    /**
     * Receives every row, edit and complete click. It must be set before the user clicks anything,
     * because the handlers call it without a null check.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Backs both getItemCount and onBindViewHolder, so it must be non-null and must hold every
     * position the RecyclerView asks for.
     */
    private List<PrepayBean> list;
    /**
     * Only 0 and 2 select the clerk layout; every other value, including values outside the
     * commented set, falls to the agency layout.
     */
    private int role = 0;//0 营业员 1 经销商 2 中心店
    /**
     * Compared only with 0, 1 and 2. Any other value takes the else branches, for example hiding
     * the checkbox while leaving the accept-time block as the layout sets it.
     */
    private int flagPage = 0;//0 今日待办 1 历史执行 2 历史完成
    /**
     * Returns the adapter's own list, so callers see the tag flags that the row checkboxes have
     * written into the beans.
     */
    public List<PrepayBean> getList() {
        return list;
    }
    /**
     * Only swaps the reference. The RecyclerView is not told of the change, so a notify call on
     * this adapter is needed before the rows show the new list.
     */
    public void setList(List<PrepayBean> list) {
        this.list = list;
    }


    /**
     * role and flagPage are set only here, so every row of one adapter instance follows the same
     * layout branch and page branch.
     */
    public PrepayListAdapter(List<PrepayBean> list, int role,int flagPage) {
        this.list = list;
        this.role = role;
        this.flagPage=flagPage;
    }

    public void setOnRecyclerViewListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(role==0||role==2){//营业员或者中心店app
            // The layout is inflated without a parent, so its root layout params are not applied;
            // that is why params are set by hand below.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpay_clerk,null);
        }else{//经销商
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpay_agency,null);
        }

        // The row is given full width and content height explicitly after inflation.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        view.setLayoutParams(lp);
        // One listener is attached per created row. It reads the position from the tag that
        // onBindViewHolder stores, so a row reports the position of its most recent binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerItemClickListener.onItemClick(v, (int) v.getTag());
            }
        });

        // This must use the same role test as above and in onBindViewHolder; otherwise the cast
        // there would throw ClassCastException.
        if(role==0||role==2){//营业员或者中心店app
            return new PrepayClerkViewHolder(view);
        }else{//经销商
            return new PrepayAgencyViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // get throws if position is outside the list, so the list and getItemCount must stay in
        // step.
        final PrepayBean prepayBean = list.get(position);

        if(role==0||role==2){
            final PrepayClerkViewHolder prepayClerkViewHolder =
                    (PrepayClerkViewHolder) holder;
            // The row click listener from onCreateViewHolder reads this tag back. It must hold an
            // Integer, because that listener unboxes it.
            prepayClerkViewHolder.itemView.setTag(position);
            // Picks the title icon and label from the bean's sales application, compared
            // case-insensitively against four codes. Any other value, including null, takes the
            // last branch, so every row gets an icon and a label.
            if ("Tmall".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                // setCompoundDrawables draws with the drawable's current bounds, which are empty
                // until set, so the bounds are taken from its minimum size.
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_tmall);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayClerkViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayClerkViewHolder.tvTitleString.setText("天猫特权订金号：");
            } else if ("JD".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_jd);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayClerkViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayClerkViewHolder.tvTitleString.setText("京东特权订金号：");
            } else if ("VIP".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_wph);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayClerkViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayClerkViewHolder.tvTitleString.setText("唯品会特权订金号：");
            } else if ("SUNING".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_suning);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayClerkViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayClerkViewHolder.tvTitleString.setText("苏宁特权订金号：");
            } else {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_valmeza);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayClerkViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayClerkViewHolder.tvTitleString.setText("商城特权订金号：");
            }

            // The checkbox is offered only on page 0, so only that page lets the user change a
            // bean's tag flag.
            if(flagPage==0){
                prepayClerkViewHolder.checkboxSelect.setVisibility(View.VISIBLE);//显示选择框
            }else{
                prepayClerkViewHolder.checkboxSelect.setVisibility(View.GONE);//隐藏选择框
            }
            // Page 0 hides the two extra blocks. Page 1 hides the total and shows llAccepttime and
            // llShowDoing. Page 2 changes none of these and keeps the layout's own visibility.
            if(flagPage==0){//今日待办
                prepayClerkViewHolder.llExceptTodo.setVisibility(View.GONE);//金额客户营业员不显示
                prepayClerkViewHolder.llExceptTodoOther.setVisibility(View.GONE);//金额客户营业员不显示
            }else if(flagPage==1){//执行中的显示签收时间
                prepayClerkViewHolder.llTotal.setVisibility(View.GONE);//金额不显示
                prepayClerkViewHolder.llAccepttime.setVisibility(View.VISIBLE);//签收时间显示
                prepayClerkViewHolder.llShowDoing.setVisibility(View.VISIBLE);//到门店自提显示
            }
            // getItems() must not be null. Only the first item fills name, time, address and
            // status. With no items, or a null first item, those views are left empty.
            prepayClerkViewHolder.tvName.setText("");
            prepayClerkViewHolder.tvTime.setText("");
            prepayClerkViewHolder.tvAddress.setText("");
            prepayClerkViewHolder.tvServiceStatus.setText("");
            if (prepayBean.getItems().size() != 0) {
                PrepayBean.PrePayItemEntity prepayItemBean = prepayBean.getItems().get(0);
                if (prepayItemBean != null) {
                    prepayClerkViewHolder.tvName.setText(prepayItemBean.getName());
                    prepayClerkViewHolder.tvTime.setText(prepayItemBean.getLimitedTime());
                    // The address is formatted by StringUtil from the whole bean, not from the
                    // item, and the status text comes from the bean's status.
                    StringUtil.setPrepayAddress(prepayClerkViewHolder.tvAddress,prepayBean);
                    prepayClerkViewHolder.tvServiceStatus.setText(StringUtil.judgeStatus(prepayBean.getStatus()));
                }
            }
            // On the clerk row the title view shows the referenced code; the agency row puts the
            // same value in tvStorename.
            prepayClerkViewHolder.tvTitle.setText(prepayBean.getReferencedCode());
            // A null price gives empty text; otherwise the fixed suffix is appended, so a price of
            // 99 is shown as 99元.
            prepayClerkViewHolder.tvTotal.setText(prepayBean.getActualPrice()==null?"":prepayBean.getActualPrice()+"元");
            prepayClerkViewHolder.tvClientname.setText(prepayBean.getFirstName());
            prepayClerkViewHolder.tvClienttel.setText(prepayBean.getPhone1());
            prepayClerkViewHolder.tvAccepttime.setText(prepayBean.getAcceptedTime());

            // Restores the box from the bean before the listener is attached. Because the listener
            // reacts only to clicks, this setChecked call never writes back to the bean.
            prepayClerkViewHolder.checkboxSelect.setChecked(prepayBean.isTag());
            // Selection is kept in the bean because this view is reused for other positions; a
            // click stores the box's new checked state as the tag.
            prepayClerkViewHolder.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        prepayBean.setTag(true);
                    } else {
                        prepayBean.setTag(false);
                    }
                }
            });

            // The bean and position are captured when the row is bound, and a click hands those
            // same values to the listener.
            prepayClerkViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onBtnEdit(prepayBean,position);
                }
            });
            //按钮处理
            prepayClerkViewHolder.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onBtnComplete(prepayBean,position);
                }
            });
        }else{
            // Agency branch: role was neither 0 nor 2, so onCreateViewHolder made a
            // PrepayAgencyViewHolder.
            final PrepayAgencyViewHolder prepayAgencyViewHolder =
                    (PrepayAgencyViewHolder) holder;
            prepayAgencyViewHolder.itemView.setTag(position);
            // llDone is only ever hidden here, never shown, so on page 2 it keeps the layout's own
            // visibility.
            if(flagPage!=2){//仅历史完成时显示
                prepayAgencyViewHolder.llDone.setVisibility(View.GONE);
            }
            if(flagPage==0){
                prepayAgencyViewHolder.checkboxSelect.setVisibility(View.VISIBLE);//显示选择框
            }else{
                // llShowDoing is shown only on page 1 when getIsDeliverySelf returns exactly Y;
                // the match is case-sensitive and null counts as not Y. On page 0 this block is
                // not touched.
                if("Y".equals(prepayBean.getIsDeliverySelf())&&flagPage==1){
                    prepayAgencyViewHolder.llShowDoing.setVisibility(View.VISIBLE);//执行中显示提货标志
                }else{
                    prepayAgencyViewHolder.llShowDoing.setVisibility(View.GONE);//隐藏提货标志
                }
                prepayAgencyViewHolder.checkboxSelect.setVisibility(View.GONE);//隐藏选择框
            }
            // Same icon and label choice as the clerk row, with the same fallback for unknown or
            // null codes.
            if ("Tmall".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_tmall);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayAgencyViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayAgencyViewHolder.tvTitleString.setText("天猫特权订金号：");
            } else if ("JD".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_jd);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayAgencyViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayAgencyViewHolder.tvTitleString.setText("京东特权订金号：");
            } else if ("VIP".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_wph);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayAgencyViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayAgencyViewHolder.tvTitleString.setText("唯品会特权订金号：");
            } else if ("SUNING".equalsIgnoreCase(prepayBean.getSalesApplication())) {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_suning);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayAgencyViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayAgencyViewHolder.tvTitleString.setText("苏宁特权订金号：");
            } else {
                Drawable drawable = DpApplication.getInstance().getResources().getDrawable(R.mipmap.zxb_tqdj_valmeza);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
                prepayAgencyViewHolder.tvTitleString.setCompoundDrawables(drawable, null, null, null);
                prepayAgencyViewHolder.tvTitleString.setText("商城特权订金号：");
            }

            // Both branches fill the store view in the same way and differ only in label text and
            // text colour; page 0 also hides the address block.
            if (flagPage==0) {//今日待办
                StringUtil.setPrepayStore(prepayAgencyViewHolder.tvServiceStore,prepayBean,"");
                prepayAgencyViewHolder.tv_service_store_label.setText("推荐门店：");
                prepayAgencyViewHolder.tvServiceStore.setTextColor(
                        DpApplication.getInstance().getResources().getColor(R.color.main_red));
                prepayAgencyViewHolder.llAddress.setVisibility(View.GONE);//地址不显示
            } else {
                // Only page 1 shows the accept-time block; pages 0 and 2 leave it as the layout
                // defines it.
                if(flagPage==1){//执行中
                    prepayAgencyViewHolder.llAccepttime.setVisibility(View.VISIBLE);//显示签收时间
                }

                StringUtil.setPrepayStore(prepayAgencyViewHolder.tvServiceStore,prepayBean,"");
                prepayAgencyViewHolder.tv_service_store_label.setText("服务门店：");
                prepayAgencyViewHolder.tvServiceStore.setTextColor(
                        DpApplication.getInstance().getResources().getColor(R.color.assist_black));
            }
            // Same rule as the clerk row: only the first item is used, and the views are left empty
            // when there are no items.
            prepayAgencyViewHolder.tvName.setText("");
            prepayAgencyViewHolder.tvTime.setText("");
            prepayAgencyViewHolder.tvAddress.setText("");
            prepayAgencyViewHolder.tvServiceStatus.setText("");
            if (prepayBean.getItems().size() != 0) {
                PrepayBean.PrePayItemEntity prepayItemBean = prepayBean.getItems().get(0);
                if (prepayItemBean != null) {
                    prepayAgencyViewHolder.tvName.setText(prepayItemBean.getName());//商品名称
                    prepayAgencyViewHolder.tvTime.setText(prepayItemBean.getLimitedTime());

                    // The address comes from the bean, yet it is written only when a non-null
                    // first item exists, even though the item is not used for it.
                    StringUtil.setPrepayAddress(prepayAgencyViewHolder.tvAddress,prepayBean);
                    prepayAgencyViewHolder.tvServiceStatus.setText(StringUtil.judgeStatus(prepayBean.getStatus()));
                }
            }
            // The agency row shows the referenced code in tvStorename, since it has no tvTitle.
            prepayAgencyViewHolder.tvStorename.setText(prepayBean.getReferencedCode());
            // Same price rule as the clerk row: null gives empty text, otherwise the fixed suffix
            // follows the value.
            prepayAgencyViewHolder.tvTotal.setText(prepayBean.getActualPrice()==null?"":prepayBean.getActualPrice()+"元");
            prepayAgencyViewHolder.tvAccepttime.setText(prepayBean.getAcceptedTime());
            // Same write-back rule as the clerk row: the box shows the bean's tag, and a click
            // stores the new state in the bean.
            prepayAgencyViewHolder.checkboxSelect.setChecked(prepayBean.isTag());
            prepayAgencyViewHolder.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        prepayBean.setTag(true);
                    } else {
                        prepayBean.setTag(false);
                    }
                }
            });

            // Edit and complete pass the bean itself, so the listener can change it directly; the
            // position is the one captured at binding.
            prepayAgencyViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onBtnEdit(prepayBean,position);
                }
            });
            //按钮处理
            prepayAgencyViewHolder.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onBtnComplete(prepayBean,position);
                }
            });
        }//else结束

    }

    @Override
    public int getItemCount() {
        // Counts the list directly, so the list must be set before the RecyclerView asks for
        // items.
        return list.size();
    }

    /**
     * Callback for the three row actions. onItemClick receives the view and position; the two
     * button callbacks receive the bean and position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int postion);
        void onBtnEdit(PrepayBean prepayBean, int postion);
        void onBtnComplete(PrepayBean prepayBean, int postion);
    }

    /**
     * Holder for the clerk layout. Its fields are filled by ButterKnife.bind in the constructor,
     * which runs the matching ViewBinder lookups.
     */
    class PrepayClerkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox_select)
        CheckBox checkboxSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_string)
        TextView tvTitleString;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_service_status)
        TextView tvServiceStatus;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.ll_except_todo)
        LinearLayout llExceptTodo;
        @BindView(R.id.tv_clientname)
        TextView tvClientname;
        @BindView(R.id.tv_clienttel)
        TextView tvClienttel;
        @BindView(R.id.ll_accepttime)
        LinearLayout llAccepttime;
        @BindView(R.id.tv_accepttime)
        TextView tvAccepttime;
        @BindView(R.id.ll_except_todo_other)
        LinearLayout llExceptTodoOther;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_complete)
        Button btnComplete;
        @BindView(R.id.ll_show_doing)
        LinearLayout llShowDoing;
        public PrepayClerkViewHolder(View itemView) {
            super(itemView);
            // Binding happens at creation, so every field is non-null by the time onBindViewHolder
            // runs; the unbinder returned by bind is not kept.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the agency layout. It adds store, store-label and done views and lacks the clerk
     * row's title, total block and client fields.
     */
    class PrepayAgencyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox_select)
        CheckBox checkboxSelect;
        @BindView(R.id.tv_title_string)
        TextView tvTitleString;
        @BindView(R.id.tv_storename)
        TextView tvStorename;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_service_store)
        TextView tvServiceStore;
        @BindView(R.id.tv_service_store_label)
        TextView tv_service_store_label;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_service_status)
        TextView tvServiceStatus;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_accepttime)
        LinearLayout llAccepttime;
        @BindView(R.id.tv_accepttime)
        TextView tvAccepttime;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_complete)
        Button btnComplete;
        @BindView(R.id.ll_show_doing)
        LinearLayout llShowDoing;
        @BindView(R.id.ll_done)
        LinearLayout llDone;

        public PrepayAgencyViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field at creation; a missing id in the agency layout fails
            // here, before any row is bound.
            ButterKnife.bind(this,itemView);
        }
    }
}
