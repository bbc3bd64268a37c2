/*
 * Lets Dagger build a MediaAssetUrlHelperImpl from a Context and a FileCachingManager. The graph
 * calls create once with the two providers, and each get() serves a request through newInstance.
 */
package com.garnoto.tile.helpers;

import android.content.Context;

import com.garnoto.tile.managers.FileCachingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and constructs a new MediaAssetUrlHelperImpl; this factory
 * keeps no instance.
 */
public final class MediaAssetUrlHelperImpl_Factory implements Factory<MediaAssetUrlHelperImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<FileCachingManager> fileCachingManagerProvider;

    public MediaAssetUrlHelperImpl_Factory(
            Provider<Context> contextProvider,
            Provider<FileCachingManager> fileCachingManagerProvider) {
        this.contextProvider = contextProvider;
        this.fileCachingManagerProvider = fileCachingManagerProvider;
    }

    @Override
    public MediaAssetUrlHelperImpl get() {
        // The providers are read in constructor order, Context first; a provider that throws ends
        // get() before any helper is built.
        return newInstance(contextProvider.get(), fileCachingManagerProvider.get());
    }

    public static MediaAssetUrlHelperImpl_Factory create(
            Provider<Context> contextProvider,
            Provider<FileCachingManager> fileCachingManagerProvider) {
        return new MediaAssetUrlHelperImpl_Factory(contextProvider, fileCachingManagerProvider);
    }

    /**
     * Takes instances already in hand, so a caller can build the helper without any provider.
     */
    public static MediaAssetUrlHelperImpl newInstance(Context context, FileCachingManager fileCachingManager) {
        return new MediaAssetUrlHelperImpl(context, fileCachingManager);
    }
}
