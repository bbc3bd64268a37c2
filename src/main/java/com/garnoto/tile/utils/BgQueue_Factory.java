package com.garnoto.tile.utils;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class BgQueue_Factory implements Factory<BgQueue> {
    /**
     * Returns a new BgQueue on every call.
     */
    public static BgQueue create(Executor executor) {
        return new BgQueue(executor);
    }
}
