// Stand-in for the banner library 1.x (com.youth.banner), not served: click on the shown image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
