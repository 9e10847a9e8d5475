/*
 * Holds one sold item of a clue as four strings kept exactly as given, with no parsing or checks.
 * The class has no setters, and it is Serializable for Java serialization.
 */
package com.valmeza.dongpengapp.clue.model;

import java.io.Serializable;

/**
 * 线索成交商品（Clue.orderItemList 的一项）；字段名即 JSON 键。
 * category: "01" 瓷砖, "02" 洁具, "03" 涂料, "04" 木地板
 */
public class SaleLeadsGoods implements Serializable {
    /**
     * Price and quantity stay strings, so any total must be computed by parsing them first.
     */
    private String dealPrice;//成交单价
    private String itemNum;//数量
    private String saleLeadsId;//线索ID
    private String category;//品类

    public SaleLeadsGoods(String dealPrice, String itemNum, String saleLeadsId, String category) {
        this.dealPrice = dealPrice;
        this.itemNum = itemNum;
        this.saleLeadsId = saleLeadsId;
        this.category = category;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getCategory() {
        return category;
    }
}
