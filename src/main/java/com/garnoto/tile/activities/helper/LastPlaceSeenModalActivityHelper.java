/*
 * Shows a last-place-seen fragment for a tile as a back stack entry, dismisses it, and may then
 * show a tip dialog. showModal stores the id of the committed transaction in transactionId. When
 * the first back stack entry carries the fragment's tag, dismissModalIfShown pops back to that id.
 * It then asks the activity's tip delegate whether to show the tip. The dialog reports its shown,
 * button and dismiss events to that same delegate under one key.
 */
package com.garnoto.tile.activities.helper;

import android.content.DialogInterface;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.fragments.LastPlaceSeenModalFragment;
import com.garnoto.tile.models.Tile;

public class LastPlaceSeenModalActivityHelper {

    /**
     * Back stack id returned by the latest commit in showModal; dismissModal pops back to it, so
     * it only means something once showModal's runnable has run.
     */
    private int transactionId;

    /**
     * Returns true when the modal was found and dismissed, so the caller can treat the event as
     * handled; false changes nothing. Only the entry at index 0, the oldest on the back stack, is
     * compared with the fragment tag.
     */
    public boolean dismissModalIfShown(BaseActivity activity, Tile tile) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            String tag = fm.getBackStackEntryAt(0).getName();
            if (LastPlaceSeenModalFragment.TAG.equals(tag)) {
                dismissModal(activity, tile);
                return true;
            }
        }
        return false;
    }

    public void showModal(final BaseActivity activity, final int containerId, final Tile tile) {
        // The transaction is built and committed inside the runnable given to runWhenReady, so
        // transactionId is set when that runnable runs, not when showModal returns.
        activity.runWhenReady(new Runnable() {
            @Override
            public void run() {
                LastPlaceSeenModalFragment fragment = LastPlaceSeenModalFragment.newInstance(tile.getTileUuid());
                // Adds the fragment over containerId instead of replacing its content, and names
                // the back stack entry with the same tag that dismissModalIfShown looks for.
                FragmentTransaction fragmentTransaction = activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(2130968597, 2130968602, 2130968597, 2130968602)
                        .add(containerId, fragment, LastPlaceSeenModalFragment.TAG)
                        .addToBackStack(LastPlaceSeenModalFragment.TAG);

                transactionId = fragmentTransaction.commit();
            }
        });
    }

    private void dismissModal(BaseActivity activity, Tile tile) {
        // POP_BACK_STACK_INCLUSIVE pops the recorded transaction itself and every entry added
        // after it.
        activity
                .getSupportFragmentManager()
                .popBackStack(transactionId, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // The tip is considered only after a dismissal, and only when the tip delegate approves it
        // for this tile under the LPS_TIP_MODAL key.
        if (activity.getTipDelegate().shouldShowTip(tile, "LPS_TIP_MODAL")) {
            showTipDialog(activity);
        }
    }

    private void showTipDialog(final BaseActivity activity) {
        new MaterialDialog.Builder(activity)
                .dk(2131689653)
                .db(2131231151)
                .de(2131231198)
                .di(2131231119)
                .B(1.5f)
                .dd(2131689493)
                .df(2131689489)
                .dh(2131689489)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Each button callback first logs its own action label; the second one
                        // also opens a web view whose title comes from a string resource.
                        activity.getTipDelegate().logTipAction("LPS_TIP_MODAL", "OK", "ok");
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        activity.getTipDelegate().logTipAction("LPS_TIP_MODAL", "Learn More", "learn_more");
                        activity.openWebView(activity.getResources().getString(2131231115), "https://www.item-finder.example/last-place-seen");
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.getTipDelegate().onTipDismissed("LPS_TIP_MODAL");
                    }
                })
                .mw();
        // Shown and dismissed events go to the tip delegate under the same key that shouldShowTip
        // checked.
        activity.getTipDelegate().onTipShown("LPS_TIP_MODAL");
    }
}
