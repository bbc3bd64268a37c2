/*
 * Dagger factory for Gson. get calls BaseTileModule.provideGson(), and checkNotNullFromProvides
 * throws NullPointerException if that returns null. create hands out one shared instance.
 */
package com.garnoto.tile.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideGsonFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static BaseTileModule_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(BaseTileModule.provideGson());
    }

    public static final class InstanceHolder {
        public static final BaseTileModule_ProvideGsonFactory INSTANCE = new BaseTileModule_ProvideGsonFactory();
    }
}
