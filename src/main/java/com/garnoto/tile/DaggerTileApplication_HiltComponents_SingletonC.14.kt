package com.garnoto.tile

import com.garnoto.tile.managers.TileAppInfo
import java.util.concurrent.Executor
import javax.inject.Provider

// Generated singleton component. Holds the provider fields for the executor and the tile app info,
// and returns the executor from its provider.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  lateinit var tileAppInfo: Provider<TileAppInfo>

  lateinit var executor2: Provider<Executor>

  /**
   * Reads the provider on every call; throws UninitializedPropertyAccessException if executor2 is
   * still unassigned.
   */
  override fun getExecutor(): Executor = executor2.get()
}
