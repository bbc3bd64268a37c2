/*
 * Serialises a ringing play/stop exchange onto the main looper: each command posts a Runnable that
 * checks the current RingingStateType, moves to the next state and notifies the
 * RingingStateListener to issue a play, await a response or finish. A play request turns its
 * volume level into a VolumeControl whose bytes go to the listener on the first play and on every
 * replay. Write results (didWritePlay, didNotWritePlay, didWriteStop, didNotWriteStop) and
 * timerFired then decide between replaying, waiting and finishing. A call that does not fit the
 * current state goes to logIllegalState, whose outcome depends on the injected feature manager.
 */
package com.garnoto.tile.machines;

import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.volumecontrol.VolumeControl;
import com.garnoto.tile.volumecontrol.VolumeControlFactory;

public class RingingStateMachine {
    private static final String TAG = RingingStateMachine.class.getName();
    /**
     * Bound to the main looper, so every read and write of state, history and volumeControl
     * happens in tasks run one at a time on the main thread, in the order they were posted.
     */
    private final Handler handler;
    /**
     * Assigned by the app component's inject(this) in the constructor, and it must be set before
     * any runnable reaches logIllegalState, which calls isEnabled on it. It is protected so the
     * members injector in this package can write it.
     */
    protected RingingStateMachineFeatureManager featureManager;
    private RingingStateListener listener;
    /**
     * Starts at RESET; of the runnables whose checks appear in this class, only readyRunnable
     * accepts RESET, and each of the others logs it as illegal.
     */
    private RingingStateType state = RingingStateType.RESET;
    /**
     * Built once by initRunnables and reposted for every call, so they carry no per-call data; the
     * volume travels through the volumeControl field instead.
     */
    private Runnable playRunnable, readyRunnable, didWritePlayRunnable, didNotWritePlayRunnable, stopRunnable, didWriteStopRunnable, didNotWriteStopRunnable, timerFiredRunnable, altPlayRunnable;
    /**
     * Replaced only inside the task that postWithVolume posts, and read by every play and replay,
     * so a replay reuses the level of the most recent startPlay or startAltPlay.
     */
    private VolumeControl volumeControl;

    /**
     * These action names only label transitions in history and in illegal-state messages; they
     * never decide which branch runs.
     */
    private static String actionReady = "ready";
    static String actionPlay = "play";
    private static String actionStop = "stop";
    private static String actionDidWritePlay = "didWritePlay";
    private static String actionDidWriteStop = "didWriteStop";
    private static String actionDidNotWritePlay = "didNotWritePlay";
    private static String actionDidNotWriteStop = "didNotWriteStop";
    private static String actionTimerFired = "timerFired";

    // Trail of actions and resulting states, reported when an illegal transition happens
    private String history = "";

    /**
     * Called on the main thread from inside the posted runnables. Reaching PENDING_DONE calls
     * onAwaitPlayResponse and then onRingingDone back to back.
     */
    public interface RingingStateListener {
        void onAltPlayIssued(byte[] volumePayload);
        void onPlayIssued(byte[] volumePayload);
        void onAwaitPlayResponse();
        void onRingingDone();
    }

    public interface GetRingingStateTypeListener {
        void onStateReceived(RingingStateType ringingStateType);
    }

    /**
     * The shown runnables drive it like this: once in PLAY_ISSUED, didWritePlay gives
     * RESPONSE_RECEIVED, timerFired goes back to PLAY_ISSUED and replays, stop gives PENDING_DONE,
     * and didWriteStop returns to READY. PENDING_PLAY and AWAIT_PLAY_RESPONSE hold a timer tick or
     * a stop that arrived while a play write was still unconfirmed.
     */
    public enum RingingStateType {
        RESET,
        READY,
        PLAY_ISSUED,
        AWAIT_PLAY_RESPONSE,
        RESPONSE_RECEIVED,
        PENDING_PLAY,
        PENDING_DONE
    }

    /**
     * The listener is stored without a null check, and every transition that issues or ends
     * ringing calls it.
     */
    public RingingStateMachine(RingingStateListener ringingStateListener) {
        listener = ringingStateListener;
        handler = new Handler(Looper.getMainLooper());
        initRunnables();
        TileApplication.getInstance();
        TileApplication.getAppComponent().inject(this);
    }

