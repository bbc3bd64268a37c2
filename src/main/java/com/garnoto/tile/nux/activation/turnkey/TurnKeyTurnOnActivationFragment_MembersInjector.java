/*
 * Fills six fields of a TurnKeyTurnOnActivationFragment. Four of them (the presenter, the media
 * asset helper, PicassoDiskBacked and the HTML helper) receive a value from their provider's get()
 * during injection. The two video fields instead receive a Dagger Lazy that DoubleCheck.lazy
 * builds around their provider. No video controller delegate or controller is obtained while the
 * fragment is injected; each provider is called only when the fragment first calls get() on its
 * Lazy.
 */
package com.garnoto.tile.nux.activation.turnkey;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.garnoto.tile.common.CommonVideoController;
import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class TurnKeyTurnOnActivationFragment_MembersInjector implements MembersInjector<TurnKeyTurnOnActivationFragment> {
  private final Provider<TurnKeyTurnOnActivationPresenter> presenterProvider;
  private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<HtmlClickableUtil> htmlClickableUtilProvider;
  /**
   * This class never calls these two providers directly; it only wraps them into Lazy values.
   */
  private final Provider<TurnKeyVideoControllerDelegate> videoControllerDelegateProvider;
  private final Provider<CommonVideoController> videoControllerProvider;

  public TurnKeyTurnOnActivationFragment_MembersInjector(Provider<TurnKeyTurnOnActivationPresenter> presenterProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider, Provider<TurnKeyVideoControllerDelegate> videoControllerDelegateProvider, Provider<CommonVideoController> videoControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.htmlClickableUtilProvider = htmlClickableUtilProvider;
    this.videoControllerDelegateProvider = videoControllerDelegateProvider;
    this.videoControllerProvider = videoControllerProvider;
  }

  public static MembersInjector<TurnKeyTurnOnActivationFragment> create(Provider<TurnKeyTurnOnActivationPresenter> presenterProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider, Provider<TurnKeyVideoControllerDelegate> videoControllerDelegateProvider, Provider<CommonVideoController> videoControllerProvider) {
    return new TurnKeyTurnOnActivationFragment_MembersInjector(presenterProvider, mediaAssetUrlHelperProvider, picassoDiskBackedProvider, htmlClickableUtilProvider, videoControllerDelegateProvider, videoControllerProvider);
  }

  /**
   * The four eager get() calls happen first. The two Lazy wrappers are built afterwards and do not
   * touch their providers, so a failure in the video bindings surfaces only on the first
   * Lazy.get(), not here.
   */
  @Override
  public void injectMembers(TurnKeyTurnOnActivationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectHtmlClickableUtil(instance, htmlClickableUtilProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider once, on the first get(), caches the
    // result and returns that same object on later calls. It locks so that two threads see one
    // value. A new Lazy is made on each injectMembers call, so two fragments get separate
    // wrappers.
    injectVideoControllerDelegate(instance, DoubleCheck.lazy(videoControllerDelegateProvider));
    injectVideoController(instance, DoubleCheck.lazy(videoControllerProvider));
  }

  public static void injectPresenter(TurnKeyTurnOnActivationFragment instance,
      TurnKeyTurnOnActivationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMediaAssetUrlHelper(TurnKeyTurnOnActivationFragment instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }

  public static void injectPicassoDiskBacked(TurnKeyTurnOnActivationFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectHtmlClickableUtil(TurnKeyTurnOnActivationFragment instance,
      HtmlClickableUtil htmlClickableUtil) {
    instance.htmlClickableUtil = htmlClickableUtil;
  }

  /**
   * Takes the Lazy itself, not its value, so calling this setter never triggers creation of the
   * delegate.
   */
  public static void injectVideoControllerDelegate(TurnKeyTurnOnActivationFragment instance,
      Lazy<TurnKeyVideoControllerDelegate> videoControllerDelegate) {
    instance.videoControllerDelegate = videoControllerDelegate;
  }

  public static void injectVideoController(TurnKeyTurnOnActivationFragment instance,
      Lazy<CommonVideoController> videoController) {
    instance.videoController = videoController;
  }
}
