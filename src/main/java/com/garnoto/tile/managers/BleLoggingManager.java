/*
 * Buffers BLE log lines in memory through the LoggingManager base class and writes them under a
 * file name based on the device model. Each append is handed to the executor, which adds the line
 * and a newline to the shared buffer and flushes once the buffer grows past maxBufferSize.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Build;

import com.garnoto.tile.async.BackgroundRunnable;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.Executor;

public class BleLoggingManager extends LoggingManager {
    /**
     * This name is computed once when the class loads, so every instance on a device uses the same
     * file name.
     */
    public static final String fileName = "android-" + Build.MODEL + ".csv";

    public BleLoggingManager(Context context, String directoryName, Executor executor, TileClock tileClock, FileUtilsDelegate fileUtilsDelegate) {
        super(context, directoryName, executor, tileClock, 1, DirBaseType.EXTERNAL, fileUtilsDelegate, 128000, false);
    }

    @Override
    public synchronized void appendLog(String tag, final String message) {
        // The synchronized keyword covers only handing the task to the executor. The append and
        // flush run later on the executor's thread, in whatever order the executor runs them.
        this.executor.execute(new BackgroundRunnable() {
            @Override
            public void runTask() {
                BleLoggingManager.this.logBuffer.append(message).append("\n");
                BleLoggingManager bleLoggingManager = BleLoggingManager.this;
                // The check is strictly greater-than, so a buffer whose length exactly equals
                // maxBufferSize waits for the next line before it flushes.
                if (bleLoggingManager.logBuffer.length() > bleLoggingManager.maxBufferSize) {
                    bleLoggingManager.flush();
                }
            }
        });
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
