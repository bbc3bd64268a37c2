package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.MembersInjector;

/**
 * Each method writes one field and nothing else, so the call order does not matter and a null
 * argument is stored without complaint.
 */
public final class TurnKeyActivationTroubleshootFragment_MembersInjector implements MembersInjector<TurnKeyActivationTroubleshootFragment> {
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
   * Renaming the fragment's field means changing the matching assignment here too.
   */
  public static void injectHtmlClickableUtil(TurnKeyActivationTroubleshootFragment instance,
      HtmlClickableUtil htmlClickableUtil) {
    instance.htmlClickableUtil = htmlClickableUtil;
  }
}
