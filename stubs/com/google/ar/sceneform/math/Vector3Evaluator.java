// Stand-in for com.google.ar.sceneform.math.Vector3Evaluator (Sceneform, not served by Maven
// Central): animates a Vector3 by linear interpolation.
package com.google.ar.sceneform.math;

import android.animation.TypeEvaluator;

public class Vector3Evaluator implements TypeEvaluator<Vector3> {
    @Override
    public Vector3 evaluate(float fraction, Vector3 startValue, Vector3 endValue) {
        return Vector3.lerp(startValue, endValue, fraction);
    }
}
