/*
 * Creates the threading objects the app injects: a Handler on the main Looper, a new cached thread
 * pool, and fresh single-thread executors per call. The database and BLE methods simply return the
 * background executor they are given.
 */
package com.garnoto.tile.di.modules;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadModule {

    Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    Executor provideDatabaseExecutor(Executor backgroundThreadExecutor) {
        return backgroundThreadExecutor;
    }

    Executor provideBleExecutor(Executor backgroundThreadExecutor) {
        return backgroundThreadExecutor;
    }

    Executor createBackgroundThreadPoolExecutor() {
        return Executors.newCachedThreadPool();
    }

    Executor createSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    Executor createBleScanExecutor() {
        return Executors.newSingleThreadExecutor();
    }

}
