/*
 * Wraps the removal of one trusted place from the repository's database as an RxJava Action, so
 * the deletion happens only when a reactive chain invokes run().
 */
package com.garnoto.tile.trustedplace;

import io.reactivex.functions.Action;

public final class TrustedPlaceRepositoryAction implements Action {
    public final TrustedPlaceRepository repository;
    public final String trustedPlaceId;

    public TrustedPlaceRepositoryAction(TrustedPlaceRepository trustedPlaceRepository, String trustedPlaceId) {
        this.repository = trustedPlaceRepository;
        this.trustedPlaceId = trustedPlaceId;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.repository.getTrustedPlaceDb().removeTrustedPlace(this.trustedPlaceId);
    }
}
