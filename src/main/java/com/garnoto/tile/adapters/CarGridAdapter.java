/*
 * Base class for a grid adapter over tile ids. It keeps the id list and answers count and item
 * queries from it. On a fresh cell it inflates the grid layout and caches the child views in a
 * ViewHolder stored as the view's tag. It does no binding itself: subclasses call super.getView,
 * which returns a view whose tag is a ViewHolder, and then fill that holder. Item ids come from
 * resolving each id through the tiles delegate.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.views.TextBubbleView;

import java.util.ArrayList;
import java.util.List;

public abstract class CarGridAdapter extends BaseAdapter {

    /**
     * Cached child views of one grid cell, plus the position last bound, so that rebinding a
     * recycled cell skips findViewById.
     */
    public static class ViewHolder {
        public LinearLayout tileContainer;
        public View background;
        public TextView tileName;
        public ImageView tileIcon;
        public TextView statusText;
        public View tileDimmer;
        public View tileButton;
        public ImageView stateIcon;
        public View addButton;
        public TextBubbleView bubbleView;
        public int position;
    }

    /**
     * Callbacks for a tap on a tile cell (with its holder) or on the add control.
     */
    public interface OnEssentialTileClicked {
        void onTileClicked(Tile tile, ViewHolder holder);

        void onAddTileClicked();
    }

    /**
     * Ids in grid order. Subclasses may append placeholder entries, so the size of this list is
     * the number of cells.
     */
    List<String> tileIds = new ArrayList<>();

    LayoutInflater inflater;
    OnEssentialTileClicked listener;
    protected final TilesDelegate tilesDelegate;

    public CarGridAdapter(Context context, OnEssentialTileClicked listener, TilesDelegate tilesDelegate) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.tilesDelegate = tilesDelegate;
    }

    /**
     * Copies the ids into the adapter's own list rather than keeping the caller's, so later
     * changes to the argument don't reach the grid. It doesn't notify observers; the caller has to
     * do that.
     */
    public void setTileIds(List<String> tiles) {
        tileIds.clear();
        tileIds.addAll(tiles);
    }

    @Override
    public int getCount() {
        return tileIds.size();
    }

    @Override
    public Object getItem(int position) {
        return tileIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the resolved tile's hashCode, so the id follows the tile and not its
        // position.
        com.pelsaza.android.data.table.Tile tile = tilesDelegate.getTileById(tileIds.get(position));
        return tile.hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A view is inflated only when the grid offers no recycled one; a recycled view already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.tileContainer = (LinearLayout) convertView.findViewById(R.id.essentialsTileContainer);
            holder.tileName = (TextView) convertView.findViewById(R.id.essentialsTileName);
            holder.tileIcon = (ImageView) convertView.findViewById(R.id.iconImageView);
            holder.statusText = (TextView) convertView.findViewById(R.id.statusTextView);
            holder.tileDimmer = convertView.findViewById(R.id.tileDimmer);
            holder.tileButton = convertView.findViewById(R.id.btnTile);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.statusIconImageView);
            holder.addButton = convertView.findViewById(R.id.btnAdd);
            holder.bubbleView = (TextBubbleView) convertView.findViewById(R.id.tileTextBubble);
            holder.background = convertView.findViewById(R.id.itemContainer);
            convertView.setTag(holder);
        }

        return convertView;
    }
}
