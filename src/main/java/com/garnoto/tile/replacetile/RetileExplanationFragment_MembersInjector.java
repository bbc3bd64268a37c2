/*
 * Fills a RetileExplanationFragment from three providers. injectMembers fetches each once,
 * presenter first, and hands it to a static setter that assigns the fragment field. Setter names
 * and field names differ, so the mapping below is the one to keep in sync.
 */
package com.garnoto.tile.replacetile;

import javax.inject.Provider;
import com.garnoto.tile.managers.TilesRenewalObserver;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;

import dagger.MembersInjector;

/**
 * Injects the presenter, the renewal observer and the renewal delegate independently; each field is
 * null until its own method has run.
 */
public final class RetileExplanationFragment_MembersInjector implements MembersInjector<RetileExplanationFragment> {
    private final Provider<RetileExplanationPresenter> retileExplanationPresenterProvider;
    private final Provider<TilesRenewalObserver> tilesRenewalObserverProvider;
    private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;

    /**
     * The three provider types are distinct, so a mistake in argument order fails to compile.
     */
    public RetileExplanationFragment_MembersInjector(Provider<RetileExplanationPresenter> retileExplanationPresenterProvider, Provider<TilesRenewalObserver> tilesRenewalObserverProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider) {
        this.retileExplanationPresenterProvider = retileExplanationPresenterProvider;
        this.tilesRenewalObserverProvider = tilesRenewalObserverProvider;
        this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
    }

    public static MembersInjector<RetileExplanationFragment> create(Provider<RetileExplanationPresenter> retileExplanationPresenterProvider, Provider<TilesRenewalObserver> tilesRenewalObserverProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider) {
        return new RetileExplanationFragment_MembersInjector(retileExplanationPresenterProvider, tilesRenewalObserverProvider, tilesRenewalDelegateProvider);
    }

    /**
     * If the observer provider throws, the presenter is already set and the renewal delegate stays
     * unset.
     */
    @Override
    public void injectMembers(RetileExplanationFragment instance) {
        injectRetileExplanationPresenter(instance, retileExplanationPresenterProvider.get());
        injectRenewalObserver(instance, tilesRenewalObserverProvider.get());
        injectTilesRenewalDelegate(instance, tilesRenewalDelegateProvider.get());
    }

    /**
     * Maps to the fragment field presenter, not retileExplanationPresenter.
     */
    public static void injectRetileExplanationPresenter(RetileExplanationFragment instance, RetileExplanationPresenter retileExplanationPresenter) {
        instance.presenter = retileExplanationPresenter;
    }

    /**
     * Writes renewalObserver; the method name drops the Tiles prefix that the parameter type
     * carries.
     */
    public static void injectRenewalObserver(RetileExplanationFragment instance, TilesRenewalObserver tilesRenewalObserver) {
        instance.renewalObserver = tilesRenewalObserver;
    }

    /**
     * Writes renewalDelegate even though the method is named for TilesRenewalDelegate, so renaming
     * the field means editing this line.
     */
    public static void injectTilesRenewalDelegate(RetileExplanationFragment instance, TilesRenewalDelegate tilesRenewalDelegate) {
        instance.renewalDelegate = tilesRenewalDelegate;
    }
}
