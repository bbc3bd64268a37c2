// Stand-in for com.google.ar.sceneform.math.Quaternion (Sceneform, not served by Maven Central):
// a quaternion by component, with the product, axis-angle rotation (degrees), identity and
// spherical interpolation.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    public Quaternion() {
        w = 1f;
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    /** The Hamilton product lhs * rhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    /** Rotation of degrees about axis. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        if (length == 0) {
            return identity();
        }
        double halfAngle = Math.toRadians(degrees) / 2;
        float s = (float) (Math.sin(halfAngle) / length);
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(halfAngle));
    }

    /** Spherical interpolation from start to end along the shorter arc. */
    public static Quaternion slerp(Quaternion start, Quaternion end, float t) {
        float ex = end.x, ey = end.y, ez = end.z, ew = end.w;
        double dot = start.x * ex + start.y * ey + start.z * ez + start.w * ew;
        if (dot < 0) {
            dot = -dot;
            ex = -ex;
            ey = -ey;
            ez = -ez;
            ew = -ew;
        }
        double a;
        double b;
        if (dot > 0.9995) {
            a = 1 - t;
            b = t;
        } else {
            double theta = Math.acos(dot);
            double sin = Math.sin(theta);
            a = Math.sin((1 - t) * theta) / sin;
            b = Math.sin(t * theta) / sin;
        }
        return new Quaternion(
                (float) (a * start.x + b * ex),
                (float) (a * start.y + b * ey),
                (float) (a * start.z + b * ez),
                (float) (a * start.w + b * ew));
    }

    /** v rotated by q (q of unit length). */
    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = multiply(multiply(q, new Quaternion(v.x, v.y, v.z, 0f)), new Quaternion(-q.x, -q.y, -q.z, q.w));
        return new Vector3(p.x, p.y, p.z);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
