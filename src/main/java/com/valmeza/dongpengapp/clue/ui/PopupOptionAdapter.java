/*
 * Adapter that lists PopupBean options as rows, each showing the bean's popup string and a fixed
 * "选择" label. Tapping a row passes that row's bean to a ChooseOptionClickListener.
 * onBindViewHolder stores the row position as the row view's tag, and the click handler reads it
 * back, so a click maps to the item last bound to that view.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.common.PopupBean;

import java.util.List;

/**
 * 下拉框选项adapter
 * T 泛型数据的类型
 */
public class PopupOptionAdapter<T extends PopupBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is kept by reference, so later changes to it need a notify call before
     * they show up.
     */
    List<T> mData;

    private ChooseOptionClickListener chooseClickListener;

    public PopupOptionAdapter(List<T> data, ChooseOptionClickListener chooseClickListener ) {
        mData = data;
        this.chooseClickListener = chooseClickListener;
        notifyDataSetChanged();
    }

    @Override
    public PopupOptionAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root params are lost; full width and
        // wrapped height are set here by hand.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_store_address, null);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the adapter position set in onBindViewHolder.
                PopupOptionAdapter.this.chooseClickListener.onClick(mData.get((Integer)v.getTag()));
            }
        });
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = ((MyViewHolder) holder);
        viewHolder.itemView.setTag(position);
        viewHolder.tv.setText(mData.get(position).getPopupString());
        viewHolder.xz.setText("选择");


    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mData == null ? 0 : mData.size();
    }


    protected class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemStore;
        public TextView tv;
        public TextView xz;

        public MyViewHolder(View view) {
            super(view);
            itemStore = ((LinearLayout) view.findViewById(R.id.item_store));
            tv = ((TextView) view.findViewById(R.id.item_tv));
            xz = ((TextView) view.findViewById(R.id.item_xz));

        }
    }


    public interface ChooseOptionClickListener<T extends PopupBean> {
        void onClick(T bean);
    }


}