    /**
     * Each runnable reads the shared state field when it runs, not when it is built, so its check
     * sees whatever the tasks posted before it left behind.
     */
    private void initRunnables() {
        // BasePlayRunnable picks the transition. This subclass gives it the live state, reports a
        // normal play through onPlayIssued, applies changes through setState and sends rejected
        // cases to logIllegalState.
        playRunnable = new BasePlayRunnable() {
            @Override
            RingingStateType getRingingState() {
                return state;
            }

            @Override
            void onPlayIssued() {
                listener.onPlayIssued(volumeControl.toByteArray());
            }

            @Override
            void issueCommand(RingingStateType newState, String action) {
                setState(newState, action);
            }

            @Override
            void resetRinging(String action) {
                logIllegalState(action);
            }
        };

        // Same wiring as playRunnable, except that the play is reported through onAltPlayIssued.
        altPlayRunnable = new BasePlayRunnable() {
            @Override
            RingingStateType getRingingState() {
                return state;
            }

            @Override
            void onPlayIssued() {
                listener.onAltPlayIssued(volumeControl.toByteArray());
            }

            @Override
            void issueCommand(RingingStateType newState, String action) {
                setState(newState, action);
            }

            @Override
            void resetRinging(String action) {
                logIllegalState(action);
            }
        };

        readyRunnable = new Runnable() {
            @Override
            public void run() {
                // A repeated ready from READY is accepted: the state stays READY, but history
                // gains another entry.
                if ((state != RingingStateType.RESET && state != RingingStateType.READY)) {
                    logIllegalState(actionReady);
                } else {
                    setState(RingingStateType.READY, actionReady);
                }
            }
        };

        didWritePlayRunnable = new Runnable() {
            @Override
            public void run() {
                if (state == RingingStateType.PLAY_ISSUED) {
                    setState(RingingStateType.RESPONSE_RECEIVED, actionDidWritePlay);
                } else if (state == RingingStateType.PENDING_PLAY) {
                    setState(RingingStateType.PLAY_ISSUED, actionDidWritePlay);
                    listener.onPlayIssued(volumeControl.toByteArray());
                } else if (state == RingingStateType.AWAIT_PLAY_RESPONSE) {
                    // A stop arrived while the play write was unconfirmed; now that the write has
                    // landed, ringing ends.
                    setState(RingingStateType.PENDING_DONE, actionDidWritePlay);
                    listener.onAwaitPlayResponse();
                    listener.onRingingDone();
                } else {
                    logIllegalState(actionDidWritePlay);
                }
            }
        };

        didNotWritePlayRunnable = new Runnable() {
            @Override
            public void run() {
                // A failed play write is retried by reissuing the play. If a stop was already
                // waiting, the machine drops back to READY without calling onRingingDone.
                if (state == RingingStateType.PLAY_ISSUED || state == RingingStateType.PENDING_PLAY) {
                    setState(RingingStateType.PLAY_ISSUED, actionDidNotWritePlay);
                    listener.onPlayIssued(volumeControl.toByteArray());
                } else if (state == RingingStateType.AWAIT_PLAY_RESPONSE) {
                    setState(RingingStateType.READY, actionDidNotWritePlay);
                } else {
                    logIllegalState(actionDidNotWritePlay);
                }
            }
        };

        stopRunnable = new Runnable() {
            @Override
            public void run() {
                if (state == RingingStateType.RESPONSE_RECEIVED) {
                    setState(RingingStateType.PENDING_DONE, actionStop);
                    listener.onAwaitPlayResponse();
                    listener.onRingingDone();
                } else if (state == RingingStateType.PENDING_PLAY || state == RingingStateType.PLAY_ISSUED) {
                    setState(RingingStateType.AWAIT_PLAY_RESPONSE, actionStop);
                    listener.onAwaitPlayResponse();
                } else if (state != RingingStateType.AWAIT_PLAY_RESPONSE && state != RingingStateType.PENDING_DONE && state != RingingStateType.READY) {
                    logIllegalState(actionStop);
                }
            }
        };

        didWriteStopRunnable = new Runnable() {
            @Override
            public void run() {
                if (state == RingingStateType.PENDING_DONE) {
                    setState(RingingStateType.READY, actionDidWriteStop);
                } else {
                    logIllegalState(actionDidWriteStop);
                }
            }
        };

        didNotWriteStopRunnable = new Runnable() {
            @Override
            public void run() {
                if (state == RingingStateType.PENDING_DONE) {
                    // Stays in PENDING_DONE and calls onRingingDone again; the only way out of
                    // PENDING_DONE is didWriteStop.
                    setState(RingingStateType.PENDING_DONE, actionDidNotWriteStop);
                    listener.onRingingDone();
                    return;
                }
                logIllegalState(actionDidNotWriteStop);
            }
        };

        timerFiredRunnable = new Runnable() {
            @Override
            public void run() {
                if (state == RingingStateType.PLAY_ISSUED) {
                    // The write is still unconfirmed, so the tick is parked in PENDING_PLAY and
                    // didWritePlay replays later.
                    setState(RingingStateType.PENDING_PLAY, actionTimerFired);
                } else if (state == RingingStateType.RESPONSE_RECEIVED) {
                    setState(RingingStateType.PLAY_ISSUED, actionTimerFired);
                    listener.onPlayIssued(volumeControl.toByteArray());
                } else if (state != RingingStateType.PENDING_PLAY && state != RingingStateType.PENDING_DONE && state != RingingStateType.AWAIT_PLAY_RESPONSE) {
                    logIllegalState(actionTimerFired);
                }
            }
        };
    }

