// Stand-in for com.google.mlkit.vision.face.Face (ML Kit face detection, not served by Maven
// Central): a detected face's head rotation, g about the vertical axis (Euler Y) and h in the
// image plane (Euler Z), in degrees. No face detector runs here.
package com.google.mlkit.vision.face;

public class Face {
    /** Head Euler angle Y. */
    public final float g;
    /** Head Euler angle Z. */
    public final float h;

    public Face(float headEulerAngleY, float headEulerAngleZ) {
        this.g = headEulerAngleY;
        this.h = headEulerAngleZ;
    }

    public float getHeadEulerAngleY() {
        return g;
    }

    public float getHeadEulerAngleZ() {
        return h;
    }
}
