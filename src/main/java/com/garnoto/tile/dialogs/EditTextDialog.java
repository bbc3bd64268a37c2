/*
 * Wraps a MaterialDialog configured through its builder into a text-input prompt with a positive
 * and a cancel button. Only the positive button's callback hands the field's current text to the
 * EditTextListener. The cancel button's callback empties the field. The two constructors differ
 * only in where the prefill comes from and whether a content resource is added.
 */
package com.garnoto.tile.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;

public class EditTextDialog extends MaterialDialog{

    /**
     * Receives the text as a String when the positive button is pressed.
     */
    public interface EditTextListener {
        public void onTextEntered(String enteredString);
    }

    /**
     * The prefill is looked up as a string resource from prefillTextResId before the input is
     * added.
     */
    public EditTextDialog(Context context, int titleResId, int prefillTextResId, int positiveButtonTextResId, int inputType,
                          final EditTextListener listener) {
        super(new MaterialDialog.Builder(context)
                .db(titleResId)
                .dl(inputType)
                .input(context.getResources().getString(prefillTextResId), null, false, new MaterialDialog.InputCallback() {
                    // Left empty: per-keystroke input is ignored, and the text is read only when
                    // the positive button fires.
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .de(positiveButtonTextResId)
                .a(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Takes the current text from the object ms() returns, at the moment of
                        // the click, and passes it to the listener.
                        listener.onTextEntered(dialog.ms().getText().toString());
                    }
                })
                .di(R.string.cancel)
                .b(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clears the text on cancel without notifying the listener.
                        dialog.ms().setText("");
                    }
                }));
    }

    /**
     * Same prompt, but the prefill parameter is used directly as a String, and contentResId is
     * added through content().
     */
    public EditTextDialog(Context context, int titleResId, int contentResId, String prefillTextResId, int positiveButtonTextResId, int inputType,
                          final EditTextListener listener) {
        super(new MaterialDialog.Builder(context)
                .db(titleResId)
                .content(contentResId)
                .dl(inputType)
                .input(prefillTextResId, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .de(positiveButtonTextResId)
                .a(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Reports the field text exactly as in the first constructor.
                        listener.onTextEntered(dialog.ms().getText().toString());
                    }
                })
                .di(R.string.cancel)
                .b(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancel again only resets the text, and the listener is not called.
                        dialog.ms().setText("");
                    }
                }));
    }
}