    public void getState(final GetRingingStateTypeListener stateListener) {
        // Posting puts the read behind every call already posted from the same thread, so the
        // reported state includes their effects. The answer arrives later, on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                MasterLog.v(RingingStateMachine.TAG, "getting the state: " + String.valueOf(state));
                stateListener.onStateReceived(state);
            }
        });
    }

    // Throws unless the feature flag is on; with the flag on, the problem is only reported and logged
    private void logIllegalState(String action) {
        if (!featureManager.isEnabled()) {
            throw new IllegalStateException("Illegal state, was " + state + " action was " + action + " history is " + this.history);
        } else {
            Crashlytics.logException(new IllegalStateException("Illegal state, was " + state + " action was " + action + " history is " + this.history));
            MasterLog.v(TAG, "Illegal state, was " + state + " action was " + action + " history is " + this.history);
        }
    }

    /**
     * This is the only place where state and history change. Each call appends a space, the action
     * and the new state, and nothing trims history: after ready() from RESET it reads " ready
     * READY".
     */
    private void setState(RingingStateType ringingStateType, String action) {
        MasterLog.v(TAG, "setting the state");
        MasterLog.v(TAG, this + " before setting state, history is " + this.history);
        MasterLog.v(TAG, this + " state was=" + state + " new state is " + ringingStateType);
        state = ringingStateType;
        this.history += " " + action + " " + ringingStateType;
    }

    /**
     * These public methods only post, so they can be called from any thread; each request is
     * checked against the state when its task runs, not when it was made.
     */
    public void ready() {
        handler.post(readyRunnable);
    }

    public void startPlay(String volumeLevel) {
        postWithVolume(volumeLevel, playRunnable);
    }

    public void startAltPlay(String volumeLevel) {
        postWithVolume(volumeLevel, altPlayRunnable);
    }

    /**
     * volumeControl is set on the main looper just before the posted play runs, so that play and any
     * later replay use this level.
     */
    private void postWithVolume(String volumeLevel, final Runnable runnable) {
        final VolumeControl newVolumeControl = VolumeControlFactory.create(volumeLevel);
        handler.post(new Runnable() {
            @Override
            public void run() {
                volumeControl = newVolumeControl;
                // Runs inline in the same task, so no other posted task can run between setting
                // the volume and the play that uses it.
                runnable.run();
            }
        });
    }

    public void didWritePlay() {
        handler.post(didWritePlayRunnable);
    }

    public void didNotWritePlay() {
        handler.post(didNotWritePlayRunnable);
    }

    public void stop() {
        handler.post(stopRunnable);
    }

    public void didWriteStop() {
        handler.post(didWriteStopRunnable);
    }

    public void didNotWriteStop() {
        handler.post(didNotWriteStopRunnable);
    }

    public void timerFired() {
        handler.post(timerFiredRunnable);
    }
}
