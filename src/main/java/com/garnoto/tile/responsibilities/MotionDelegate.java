/*
 * Reports whether motion is detected and whether the capability exists, and registers listeners
 * for motion-change notifications.
 */
package com.garnoto.tile.responsibilities;

public interface MotionDelegate {
    boolean isMoving();
    void addMotionListener(MotionListener listener);
    void removeMotionListener(MotionListener listener);

    boolean exists();

    interface MotionListener {
        void onMotionChanged();
    }
}
