/*
 * Fills a RecyclerView with clue rows from a caller-supplied list, choosing which fields and
 * sections each row shows from two values fixed at construction: role and the current tab index.
 * onCreateViewHolder inflates item_clue_detail and binds its views into a ClueViewHolder.
 * onBindViewHolder then writes one Clue's texts, status colors and checkbox state into the holder
 * and hides sections by role and tab. Row clicks and the two buttons are forwarded to the single
 * OnRecyclerItemClickListener, while checkbox clicks write the checked state back into the Clue
 * objects of the shared list through MyClickListener.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.content.res.ColorStateList;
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
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ESaleLeadsOrderStatus;
import com.valmeza.dongpengapp.util.StringUtil;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to ClueViewHolder; the cast holds because onCreateViewHolder only ever returns
 * ClueViewHolder.
 */
public class ClueListAdapter extends RecyclerView.Adapter{
    private static final String TAG = ClueListAdapter.class.getSimpleName();
    /**
     * The caller's list, held by reference: checkbox clicks change its elements, and getItemCount
     * reads its current size.
     */
    private List<Clue> list;
    /**
     * Values 0 and 2 take the branch that hides the agency section, and 1 takes the agency branch;
     * any other value leaves every section's visibility as inflated.
     */
    private int role; //代表身份的变量
    /**
     * Only 0, 1 and 2 have cases in the visibility switches. The value also picks setClueStore for
     * 0, or setAcceptStore for anything else, to fill the store text.
     */
    private int currentPage; // 代表当前切换的tabLayout
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private boolean hideFootViewStatus = false;

    public ClueListAdapter(List<Clue> list, int role, int currentPage) {
        this.list = list;
        this.role = role;
        this.currentPage = currentPage;
    }
    /**
     * Must be set before any row, complete button or edit button is clicked, because every click
     * handler calls this listener without a null check.
     */
    public void setOnRecyclerViewListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's own layout width and height attributes are not
        // applied; the params set next make each row fill the width and wrap its content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_detail,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        // One listener per created view reads the position from the tag that onBindViewHolder
        // stores, so a recycled view reports the position of its latest bind, not the one it was
        // created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        });

        return new ClueViewHolder(view);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClueViewHolder clueViewHolder = (ClueViewHolder) holder;
        clueViewHolder.itemView.setTag(position);
        final Clue clue = list.get(position);

        clueViewHolder.tvAddress.setText(clue.getServiceAddress());
        clueViewHolder.tvClerkClientname.setText(clue.getClientName());
        // getBudget must not return null. A non-empty value gets the 元 suffix in all three budget
        // views, e.g. "5000" shows as "5000元", while an empty one clears them so a recycled row
        // drops the previous clue's figure.
        if (!clue.getBudget().isEmpty()){
            clueViewHolder.tvClerkBudget.setText(clue.getBudget() + "元");
            clueViewHolder.tvClerkDoingBudget.setText(clue.getBudget() + "元");
            clueViewHolder.tvAgencyBudget.setText(clue.getBudget() + "元");
        }else {
            clueViewHolder.tvClerkBudget.setText("");
            clueViewHolder.tvClerkDoingBudget.setText("");
            clueViewHolder.tvAgencyBudget.setText("");
        }
        // A null total clears both total views; otherwise StringUtil.setPrice fills them with the
        // same suffix.
        if (clue.getTotal() != null){
            StringUtil.setPrice(clueViewHolder.tvAgencyTotal, clue.getTotal(), "元");
            StringUtil.setPrice(clueViewHolder.tvClerkTotal, clue.getTotal(), "元");
        }else {
            clueViewHolder.tvAgencyTotal.setText("");
            clueViewHolder.tvClerkTotal.setText("");
        }
        clueViewHolder.tvClerkClienttel.setText(clue.getClientTel());
        // The status name comes from ESaleLeadsOrderStatus.getById on the clue's sale-leads status
        // and is shown in both the clerk and the agency status views.
        clueViewHolder.tvClerkStatus.setText(ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName());
        if (currentPage == 0){
            StringUtil.setClueStore(clueViewHolder.tvAgencyStore,clue);
        }else {
            StringUtil.setAcceptStore(clueViewHolder.tvAgencyStore,clue);
        }

        clueViewHolder.tvAgencyStatus.setText(ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName());
        // 已完成设为灰色,已接单的设为assist_status_return颜色
        if (ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName().equals("已完成")){
            clueViewHolder.tvAgencyStatus.setTextColor(DpApplication.getInstance().getResources().getColor(R.color.assist_status_gray));
            clueViewHolder.tvClerkStatus.setTextColor(DpApplication.getInstance().getResources().getColor(R.color.assist_status_gray));
        }else if (ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName().equals("已接单")){
            clueViewHolder.tvAgencyStatus.setTextColor(DpApplication.getInstance().getResources().getColor(R.color.assist_status_return));
            clueViewHolder.tvClerkStatus.setTextColor(DpApplication.getInstance().getResources().getColor(R.color.assist_status_return));
        }else {
            // Other statuses restore the default colors captured when the holder was built, so a
            // recycled row that was gray or return-colored does not keep that color.
            clueViewHolder.tvAgencyStatus.setTextColor(clueViewHolder.agencyStatusColors);
            clueViewHolder.tvClerkStatus.setTextColor(clueViewHolder.clerkStatusColors);
        }
        clueViewHolder.tvAgencyDoneDistributorUsername.setText(clue.getStoreAcceptorName());
        clueViewHolder.tvClosetime.setText(String.valueOf(clue.getCloseTime()));

