// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers analytics, not served by
// Maven Central): a plain stand-in that sends nothing; each event only reaches the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.v(TAG, String.valueOf(event));
    }

    public void logAddToCart(AddToCartEvent event) {
        Log.v(TAG, String.valueOf(event));
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.v(TAG, String.valueOf(event));
    }

    public void logPurchase(PurchaseEvent event) {
        Log.v(TAG, String.valueOf(event));
    }
}
