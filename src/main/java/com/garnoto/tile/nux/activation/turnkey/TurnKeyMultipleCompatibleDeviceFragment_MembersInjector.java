/*
 * Fills the presenter, PicassoDiskBacked and MediaAssetUrlHelper fields of a
 * TurnKeyMultipleCompatibleDeviceFragment. The constructor or create stores three providers.
 * injectMembers takes one value from each, in that order, and assigns it through the matching
 * static setter.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

/**
 * Holds only final provider references, so the injector's state never changes after construction
 * and repeated injectMembers calls read the same three providers.
 */
public final class TurnKeyMultipleCompatibleDeviceFragment_MembersInjector implements MembersInjector<TurnKeyMultipleCompatibleDeviceFragment> {
  private final Provider<TurnKeyMultipleCompatibleDevicePresenter> presenterProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;

  public TurnKeyMultipleCompatibleDeviceFragment_MembersInjector(Provider<TurnKeyMultipleCompatibleDevicePresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
  }

  public static MembersInjector<TurnKeyMultipleCompatibleDeviceFragment> create(Provider<TurnKeyMultipleCompatibleDevicePresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    return new TurnKeyMultipleCompatibleDeviceFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider, mediaAssetUrlHelperProvider);
  }

  /**
   * Makes three get() calls per injection. If the media asset helper's provider throws, the
   * presenter and picassoDiskBacked fields are already assigned.
   */
  @Override
  public void injectMembers(TurnKeyMultipleCompatibleDeviceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
  }

  public static void injectPresenter(TurnKeyMultipleCompatibleDeviceFragment instance,
      TurnKeyMultipleCompatibleDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyMultipleCompatibleDeviceFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  /**
   * Can be called directly to replace only the helper, leaving the presenter and picassoDiskBacked
   * fields as they are.
   */
  public static void injectMediaAssetUrlHelper(TurnKeyMultipleCompatibleDeviceFragment instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }
}
