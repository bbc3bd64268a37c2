/*
 * Builds three file loggers that share the same context, executor, clock and file helper, each
 * under its own name. Only the general LoggingManager also gets a count of 2, the directory base
 * type from TileConfig and the "log" string. Each call returns a new manager.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.TileConfig;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

public abstract class LoggingModule {

    public static LoggingManager provideLoggingManager(
            Context context,
            Executor executor,
            TileClock dateProvider,
            FileUtilsDelegate fileUtilsDelegate
    ) {
        // "tile_log" and "log" are fixed here rather than injected, so renaming either one changes
        // this manager for every caller of the module.
        return new LoggingManager(context,
                "tile_log",
                executor,
                dateProvider,
                2,
                TileConfig.dirBaseType,
                fileUtilsDelegate,
                "log");
    }

    public static BleLoggingManager provideBleLoggingManager(
            Context context,
            Executor executor,
            TileClock dateProvider,
            FileUtilsDelegate fileUtilsDelegate
    ) {
        // Takes the same four dependencies as the other providers, plus only the "bleLog" name.
        return new BleLoggingManager(context,
                "bleLog",
                executor,
                dateProvider,
                fileUtilsDelegate);
    }

    public static TestLoggingManager provideTestLoggingManager(
            Context context,
            Executor executor,
            TileClock dateProvider,
            FileUtilsDelegate fileUtilsDelegate
    ) {
        return new TestLoggingManager(context,
                "testLog",
                executor,
                dateProvider,
                fileUtilsDelegate);
    }
}
