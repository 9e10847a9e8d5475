package com.valmeza.dongpengapp.widget;

import com.bilibili.boxing.loader.IBoxingCrop;

/**
 * Crop engine registered with the picker. The app picks several images at once and never asks
 * for a crop, so the picked files come back as they are and there is nothing to crop here.
 */
public class BoxingUcrop implements IBoxingCrop {
}
