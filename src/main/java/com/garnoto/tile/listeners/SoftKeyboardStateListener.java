/*
 * Callback pair for soft keyboard visibility, where the shown callback carries the keyboard
 * height.
 */
package com.garnoto.tile.listeners;

public interface SoftKeyboardStateListener {
    void onSoftKeyboardShown(int softKeyboardHeight);
    void onSoftKeyboardHidden();
}
