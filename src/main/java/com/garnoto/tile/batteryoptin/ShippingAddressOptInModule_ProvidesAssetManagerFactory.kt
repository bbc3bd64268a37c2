/*
 * Supplies an AssetManager on each get by pulling a Context from the context provider and
 * returning that Context's assets.
 */
package com.garnoto.tile.batteryoptin

import android.content.Context
import android.content.res.AssetManager
import javax.inject.Provider

class ShippingAddressOptInModule_ProvidesAssetManagerFactory(
    val contextProvider: Provider<Context>
) : Provider<AssetManager> {

    override fun get(): AssetManager {
        val context: Context = contextProvider.get()
        return context.assets
    }
}
