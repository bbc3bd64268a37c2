/*
 * Builds the looper threads and handlers the app posts work to. Each thread factory starts its
 * HandlerThread before returning it, so createHandlerForThread can bind a Handler to that thread's
 * looper, and createTileHandler wraps any such Handler.
 */
package com.garnoto.tile.di.modules;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.garnoto.tile.utils.SynchronousHandler;
import com.pelsaza.utils.common.TileHandler;
import com.pelsaza.utils.common.TileHandlerImpl;

public abstract class HandlerModule {

    public static HandlerThread createBackgroundThread() {
        HandlerThread backgroundThread = new HandlerThread("tile-background");
        backgroundThread.start();
        return backgroundThread;
    }

    public static HandlerThread createBleRestartThread() {
        HandlerThread backgroundThread = new HandlerThread("tile-ble-restart");
        backgroundThread.start();
        return backgroundThread;
    }

    /**
     * Needs a thread that has already been started, because getLooper returns null for a thread
     * that was never started.
     */
    public static Handler createHandlerForThread(HandlerThread handlerThread) {
        return new Handler(handlerThread.getLooper());
    }

    public static SynchronousHandler createSynchronousHandler() {
        return new SynchronousHandler(Looper.getMainLooper());
    }

    public static TileHandler createTileHandler(Handler handler) {
        return new TileHandlerImpl(handler);
    }

    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
