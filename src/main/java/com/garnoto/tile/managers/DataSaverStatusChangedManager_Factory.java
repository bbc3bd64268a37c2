/*
 * Creates a DataSaverStatusChangedManager from an Android Context and a DataSaverUtils, resolving
 * both providers on each get() and returning a new manager every time.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.utils.DataSaverUtils;

import javax.inject.Provider;

public final class DataSaverStatusChangedManager_Factory implements Provider {
    public final Provider<Context> context;
    public final Provider<DataSaverUtils> dataSaverUtils;

    public DataSaverStatusChangedManager_Factory(Provider<Context> context, Provider<DataSaverUtils> dataSaverUtils) {
        this.context = context;
        this.dataSaverUtils = dataSaverUtils;
    }

    @Override
    public Object get() {
        return new DataSaverStatusChangedManager(this.context.get(), this.dataSaverUtils.get());
    }
}
