/*
 * Renders a list of PrepayBean entries as RecyclerView rows, each showing four fixed labels beside
 * values taken from the first entry of the bean's items. During binding, the row position is
 * stored as the row view's tag. The click listener set when the holder is created reads that tag
 * back and hands the matching bean to the ChooseOptionClickListener. The data list is kept by
 * reference, so the caller's list and this adapter share it.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;

import java.util.List;

public class PopupPassiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PrepayBean> mData;
    private ChooseOptionClickListener chooseClickListener;
    private Notify notify;

    public PopupPassiveAdapter(List<PrepayBean> data, Notify notify, ChooseOptionClickListener chooseClickListener) {
        this.mData = data;
        this.notify = notify;
        this.chooseClickListener = chooseClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view is inflated without a parent, so the layout's root params are not applied;
        // explicit match-parent width and wrap-content height are set below instead.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_perpay_passive, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        // The listener is attached once per holder and looks up the bean at click time from the
        // tag set in onBindViewHolder, so a recycled view reports the position it was last bound
        // to.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseClickListener.onClick(mData.get((int) view.getTag()));
            }
        });
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The click listener from onCreateViewHolder depends on this tag to find the bean.
        viewHolder.itemView.setTag(position);
        PrepayBean prepayBean = mData.get(position);
        // The label texts (name, deduction amount, time limit, condition) are fixed. The value
        // fields are cleared next so a recycled row never keeps text from a previous bean.
        viewHolder.name.setText("名称：");
        viewHolder.deductionAmount.setText("抵扣金额：");
        viewHolder.timeLimit.setText("时间限制：");
        viewHolder.condition.setText("条件：");

        viewHolder.tvName.setText("");
        viewHolder.tvTimeLimit.setText("");
        viewHolder.tvDeductionAmount.setText("");
        viewHolder.tvCondition.setText("");

        // Only the first entry of items is shown. A null or empty items list leaves the value fields empty.
        if (prepayBean.getItems() != null && prepayBean.getItems().size() != 0) {
            PrepayBean.PrePayItemEntity itemEntity = (PrepayBean.PrePayItemEntity) prepayBean.getItems().get(0);
            if (itemEntity != null) {
                viewHolder.tvName.setText(itemEntity.getName());
                viewHolder.tvTimeLimit.setText(itemEntity.getLimitedTime());
                viewHolder.tvDeductionAmount.setText("");
                viewHolder.tvCondition.setText(itemEntity.getpDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the eight TextViews of one row, four labels and their four value fields, looked up
     * once per inflated view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, tvName, deductionAmount, tvDeductionAmount, timeLimit, tvTimeLimit, condition,tvCondition;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tvName = view.findViewById(R.id.tv_name);
            deductionAmount = view.findViewById(R.id.deduction_amount);
            tvDeductionAmount = view.findViewById(R.id.tv_deduction_amount);
            timeLimit = view.findViewById(R.id.time_limit);
            tvTimeLimit = view.findViewById(R.id.tv_time_limit);
            condition = view.findViewById(R.id.condition);
            tvCondition = view.findViewById(R.id.tv_condition);
        }
    }

    interface Notify {
        public void notifyDataSetChanged();
    }

    public interface ChooseOptionClickListener {
        void onClick(PrepayBean bean);
    }
}
