/*
 * Builds a titled list dialog for beta feedback with four rows: smart alerts, other, contact
 * support and cancel. A tapped row is routed by ItemClickCallback, which compares the row's text
 * with the same string resources. The first three rows open ReportIssueActivity with different
 * prefilled data, and cancel dismisses the dialog.
 */
package com.garnoto.tile.feedback;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.ReportIssueActivity;
import com.pelsaza.utils.android.views.ViewUtilsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

class FeedbackDialog {
    /**
     * Built once in the constructor, so every show() call reuses the same dialog and its list.
     */
    private final MaterialDialog dialog;

    public FeedbackDialog(Context context) {
        dialog = createDialog(context);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Rows are matched by their displayed text, not by index, so each label checked here must
     * equal a string added in createDialog.
     */
    public static class ItemClickCallback implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
        @Override
        public final Unit invoke(MaterialDialog dialog, Integer which, CharSequence text) {
            // Strings are resolved from the dialog's own context, so they match the text that
            // createDialog put in the rows.
            Context context = dialog.getWindowContext();
            // The text is compared with equals on the resolved string, so a row label that differs
            // from its resource string matches no branch and falls through to the dismiss branch.
            if (context.getString(R.string.smart_alerts).equals(text)) {
                String message = context.getString(
                        R.string.beta_feedback_description,
                        context.getString(R.string.smart_alerts));
                ReportIssueActivity.Builder builder = new ReportIssueActivity.Builder();
                builder.description = message;
                // Only the smart alerts row sets a tag; the other row sends just a description.
                builder.tag = "[FEEDBACK SMART ALERTS]";
                builder.start(context, false);
            } else if (context.getString(R.string.other).equals(text)) {
                String message = context.getString(
                        R.string.beta_feedback_description,
                        context.getString(R.string.other_issue));
                ReportIssueActivity.Builder builder = new ReportIssueActivity.Builder();
                builder.description = message;
                builder.start(context, false);
            } else if (context.getString(R.string.contact_support).equals(text)) {
                // Opens the issue screen with no description or tag prefilled.
                new ReportIssueActivity.Builder().start(context, false);
            } else {
                // Reached for the cancel row and for any text that matches none of the checks
                // above; only this branch calls dismissSafely.
                ViewUtilsKt.dismissSafely(dialog);
            }
            // Function3 must return a Unit value, so the shared Kotlin singleton is returned.
            return Unit.INSTANCE;
        }
    }

    private static MaterialDialog createDialog(Context context) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.beta_feedback_dialog_title, null);

        ArrayList<CharSequence> optionList = new ArrayList<>();
        optionList.add(context.getString(R.string.smart_alerts));
        optionList.add(context.getString(R.string.other));
        optionList.add(context.getString(R.string.contact_support));
        optionList.add(context.getString(R.string.cancel));
        // The order in which rows are added here sets their on-screen order; the callback ignores
        // the index and relies only on the text.
        DialogListExtKt.listItems(dialog, null, optionList, null, false, new ItemClickCallback());
        return dialog;
    }
}
