/*
 * Contract for a car wallet banner: show, hide, visibility, enablement and its text.
 */
package com.garnoto.tile.responsibilities;

public interface CarWalletBannerDelegate {
    void showBanner();
    void hideBanner();
    String getBannerText();
    void setBannerVisible(boolean isVisible);
    void setBannerEnabled(boolean isEnabled);
    boolean isShowing();
}
