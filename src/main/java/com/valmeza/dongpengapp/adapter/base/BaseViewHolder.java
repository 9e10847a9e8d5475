package com.valmeza.dongpengapp.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseQuickAdapter. Views found by id are cached, so a row looks each id up once.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Returns the view with this id inside the row, typed as the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    /**
     * Sets the text of the TextView with this id and returns this holder, so calls can be chained.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        getTextView(viewId).setText(value);
        return this;
    }
}
