/*
 * Abstract adapter that owns the list of IndexBean items. The list starts empty, and setDatas only
 * swaps the reference, so callers must refresh the RecyclerView themselves.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我晒首页列表适配器的基类，持有晒图数据
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<IndexBean> datas = new ArrayList<>();

    public List<IndexBean> getDatas() {
        return datas;
    }

    public void setDatas(List<IndexBean> datas) {
        this.datas = datas;
    }
}
