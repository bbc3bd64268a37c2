/*
 * Forwards a debounced click on the next button to the fragment's onBtnNextClick; the fragment
 * binding installs it on bind and detaches it on unbind.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigureTrustedPlaceFragment_ViewBinding$2 extends DebouncingOnClickListener {
  public final ConfigureTrustedPlaceFragment fragment;
  
  public ConfigureTrustedPlaceFragment_ViewBinding$2(ConfigureTrustedPlaceFragment paramConfigureTrustedPlaceFragment) {
    this.fragment = paramConfigureTrustedPlaceFragment;
  }
  
  @Override
  public final void doClick(View paramView) {
    fragment.onBtnNextClick();
  }
}
