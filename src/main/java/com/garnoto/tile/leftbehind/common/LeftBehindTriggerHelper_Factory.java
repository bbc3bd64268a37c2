/*
 * Produces a new LeftBehindTriggerHelper per get() from three stored providers, which are resolved
 * only at call time.
 */
package com.garnoto.tile.leftbehind.common;

import javax.inject.Provider;

public final class LeftBehindTriggerHelper_Factory implements Provider {

    public final Provider<SessionRepository> sessionRepository;
    public final Provider<LeftBehindLogger> leftBehindLogger;
    public final Provider<LeftBehindSessionManager> leftBehindSessionManager;

    public LeftBehindTriggerHelper_Factory(
            Provider<SessionRepository> sessionRepository,
            Provider<LeftBehindLogger> leftBehindLogger,
            Provider<LeftBehindSessionManager> leftBehindSessionManager
    ) {
        this.sessionRepository = sessionRepository;
        this.leftBehindLogger = leftBehindLogger;
        this.leftBehindSessionManager = leftBehindSessionManager;
    }

    @Override
    public Object get() {
        // The session repository is fetched first and the session manager last. If the manager
        // provider builds anew each time, every helper gets its own LeftBehindSessionManager along
        // with that manager's nine dependencies.
        return new LeftBehindTriggerHelper(
                sessionRepository.get(),
                leftBehindLogger.get(),
                leftBehindSessionManager.get()
        );
    }
}
