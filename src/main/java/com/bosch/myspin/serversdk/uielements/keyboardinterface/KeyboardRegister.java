/*
 * Single process-wide register that links keyboard extensions to one KeyboardManager and forwards
 * shown and hidden notices to it. Extensions waiting in the pending list are handed over once a
 * non-null manager is registered, and notices sent while no manager is set are dropped.
 */
package com.bosch.myspin.serversdk.uielements.keyboardinterface;

import com.bosch.myspin.serversdk.utils.Logger;

import java.util.ArrayList;

public class KeyboardRegister {
    private static KeyboardRegister instance = null;
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Keyboard;

    private KeyboardManager keyboardManager;
    private ArrayList<KeyboardExtension> pendingExtensions = new ArrayList<KeyboardExtension>();

    private KeyboardRegister(){}

    /**
     * Created on the first call; later calls return the same object.
     */
    public static KeyboardRegister getInstance(){
        if(instance == null){
            instance = new KeyboardRegister();
        }
        return instance;
    }

    public void registerKeyboardManager(KeyboardManager keyboardManager){
        Logger.a(logComponent, "KeyboardRegister/registerKeyboardManager");
        this.keyboardManager = keyboardManager;
        if(this.keyboardManager != null){
            for(KeyboardExtension extension: pendingExtensions)
            {
                this.keyboardManager.registerExtension(extension);
            }
            // Cleared so that a later manager registration does not receive the same extensions
            // again.
            pendingExtensions.clear();
        }
    }

    public void notifyKeyboardHidden(){
        if(keyboardManager != null) {
            keyboardManager.onKeyboardHidden();
        }
    }

    public void notifyKeyboardShown(){
        if(keyboardManager != null) {
            keyboardManager.onKeyboardShown();
        }
    }

}
