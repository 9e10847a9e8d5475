package com.valmeza.dongpengapp.statistics.bean;

import com.valmeza.dongpengapp.common.UserGroup;

import java.util.List;

/**
 * 数据范围筛选：某个组织的下一级组织（groups）和其下的门店（stores）。门店的 code 即 storeId。
 */
public class ScreenBean {

    private List<UserGroup> groups;
    private List<UserGroup> stores;

    public List<UserGroup> getGroups() {
        return groups;
    }

    public List<UserGroup> getStores() {
        return stores;
    }
}
