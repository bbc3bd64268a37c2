/*
 * Shows the last-place-seen tip for a tile as a MaterialDialog only when
 * LastPlaceSeenTipManager.shouldShowTip allows it. Each step is reported back to that manager
 * under the key LPS_TIP_MODAL: the tip is marked shown after the builder chain, each action lambda
 * records a dismissal with its own label pair, and the dismiss listener marks the tip complete.
 */
package com.garnoto.tile.activities.helper;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.utils.LocalizationUtils;

public class DialogHelper {

    public static void showLastPlaceSeenTip(BaseActivity activity, Tile tile, LastPlaceSeenTipManager lastPlacePreferenceUtils) {
        // All four manager calls share the key LPS_TIP_MODAL, so changing it in one place splits
        // the show check from the tracking and completion records.
        if (lastPlacePreferenceUtils.shouldShowTip(tile, "LPS_TIP_MODAL")) {
            new MaterialDialog.Builder(activity)
                    .dZ(2131689676)
                    .dQ(2131231217)
                    .dT(2131231269)
                    .dX(2131231181)
                    .N(1.5f)
                    .dS(2131689493)
                    .dU(2131689489)
                    .dW(2131689489)
                    .a((dialog, which) -> lastPlacePreferenceUtils.trackTipDismissed("LPS_TIP_MODAL", "OK", "ok"))
                    .b((dialog, which) -> {
                        lastPlacePreferenceUtils.trackTipDismissed("LPS_TIP_MODAL", "Learn More", "learn_more");
                        // The locale string fills the single %s, so the help page opens for the
                        // user's current locale.
                        String learnMoreUrl = String.format("https://www.app.example/last-place-seen?inapp=1&targetlocale=%s", LocalizationUtils.getLocaleString());
                        activity.showWebPage(activity.getResources().getString(2131231177), learnMoreUrl);
                    })
                    .a((DialogInterface.OnDismissListener) dialogInterface -> lastPlacePreferenceUtils.completeTip("LPS_TIP_MODAL"))
                    .om();
            lastPlacePreferenceUtils.trackTipShown("LPS_TIP_MODAL");
        }
    }
}
