/*
 * Builds a PostTilePurchaseJob.Scheduler from a TileWorkManager and a dagger Lazy holding the
 * clock. get resolves both providers and delegates to create. The Lazy is passed on as it is, so
 * the clock itself is not obtained until the scheduler calls get on it.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.jobmanager.TileWorkManager;

import dagger.Lazy;

import javax.inject.Provider;

public final class PostTilePurchaseJob_Scheduler_Factory implements Provider<PostTilePurchaseJob.Scheduler> {
    private final Provider<TileWorkManager> tileWorkManagerProvider;
    /**
     * The raw Lazy type carries no type argument, so what it yields is decided only by its
     * binding.
     */
    private final Provider<Lazy> tileClockProvider;

    @Override
    public PostTilePurchaseJob.Scheduler get() {
        return create(tileWorkManagerProvider.get(), tileClockProvider.get());
    }

    public PostTilePurchaseJob_Scheduler_Factory(
            Provider<TileWorkManager> tileWorkManagerProvider,
            Provider<Lazy> tileClockProvider) {
        this.tileWorkManagerProvider = tileWorkManagerProvider;
        this.tileClockProvider = tileClockProvider;
    }

    public static PostTilePurchaseJob.Scheduler create(
            TileWorkManager tileWorkManager, Lazy tileClock) {
        return new PostTilePurchaseJob.Scheduler(
                tileWorkManager,
                tileClock);
    }
}
