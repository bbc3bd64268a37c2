/*
 * Serves as a single animator update listener whose per-frame action depends on kind: either
 * invoke the stored target's update method or forward to a static swipe-dismiss helper.
 */
package app.lifecycle;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener;

public final class UpdateListenerDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Callers choose the branch through kind; argument is read only by the nonzero branch.
     */
    public UpdateListenerDispatcher(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((ViewPropertyAnimatorUpdateListener) this.target).a();
                return;
            // Any kind other than 0 lands here, and target and argument must then be a
            // SwipeDismissTouchListener and a ViewGroup.LayoutParams, or the casts throw
            // ClassCastException.
            default:
                SwipeDismissTouchListener.a((SwipeDismissTouchListener) this.target, (ViewGroup.LayoutParams) this.argument, valueAnimator);
                return;
        }
    }
}
