/*
 * Builds one header row for the expandable return-review list. It holds the return order's title,
 * tick and pass flags, code and check state, and collects its line rows through addSubItem. Level
 * 0 and item type 0 mark it as a top-level header for the adapter, and it starts collapsed.
 */
package com.valmeza.dongpengapp.order.model;

import com.valmeza.dongpengapp.adapter.base.entity.IExpandable;
import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货审核列表的表头（一张退货单），子项为该退货单的货品行 ReturnOrderLevel1
 */
public class ReturnOrderLevel0 implements IExpandable<ReturnOrderLevel1>, MultiItemEntity {
    public String title;
    public String isShowTick;
    public boolean isCheck;
    private String isPass;
    /**
     * A single return code as a string, unlike the list of codes on OrderBean.
     */
    private String returnOderCodes;
    private boolean expanded = false;
    /**
     * Created empty here, so getSubItems never returns null and addSubItem works at once. The
     * getter returns this list itself, not a copy.
     */
    private List<ReturnOrderLevel1> subItems = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsShowTick() {
        return isShowTick;
    }

    public void setIsShowTick(String isShowTick) {
        this.isShowTick = isShowTick;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getReturnOderCodes() {
        return returnOderCodes;
    }

    public void setReturnOderCodes(String returnOderCodes) {
        this.returnOderCodes = returnOderCodes;
    }

    public void addSubItem(ReturnOrderLevel1 subItem) {
        subItems.add(subItem);
    }

    @Override
    public List<ReturnOrderLevel1> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
