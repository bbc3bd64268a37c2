// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material 1.8+, beyond the
// Material version that links): the sheet view (o) and the settling step (w). No drag helper
// animates here: the sheet takes the target state at once.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The sheet view. */
    public WeakReference<V> o;
    private int state;

    public SideSheetBehavior() {
    }

    /** Settles the child at the given state. */
    public void w(View child, int targetState, boolean isReleasingView) {
        state = targetState;
    }
}
