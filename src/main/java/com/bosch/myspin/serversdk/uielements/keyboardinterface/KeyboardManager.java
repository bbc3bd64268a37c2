/*
 * Receives keyboard extensions and notices of the keyboard showing or hiding.
 */
package com.bosch.myspin.serversdk.uielements.keyboardinterface;

public interface KeyboardManager {
    void registerExtension(KeyboardExtension extension);
    void onKeyboardShown();
    void onKeyboardHidden();
}
