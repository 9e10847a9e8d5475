package com.valmeza.dongpengapp.util;

/**
 * Glide 加载的图片模型：按目标尺寸给出图片地址（配合 {@link MyUrlLoader}）
 */
public interface MyDataModel {
    String buidUrl(int width, int height);
}
