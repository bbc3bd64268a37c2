/*
 * Fills the car screen's tile grid. It pads the id list with "-1" placeholders so the grid has at
 * least four cells and an even count. Placeholders are drawn as add-tile overlays. Real tiles are
 * bound from the tiles delegate, with a highlight and a look picked from the car delegate's state
 * for each tile. One shared rotation animator spins the state icon of a pending tile. The share
 * feature manager is injected in the constructor and read whenever a tile's text bubble is drawn.
 */
package com.garnoto.tile.adapters;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.share.ShareFeatureManager;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ShareUtils;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.TextBubbleView;

import java.util.List;

public class CarTileGridAdapter extends CarGridAdapter {
    /**
     * Set by the members injector during construction; updateBubble reads it.
     */
    ShareFeatureManager shareFeatureManager;

    private Context context;
    /**
     * Number of "-1" placeholders appended by the last setTileIds; isEmptySlot works from this
     * count.
     */
    private int emptySlotCount;
    /**
     * Position drawn with the dark background. It starts at 0, so the first cell is highlighted
     * until a caller sets another value.
     */
    private int highlightedPosition;
    private CarDelegate carDelegate;
    /**
     * One animator for the whole adapter, bound to whichever view started it. Null means no
     * rotation is running.
     */
    private ValueAnimator rotationAnimator;

    public CarTileGridAdapter(Context context, OnEssentialTileClicked listener,
                              TilesDelegate tilesDelegate, CarDelegate carDelegate) {
        super(context, listener, tilesDelegate);
        this.context = context;
        this.emptySlotCount = 0;
        this.carDelegate = carDelegate;
        // Injection runs here so shareFeatureManager is already set before any getView call.
        TileApplication.getAppComponent().inject(this);
    }

    public void setHighlightedPosition(int position) {
        // Only stores the value; the new highlight shows on the next getView pass.
        highlightedPosition = position;
    }

    @Override
    public void setTileIds(List<String> tiles) {
        // Pads after the base copy. Examples: 1 id gets 3 placeholders, giving 4 cells; 5 ids get
        // 1, giving 6; 6 ids get none. An empty list gets four placeholders.
        super.setTileIds(tiles);
        if (tileIds.size() < 4) {
            emptySlotCount = 4 - tileIds.size();
            for (int i = 0; i < emptySlotCount; i++) {
                tileIds.add("-1");
            }
        } else {
            if (tileIds.size() % 2 == 1) {
                tileIds.add("-1");
                emptySlotCount = 1;
            } else {
                emptySlotCount = 0;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Placeholders report -1 so that the "-1" id is never passed to the delegate lookup in the
        // base getItemId.
        return isEmptySlot(position) ? -1 : super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The base call supplies the view and its ViewHolder tag, inflating the view if needed.
        convertView = super.getView(position, convertView, parent);

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        // The overlay isn't part of the holder, so it is looked up on every call.
        View overlay = convertView.findViewById(R.id.addTileOverlay);

        // For a placeholder, the tile content is hidden but the cell stays visible with a bare
        // background, and taps on the overlay go to the add callback.
        if (isEmptySlot(position)) {
            convertView.setVisibility(View.VISIBLE);
            holder.position = position;
            holder.tileContainer.setVisibility(View.INVISIBLE);
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackground(null);
            holder.addButton.setVisibility(View.GONE);
            overlay.setVisibility(View.VISIBLE);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddTileClicked();
                }
            });
        } else {
            holder.tileContainer.setVisibility(View.VISIBLE);
            holder.background.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.VISIBLE);
            // Recycled views may have been placeholders before, so the overlay is hidden and its
            // listener cleared for real tiles.
            overlay.setVisibility(View.GONE);
            overlay.setOnClickListener(null);

            String tileId = tileIds.get(position);
            Tile tile = tilesDelegate.getTileById(tileId);
            holder.position = position;
            holder.tileName.setText(tile.getName());
            holder.tileIcon.setImageResource(TileUtils.getIconForTileName(tile.getName()));
            holder.tileDimmer.setVisibility(View.INVISIBLE);
            holder.tileIcon.setBackground(ViewUtils.getDrawable(context, R.drawable.bg_circle_stroke));
            holder.statusText.setVisibility(View.VISIBLE);