        // set checkbox tag
        clueViewHolder.checkboxSelect.setTag(position);
        // initial checkbox
        if (clue.getTag()){
            clueViewHolder.checkboxSelect.setChecked(true);
        }else {
            clueViewHolder.checkboxSelect.setChecked(false);
        }
        // A new MyClickListener is attached on every bind with this position; together with the
        // tag set above, it writes each click back into list.get(position).
        clueViewHolder.checkboxSelect.setOnClickListener(new MyClickListener(position));

        // Both buttons pass the clue and position captured at bind time as final locals, not the
        // holder's current adapter position.
        clueViewHolder.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClickListener.onBtnComplete(clue,position);
            }
        });
        clueViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClickListener.onBtnEdit(clue,position);
            }
        });

        // Role 1 takes the agency layout below, roles 0 and 2 fall to the else branch, and any
        // other role reaches neither and keeps the inflated visibility.
        if(role != 0 && role != 2){
            if(role == 1){ // 代客用户
                clueViewHolder.llClerk.setVisibility(View.GONE);
                clueViewHolder.label1.setText("留资单号：");
                clueViewHolder.tvIntention.setText(clue.getOrderCode());
                clueViewHolder.ll_clerk_hide.setVisibility(View.VISIBLE);
                clueViewHolder.tv_clerk_service.setText(clue.getServiceCatelog());
                switch (currentPage){
                    case 0: // 待处理
                        clueViewHolder.llAgencyExceptTodo.setVisibility(View.GONE);
                        clueViewHolder.llClosetime.setVisibility(View.GONE);
                        clueViewHolder.llClerkDoing.setVisibility(View.GONE);
                        clueViewHolder.tvStoreString.setText("推荐门店：");
                        break;
                    case 1: // 处理中
                        // Tabs 1 and 2 hide the checkbox in both role branches, so selection
                        // through MyClickListener happens only on tab 0.
                        clueViewHolder.checkboxSelect.setVisibility(View.GONE);
                        clueViewHolder.llAgencyTotal.setVisibility(View.GONE); // 设置成功总金额隐藏
                        clueViewHolder.llClosetime.setVisibility(View.GONE);
                        // llClerkDoing is shown only when isAgency is exactly "Y" and hidden for
                        // any other value, null included.
                        if(!"Y".equals(clue.getIsAgency())){
                            clueViewHolder.llClerkDoing.setVisibility(View.GONE);
                        }else if(clue.getIsAgency() != null && clue.getIsAgency().equals("Y")) {
                            clueViewHolder.llClerkDoing.setVisibility(View.VISIBLE);
                        }
                        clueViewHolder.tvStoreString.setText("服务门店：");
                        break;
                    case 2: // 已完成
                        clueViewHolder.checkboxSelect.setVisibility(View.GONE);
                        clueViewHolder.llAgencyBudget.setVisibility(View.GONE);
                        clueViewHolder.llClerkDoing.setVisibility(View.GONE);
                        clueViewHolder.tvStoreString.setText("服务门店：");
                        break;
                }

            }
        }
        // 我是导购时，责任网点被隐藏
        else {
            // Here tvIntention shows the service catalog instead of the order code used for role
            // 1, and ll_clerk_hide with its service text is hidden.
            clueViewHolder.llAgency.setVisibility(View.GONE);
            clueViewHolder.label1.setText("服务意向：");
            clueViewHolder.tvIntention.setText(clue.getServiceCatelog());
            clueViewHolder.ll_clerk_hide.setVisibility(View.GONE);
            // Tab 1 leaves llClerkDoing untouched, unlike the role 1 branch, where its visibility
            // depends on isAgency.
            switch (currentPage){
                case 0:
                    clueViewHolder.llClerkClienttel.setVisibility(View.GONE); // 隐藏客户手机
                    clueViewHolder.llClerkExceptTodo.setVisibility(View.GONE);
                    clueViewHolder.llClosetime.setVisibility(View.GONE);
                    clueViewHolder.llClerkDoing.setVisibility(View.GONE);
                    break;
                case 1:
                    clueViewHolder.checkboxSelect.setVisibility(View.GONE);
                    clueViewHolder.llClerkBudget.setVisibility(View.GONE);
                    clueViewHolder.llClerkTotal.setVisibility(View.GONE);
                    clueViewHolder.llClosetime.setVisibility(View.GONE);
                    break;
                case 2:
                    clueViewHolder.checkboxSelect.setVisibility(View.GONE);
                    clueViewHolder.llClerkBudget.setVisibility(View.GONE); // 隐藏意向金额
                    clueViewHolder.llClerkDoingBudget.setVisibility(View.GONE); // 隐藏已成金额
                    clueViewHolder.llClerkDoing.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the caller must notify the adapter
        // after changing the list.
        return list.size();
    }

    /**
     * Every annotated field must match an id in item_clue_detail, since the binder requires each
     * view and fails on the first one missing.
     */
    class ClueViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.checkbox_select)
        CheckBox checkboxSelect;
        @BindView(R.id.tv_intention)
        TextView tvIntention;
        @BindView(R.id.tv_clerk_clientname)
        TextView tvClerkClientname;
        @BindView(R.id.ll_clerk_clientname)
        LinearLayout llClerkClientname;
        @BindView(R.id.tv_clerk_budget)
        TextView tvClerkBudget;
        @BindView(R.id.ll_clerk_budget)
        LinearLayout llClerkBudget;
        @BindView(R.id.tv_clerk_clienttel)
        TextView tvClerkClienttel;
        @BindView(R.id.ll_clerk_clienttel)
        LinearLayout llClerkClienttel;
        @BindView(R.id.ll_clerk)
        LinearLayout llClerk;
        @BindView(R.id.tv_clerk_status)
        TextView tvClerkStatus;
        @BindView(R.id.ll_clerk_status)
        LinearLayout llClerkStatus;
        @BindView(R.id.tv_clerk_total)
        TextView tvClerkTotal;
        @BindView(R.id.ll_clerk_total)
        LinearLayout llClerkTotal;
        @BindView(R.id.tv_clerk_doing_budget)
        TextView tvClerkDoingBudget;
        @BindView(R.id.ll_clerk_doing_budget)
        LinearLayout llClerkDoingBudget;
        @BindView(R.id.ll_clerk_except_todo)
        LinearLayout llClerkExceptTodo;
        @BindView(R.id.tv_agency_store)
        TextView tvAgencyStore;
        @BindView(R.id.ll_agency_store)
        LinearLayout llAgencyStore;
        @BindView(R.id.tv_agency_budget)
        TextView tvAgencyBudget;
        @BindView(R.id.ll_agency_budget)
        LinearLayout llAgencyBudget;
        @BindView(R.id.tv_agency_distributor_username)
        TextView tvAgencyDistributorUsername;
        @BindView(R.id.ll_agency)
        LinearLayout llAgency;
        @BindView(R.id.tv_agency_status)
        TextView tvAgencyStatus;
        @BindView(R.id.ll_agency_status)
        LinearLayout llAgencyStatus;
        @BindView(R.id.tv_agency_total)
        TextView tvAgencyTotal;
        @BindView(R.id.ll_agency_total)
        LinearLayout llAgencyTotal;
        @BindView(R.id.tv_agency_done_distributor_username)
        TextView tvAgencyDoneDistributorUsername;
        @BindView(R.id.ll_agency_done_distributor_username)
        LinearLayout llAgencyDoneDistributorUsername;
        @BindView(R.id.ll_agency_except_todo)
        LinearLayout llAgencyExceptTodo;
        @BindView(R.id.tv_closetime)
        TextView tvClosetime;
        @BindView(R.id.ll_closetime)
        LinearLayout llClosetime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_clerk_doing)
        LinearLayout llClerkDoing;
        @BindView(R.id.btn_complete)
        Button btnComplete;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.tv_store_string)
        TextView tvStoreString;
        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.ll_clerk_hide)
        LinearLayout ll_clerk_hide;
        @BindView(R.id.tv_clerk_service)
        TextView tv_clerk_service;
        /**
         * Default text colors of the two status views, read right after binding and before any
         * bind sets a status color, so that onBindViewHolder can restore them.
         */
        ColorStateList agencyStatusColors;
        ColorStateList clerkStatusColors;
        public ClueViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the two color reads below, or tvAgencyStatus and
            // tvClerkStatus would still be null.
            ButterKnife.bind(this,itemView);
            agencyStatusColors = tvAgencyStatus.getTextColors();
            clerkStatusColors = tvClerkStatus.getTextColors();
        }
    }

    // 勾选框监听器，将勾选状态写回对应的数据项
    class MyClickListener implements View.OnClickListener{
        private int position;
        public MyClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // The tag is the position set at bind, so the write happens only when the checkbox
            // still belongs to the row this listener was created for. Unboxing relies on the tag
            // being set, which onBindViewHolder does before attaching the listener.
            if((Integer)view.getTag() == position){
                if(((CheckBox)view).isChecked()){
                    list.get(position).setTag(true);
                }else {
                    list.get(position).setTag(false);
                }
            }
        }

    }

    /**
     * Callbacks for the row and its two buttons: onItemClick gets the clicked row view and its
     * tagged position, and the button callbacks also get the bound Clue.
     */
    public interface OnRecyclerItemClickListener{
        void onItemClick(View v, int position);
        void onBtnComplete(Clue clue,int position);
        void onBtnEdit(Clue clue,int position);
    }



}
