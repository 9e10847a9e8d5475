/*
 * Feeds the order history list: it reports as many rows as the given list holds, inflates
 * item_order_history for each new holder, and wraps it in an OrderViewHolder whose constructor
 * binds the row's views. onBindViewHolder casts the holder but fills in no data, so each row shows
 * the layout as inflated.
 */
package com.valmeza.dongpengapp.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter{
    /**
     * Kept by reference, not copied: when the caller changes it, getItemCount changes too, but
     * nothing here notifies the RecyclerView.
     */
    private List list;

    public OrderHistoryAdapter(List list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's own size params are dropped. The next
        // two lines set full width and content height in their place.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OrderViewHolder instances.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw a NullPointerException.
        return list.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.bar_appointment)
        TextView barAppointment;
        @BindView(R.id.tv_appiontment_belowline)
        TextView tvAppiontmentBelowline;
        @BindView(R.id.tv_appiontment)
        TextView tvAppiontment;
        @BindView(R.id.tv_appointmenttime)
        TextView tvAppointmenttime;
        @BindView(R.id.tv_appointmentstore)
        TextView tvAppointmentstore;
        @BindView(R.id.tv_appointmentsale)
        TextView tvAppointmentsale;
        @BindView(R.id.tv_appointmentsendtime)
        TextView tvAppointmentsendtime;
        @BindView(R.id.ll_appointment)
        LinearLayout llAppointment;
        @BindView(R.id.ll_history)
        LinearLayout llHistory;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binding here finds the row's views once per inflated row, and recycled holders keep
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
