package com.dravivan.seller.base.strategy;

/**
 * Options for one image load, taken by the LoadOption overloads of {@link IImageLoadStrategy}.
 * No code reads any option yet, so it carries none; an implementation of the strategy adds the
 * ones it needs.
 */
public class LoadOption {
}
