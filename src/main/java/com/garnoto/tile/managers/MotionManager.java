/*
 * Detects device motion from the accelerometer and notifies registered MotionListeners. Adding a
 * new listener registers the sensor callback. Each reading is posted to the main thread, turned
 * into a change in acceleration magnitude, smoothed with a low-pass filter and compared with a
 * threshold before listeners are notified. Removing the last listener unregisters the sensor, and
 * a static timer measures how long updates were requested.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.FloatMath;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.MotionDelegate;
import com.garnoto.tile.responsibilities.MotionDelegate.MotionListener;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileTimer;

import java.util.ArrayList;
import java.util.List;

public class MotionManager implements MotionDelegate {

    final static String TAG = MotionManager.class.getName();

    private List<MotionListener> listeners;
    Handler handler;

    private SensorEventListener sensorListener;

    /**
     * Static, so every MotionManager instance starts and stops this same timer.
     */
    private static TileTimer motionTimer = new TileTimer();

    float previousMagnitude;
    float currentMagnitude;

    float motionLevel;

    private SensorManager sensorManager;
    private Sensor sensor;

    public MotionManager(Context context) {
        MasterLog.I(TAG, "Created Motion Manager");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        listeners = new ArrayList<>();

        // Seeded with standard gravity, so the first reading from a resting device gives a delta
        // near zero rather than a jump of about 9.8.
        previousMagnitude = SensorManager.GRAVITY_EARTH;
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        motionLevel = 0;

        handler = new Handler(Looper.getMainLooper());

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(final SensorEvent event) {
                // Posting to the main looper keeps the magnitude fields, the filter state and the
                // listener callbacks on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // detect changes in acceleration magnitude
                        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                            float x = event.values[0];
                            float y = event.values[1];
                            float z = event.values[2];

                            previousMagnitude = currentMagnitude;
                            currentMagnitude = FloatMath.sqrt(x * x + y * y + z * z);
                            float delta = currentMagnitude - previousMagnitude;

                            // apply a low pass filter to smooth out noise
                            motionLevel = motionLevel * 0.90f + delta * (1 - 0.90f);

                            // The filter keeps 90% of the old level and adds 10% of the delta.
                            // Starting from zero, a delta of 1.0 gives 0.1, which is below 0.15,
                            // and a second such delta gives 0.19, which notifies. Negative deltas
                            // lower the level.
                            if (motionLevel > 0.15f) {
                                MasterLog.I(TAG, "DETECTED MOTION " + motionLevel);
                                notifyMotionDetected();
                            }
                        }
                    }
                });
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                MasterLog.I(TAG, "Accuracy Changed");
            }
        };

    }

    @Override
    public boolean exists() {
        return sensor != null;
    }

    @Override
    public boolean isMoving() {
        // True whenever at least one listener is registered, without looking at any sensor
        // reading.
        return listeners.size() > 0;
    }

    @Override
    public void addMotionListener(MotionListener listener) {
        // Callers must check exists() first, because a device without an accelerometer makes this
        // throw.
        if (sensor == null) {
            throw new IllegalStateException("Device does not have accelerometer sensor");
        }

        MasterLog.I(TAG, "requestMotionUpdates");
        // The timer starts on every call, even when the listener is already present.
        motionTimer.start();

        if (!listeners.contains(listener)) {
            listeners.add(listener);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Crashlytics.logException(new IllegalStateException("tried to add same listener twice"));
        }
    }

    @Override
    public void removeMotionListener(MotionListener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            // Matches by reference and removes only the first match, so an unknown listener leaves
            // the list unchanged.
            if (listeners.get(i) == listener) {
                listeners.remove(i);
                break;
            }
        }

        MasterLog.I(TAG, "stopRequestingMotionUpdates");
        if (motionTimer.isRunning()) {
            motionTimer.stop();
            MasterLog.I(TAG, LogUtils.formatTiming(motionTimer.getDuration(),
                    motionTimer.getStartTime(),
                    motionTimer.getStopTime()));
        }

        // The sensor stays registered while any listener remains.
        if (listeners.size() == 0) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
    }

    final void notifyMotionDetected() {
        // Iterates over a copy so that a listener may add or remove listeners from inside
        // onMotionChanged.
        for (MotionListener listener : new ArrayList<>(listeners)) {
            listener.onMotionChanged();
        }
    }

}
