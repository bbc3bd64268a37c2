/*
 * Hilt calls this to fill the @Inject fields of UpdatingCustomSongFragment.
 */
package com.garnoto.tile.fragments;

public interface UpdatingCustomSongFragment_GeneratedInjector {
  void injectUpdatingCustomSongFragment(UpdatingCustomSongFragment updatingCustomSongFragment);
}
