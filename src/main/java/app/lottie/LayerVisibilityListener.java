/*
 * Keeps a layer's flag x in step with an animation. On each value change it compares r.l() with
 * exactly 1.0f, and only when that result differs from x does it update x and call invalidateSelf
 * on o. A value of 0.99f counts as false, and an unchanged result causes no redraw.
 */
package app.lottie;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        boolean z = baseLayer.r.l() == 1.0f;
        if (z != baseLayer.x) {
            baseLayer.x = z;
            baseLayer.o.invalidateSelf();
        }
    }
}
