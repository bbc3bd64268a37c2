/*
 * Builds a LeftBehindSessionManager on each get() from nine stored providers. The constructor
 * keeps the providers without calling them. get() resolves all nine in the order the manager's
 * constructor takes them and passes the results straight through.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.location.dwell.DwellRepository;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor;

import javax.inject.Provider;

public final class LeftBehindSessionManager_Factory implements Provider {

    public final Provider<LeftBehindDisqualifier> leftBehindDisqualifier;
    public final Provider<LeftBehindAlerter> leftBehindAlerter;
    public final Provider<SessionRepository> sessionRepository;
    public final Provider<LeftBehindLogger> leftBehindLogger;
    /**
     * If this provider is a LeftBehindScanner_Factory, each get() here also builds a new scanner
     * with its own seven dependencies, so each session manager built this way gets a scanner of
     * its own.
     */
    public final Provider<LeftBehindScanner> leftBehindScanner;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TrueWirelessPersistor> trueWirelessPersistor;
    public final Provider<DwellRepository> dwellRepository;
    public final Provider<ProductCatalog> productCatalog;

    /**
     * Arguments must line up by type and position with the fields. Because every field is public
     * and final, other code can read a provider but cannot swap it.
     */
    public LeftBehindSessionManager_Factory(
            Provider<LeftBehindDisqualifier> leftBehindDisqualifier,
            Provider<LeftBehindAlerter> leftBehindAlerter,
            Provider<SessionRepository> sessionRepository,
            Provider<LeftBehindLogger> leftBehindLogger,
            Provider<LeftBehindScanner> leftBehindScanner,
            Provider<NodeCache> nodeCache,
            Provider<TrueWirelessPersistor> trueWirelessPersistor,
            Provider<DwellRepository> dwellRepository,
            Provider<ProductCatalog> productCatalog
    ) {
        this.leftBehindDisqualifier = leftBehindDisqualifier;
        this.leftBehindAlerter = leftBehindAlerter;
        this.sessionRepository = sessionRepository;
        this.leftBehindLogger = leftBehindLogger;
        this.leftBehindScanner = leftBehindScanner;
        this.nodeCache = nodeCache;
        this.trueWirelessPersistor = trueWirelessPersistor;
        this.dwellRepository = dwellRepository;
        this.productCatalog = productCatalog;
    }

    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the disqualifier is resolved first and
        // the product catalog last.
        return new LeftBehindSessionManager(
                leftBehindDisqualifier.get(),
                leftBehindAlerter.get(),
                sessionRepository.get(),
                leftBehindLogger.get(),
                leftBehindScanner.get(),
                nodeCache.get(),
                trueWirelessPersistor.get(),
                dwellRepository.get(),
                productCatalog.get()
        );
    }
}
