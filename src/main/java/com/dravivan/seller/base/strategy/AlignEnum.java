package com.dravivan.seller.base.strategy;

/**
 * Ways an image is scaled or cropped to fit its view.
 */
public enum AlignEnum {
    DEFAULT, //默认样式
    CENTER_CROP, //中心切图
    CENTER_INSIDE, //中心内切图
    FIT_CENTER, //fitCenter 缩放图片使两边都在显示范围内
    CIRCLE_CROP,
}
