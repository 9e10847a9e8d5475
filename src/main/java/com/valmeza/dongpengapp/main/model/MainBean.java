/*
 * Pairs a RequestBean.DataBean with an item type code so it can serve as a multi-item list entry;
 * getItemType returns the code fixed at construction, which has no setter.
 */
package com.valmeza.dongpengapp.main.model;

import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;

public class MainBean implements MultiItemEntity {
    /**
     * Item type codes run from 0 to 5; the constructor does not check that its argument is one of
     * them.
     */
    public static final int PREPAY = 0;
    public static final int ORDER = 1;
    public static final int CLUE = 2;
    public static final int STATISTICS = 3;
    public static final int CARD = 4;
    public static final int DPSHOW = 5;

    private int itemType;
    private RequestBean.DataBean dataBean;

    public MainBean(int itemType, RequestBean.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    public RequestBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(RequestBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
