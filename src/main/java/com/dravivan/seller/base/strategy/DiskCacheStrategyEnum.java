package com.dravivan.seller.base.strategy;

/**
 * Disk cache choices for an image load; NONE skips the disk cache entirely.
 */
public enum DiskCacheStrategyEnum {
    ALL, //缓存全尺寸
    NONE,//不做磁盘缓存
    DATA, //只缓存全尺寸
    RESOURCE,//只缓存转换过后的图片
    AUTOMATIC //自动决定
}
