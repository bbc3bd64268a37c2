/*
 * Builds a new Moshi on each get() with one custom adapter, for MediaAsset.Density. Other types
 * use Moshi's built-in adapters.
 */
package com.garnoto.tile.di.modules;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.pelsaza.android.data.table.MediaAsset;

import java.util.List;

import javax.inject.Provider;

public final class BaseTileModule_ProvideMoshiFactory implements Provider {

    public static final class InstanceHolder {
        public static final BaseTileModule_ProvideMoshiFactory INSTANCE = new BaseTileModule_ProvideMoshiFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        Moshi.Builder builder = new Moshi.Builder();
        EnumJsonAdapter adapter = EnumJsonAdapter.create(MediaAsset.Density.class);
        // Unknown density values fall back to null
        EnumJsonAdapter fallbackAdapter = adapter.withUnknownFallback(null);
        // Because the adapter is registered for MediaAsset.Density, Density values read through
        // this Moshi use the fallback adapter instead of Moshi's default enum adapter, which
        // throws on an unknown name.
        builder.add(MediaAsset.Density.class, fallbackAdapter);
        return builder.build();
    }
}
