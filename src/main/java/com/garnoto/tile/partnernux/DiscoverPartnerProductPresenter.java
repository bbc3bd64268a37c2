/*
 * Turns the fragment's skip and add-devices clicks into the matching navigation calls on the
 * attached view. attachView must run first, because both handlers use that view.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.presenters.BaseMvpPresenter;

public class DiscoverPartnerProductPresenter extends BaseMvpPresenter<DiscoverPartnerProductView> {

  DiscoverPartnerProductPresenter() {
  }

  @Override
  public void attachView(DiscoverPartnerProductView view) {
    super.attachView(view);
  }

  public void skipClicked() {
    view.showSkip();
  }

  public void onAddDevicesClicked() {
    view.showAddDevices();
  }
}
