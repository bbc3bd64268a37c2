/*
 * Fills four fields of a TurnKeyActivationTroubleshootFragment: its presenter, a
 * PicassoDiskBacked, a MediaAssetUrlHelper and an HtmlClickableUtil. The providers are captured
 * once at construction. injectMembers draws one value from each and passes it to the static setter
 * for that field. The setters write the fields directly, so the fragment must sit in this package
 * and keep those fields non-private.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

/**
 * The four providers may serve many fragments. This injector keeps no per-fragment state, so one
 * instance can fill any number of fragments.
 */
public final class TurnKeyActivationTroubleshootFragment_MembersInjector implements MembersInjector<TurnKeyActivationTroubleshootFragment> {
  private final Provider<TurnKeyActivationTroubleshootPresenter> presenterProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;
  private final Provider<HtmlClickableUtil> htmlClickableUtilProvider;

  public TurnKeyActivationTroubleshootFragment_MembersInjector(Provider<TurnKeyActivationTroubleshootPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    this.htmlClickableUtilProvider = htmlClickableUtilProvider;
  }

  public static MembersInjector<TurnKeyActivationTroubleshootFragment> create(Provider<TurnKeyActivationTroubleshootPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider) {
    return new TurnKeyActivationTroubleshootFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider, mediaAssetUrlHelperProvider, htmlClickableUtilProvider);
  }

  /**
   * The order here differs from the education fragment's injector: the media asset helper is set
   * before the HTML helper. Nothing in this class depends on that order.
   */
  @Override
  public void injectMembers(TurnKeyActivationTroubleshootFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
    injectHtmlClickableUtil(instance, htmlClickableUtilProvider.get());
  }

  public static void injectPresenter(TurnKeyActivationTroubleshootFragment instance,
      TurnKeyActivationTroubleshootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyActivationTroubleshootFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectMediaAssetUrlHelper(TurnKeyActivationTroubleshootFragment instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }

  /**
   * Like every setter here, it overwrites the field even if it was already set.
   */
  public static void injectHtmlClickableUtil(TurnKeyActivationTroubleshootFragment instance,
      HtmlClickableUtil htmlClickableUtil) {
    instance.htmlClickableUtil = htmlClickableUtil;
  }
}
