/*
 * Navigation callbacks the discover presenter drives: skipping ahead, or going on to add devices.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.presenters.BaseMvpView;

public interface DiscoverPartnerProductView extends BaseMvpView {

  void showSkip();

  void showAddDevices();
}
