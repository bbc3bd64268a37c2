package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

/**
 * Holds only static setters that each assign one field, so renaming a fragment field or making it
 * private breaks this class at compile time.
 */
public final class TurnKeyMultipleCompatibleDeviceFragment_MembersInjector implements MembersInjector<TurnKeyMultipleCompatibleDeviceFragment> {
  public static void injectPresenter(TurnKeyMultipleCompatibleDeviceFragment instance,
      TurnKeyMultipleCompatibleDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(TurnKeyMultipleCompatibleDeviceFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectMediaAssetUrlHelper(TurnKeyMultipleCompatibleDeviceFragment instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }
}
