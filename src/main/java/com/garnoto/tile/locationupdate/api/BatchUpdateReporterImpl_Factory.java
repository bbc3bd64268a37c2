/*
 * Creates a BatchUpdateReporterImpl from the batch update database, the batch update api, a clock
 * and a clock setter, all resolved afresh on each get().
 */
package com.garnoto.tile.locationupdate.api;

import com.pelsaza.android.time.TileClockSetter;
import com.pelsaza.android.data.db.BatchUpdateDb;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BatchUpdateReporterImpl_Factory implements Provider {
    public final Provider<BatchUpdateApi> batchUpdateApi;
    public final Provider<BatchUpdateDb> batchUpdateDb;
    public final Provider<TileClockSetter> clockSetter;
    public final Provider<TileClock> dateProvider;

    public BatchUpdateReporterImpl_Factory(Provider<BatchUpdateDb> batchUpdateDb, Provider<BatchUpdateApi> batchUpdateApi, Provider<TileClock> dateProvider, Provider<TileClockSetter> clockSetter) {
        this.batchUpdateDb = batchUpdateDb;
        this.batchUpdateApi = batchUpdateApi;
        this.dateProvider = dateProvider;
        this.clockSetter = clockSetter;
    }

    @Override
    public Object get() {
        // TileClock and TileClockSetter come from separate providers, so the reporter may receive
        // two distinct objects. The argument order follows this factory's constructor, not the
        // order of the field declarations.
        return new BatchUpdateReporterImpl(this.batchUpdateDb.get(), this.batchUpdateApi.get(), this.dateProvider.get(), this.clockSetter.get());
    }
}
