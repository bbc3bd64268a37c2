package com.garnoto.tile.listeners;

/**
 * Told by a VerificationFontEditText when a paste into it starts and which code was pasted.
 */
public interface VerificationPasteListener {

    void onPasteVerificationStarted();

    void onCodePasted(String code);
}
