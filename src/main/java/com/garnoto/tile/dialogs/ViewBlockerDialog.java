/*
 * Untitled dialog with a transparent background that the user cannot cancel. It blocks touches to
 * whatever lies beneath until code dismisses it.
 */
package com.garnoto.tile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.garnoto.tile.R;

/**
 * An empty dialog that blocks interaction with
 * what's behind it.
 */
public class ViewBlockerDialog extends Dialog {


    public ViewBlockerDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_full_screen_transparent);
        setCancelable(false);
    }
}
