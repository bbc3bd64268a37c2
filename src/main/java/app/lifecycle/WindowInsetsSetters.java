/*
 * Wraps single setters on WindowInsets.Builder and WebSettings as static methods that apply one
 * value each, so the inset types and the force-dark flag can be set from calling code without
 * those calls appearing in it.
 */
package app.lifecycle;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.webkit.WebSettings;

public final class WindowInsetsSetters {
    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * FORCE_DARK_ON asks the WebView to apply dark rendering to its content.
     */
    public static void enableForceDark(WebSettings webSettings) {
        webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
    }
}
