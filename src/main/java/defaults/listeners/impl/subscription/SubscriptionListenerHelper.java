package defaults.listeners.impl.subscription;

import com.garnoto.tile.subscription.SubscriptionListener;

/**
 * The default bodies of SubscriptionListener's callbacks, for implementers that forward to them
 * (the form of a Kotlin interface's DefaultImpls). The defaults do nothing.
 */
public final class SubscriptionListenerHelper {
    private SubscriptionListenerHelper() {
    }

    public static void onSubscriptionFound(SubscriptionListener listener) {
    }

    public static void onSubscriptionLost(SubscriptionListener listener) {
    }
}
