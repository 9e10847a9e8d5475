package com.valmeza.dongpengapp.clue.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.clue.model.Clue;

import java.util.List;

/**
 * Binds each Clue in a list to a row showing its store, shop assistant, category and total. The
 * list is held by reference, and a null list counts as no rows.
 */
public class ClueStatisticsAdapter extends RecyclerView.Adapter<ClueStatisticsAdapter.MyViewHolder> {
    private List<Clue> mData;

    public ClueStatisticsAdapter(List<Clue> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ClueStatisticsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row would lack layout params; full width and
        // wrap-content height are set explicitly.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_statistics, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParams);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        Clue clue = mData.get(position);
        viewHolder.store.setText(clue.getRecommendstoreName());
        viewHolder.shopAssistant.setText(clue.getStoreAcceptorName());
        viewHolder.category.setText(clue.getServiceCatelog());
        // Concatenating with "" makes the argument a String whatever type getTotal returns, so
        // setText never treats it as a resource id.
        viewHolder.amount.setText(clue.getTotal() + "");

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the four row text views once per row view, so binding only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView store;
        public TextView shopAssistant;
        public TextView category;
        public TextView amount;

        public MyViewHolder(View view) {
            super(view);
            store = (TextView) view.findViewById(R.id.tv_store);
            shopAssistant = (TextView) view.findViewById(R.id.tv_shopassistant);
            category = (TextView) view.findViewById(R.id.tv_category);
            amount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