            // The listener captures this tile and holder. Each rebind replaces it, so a recycled
            // cell reports the tile it currently shows.
            holder.tileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTileClicked(tile, holder);
                }
            });

            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddTileClicked();
                }
            });

            // State is bound before the highlight, and each branch resets the background so that a
            // recycled cell doesn't keep the old shade.
            bindTileState(tile, holder);

            //highlighting
            if (position == highlightedPosition) {
                holder.background.setBackground(ViewUtils.getDrawable(context, R.drawable.tile_container_background_dark));
            } else {
                holder.background.setBackground(ViewUtils.getDrawable(context, R.drawable.tile_container_background_light));
            }
        }

        return convertView;
    }

    /**
     * Maps the car delegate's state for the tile onto the button's enablement, alpha and ring
     * drawable, the icon's activation, and the status text, then refreshes the text bubble. Each
     * case sets its views itself because holders are recycled. The pending-done and lost cases
     * leave any rotation alone, and the default case leaves all views as they were.
     */
    public void bindTileState(final Tile tile, ViewHolder holder) {

        // cached and dependent values
        Resources resources = holder.tileButton.getResources();
        // Calculate the state the button should be in.
        switch (carDelegate.getEssentialTileState(tile.getTileUuid())) {
            // Pending play: the status text gives way to the spinning state icon, and the button
            // is disabled at half alpha.
            case JAGTileStatePendingPlay:
                holder.statusText.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.tileButton.setEnabled(false);
                holder.tileButton.setAlpha(0.5f);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_stroke_green));
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(true);
                holder.tileIcon.setEnabled(true);
                // startRotation does nothing while an animator exists. A second pending tile
                // therefore doesn't spin while the first one holds the animator.
                startRotation(holder.stateIcon);
                break;
            case JAGTileStateConnected:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.statusText.setText(R.string.tile_connected);
                holder.tileButton.setEnabled(true);
                holder.tileButton.setAlpha(1.0f);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_stroke_green));
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(true);
                holder.tileIcon.setEnabled(true);
                // Stops only an animator bound to this holder's icon, so binding a connected tile
                // in another cell doesn't halt a pending cell that is spinning.
                stopRotationIfOn(holder.stateIcon);
                break;
            case JAGTileStateDisconnected:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.tile_disconnected);
                holder.stateIcon.setVisibility(View.GONE);
                holder.tileButton.setEnabled(true);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_green));
                holder.tileButton.setAlpha(1.0f);
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(false);
                holder.tileIcon.setEnabled(true);
                stopRotationIfOn(holder.stateIcon);
                break;
            case JAGTileStatePendingDone:
                holder.statusText.setText(R.string.status_ringing);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.tileButton.setEnabled(false);
                holder.tileButton.setAlpha(0.5f);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_green));
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(true);
                holder.tileIcon.setEnabled(false);
                break;
            case JAGTileStateRinging:
                holder.statusText.setText(R.string.status_ringing);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.tileButton.setEnabled(true);
                holder.tileButton.setAlpha(1.0f);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_green));
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(true);
                holder.tileIcon.setEnabled(false);
                // Ringing ends the rotation whichever view it is on.
                stopRotation(holder.stateIcon);
                break;
            case JAGTileStateLost:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.tile_lost);
                holder.stateIcon.setVisibility(View.GONE);
                holder.tileButton.setEnabled(false);
                holder.tileButton.setAlpha(0.5f);
                holder.tileButton.setBackground(resources.getDrawable(R.drawable.bg_circle_green));
                holder.tileIcon.setVisibility(View.VISIBLE);
                holder.tileIcon.setActivated(false);
                holder.tileIcon.setEnabled(true);
                break;
            default:
                break;
        }

        updateBubble(tile, holder.bubbleView);
    }

    /**
     * Find-enabled tiles win: the bubble shows share text. Otherwise, tiles shared with others
     * show their mode. Any other tile hides the bubble.
     */
    private void updateBubble(final Tile tile, TextBubbleView bubbleView) {
        if (tile.isFindEnabled()) {
            bubbleView.setVisibility(View.VISIBLE);
            // The second argument is true when the share feature is turned off.
            final String permissionText = ShareUtils.getShareText(tile, !shareFeatureManager.isEnabled());
            bubbleView.setText(GeneralUtils.toDisplayText(permissionText));
        } else if (tile.isSharedWithOthers()) {
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.setText(GeneralUtils.toDisplayText(tile.getMode()));
        } else {
            bubbleView.setVisibility(View.GONE);
        }
    }

    private void startRotation(View view) {
        if (rotationAnimator == null) {
            // Rotates the view from 0 to 360 degrees every 5000 ms at a constant speed, restarting
            // without end until cancelled.
            rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(5000);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.start();
        }
    }

    /**
     * Cancels and drops the animator whatever view it targets, then sets the given view back to 0
     * degrees so it doesn't stay tilted where the animation stopped.
     */
    protected void stopRotation(View view) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        view.setRotation(0);
    }

    private void stopRotationIfOn(View view) {
        // The instanceof test guards the cast needed for getTarget, and a null animator fails it.
        if (rotationAnimator instanceof ObjectAnimator
                && ((ObjectAnimator) rotationAnimator).getTarget() == view) {
            stopRotation(view);
        }
    }

    public boolean hasEmptySlots() {
        return emptySlotCount > 0;
    }

    /**
     * Placeholders always sit at the end of the list. With exactly four cells, the last
     * emptySlotCount positions are placeholders: for example, 1 tile leaves 3, so positions 1 to
     * 3. With more cells there is at most one placeholder, and it is the last position.
     */
    public boolean isEmptySlot(int position) {
        if (!hasEmptySlots()) {
            return false;
        }
        if (getCount() == 4) {
            return position >= 4 - emptySlotCount;
        } else {
            return (getCount() - 1) == position;
        }
    }

}
