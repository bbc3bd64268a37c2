/*
 * Shows the tiles in a settings grid and keeps one selected flag per tile position, with its
 * checked state saved separately. setTileIds sizes the flag array to the new id list and sets the
 * flags of ids the car delegate already lists for the car. getView restyles each row from its flag
 * and wires the button so a tap flips that flag, restyles the row, then tells the listener.
 * getSelectedTiles reads the flags back as ids, and selectedStates must stay index-aligned with
 * tileIds for all of this to hold.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsScreenCarGridAdapter extends CarGridAdapter {

    private CarDelegate carDelegate;
    /**
     * One flag per entry of tileIds, by the same index; it starts empty until setTileIds sizes it.
     */
    private boolean[] selectedStates;

    public SettingsScreenCarGridAdapter(Context context, OnEssentialTileClicked listener, CarDelegate carDelegate) {
        super(context, listener, TileApplication.getTilesDelegate());
        this.carDelegate = carDelegate;
        selectedStates = new boolean[0];
    }

    @Override
    public void setTileIds(List<String> tileIds) {
        super.setTileIds(tileIds);

        // A fresh array starts all false, so a tile is marked only when the car list contains it;
        // an id listed twice in tileIds is marked at both positions.
        selectedStates = new boolean[tileIds.size()];

        for (int i = 0; i < tileIds.size(); ++i) {
            String tileId = tileIds.get(i);
            boolean isInCar = carDelegate.getCarTileIds(false).contains(tileId);
            if (isInCar) {
                selectedStates[i] = true;
            }
        }
    }

    @Override
    public int getCount() {
        return tileIds.size();
    }

    @Override
    public Object getItem(int i) {
        return tileIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final Tile tile = tilesDelegate.getTileById(tileIds.get(position));

        // The click listener reads holder.position rather than the bound position, so a recycled
        // view always toggles the row it currently shows.
        holder.position = position;
        holder.tileName.setText(tile.getName());
        holder.tileIcon.setImageResource(TileUtils.getTileIconResource(tile.getName()));
        holder.statusText.setText(2131820712);

        // Each bind replaces the previous listener; the tile captured here is the one for this
        // position.
        holder.tileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder != null) {
                    toggleSelection(holder.position, holder.background.getResources(), holder);
                }
                // The listener runs after the toggle, so it sees the flag's new value.
                listener.onTileClicked(tile, holder);
            }
        });
        // Restyling from the stored flag on every bind keeps a recycled view from showing the
        // previous row's selection.
        applySelectedState(convertView.getResources(), holder, selectedStates[position]);
        holder.tileIcon.setBackground(ViewUtils.getDrawable(convertView.getContext(), 2131230855));
        holder.tileButton.setEnabled(true);
        holder.tileButton.setAlpha(1.0f);
        return convertView;
    }

    public void toggleSelection(int position, Resources resources, ViewHolder holder) {
        selectedStates[position] = !selectedStates[position];
        applySelectedState(resources, holder, selectedStates[position]);
    }

    /**
     * A selected row shows the dimmer and hides the status text; an unselected row does the
     * reverse. The background set after the branch is the one the button keeps.
     */
    private void applySelectedState(Resources resources, ViewHolder holder, boolean isActivated) {
        holder.background.setActivated(isActivated);
        if (isActivated) {
            holder.tileButton.setBackgroundColor(resources.getColor(2131100011));
        } else {
            holder.tileButton.setBackground(resources.getDrawable(2131230851));
        }
        holder.tileButton.setBackground(resources.getDrawable(isActivated ? 2131230850
                : 2131230851));
        holder.tileDimmer.setVisibility(isActivated ? View.VISIBLE : View.INVISIBLE);
        holder.statusText.setVisibility(isActivated ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Ids come back in tileIds order; for ids [a, b, c] with flags [true, false, true] the result
     * is [a, c].
     */
    public List<String> getSelectedTiles() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < selectedStates.length; ++i) {
            if (selectedStates[i]) {
                selected.add(tileIds.get(i));
            }
        }
        return selected;
    }
}
