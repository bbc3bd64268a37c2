package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into a fragment field, so those fields must stay visible to this
 * package, and the constructor cannot read them.
 */
public final class ActivationEducationFragment_MembersInjector implements MembersInjector<ActivationEducationFragment> {
  public static void injectPresenter(ActivationEducationFragment instance,
      ActivationEducationPresenter presenter) {
    // A null presenter is stored as given; nothing here checks it.
    instance.presenter = presenter;
  }

  public static void injectPicassoDiskBacked(ActivationEducationFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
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
