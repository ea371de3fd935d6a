/*
 * Callbacks telling a title view it is selected, deselected, or being entered or left by a given
 * fraction and direction.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
