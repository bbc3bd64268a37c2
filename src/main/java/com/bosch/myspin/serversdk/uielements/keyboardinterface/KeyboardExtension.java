/*
 * Contract for a pluggable keyboard: it builds its view for a display size, binds to an EditText,
 * offers suggestions, holds a category, and shows, hides or releases itself.
 */
package com.bosch.myspin.serversdk.uielements.keyboardinterface;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public interface KeyboardExtension {
    String getId();
    View createView(Context applicationContext, int displayWidth, int displayHeight);
    List<String> getSuggestions();
    void clearInput();
    void setType(int keyboardCategory);
    int getType();
    void setEditText(EditText editText);
    void show();
    void hide();
    void release();
}
