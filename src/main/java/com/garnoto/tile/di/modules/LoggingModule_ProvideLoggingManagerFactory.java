/*
 * Builds a new LoggingManager on each get(), mixing four injected values with fixed literals: the
 * name "tile_log", the number 2, DirBaseType.INTERNAL and the string "log".
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoggingModule_ProvideLoggingManagerFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TileClock> dateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

    public LoggingModule_ProvideLoggingManagerFactory(Provider<Context> provider, Provider<Executor> provider2, Provider<TileClock> provider3, Provider<FileUtilsDelegate> provider4) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.dateProvider = provider3;
        this.fileUtilsDelegateProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Only the context, executor, clock and file utilities come from providers, and they are
        // called in that order. Changing any literal here changes every LoggingManager this
        // binding produces, since nothing else overrides them.
        return new LoggingManager(this.contextProvider.get(), "tile_log", this.executorProvider.get(), this.dateProvider.get(), 2, LoggingManager.DirBaseType.INTERNAL, this.fileUtilsDelegateProvider.get(), "log");
    }
}
