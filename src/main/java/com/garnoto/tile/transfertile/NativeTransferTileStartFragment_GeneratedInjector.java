/*
 * Component entry that Hilt_NativeTransferTileStartFragment.inject casts to for field injection.
 */
package com.garnoto.tile.transfertile;

public interface NativeTransferTileStartFragment_GeneratedInjector {
  void injectNativeTransferTileStartFragment(NativeTransferTileStartFragment fragment);
}
