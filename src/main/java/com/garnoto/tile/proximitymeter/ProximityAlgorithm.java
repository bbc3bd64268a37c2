/*
 * Smooths signal-strength readings in dBm over the last two samples and maps the result to a
 * proximity level, using five thresholds from the volume control feature manager. Callers add
 * readings with add or addLatest and then call getProximityLevel, which also stores the value that
 * getSmoothedValue returns.
 */
package com.garnoto.tile.proximitymeter;

import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

public class ProximityAlgorithm {

    /**
     * Index 0 holds the older reading and index 1 the newest; both start at zero.
     */
    private double[] samples = new double[2];
    private double smoothedValue;
    private VolumeControlFeatureManager volumeControlFeatureManager;


    public ProximityAlgorithm(VolumeControlFeatureManager volumeControlFeatureManager) {

        this.volumeControlFeatureManager = volumeControlFeatureManager;
    }

    public void add(double dbm) {
        samples[0] = samples[1];
        samples[1] = dbm;
    }

    /**
     * Example: after add(-60) from a fresh state the result is -42; after a following add(-70) it
     * is -60*0.3 + -70*0.7 = -67.
     */
    private double weightedAverage() {
        double average = samples[0] * 0.3 + samples[1] * 0.7;
        return average;
    }

    public int getProximityLevel() {
        smoothedValue = weightedAverage();
        // A smoothed value of exactly zero, as before any reading, returns level 0 without reading
        // the thresholds.
        if (smoothedValue == 0) return 0;
        // Map dbm to proximity level
        return BleUtils.rssiToProximityLevel((int) smoothedValue, volumeControlFeatureManager.getProximityThreshold1(),
                volumeControlFeatureManager.getProximityThreshold2(),
                volumeControlFeatureManager.getProximityThreshold3(),
                volumeControlFeatureManager.getProximityThreshold4(),
                volumeControlFeatureManager.getProximityThreshold5());
    }

    /**
     * Uses only the last element; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public void addLatest(int[] values) {
        add(values[values.length-1]);
    }

    /**
     * Holds the result of the last getProximityLevel call and ignores readings added since.
     */
    public double getSmoothedValue() {
        return smoothedValue;
    }
}
