package com.garnoto.tile.dialogs;

import butterknife.ButterKnife;

/**
 * Binds the five view fields once the content view is set; reset() clears them again when the
 * dialog is dismissed.
 */
public class CoachmarkDialog$$ViewInjector<T extends CoachmarkDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.blackTranslucentBg = (android.view.View) finder.a(source, 2131755308, "field 'blackTranslucentBg'");
    target.whiteTranslucentBg = (android.view.View) finder.a(source, 2131755309, "field 'whiteTranslucentBg'");
    target.containerLayout = (android.widget.FrameLayout) finder.a((android.view.View) finder.a(source, 2131755166, "field 'frameLayout'"), 2131755166, "field 'frameLayout'");
    target.txtTitle = (android.widget.TextView) finder.a((android.view.View) finder.a(source, 2131755310, "field 'txtTitle'"), 2131755310, "field 'txtTitle'");
    android.view.View view;
    view = (android.view.View) finder.a(source, 2131755311, "field 'txtContinueButton' and method 'onContinue'");
    target.txtContinueButton = (android.widget.TextView) finder.a(view, 2131755311, "field 'txtContinueButton'");
    // Clicks on the continue button go to onContinue(), which dismisses the dialog; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onContinue();
      }
    });
  }

  /**
   * Called from dismiss(); any later access to these fields sees null.
   */
  @Override public void reset(T target) {
    target.blackTranslucentBg = null;
    target.whiteTranslucentBg = null;
    target.containerLayout = null;
    target.txtTitle = null;
    target.txtContinueButton = null;
  }
}
