/*
 * Detects motion through an accelerometer delegate. Each callback is posted to the base handler's
 * thread, notifies the listener and then unregisters, so detection stops after a reported motion
 * until startDetecting is called again.
 */
package com.garnoto.tile.motion.implementations;

import android.content.Context;

import com.garnoto.tile.listeners.MotionListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.AccelerometerMotionManager;
import com.garnoto.tile.motion.MotionDetector;
import com.garnoto.tile.responsibilities.AccelerometerMotionDelegate;

public class AccelerometerMotionDetector extends MotionDetector implements AccelerometerMotionDelegate.AccelerometerMotionListener {

    private final static String TAG = AccelerometerMotionDetector.class.getName();
    /**
     * Set by initSensor during the superclass constructor; an initializer on this field would run
     * afterwards and reset it.
     */
    private AccelerometerMotionDelegate accelerometerDelegate;

    public AccelerometerMotionDetector(Context context, MotionListener motionListener) {
        super(context, motionListener);
        MasterLog.debug(TAG, "Initialized Accelerometer Sensor Detector");
    }

    @Override
    protected void initSensor() {
        accelerometerDelegate = new AccelerometerMotionManager(context);
    }

    @Override
    public void startDetecting() {
        MasterLog.debug(TAG, "Registering Accelerometer Listener");
        accelerometerDelegate.registerListener(this);
    }

    @Override
    public void stopDetecting() {
        MasterLog.debug(TAG, "Unregistering Accelerometer Listener");
        accelerometerDelegate.unregisterListener(this);
    }

    @Override
    public void onMotionDetected() {
        // Posting moves the callback onto the thread whose Looper the base constructor captured,
        // whatever thread the delegate calls from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                MasterLog.debug(TAG, "Detected Motion with Accelerometer Motion Behavior");
                notifyMotionDetected();
                stopDetecting();
            }
        });
    }
}
