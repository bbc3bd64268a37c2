package com.garnoto.tile.feedback;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.ReportIssueActivity;
import com.pelsaza.utils.android.views.ViewUtilsKt;

import java.util.ArrayList;

/**
 * List dialog whose rows open the report screen with prefilled text, or close the dialog.
 */
class FeedbackDialog extends MaterialDialog {
    public FeedbackDialog(Context context) {
        super(createBuilder(context));
    }

    /**
     * Rows are matched by their displayed text, not by index, so each label checked here must
     * equal a string added in createBuilder.
     */
    public static class ItemClickCallback implements MaterialDialog.ListCallback {
        @Override
        public final void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Context context = view.getContext();
            if (context.getString(R.string.smart_alerts).equals(text)) {
                String message = context.getString(
                        R.string.beta_feedback_description,
                        context.getString(R.string.smart_alerts));
                ReportIssueActivity.Builder builder = new ReportIssueActivity.Builder();
                builder.description = message;
                // Only the smart alerts row sets a tag; the other rows leave it unset.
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
                new ReportIssueActivity.Builder().start(context, false);
            } else {
                ViewUtilsKt.dismissSafely(dialog);
            }
        }
    }

    /**
     * The order of additions here is the order the rows appear in; the callback matches by text,
     * so reordering needs no change there.
     */
    private static MaterialDialog.Builder createBuilder(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.beta_feedback_dialog_title);

        ArrayList<String> optionList = new ArrayList<>();
        optionList.add(context.getString(R.string.smart_alerts));
        optionList.add(context.getString(R.string.other));
        optionList.add(context.getString(R.string.contact_support));
        optionList.add(context.getString(R.string.cancel));
        builder.items(optionList.toArray(new String[0]));

        builder.itemsCallback(new ItemClickCallback());
        return builder;
    }
}
