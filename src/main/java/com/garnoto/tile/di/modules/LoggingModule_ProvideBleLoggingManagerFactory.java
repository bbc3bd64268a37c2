/*
 * Builds a new BleLoggingManager on each get() from an injected context, executor, clock and file
 * utilities, with the fixed name "bleLog" as its second argument.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoggingModule_ProvideBleLoggingManagerFactory implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * This field holds the TileClock provider under the name dateProvider. It is the third
     * constructor parameter but the fourth BleLoggingManager argument, coming after the literal
     * "bleLog".
     */
    public final Provider<TileClock> dateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

    public LoggingModule_ProvideBleLoggingManagerFactory(Provider<Context> provider, Provider<Executor> provider2, Provider<TileClock> provider3, Provider<FileUtilsDelegate> provider4) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.dateProvider = provider3;
        this.fileUtilsDelegateProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new BleLoggingManager(this.contextProvider.get(), "bleLog", this.executorProvider.get(), this.dateProvider.get(), this.fileUtilsDelegateProvider.get());
    }
}
