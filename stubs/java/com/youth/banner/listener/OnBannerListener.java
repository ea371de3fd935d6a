// Stand-in for Banner 1.x: the banner click callback.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
