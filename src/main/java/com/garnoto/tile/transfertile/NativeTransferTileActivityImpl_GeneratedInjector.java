/*
 * Component entry that Hilt_NativeTransferTileActivityImpl.inject casts to for field injection.
 */
package com.garnoto.tile.transfertile;

public interface NativeTransferTileActivityImpl_GeneratedInjector {
  void injectNativeTransferTileActivityImpl(NativeTransferTileActivityImpl activity);
}
