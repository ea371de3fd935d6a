/*
 * Static factories for GradientDrawable backgrounds built in code: rectangles with a corner
 * radius, or ovals, each filled with one solid colour or with a colour array that setColors turns
 * into a gradient. Every call returns a new drawable, so a caller can change one without affecting
 * the others.
 */
package com.dravivan.seller.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable工具类，用于动态Drawable创建
 */
public class DrawableUtils {

    /**
     * Throws so even reflective instantiation fails; the class only holds static methods.
     */
    private DrawableUtils() {
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * 创建矩形Drawable
     *
     * @param pSolidColor   矩形的颜色
     * @param pCornorRadius 矩形的倒角半径
     */
    public static GradientDrawable createRectangleDrawable(int pSolidColor, float pCornorRadius) {
        GradientDrawable pDrawable = new GradientDrawable();
        pDrawable.setShape(GradientDrawable.RECTANGLE);
        pDrawable.setCornerRadius(pCornorRadius);
        pDrawable.setColor(pSolidColor);
        return pDrawable;
    }

    /**
     * 创建Gradient Drawable
     *
     * @param pSolidColors  矩形的颜色
     * @param pCornorRadius 矩形的倒角半径
     */
    public static GradientDrawable createRectangleDrawable(int[] pSolidColors, float pCornorRadius) {
        GradientDrawable pDrawable = new GradientDrawable();
        pDrawable.setShape(GradientDrawable.RECTANGLE);
        pDrawable.setCornerRadius(pCornorRadius);
        // GradientDrawable spreads the colours evenly along its default top-to-bottom orientation.
        pDrawable.setColors(pSolidColors);
        return pDrawable;
    }

    /**
     * 创建椭圆Drawable
     *
     * @param pColor 椭圆的颜色
     */
    public static GradientDrawable createOvalDrawable(int pColor) {
        GradientDrawable pDrawable = new GradientDrawable();
        // No corner radius is set because an oval's outline comes from its bounds.
        pDrawable.setShape(GradientDrawable.OVAL);
        pDrawable.setColor(pColor);
        return pDrawable;
    }

    /**
     * 创建Gradient椭圆Drawable
     *
     * @param pColors 椭圆的颜色
     */
    public static GradientDrawable createOvalDrawable(int[] pColors) {
        GradientDrawable pDrawable = new GradientDrawable();
        pDrawable.setShape(GradientDrawable.OVAL);
        pDrawable.setColors(pColors);
        return pDrawable;
    }
}
