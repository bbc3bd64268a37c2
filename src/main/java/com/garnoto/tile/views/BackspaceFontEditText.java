/*
 * Reports backspace presses to an optional listener while still passing them on to the editor.
 * onCreateInputConnection wraps the default connection so that key events pass through
 * sendKeyEvent. A soft keyboard that deletes by calling deleteSurroundingText(1, 0) is turned into
 * a DEL down/up pair, so both input paths call the listener once per press.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackspaceFontEditText extends FontEditText {

    public interface BackspaceListener {
        void onBackspace();
    }

    private BackspaceListener backspaceListener;

    public BackspaceFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackspaceListener(BackspaceListener listener) {
        this.backspaceListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new KeyListenerInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class KeyListenerInputConnection extends InputConnectionWrapper
    {
        public KeyListenerInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the down event triggers the listener, so a down/up pair counts as one press.
            // The event is forwarded either way.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (backspaceListener != null) {
                        backspaceListener.onBackspace();
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Larger or forward deletions go straight to the wrapped connection and never reach
            // the listener. Because of the &&, the up event is sent only if the down event was
            // accepted.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new        KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
