/*
 * Declares the one call that injects a TileRenewalBannerFragment's members.
 */
package com.garnoto.tile.banners.bannerretrievers.tilerenewalbanner;

public interface TileRenewalBannerFragment_GeneratedInjector {
    void injectTileRenewalBannerFragment(TileRenewalBannerFragment tileRenewalBannerFragment);
}
