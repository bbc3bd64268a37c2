/*
 * Gives PickStockPhotoFragment its stock images delegate from a single provider: create or the
 * constructor stores the provider, and injectMembers casts the target and calls injectFields,
 * which throws on null and assigns the provider's value.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.StockImagesDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickStockPhotoFragment_MembersInjector implements MembersInjector {

    private final Provider<StockImagesDelegate> stockImagesDelegateProvider;

    @Override
    public void injectMembers(final Object instance) {
        injectFields((PickStockPhotoFragment) instance);
    }

    public PickStockPhotoFragment_MembersInjector(
            Provider<StockImagesDelegate> stockImagesDelegateProvider) {
        // This check runs only when assertions are enabled.
        assert stockImagesDelegateProvider != null;
        this.stockImagesDelegateProvider = stockImagesDelegateProvider;
    }

    public static MembersInjector<PickStockPhotoFragment> create(
            Provider<StockImagesDelegate> stockImagesDelegateProvider) {
        return new PickStockPhotoFragment_MembersInjector(stockImagesDelegateProvider);
    }

    public void injectFields(PickStockPhotoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.stockImagesDelegate = stockImagesDelegateProvider.get();
    }
}
