/*
 * View contract adding an alert with left icon and a loading state.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.TrustedPlaceView;

public interface ConfigureTrustedPlaceView extends TrustedPlaceView {
  void showAlert(int drawableLeftResId, String alertText);
  
  void showLoading();
}
