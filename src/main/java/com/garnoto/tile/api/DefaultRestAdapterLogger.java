/*
 * Retrofit log sink that discards every message, so request logging is silent.
 */
package com.garnoto.tile.api;

import retrofit.RestAdapter;

public class DefaultRestAdapterLogger implements RestAdapter.Log {

    @Override
    public void log(String message) {
        // intentionally empty
    }
}
