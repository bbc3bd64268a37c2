package com.garnoto.tile.support;

import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

/**
 * Dagger sets each field directly after construction, so both fields must stay non-private.
 */
public final class InAppHelpFragment_MembersInjector implements MembersInjector<InAppHelpFragment> {
  public static void injectTilesDelegate(InAppHelpFragment instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectAuthenticationDelegate(InAppHelpFragment instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }
}
