/*
 * Carries three option lists, for scenes, styles and product categories, that fill the filter
 * choices. The getters hand back the lists themselves, not copies.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import java.util.List;

/**
 * 场景、风格、品类的可选项（求图、晒图、产品图录的筛选）
 */
public class SceneBean {

    private List<String> scenceList;
    private List<String> styleList;
    private List<String> productCategoryList;

    public List<String> getScenceList() {
        return scenceList;
    }

    public List<String> getStyleList() {
        return styleList;
    }

    public List<String> getProductCategoryList() {
        return productCategoryList;
    }
}
