package app.lifecycle;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adds a {@link androidx.core.view.MenuProvider} to the host when its {@link Lifecycle} moves up to
 * a given state, removes it when the lifecycle moves down from that state, and drops it on
 * {@link Lifecycle.Event#ON_DESTROY}.
 */
public final class MenuHostLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;
    public final MenuProvider menuProvider;
    public final Lifecycle.State minState;

    public MenuHostLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHost = menuHostHelper;
        this.minState = state;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event upEvent = Lifecycle.Event.upTo(minState);
        // addMenuProvider and removeMenuProvider change the host's provider list, then invalidate
        // the menu, so the callback sees the new set. add does not check for duplicates.
        if (event == upEvent) {
            menuHost.addMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHost.removeMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.downFrom(minState)) {
            menuHost.removeMenuProvider(menuProvider);
        }
    }
}
