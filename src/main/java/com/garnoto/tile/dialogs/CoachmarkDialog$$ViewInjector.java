/*
 * Binds the dialog's views by id under a root view and clears them again. inject looks up each
 * required view, failing if one is missing, and assigns them to the target's package-private
 * fields. It also wires the continue button's clicks to onContinue through a debouncing listener.
 * reset nulls the same five fields. CoachmarkDialog calls inject from its constructor and reset
 * from dismiss.
 */
package com.garnoto.tile.dialogs;

import butterknife.internal.Utils;


public class CoachmarkDialog$$ViewInjector<T extends CoachmarkDialog> {
  public void inject(final T target, android.view.View source) {
    target.blackTranslucentBg = (android.view.View) Utils.findRequiredView(source, 2131755308, "field 'blackTranslucentBg'");
    target.whiteTranslucentBg = (android.view.View) Utils.findRequiredView(source, 2131755309, "field 'whiteTranslucentBg'");
    target.containerLayout = (android.widget.FrameLayout) Utils.findRequiredView(source, 2131755166, "field 'frameLayout'");
    target.txtTitle = (android.widget.TextView) Utils.findRequiredView(source, 2131755310, "field 'txtTitle'");
    android.view.View view;
    view = (android.view.View) Utils.findRequiredView(source, 2131755311, "field 'txtContinueButton' and method 'onContinue'");
    target.txtContinueButton = (android.widget.TextView) view;
    // The debouncing listener calls doClick only for a click it does not drop as a rapid repeat.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onContinue();
      }
    });
  }

  /**
   * After this, any method touching these fields throws NullPointerException until inject runs
   * again.
   */
  public void reset(T target) {
    target.blackTranslucentBg = null;
    target.whiteTranslucentBg = null;
    target.containerLayout = null;
    target.txtTitle = null;
    target.txtContinueButton = null;
  }
}
