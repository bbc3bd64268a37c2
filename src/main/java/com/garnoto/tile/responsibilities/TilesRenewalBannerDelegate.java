/*
 * Contract for a renewal banner: callers attach or detach a TileBannerController, push text, a day
 * count and an enabled flag, and query or dismiss the banner.
 */
package com.garnoto.tile.responsibilities;

public interface TilesRenewalBannerDelegate {

    void attachRenewalBanner(TileBannerController bannerController);

    void detachRenewalBanner(TileBannerController bannerController);

    boolean shouldShowRenewalBanner();

    void setRenewalText(String text);

    void setRenewalDaysRemaining(int daysRemaining);

    boolean isRenewalBannerShown();

    void dismissRenewalBanner();

    void setRenewalBannerEnabled(boolean isEnabled);
}
