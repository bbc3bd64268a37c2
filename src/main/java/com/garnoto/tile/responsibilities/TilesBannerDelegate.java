package com.garnoto.tile.responsibilities;

import com.garnoto.tile.managers.TilesBannerManager;

/**
 * Reports whether a given TilesBannerManager.BannerType is shown and hands out the renewal and
 * gift-recipient banner delegates.
 */
public interface TilesBannerDelegate {

    boolean isBannerShown(TilesBannerManager.BannerType bannerType);

    TilesRenewalBannerDelegate getRenewalBannerDelegate();

    GiftRecipientBannerDelegate getGiftRecipientBannerDelegate();

}
