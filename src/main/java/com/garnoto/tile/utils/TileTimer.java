/*
 * Measures time in milliseconds on SystemClock.elapsedRealtime across start/stop sessions. start
 * opens a session and counts it; stop closes it, stores its length in duration and adds that
 * length to totalTime. A repeated start or stop returns false and changes nothing, and reset
 * clears every counter and the running flag.
 */
package com.garnoto.tile.utils;

import android.os.SystemClock;

public class TileTimer {

    private long startTime;
    private long totalTime;
    private boolean running;
    private int sessionCount;
    private long duration;

    public TileTimer() {
        reset();
    }

    public boolean start(){
        if(!running){
            startTime = SystemClock.elapsedRealtime();
            sessionCount++;
            running = true;
            return true;
        }
        return false;
    }

    public long getDuration() {
        return duration;
    }

    public boolean stop() {
        if(running) {
            duration = SystemClock.elapsedRealtime() - startTime;
            totalTime += duration;
            running = false;
            return true;
        }
        return false;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void reset(){
        running = false;
        startTime = 0;
        totalTime = 0;
        sessionCount = 0;
        duration = 0;
    }
}
