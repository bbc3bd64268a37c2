package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.common.CommonVideoController;
import com.garnoto.tile.utils.HtmlClickableUtil;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class TurnKeyTurnOnActivationFragment_MembersInjector implements MembersInjector<TurnKeyTurnOnActivationFragment> {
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
   * Stores the Lazy wrapper, not the delegate; the delegate is only created when get() is first
   * called.
   */
  public static void injectVideoControllerDelegate(TurnKeyTurnOnActivationFragment instance,
      Lazy<TurnKeyVideoControllerDelegate> videoControllerDelegate) {
    instance.videoControllerDelegate = videoControllerDelegate;
  }

  /**
   * The same holds for the video controller: it stays uncreated until the fragment asks for it,
   * and later get() calls on this Lazy return that same instance.
   */
  public static void injectVideoController(TurnKeyTurnOnActivationFragment instance,
      Lazy<CommonVideoController> videoController) {
    instance.videoController = videoController;
  }
}
