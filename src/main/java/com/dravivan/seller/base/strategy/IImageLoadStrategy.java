/*
 * Declares the image-loading contract used by callers that pass a target ImageView and a source
 * typed as Object, so any source the implementation accepts can be given. Each loadImage overload
 * has a loadGifImage twin with identical parameters. The optional extras are an error drawable, a
 * DiskCacheStrategyEnum, a LoadOption and an ILoadListener. Three clear methods drop cached images
 * for a given Context.
 */
package com.dravivan.seller.base.strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IImageLoadStrategy {

    /**
     * Shortest form: it carries no error image, cache policy, option or listener, so those choices
     * are left to the implementation.
     */
    void loadImage(ImageView imageView, Object url);

    void loadGifImage(ImageView imageView, Object url);

    void loadImage(ImageView imageView, Object url, Drawable errorImg, DiskCacheStrategyEnum cacheStrategy);

    void loadGifImage(ImageView imageView, Object url, Drawable errorImg, DiskCacheStrategyEnum cacheStrategy);

    void loadImage(ImageView imageView, Object url, ILoadListener loadListener);

    void loadGifImage(ImageView imageView, Object url, ILoadListener loadListener);

    void loadImage(ImageView imageView, Object url, DiskCacheStrategyEnum cacheStrategyEnum);

    void loadGifImage(ImageView imageView, Object url, DiskCacheStrategyEnum cacheStrategyEnum);

    void loadImage(ImageView imageView, Object url, LoadOption loadOption);

    void loadGifImage(ImageView imageView, Object url, LoadOption loadOption);

    /**
     * These two are the only overloads that pair a LoadOption with a listener; a LoadOption is
     * never offered together with an error drawable or a cache strategy.
     */
    void loadImage(ImageView imageView, Object url, LoadOption loadOption, ILoadListener loadListener);

    void loadGifImage(ImageView imageView, Object url, LoadOption loadOption, ILoadListener loadListener);

    void loadImage(ImageView imageView, Object url, DiskCacheStrategyEnum cacheStrategy, ILoadListener listener);

    void loadGifImage(ImageView imageView, Object url, DiskCacheStrategyEnum cacheStrategy, ILoadListener listener);

    void loadImage(ImageView imageView, Object url,
                         Drawable errorImg, DiskCacheStrategyEnum cacheStrategy, ILoadListener listener);

    void loadGifImage(ImageView imageView, Object url,
                        Drawable errorImg, DiskCacheStrategyEnum cacheStrategy, ILoadListener listener);

    void clearMemoryCache(Context context);//清除内存缓存

    void clearDiskCache(Context context);//清除磁盘缓存
    /**
     * Covers both caches in one call, unlike the two methods above, which each clear only one.
     */
    void clearCache(Context context);//清除内存&磁盘
}
