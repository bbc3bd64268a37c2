/*
 * Creates the executors and the BLE scheduler that the app injects, each through
 * TileThreadFactory. Most are single-thread executors, each given a fixed name for one area. The
 * worker pool takes a name pattern, and the scheduled executor is given no name here.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.core.thread.TileThreadFactory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ExecutorModule {

    // Suffix for the thread name of the next single-thread executor.
    public static int singleThreadExecutorCount;

    public static Executor provideBackgroundThreadPoolExecutor() {
        return TileThreadFactory.createExecutor("tile-worker-%s");
    }

    public static Executor provideBleExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-ble");
    }

    public static Scheduler provideBleScheduler(Executor executor) {
        // Schedulers.from wraps the given Executor, so Rx work on this scheduler runs on that
        // executor's threads.
        return Schedulers.from(executor);
    }

    public static Executor provideDatabaseExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-sql");
    }

    public static Executor provideDcsExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-dcs");
    }

    public static Executor provideGattOpsExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-gatt");
    }

    public static ScheduledExecutorService provideScheduledExecutorService() {
        return TileThreadFactory.createScheduledExecutor();
    }

    public static Executor provideSingleThreadExecutor() {
        StringBuilder sb = new StringBuilder();
        sb.append("tile-single-");
        // Read-then-increment gives each call the current count, so the first call builds
        // tile-single-0 and the second builds tile-single-1.
        int i = singleThreadExecutorCount;
        singleThreadExecutorCount = i + 1;
        sb.append(i);
        return TileThreadFactory.createSingleThreadExecutor(sb.toString());
    }

    /**
     * Unlike the other methods this is an instance method, so it can only be called on an
     * ExecutorModule object.
     */
    public Executor getBleScanExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-ble-scan");
    }

    public static Executor provideSplunkExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-splunk");
    }
}
