/*
 * Detects device motion from the accelerometer and tells registered AccelerometerMotionListeners
 * about it. Sensor callbacks are reposted to the handler of the thread that built the manager.
 * There the change in acceleration magnitude is smoothed into motionLevel, and each reading that
 * leaves the level above 0.15 notifies the listeners. The sensor listener is registered when a new
 * listener is added and unregistered once the list is empty; the timer is static, so all instances
 * share it.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AccelerometerMotionDelegate;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.TileTimer;

import java.util.ArrayList;
import java.util.List;

public class AccelerometerMotionManager implements AccelerometerMotionDelegate {
    private static final String TAG = AccelerometerMotionManager.class.getName();

    private SensorManager sensorManager;
    private Sensor sensor;
    private List<AccelerometerMotionListener> listeners;

    private float previousMagnitude;
    private float currentMagnitude;
    private float motionLevel;

    /**
     * Looper.myLooper() is null on a thread without a looper, so the manager has to be built on a
     * looper thread; the magnitude and level fields are then changed only on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    private static TileTimer timer = new TileTimer();

    public AccelerometerMotionManager(Context context) {
        MasterLog.log(TAG, "Created Motion Manager");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listeners = new ArrayList<>();
        // Starting both magnitudes at standard gravity makes the first reading of a resting device
        // give a difference near zero instead of a jump of about 9.8.
        previousMagnitude = SensorManager.GRAVITY_EARTH;
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        motionLevel = 0;
    }

    @Override
    public void registerListener(AccelerometerMotionListener listener) {
        // Without an accelerometer the listener is never stored, so it will never be notified.
        if (sensor == null) {
            MasterLog.log(TAG, "Device does not have accelerometer sensor");
        } else {
            MasterLog.log(TAG, "requestMotionUpdates");
            timer.auG();
            // A listener already in the list is not added twice and does not register the sensor
            // again.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void unregisterListener(AccelerometerMotionListener listener) {
        // A null argument removes nothing, but the sensor is still unregistered if the list is
        // already empty.
        if (listener != null) {
            listeners.remove(listener);
        }

        MasterLog.log(TAG, "stopRequestingMotionUpdates");
        if (timer.auH()) {
            MasterLog.log(TAG, LogUtils.b(timer.getDuration(), timer.auI(), timer.auJ()));
        }
        if (listeners.size() == 0) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
    }

    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(final SensorEvent event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        float x = event.values[0];
                        float y = event.values[1];
                        float z = event.values[2];

                        previousMagnitude = currentMagnitude;
                        currentMagnitude = (float) Math.sqrt(x * x + y * y + z * z);
                        // Example: from rest (level 0, magnitude 9.81), a reading of 11.81 gives a
                        // difference of 2 and a level of 0.2, which notifies. If later readings
                        // stay at 11.81, the differences are 0 and the level decays to 0.18 and
                        // then 0.162, both still notifying, and then to 0.1458, which stops the
                        // notifications. Falling magnitudes give negative differences that pull
                        // the level down.
                        float magnitudeDiff = currentMagnitude - previousMagnitude;
                        // low-pass filter over the change in acceleration magnitude
                        motionLevel = (motionLevel * 0.9f) + (magnitudeDiff * (1f - 0.9f));

                        if (motionLevel > 0.15f) {
                            MasterLog.log(TAG, "DETECTED MOTION " + motionLevel);
                            notifyListeners();
                        }
                    }
                }
            });
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MasterLog.log(TAG, "Accuracy Changed");
                }
            });
        }
    };

    private void notifyListeners() {
        // Iterating a copy lets a listener unregister itself inside onMotionDetected without
        // disturbing the loop.
        ArrayList<AccelerometerMotionListener> listenersCopy = new ArrayList<>(listeners);
        for (AccelerometerMotionListener listener : listenersCopy) {
            listener.onMotionDetected();
        }
    }


}
