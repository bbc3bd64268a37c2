/*
 * Chooses a motion detector for the device: the significant-motion trigger sensor when a default
 * one exists, otherwise an accelerometer-based detector. The returned detector is built but not
 * started, so the caller must call startDetecting.
 */
package com.garnoto.tile.motion.factories;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.garnoto.tile.listeners.MotionListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.motion.MotionDetector;
import com.garnoto.tile.motion.implementations.AccelerometerMotionDetector;
import com.garnoto.tile.motion.implementations.SignificantMotionDetector;

public class MotionDetectorFactory {

    private final static String TAG = MotionDetectorFactory.class.getName();

    private MotionDetectorFactory() {
    }

    public static MotionDetector create(Context context, MotionListener motionListener) {
        MotionDetector motionDetector;
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null default sensor means the device has no significant-motion sensor, which selects
        // the accelerometer fallback.
        boolean motionSensorSupported = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) != null;
        if (motionSensorSupported) {
            MasterLog.debug(TAG, "Creating new Significant Motion Detector");
            motionDetector = new SignificantMotionDetector(context, motionListener);
        } else {
            MasterLog.debug(TAG, "Creating new Accelerometer based Motion Detector");
            motionDetector = new AccelerometerMotionDetector(context, motionListener);
        }
        return motionDetector;
    }
}
