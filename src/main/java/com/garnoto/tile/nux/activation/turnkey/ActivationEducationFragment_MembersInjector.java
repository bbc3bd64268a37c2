/*
 * Fills four dependency fields of an ActivationEducationFragment from four javax.inject providers,
 * as Dagger's MembersInjector interface requires. The providers are fixed when the injector is
 * built. Each injectMembers call asks every provider for one value and hands it to a static setter
 * that writes one field. The static setters can also be called alone to set a single field without
 * building an injector.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

public final class ActivationEducationFragment_MembersInjector implements MembersInjector<ActivationEducationFragment> {
  /**
   * Each provider is stored once and reused for every fragment this injector fills. Whether get()
   * returns a fresh or a shared object is decided by the provider's binding, not here.
   */
  private final Provider<ActivationEducationPresenter> presenterProvider;
  private final Provider<ImageBackend> picassoDiskBackedProvider;
  private final Provider<HtmlClickableUtil> htmlClickableUtilProvider;
  private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;

  public ActivationEducationFragment_MembersInjector(Provider<ActivationEducationPresenter> presenterProvider, Provider<ImageBackend> picassoDiskBackedProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.htmlClickableUtilProvider = htmlClickableUtilProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
  }

  public static MembersInjector<ActivationEducationFragment> create(Provider<ActivationEducationPresenter> presenterProvider, Provider<ImageBackend> picassoDiskBackedProvider, Provider<HtmlClickableUtil> htmlClickableUtilProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    return new ActivationEducationFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider, htmlClickableUtilProvider, mediaAssetUrlHelperProvider);
  }

  /**
   * Injects in a fixed order, presenter first and media asset helper last. If any get() throws,
   * the fields set before it stay set and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(ActivationEducationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectHtmlClickableUtil(instance, htmlClickableUtilProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
  }

  public static void injectPresenter(ActivationEducationFragment instance,
      ActivationEducationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The method and parameter are named picassoDiskBacked, but the value is an ImageBackend, and it
   * is written to the fragment's imageBacked field.
   */
  public static void injectPicassoDiskBacked(ActivationEducationFragment instance,
      ImageBackend picassoDiskBacked) {
    instance.imageBacked = picassoDiskBacked;
  }

  public static void injectHtmlClickableUtil(ActivationEducationFragment instance,
      HtmlClickableUtil htmlClickableUtil) {
    instance.htmlClickableUtil = htmlClickableUtil;
  }

  public static void injectMediaAssetUrlHelper(ActivationEducationFragment instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }
}
