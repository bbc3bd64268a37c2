package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.connect.FocusDelegate;
import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.ble.scan.client.ScanClient;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

/**
 * Provider for LeftBehindScanner. It uses the raw Provider type, so get() returns Object and
 * callers must cast the result.
 */
public final class LeftBehindScanner_Factory implements Provider {

    /**
     * Each field holds a provider, not an instance, so no dependency is resolved until get() runs.
     */
    public final Provider<SessionRepository> sessionRepository;
    public final Provider<LeftBehindDisqualifier> leftBehindDisqualifier;
    public final Provider<ScanClient> scanClient;
    public final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManager;
    public final Provider<LeftBehindLogger> leftBehindLogger;
    /**
     * The outer provider yields a com.pelsaza.utils.kotlin.Provider, which is passed to the scanner
     * unchanged. The observable itself is not obtained here.
     */
    public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider;
    public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventProvider;
    public final Provider<FocusDelegate> focusDelegate;

    public LeftBehindScanner_Factory(
            Provider<SessionRepository> sessionRepository,
            Provider<LeftBehindDisqualifier> leftBehindDisqualifier,
            Provider<ScanClient> scanClient,
            Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManager,
            Provider<LeftBehindLogger> leftBehindLogger,
            Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider,
            Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventProvider,
            Provider<FocusDelegate> focusDelegate
    ) {
        this.sessionRepository = sessionRepository;
        this.leftBehindDisqualifier = leftBehindDisqualifier;
        this.scanClient = scanClient;
        this.leftHomeWithoutXFeatureManager = leftHomeWithoutXFeatureManager;
        this.leftBehindLogger = leftBehindLogger;
        this.scanEventsProvider = scanEventsProvider;
        this.tileEventProvider = tileEventProvider;
        this.focusDelegate = focusDelegate;
    }

    /**
     * Builds a new scanner on every call. Arguments must stay in the LeftBehindScanner
     * constructor's parameter order.
     */
    @Override
    public Object get() {
        return new LeftBehindScanner(
                sessionRepository.get(),
                leftBehindDisqualifier.get(),
                scanClient.get(),
                leftHomeWithoutXFeatureManager.get(),
                leftBehindLogger.get(),
                scanEventsProvider.get(),
                tileEventProvider.get(),
                focusDelegate.get()
        );
    }
}
