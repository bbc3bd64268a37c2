/*
 * Hilt injector interface that fills a BannerControllerFragment's injected members.
 */
package com.garnoto.tile.banners;

public interface BannerControllerFragment_GeneratedInjector {
  void inject(BannerControllerFragment bannerControllerFragment);
}
