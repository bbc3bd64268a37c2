/*
 * Sends analytics events through Answers for first opens, add-to-cart, checkout start and
 * purchase. Whether custom events reach Answers is decided once, at construction, from the build
 * type and version code. When that check fails, custom events go to the verbose MasterLog instead.
 * Instances come from AnswersLogger_Factory because the constructor is package-private.
 */
package com.garnoto.tile.fabric;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.TileAppDelegate;

public class AnswersLogger {
    private final String TAG = AnswersLogger.class.getSimpleName();
    private final Answers answers;
    private final boolean answersEnabled;

    AnswersLogger(Answers answers, TileAppDelegate delegate) {
        this.answers = answers;
        // Enabled only for a non-debug build with a version code above zero, so a release build
        // with code 0 stays disabled.
        this.answersEnabled = (!delegate.isBuildType("debug") && delegate.getAppVersionCode() > 0);
    }

    /**
     * For example, (3, "Times ") builds the event name "First Open Times (3)". No space is added
     * before the parenthesis, so the caller supplies it.
     */
    public void logFirstOpen(int numFirstOpenAppInstall, String numFirstOpenTimePlural) {
        CustomEvent event = new CustomEvent("First Open " + numFirstOpenTimePlural + "(" + numFirstOpenAppInstall + ")");
        logCustomEvent(event);
    }

    /**
     * This is the single gate for custom events, and the event's toString text is what appears in
     * the verbose log.
     */
    private void logCustomEvent(CustomEvent event) {
        if (answersEnabled) {
            answers.logCustom(event);
        } else {
            MasterLog.v(TAG, "CustomEvent: " + event.toString());
        }
    }

    /**
     * The three screen names are stored as custom attributes under fixed keys.
     */
    public void logAddToCart(String purchaseScreen, String originScreen, String discoveryPoint) {
        AddToCartEvent event = new AddToCartEvent()
                .putCustomAttribute("PurchaseScreen", purchaseScreen)
                .putCustomAttribute("OriginScreen", originScreen)
                .putCustomAttribute("DiscoveryPoint", discoveryPoint);
        answers.logAddToCart(event);
    }

    public void logStartCheckout(String discoveryPoint) {
        StartCheckoutEvent event = new StartCheckoutEvent()
                .putCustomAttribute("itemName", discoveryPoint)
                .putCustomAttribute("itemType", discoveryPoint);
        answers.logStartCheckout(event);
    }

    /**
     * The event is marked successful unconditionally, and the same discoveryPoint fills both item
     * name and item type.
     */
    public void logPurchase(String discoveryPoint) {
        PurchaseEvent event = new PurchaseEvent()
                .putItemName(discoveryPoint)
                .putItemType(discoveryPoint)
                .putSuccess(true);
        answers.logPurchase(event);
    }
}
