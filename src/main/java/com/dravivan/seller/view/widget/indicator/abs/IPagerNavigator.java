/*
 * Callbacks a pager navigator receives: attach and detach from the indicator, page scroll events,
 * and data changes.
 */
package com.dravivan.seller.view.widget.indicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void notifyDataSetChanged();
}
