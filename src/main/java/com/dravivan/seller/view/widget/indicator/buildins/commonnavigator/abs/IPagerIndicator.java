/*
 * An indicator that follows the pager through scroll, selection and scroll-state events and is
 * given a list of PositionData to place itself.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs;

import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
