/*
 * Forwards each unhandled key event, together with the stored view and app bar layout, to the
 * static AppBarLayout.BaseBehavior.F; the stored behavior field is never read by this class.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    public AppBarKeyListener(AppBarLayout.BaseBehavior baseBehavior, View view, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        AppBarLayout.BaseBehavior.F(event, this.view, this.appBarLayout);
        // Returning false reports the event as unconsumed, so the platform keeps offering it to
        // other unhandled-key listeners.
        return false;
    }
}
