/*
 * Owns four looper threads, one logging thread and one service thread for each of the LOW_PRIORITY
 * and HIGH_PRIORITY types. They are created with the manager and started on demand.
 * scheduleMessage sends a message to the logging thread of the given type and sendMessage sends
 * one to the service thread, each with an optional delay. On the thread, a message reaches
 * whichever listener is currently stored for that thread kind and type. Listeners are looked up at
 * each callback rather than captured, so a listener set after start still receives later messages.
 * Any other type value maps to no thread and no listener, so the message calls then do nothing.
 */
package com.garnoto.tile.managers;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.garnoto.tile.listeners.TileLooperThreadListener;
import com.garnoto.tile.responsibilities.TileThreadingDelegate;
import com.garnoto.tile.threads.BaseTileLooperThread;

public class TileThreadingManager implements TileThreadingDelegate {

    public static final String TAG = "com.garnoto.tile.managers.TileThreadingManager";

    private TileLooperThreadListener loggingListenerLow;
    private TileLooperThreadListener serviceListenerLow;

    private TileLooperThreadListener loggingListenerHigh;
    private TileLooperThreadListener serviceListenerHigh;

    /**
     * The threads are created as fields but not started, so no looper runs until start is called.
     */
    private final BaseTileLooperThread loggingThreadLow = createLoggingThread(
            AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY);
    private final BaseTileLooperThread serviceThreadLow = createServiceThread(
            AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY);

    private final BaseTileLooperThread loggingThreadHigh = createLoggingThread(
            AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY);
    private final BaseTileLooperThread serviceThreadHigh = createServiceThread(
            AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY);

    TileThreadingManager() {}

    @Override
    public void startThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread loggingThread = getLoggingThread(analyticsLoggingType);
        // Only a thread that is not alive is started, because calling start on a running Thread
        // throws.
        if (loggingThread != null && !loggingThread.isAlive()) {
            loggingThread.start();
        }
    }

    @Override
    public void stopThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread serviceThread = getServiceThread(analyticsLoggingType);
        if (serviceThread != null && !serviceThread.isAlive()) {
            serviceThread.start();
        }
    }

    /**
     * Thread used to process logging messages
     */
    private BaseTileLooperThread createLoggingThread(final AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        return new BaseTileLooperThread("LOGGING_THREAD", analyticsLoggingType) {
            @Override
            protected void onLooperReady() {
                // The listener is read on every callback through the thread's own loggingType, so
                // it follows whatever addLooperListener stored last for that type.
                TileLooperThreadListener listener = getLoggingListener(this.loggingType);
                if (listener != null) {
                    listener.onLooperStarted();
                }
            }

            @Override
            protected void processMessage(Message message) {
                TileLooperThreadListener listener = getLoggingListener(this.loggingType);
                if (listener != null) {
                    // Only the what and obj fields of the Message reach the listener; with no
                    // listener stored, the message is dropped.
                    listener.onLooperMessage(message.what, message.obj);
                }
            }
        };
    }

    private BaseTileLooperThread createServiceThread(final AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        return new BaseTileLooperThread("SERVICE_THREAD", analyticsLoggingType) {
            @Override
            protected void onLooperReady() {
                TileLooperThreadListener listener = getServiceListener(this.loggingType);
                if (listener != null) {
                    listener.onLooperStarted();
                }
            }

            @Override
            protected void processMessage(Message message) {
                TileLooperThreadListener listener = getServiceListener(this.loggingType);
                if (listener != null) {
                    listener.onLooperMessage(message.what, message.obj);
                }
            }
        };
    }

    @Override
    public void scheduleMessage(int what, Object data, long delay, AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread tileLooperThread = getLoggingThread(analyticsLoggingType);
        if (tileLooperThread != null) {
            Handler loggingHandler = tileLooperThread.getHandler();
            // obtainMessage binds the message to this handler, and the delay is in milliseconds
            // from now.
            Message msg = loggingHandler.obtainMessage(what, data);
            loggingHandler.sendMessageDelayed(msg, delay);
        }
    }

    @Override
    public boolean isThreadRunning(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread tileLooperThread = getLoggingThread(analyticsLoggingType);
        if (tileLooperThread != null) {
            // Here, running means the logging thread has a handler; isAlive is not checked.
            return tileLooperThread.getHandler() != null;
        }
        return false;
    }

    @Override
    public void sendMessage(int what, Object data, long delay, AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread tileLooperThread = getServiceThread(analyticsLoggingType);
        if (tileLooperThread != null) {
            Handler serviceHandler = tileLooperThread.getHandler();

            Message msg;
            // A null data uses the obtainMessage overload without obj, so the message carries only
            // what.
            if (data == null) {
                msg = serviceHandler.obtainMessage(what);
            } else {
                msg = serviceHandler.obtainMessage(what, data);
            }

            serviceHandler.sendMessageDelayed(msg, delay);
        }
    }

    @Override
    public boolean isThreadPaused(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        BaseTileLooperThread tileLooperThread = getServiceThread(analyticsLoggingType);
        if (tileLooperThread != null) {
            return tileLooperThread.getHandler() != null;
        }
        return false;
    }

    @Override
    public Messenger getMessenger(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        // Both known types wrap the service thread's handler, so messages sent through the
        // Messenger land in that thread's processMessage. Any other type returns null.
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            return new Messenger(getServiceThread(analyticsLoggingType).getHandler());
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            return new Messenger(getServiceThread(analyticsLoggingType).getHandler());
        }
        return null;
    }

    @Override
    public void addLooperListener(TileLooperThreadListener threadListener, AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        // Only LOW_PRIORITY or HIGH_PRIORITY stores the listener, replacing any earlier one; other
        // types are ignored.
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            loggingListenerLow = threadListener;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            loggingListenerHigh = threadListener;
        }
    }

    @Override
    public void removeLooperListener(TileLooperThreadListener threadListener, AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            serviceListenerLow = threadListener;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            serviceListenerHigh = threadListener;
        }
    }

    //getters
    private TileLooperThreadListener getLoggingListener(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        // Each getter maps LOW_PRIORITY and HIGH_PRIORITY to the matching field, and maps anything
        // else, including null, to null.
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            return this.loggingListenerLow;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            return this.loggingListenerHigh;
        }
        return null;
    }

    private BaseTileLooperThread getLoggingThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            return this.loggingThreadLow;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            return this.loggingThreadHigh;
        }
        return null;
    }

    private TileLooperThreadListener getServiceListener(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            return this.serviceListenerLow;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            return this.serviceListenerHigh;
        }
        return null;
    }

    private BaseTileLooperThread getServiceThread(AnalyticsLoggingAbstractManager.AnalyticsLoggingType analyticsLoggingType) {
        if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.LOW_PRIORITY.equals(analyticsLoggingType)) {
            return this.serviceThreadLow;
        } else if (AnalyticsLoggingAbstractManager.AnalyticsLoggingType.HIGH_PRIORITY.equals(analyticsLoggingType)) {
            return this.serviceThreadHigh;
        }
        return null;
    }
}
