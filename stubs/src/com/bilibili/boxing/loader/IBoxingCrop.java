// Stand-in for boxing, which is not available: own code, written from the app's calls.
package com.bilibili.boxing.loader;

/**
 * Stand-in for the unavailable boxing library: the crop engine the app registers through
 * {@code BoxingCrop.getInstance().init(..)}. The app only picks several images (MULTI_IMG) and
 * never asks for a crop, so the stand-in picker calls no crop method and this type declares none.
 */
public interface IBoxingCrop {
}
