package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import dagger.MembersInjector;

public final class LeftYWithoutXTrustedPlaceFragment_MembersInjector implements MembersInjector<LeftYWithoutXTrustedPlaceFragment> {
  /**
   * Unchecked cast: any object other than a LeftYTrustedPlacePresenter throws ClassCastException.
   * A null is stored as is.
   */
  public static void injectPresenter(LeftYWithoutXTrustedPlaceFragment paramLeftYWithoutXTrustedPlaceFragment, Object paramObject) {
    paramLeftYWithoutXTrustedPlaceFragment.presenter = (LeftYTrustedPlacePresenter)paramObject;
  }
}
