package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

/**
 * Logging manager for test logs: one internal file, written in the same form as the main log.
 */
public class TestLoggingManager extends LoggingManager {

    public TestLoggingManager(Context context, String directoryName, Executor executor, TileClock tileClock, FileUtilsDelegate fileUtilsDelegate) {
        super(context, directoryName, executor, tileClock, 1, DirBaseType.INTERNAL, fileUtilsDelegate, "log");
    }
}
