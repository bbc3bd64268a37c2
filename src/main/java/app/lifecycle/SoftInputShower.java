/*
 * Shows the soft keyboard for the stored view when run, typically posted so the view is ready to
 * accept focus.
 */
package app.lifecycle;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputShower implements Runnable {
    public final View view;

    public SoftInputShower(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The manager is looked up by its service-name string; flags 0 requests no special show
        // behavior.
        View view = this.view;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
