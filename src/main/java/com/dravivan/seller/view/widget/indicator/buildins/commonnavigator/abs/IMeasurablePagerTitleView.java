/*
 * A pager title view that also reports the four edges of its content.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
