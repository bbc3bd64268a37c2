/*
 * Maps a TileDetailState to the phone's detail widget by setting icon alpha, circle style, the
 * main button's visibility, enabled state, text and background, and the progress spinner. Each
 * call first stops ringing and hides the button. After that, the states that show the button
 * reveal it again, and only CONNECTED_AND_RINGING restarts ringing. DOESNT_EXIST and any state
 * without a case get only those two reset steps and leave every other view as it was.
 */
package com.garnoto.tile.smartviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.animationHelpers.RingingTileAnimationHelper;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.views.BrokenCircleView;

public class PhoneDetailWidget extends BaseDetailWidget {

    public PhoneDetailWidget(TextView btnMain, BrokenCircleView brokenCircleView, ImageView imgTileIcon,
                             ProgressBar progressBar, RingingTileAnimationHelper ringingTileAnimationHelper,
                             TextView lastSeen, String tileId) {
        super(btnMain, brokenCircleView, imgTileIcon, progressBar, ringingTileAnimationHelper, lastSeen, tileId);
    }

    public void setDetailState(DetailStateDelegate.TileDetailState newTileDetailState) {
        // Ringing is stopped up front, so every state except CONNECTED_AND_RINGING ends with
        // ringing stopped.
        ringingTileAnimationHelper.stopRinging();
        // Hidden by default; branches that need the button set it back to VISIBLE.
        btnMain.setVisibility(View.INVISIBLE);

        switch (newTileDetailState) {
            // The phone itself shows a fully opaque icon and connected colours, with no button and
            // no spinner.
            case CURRENT_PHONE:
                imgTileIcon.setAlpha(1.0f);
                applyConnectedStyle();
                btnMain.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case CONNECTED:
                imgTileIcon.setAlpha(1.0f);

                applyConnectedStyle();
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(true);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);

                setAltBackgroundTextRes(R.string.tile_mini_item_status_mute_all);

                progressBar.setVisibility(View.GONE);
                break;
            // Connecting dims the icon to 0.35 and uses the out-of-range style, which stops
            // rotation, and shows a disabled empty button with the spinner.
            case CONNECTING:
                imgTileIcon.setAlpha(0.35f);
                applyOutOfRangeStyle();
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(false);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);

                setBackgroundText("");

                progressBar.setVisibility(View.VISIBLE);
                break;
            case CONNECTING_FAILED:
                imgTileIcon.setAlpha(0.35f);
                applyOutOfRangeStyle();
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(true);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);

                setBackgroundTextRes(R.string.connect);

                progressBar.setVisibility(View.GONE);
                break;
            // The style is applied before ringing starts; the stopRinging call at the top of the
            // method ran first, so ringing restarts here.
            case CONNECTED_AND_RINGING:
                applyRingingStyle();
                ringingTileAnimationHelper.startRinging();

                imgTileIcon.setAlpha(1.0f);
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(true);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);

                setBackgroundTextRes(R.string.stop);

                progressBar.setVisibility(View.GONE);
                break;
            // The icon is dimmed but the ringing colours are used, with a disabled, empty button
            // and the spinner showing.
            case WAITING_RING_CMD_RESPONSE:
                imgTileIcon.setAlpha(0.35f);
                applyRingingStyle();

                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(false);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);

                setBackgroundText("");
                progressBar.setVisibility(View.VISIBLE);
                break;
            // Both out-of-range states share one branch and offer a grey Connect button.
            case OOR_NEARBY:
            case OOR_FAR:
                imgTileIcon.setAlpha(0.35f);
                applyOutOfRangeStyle();
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(true);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);
                setBackgroundTextRes(R.string.connect);
                progressBar.setVisibility(View.GONE);
                break;
            // Both lost states use the two-colour lost style and also offer Connect.
            case LOST_NEARBY:
            case LOST_FAR:
                imgTileIcon.setAlpha(0.35f);
                applyLostStyle();
                btnMain.setVisibility(View.VISIBLE);
                btnMain.setEnabled(true);
                btnMain.setActivated(true);
                btnMain.setAlpha(1.0f);
                setBackgroundTextRes(R.string.connect);
                progressBar.setVisibility(View.GONE);
                break;
            // Nothing is changed beyond the initial reset, so the button stays invisible and the
            // icon, circle and spinner keep their prior state.
            case DOESNT_EXIST:
                break;
            default:
        }
    }
}
