// Stand-in for androidx.core.view.MenuHostHelper (androidx.core 1.7+, beyond the core version that
// links): the invalidate-menu callback (a), the menu providers (b), and removal of a provider (c).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    /** Invalidates the host's menu. */
    public final Runnable a;
    /** The menu providers. */
    public final CopyOnWriteArrayList<MenuProvider> b = new CopyOnWriteArrayList<>();

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.a = onInvalidateMenuCallback;
    }

    /** Removes the provider and invalidates the menu. */
    public void c(MenuProvider provider) {
        b.remove(provider);
        a.run();
    }
}
