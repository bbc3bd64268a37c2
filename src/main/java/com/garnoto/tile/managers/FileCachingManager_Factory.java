/*
 * Creates a FileCachingManager from a Context, a clock, a download delegate, a Gson instance and
 * an ExecutorService, resolving each provider on every get().
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FileCachingManager_Factory implements Provider {
    public final Provider<Context> context;
    public final Provider<TileClock> dateProvider;
    public final Provider<DownloadDelegate> downloadDelegate;
    /**
     * This is typed as ExecutorService rather than plain Executor, so the manager receives an
     * executor that also supports submit and shutdown.
     */
    public final Provider<ExecutorService> executor;
    public final Provider<Gson> gson;

    public FileCachingManager_Factory(Provider<Context> context, Provider<TileClock> dateProvider, Provider<DownloadDelegate> downloadDelegate, Provider<Gson> gson, Provider<ExecutorService> executor) {
        this.context = context;
        this.dateProvider = dateProvider;
        this.downloadDelegate = downloadDelegate;
        this.gson = gson;
        this.executor = executor;
    }

    @Override
    public Object get() {
        return new FileCachingManager(this.context.get(), this.dateProvider.get(), this.downloadDelegate.get(), this.gson.get(), this.executor.get());
    }
}
