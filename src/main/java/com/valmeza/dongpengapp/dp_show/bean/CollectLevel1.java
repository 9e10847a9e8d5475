/*
 * Wraps a list of collected items as one multi-type list entry, so an adapter can treat the whole
 * group as a single row.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CollectLevel1 implements MultiItemEntity {

    public List<MyCollectBean.MyCollectsBean> itemsBean;

    public List<MyCollectBean.MyCollectsBean> getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(List<MyCollectBean.MyCollectsBean> itemsBean) {
        this.itemsBean = itemsBean;
    }

    @Override
    public int getItemType() {
        // Fixed type tag 1, which adapters use to choose the view for this entry.
        return 1;
    }
}
