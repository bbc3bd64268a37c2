/*
 * Supplies java.util.Random objects: get and the static provideRandom each build a new,
 * default-seeded Random on every call.
 */
package com.garnoto.tile.di.modules;

import java.util.Random;

import javax.inject.Provider;

public final class BaseTileModule_ProvideRandomFactory implements Provider<Random> {
    @Override
    public Random get() {
        return provideRandom();
    }

    public static Random provideRandom() {
        return new Random();
    }
}
