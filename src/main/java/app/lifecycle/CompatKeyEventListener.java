/*
 * Adapts a compat unhandled-key listener to the platform interface. The constructor argument is
 * not stored, so this class keeps no state.
 */
package app.lifecycle;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class CompatKeyEventListener implements View.OnUnhandledKeyEventListener {
    public CompatKeyEventListener(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {}

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        throw null;
    }
}
