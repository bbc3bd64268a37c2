/*
 * Dagger providers that choose between two implementations of FocusDelegate, and between two of
 * ActivateTileBleConnectionDelegate, using ConnectionLogicFeatureManager.isEnabled(). Every
 * candidate arrives wrapped in dagger.Lazy, so only the one whose get() is called is built.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.ble.FocusDelegate
import com.garnoto.tile.ble.FocusManager
import com.garnoto.tile.ble.ActivateTileBleConnectionManager
import com.garnoto.tile.ble.connect.ActivateTileConnectionManager
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.ble.connect.FocusEventBus
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
abstract class BleModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun provideFocusDelegate(connectionLogicFeatureManager: ConnectionLogicFeatureManager, focusManagerLazy : Lazy<FocusManager>, focusEventBus : Lazy<FocusEventBus>) : FocusDelegate {
            // When the flag is on, this uses the event bus; when it is off, it falls back to
            // FocusManager. There is no scope annotation, so the flag is read again each time this
            // provider runs, and a change reaches only later injections.
            return if (connectionLogicFeatureManager.isEnabled()) {
                focusEventBus.get()
            } else {
                focusManagerLazy.get()
            }
        }

        @JvmStatic
        @Provides
        fun provideActivateTileBleConnectionDelegate(connectionLogicFeatureManager: ConnectionLogicFeatureManager, activateTileConnectionManagerLazy: Lazy<ActivateTileConnectionManager>, activateTileBleConnectionManagerLazy  : Lazy<ActivateTileBleConnectionManager>) : ActivateTileBleConnectionDelegate {
            // Uses the same flag as above: on gives ActivateTileConnectionManager, off gives
            // ActivateTileBleConnectionManager.
            return if (connectionLogicFeatureManager.isEnabled()) {
                activateTileConnectionManagerLazy.get()
            } else {
                activateTileBleConnectionManagerLazy.get()
            }
        }
    }

}
