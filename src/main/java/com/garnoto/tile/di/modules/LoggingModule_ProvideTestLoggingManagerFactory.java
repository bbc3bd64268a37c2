/*
 * Builds a new TestLoggingManager on each get() from four injected providers plus a fixed log
 * name. Every dependency is requested from its provider only when get() runs, not when the factory
 * is built.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoggingModule_ProvideTestLoggingManagerFactory implements Provider {
    public final Provider<Context> context;
    public final Provider<Executor> executor;
    public final Provider<TileClock> dateProvider;
    public final Provider<FileUtilsDelegate> fileUtilsDelegate;

    public LoggingModule_ProvideTestLoggingManagerFactory(
            Provider<Context> context,
            Provider<Executor> executor,
            Provider<TileClock> dateProvider,
            Provider<FileUtilsDelegate> fileUtilsDelegate) {
        this.context = context;
        this.executor = executor;
        this.dateProvider = dateProvider;
        this.fileUtilsDelegate = fileUtilsDelegate;
    }

    @Override
    public Object get() {
        // Arguments are positional and must follow the TestLoggingManager constructor order. The
        // literal "testLog" is fixed here and cannot be supplied through injection.
        return new TestLoggingManager(
                context.get(),
                "testLog",
                executor.get(),
                dateProvider.get(),
                fileUtilsDelegate.get());
    }
}
