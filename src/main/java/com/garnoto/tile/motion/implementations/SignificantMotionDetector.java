/*
 * Detects motion with the platform's significant-motion trigger sensor and keeps detecting until
 * stopDetecting is called. The trigger listener posts each event to the handler thread, notifies
 * the listener, then requests the sensor again, because a trigger sensor disarms itself after it
 * fires once.
 */
package com.garnoto.tile.motion.implementations;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.garnoto.tile.listeners.MotionListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.motion.MotionDetector;

public class SignificantMotionDetector extends MotionDetector {

    private final static String TAG = SignificantMotionDetector.class.getName();

    /**
     * Both fields are set by initSensor during the superclass constructor and have no
     * initializers, which would run afterwards and reset them.
     */
    private Sensor sensor;
    private SensorManager sensorManager;

    /**
     * This field is initialized only after the superclass constructor returns. That is early
     * enough, because it is first used when startDetecting or stopDetecting is called.
     */
    private TriggerEventListener triggerListener = new TriggerEventListener() {
        @Override
        public void onTrigger(final TriggerEvent event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MasterLog.debug(TAG, "Detected Motion with Significant Motion Sensor");
                    notifyMotionDetected();
                    startDetecting();
                }
            });

        }
    };

    public SignificantMotionDetector(Context context, MotionListener motionListener) {
        super(context, motionListener);
        MasterLog.debug(TAG, "Initialized Significant Motion Sensor Detector");
    }

    @Override
    protected void initSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    }

    @Override
    public void startDetecting() {
        MasterLog.debug(TAG, "Registering Significant Motion Listener");
        sensorManager.requestTriggerSensor(triggerListener, sensor);
    }

    @Override
    public void stopDetecting() {
        MasterLog.debug(TAG, "Unregistering Significant Motion Listener");
        sensorManager.cancelTriggerSensor(triggerListener, sensor);
    }

}
