package com.garnoto.tile.findyourphone;

/**
 * The Hilt fragment component implements this. Hilt_ChangeTileRingtoneDoneFragment casts to it.
 */
public interface ChangeTileRingtoneDoneFragment_GeneratedInjector {
  void injectChangeTileRingtoneDoneFragment(ChangeTileRingtoneDoneFragment changeTileRingtoneDoneFragment);
}
