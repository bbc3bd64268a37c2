/*
 * Builds a TileTriggerManager for injection. Each call to get() reads the scan-event source,
 * trigger advertiser, trigger packet factory and schedulers from their providers and passes them
 * in that order to a new manager. Only the outer provider level is unwrapped here.
 */
package com.garnoto.tile.ble.trigger;

import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser;
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

/**
 * The scan-event binding is itself a provider type from com.pelsaza.utils.kotlin, written fully
 * qualified so it does not clash with javax.inject.Provider.
 */
public final class TileTriggerManager_Factory implements Provider {
    /**
     * Calling get() on this field yields another provider, not the Observable of scan-event lists.
     * The manager receives that inner provider and decides for itself when to obtain the stream.
     */
    public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsObservableProvider;
    public final Provider<TileTriggerAdvertiser> tileTriggerAdvertiserProvider;
    public final Provider<TileTriggerPacketFactory> tileTriggerPacketFactoryProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    public TileTriggerManager_Factory(Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsObservableProvider, Provider<TileTriggerAdvertiser> tileTriggerAdvertiserProvider, Provider<TileTriggerPacketFactory> tileTriggerPacketFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider) {
        this.scanEventsObservableProvider = scanEventsObservableProvider;
        this.tileTriggerAdvertiserProvider = tileTriggerAdvertiserProvider;
        this.tileTriggerPacketFactoryProvider = tileTriggerPacketFactoryProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
    }

    @Override
    public Object get() {
        // One new manager is created per call, with all four providers queried at that moment.
        TileTriggerManager tileTriggerManager = new TileTriggerManager(this.scanEventsObservableProvider.get(), this.tileTriggerAdvertiserProvider.get(), this.tileTriggerPacketFactoryProvider.get(), this.tileSchedulersProvider.get());
        return tileTriggerManager;
    }
}
