/*
 * Runs a background thread with its own Looper and passes each message sent to its Handler to the
 * subclass's processMessage. run prepares the Looper, creates the handler, calls onLooperReady,
 * then loops until the Looper quits.
 */
package com.garnoto.tile.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garnoto.tile.managers.AnalyticsLoggingAbstractManager;

import java.lang.ref.WeakReference;

public abstract class BaseTileLooperThread extends Thread {

    private final String tag;
    /**
     * volatile because run assigns it on this thread while other threads read it; it stays null
     * until run has created it.
     */
    private volatile Handler handler;

    protected AnalyticsLoggingAbstractManager.AnalyticsLoggingType loggingType;

    protected BaseTileLooperThread(String tag, AnalyticsLoggingAbstractManager.AnalyticsLoggingType loggingType) {
        this.tag = tag;
        this.loggingType = loggingType;
    }

    @Override
    public void run() {
        Looper.prepare();

        // Must follow Looper.prepare, since a Handler made with no Looper argument binds to the
        // current thread's Looper.
        handler = new LoggingHandler(this);

        onLooperReady();

        Looper.loop();
    }

    public Handler getHandler() {
        return handler;
    }

    protected abstract void onLooperReady();

    protected abstract void processMessage(Message msg);

    private static class LoggingHandler extends Handler {

        /**
         * Weak, so queued messages do not keep the thread object reachable; once it is collected,
         * handleMessage drops messages.
         */
        private final WeakReference<BaseTileLooperThread> threadRef;

        private LoggingHandler(BaseTileLooperThread baseTileLooperThread) {
            this.threadRef = new WeakReference<>(baseTileLooperThread);
        }

        @Override
        public void handleMessage(Message msg) {
            if (threadRef.get() == null) {
                return;
            }

            threadRef.get().processMessage(msg);
        }
    }


}
