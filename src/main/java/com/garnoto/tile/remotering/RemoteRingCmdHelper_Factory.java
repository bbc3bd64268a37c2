package com.garnoto.tile.remotering;

import com.google.gson.Gson;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Supplies a RemoteRingCmdHelper from a TileClock and a Gson instance. Both are resolved on
 * every get() call.
 */
public final class RemoteRingCmdHelper_Factory implements Provider {
    public final Provider<TileClock> dateProvider;
    public final Provider<Gson> gson;

    public RemoteRingCmdHelper_Factory(Provider<TileClock> dateProvider, Provider<Gson> gson) {
        this.dateProvider = dateProvider;
        this.gson = gson;
    }

    @Override
    public Object get() {
        return new RemoteRingCmdHelper(this.dateProvider.get(), this.gson.get());
    }
}
