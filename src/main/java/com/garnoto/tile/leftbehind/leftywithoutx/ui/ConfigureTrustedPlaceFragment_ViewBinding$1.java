/*
 * Forwards a debounced click on the address-type view to the fragment's onSelectTypeClick; the
 * fragment binding installs one per bind and removes it on unbind.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigureTrustedPlaceFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public final ConfigureTrustedPlaceFragment fragment;
  
  public ConfigureTrustedPlaceFragment_ViewBinding$1(ConfigureTrustedPlaceFragment paramConfigureTrustedPlaceFragment) {
    this.fragment = paramConfigureTrustedPlaceFragment;
  }
  
  @Override
  public final void doClick(View paramView) {
    fragment.onSelectTypeClick();
  }
}
