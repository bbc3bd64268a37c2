/*
 * Base for motion sources: the constructor captures a handler for the current thread's Looper and
 * the application context, then calls the subclass's initSensor. Subclasses arm and disarm sensing
 * through startDetecting and stopDetecting, and report each detection to the one listener through
 * notifyMotionDetected.
 */
package com.garnoto.tile.motion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnoto.tile.listeners.MotionListener;

public abstract class MotionDetector {

    public final static String TAG = MotionDetector.class.getName();

    private final MotionListener motionListener;
    protected final Context context;
    protected final Handler handler;

    public MotionDetector(Context context, MotionListener motionListener) {
        handler = new Handler(Looper.myLooper());
        this.context = context.getApplicationContext();
        this.motionListener = motionListener;
        // initSensor runs inside this constructor, before any subclass field initializers, so a
        // subclass field it sets must not also have an initializer.
        initSensor();
    }

    protected void notifyMotionDetected() {
        motionListener.onMotionDetected();
    }

    protected abstract void initSensor();

    public abstract void startDetecting();

    public abstract void stopDetecting();

}
