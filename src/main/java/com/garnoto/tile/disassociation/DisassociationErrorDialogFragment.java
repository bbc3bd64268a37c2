/*
 * Builds the alert that says a device could not be removed, naming the device from the "archetype"
 * fragment argument. It has one OK button, which only closes the alert.
 */
package com.garnoto.tile.disassociation;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garnoto.tile.R;

/**
 * Tells the user that the device named by the "archetype" argument could not be removed.
 */
public class DisassociationErrorDialogFragment extends DialogFragment {

    public static final String TAG = "DisassociationErrorDialogFragment";
    public static final String ARG_ARCHETYPE = "archetype";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // When the fragment has no arguments or no "archetype" entry, the name passed to the
        // message is an empty string, so the alert still shows, just without a device name.
        String archetype = arguments != null ? arguments.getString(ARG_ARCHETYPE) : null;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.disassociate_failed_dialog_message, archetype != null ? archetype : ""))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
