/*
 * Feeds a DynamicListView with one flat list: the user's tiles first, then a header row and one
 * row per ghost tile when any ghost tiles exist. With no ghost tiles and the footer flag set, a
 * single extra row follows the tiles instead. getCount, getItemViewType, getItem, getView and
 * getItemId all find a row's section by comparing its position against tiles.size(), so they must
 * agree on view types 0 to 5. Tile rows are bound through a shared view holder built from the
 * injected delegates, while header and ghost rows use small local holders. Stable ids come from
 * index maps filled in setTiles and setGhostTiles.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.R;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.GeoDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.smartviews.TileListItemViewHolder;
import com.garnoto.tile.swipe.SwipeMenuLayout;
import com.garnoto.tile.tables.GhostTile;
import com.garnoto.tile.transformations.RoundedImageTransformation;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.views.DynamicListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TilesListAdapter extends BaseAdapter implements DynamicListView.DynamicAdapter  {

    public static final String TAG = TilesListAdapter.class.getName();

    public static class TileViewTypeHelper {

        /**
         * Maps a tile to one of the four tile row types. The checks run in order, so a phone tile
         * is type 1 even if it is activated or expired, and an activated tile is type 0 even if it
         * is expired. These numbers must match the 0 to 3 cases in getItem, getView and getItemId.
         */
        public static int getTileViewType(Tile tile) {
            return tile.isPhoneTile() ? 1
                    : tile.isActivated() ? 0
                    : tile.isExpired() ? 3
                    : 2;
        }

    }

    private Context context;
    /**
     * Uuid of the one tile whose row also refreshes its connected status when bound.
     */
    private String selectedTileId;
    /**
     * Set only when the header layout is first inflated, and returned by getItem for the header
     * position; it is null until then.
     */
    private View ghostHeaderView;

    //data
    private List<Tile> tiles = new ArrayList<>();
    private List<GhostTile> ghostTiles = new ArrayList<>();

    //map each tile to it's index
    private HashMap<Tile, Integer> tileIndexes = new HashMap<>();
    /**
     * Ghost ids start at tiles.size() + 1, one past the header id, so they never clash with tile
     * ids 0 to tiles.size() - 1.
     */
    private HashMap<GhostTile, Integer> ghostTileIndexes = new HashMap<>();

    //data for stable ids in the listview
    private long ghostHeaderId;

    private GeoDelegate geoDelegate;
    private OnRenewalIconClickListener renewalIconClickListener;
    private OnGhostTileClickListener ghostTileClickListener;

    private final UpdatingTileSongDelegate songDelegate;
    private final DefaultAssetDelegate assetDelegate;
    private final DateProvider dateProvider;

    private LastPlaceSeenTipRepository lastPlaceSeenTipRepository;
    private LastPlaceSeenTipManager lastPlaceSeenTipManager;

    /**
     * Passed to every tile holder on bind; the holder's reset callback clears it to an empty
     * string.
     */
    private String carWalletTileId;

    /**
     * Adds a row in getCount only when there are no ghost tiles, and also chooses which header
     * container is shown.
     */
    private boolean showFooter;
    private PersistenceDelegate persistenceDelegate;

    private RoundedImageTransformation imageTransformation;


    public interface OnRenewalIconClickListener {
        void onRenewalIconClicked(Tile cover);
    }

    public interface OnGhostTileClickListener {
        void onGhostHeaderLinkClicked();
        void onGhostHeaderButtonClicked();
        void onGhostTileClicked(String name);
    }

    public interface CarWalletTileResetter {
        void reset();
    }

    public TilesListAdapter(Context context, GeoDelegate geoDelegate,
                            OnRenewalIconClickListener renewalIconClickListener,
                            OnGhostTileClickListener ghostTileClickListener,
                            String selectedTileId,
                            PersistenceDelegate persistenceDelegate,
                            UpdatingTileSongDelegate songDelegate,
                            DefaultAssetDelegate assetDelegate,
                            DateProvider dateProvider,
                            LastPlaceSeenTipManager lastPlaceSeenTipManager,
                            LastPlaceSeenTipRepository lastPlaceSeenTipRepository) {
        this.context = context;
        this.geoDelegate = geoDelegate;
        this.renewalIconClickListener = renewalIconClickListener;
        this.ghostTileClickListener = ghostTileClickListener;
        this.selectedTileId = selectedTileId;
        this.persistenceDelegate = persistenceDelegate;
        this.songDelegate = songDelegate;
        this.assetDelegate = assetDelegate;
        this.lastPlaceSeenTipManager = lastPlaceSeenTipManager;
        this.lastPlaceSeenTipRepository = lastPlaceSeenTipRepository;
        this.dateProvider = dateProvider;
        imageTransformation = new RoundedImageTransformation();
        // Tags tips raised from this list with a fixed source on the shared manager.
        this.lastPlaceSeenTipManager.setTipSource("LPS_TIP_LIST");
    }

    public void setSelectedTileId(String tileId){
        this.selectedTileId = tileId;

    }

    /**
     * Records each tile's position as its stable id before replacing the list; the map is keyed by
     * Tile, so getItemId finds ids only for instances passed here.
     */
    public void setTiles(List<Tile> tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            tileIndexes.put(tiles.get(i), i);
        }
        this.tiles = tiles;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    /**
     * The header id and ghost ids are computed from the tile count at call time, so they line up
     * with row positions only if setTiles ran first. Example: 3 tiles and 2 ghosts give header id
     * 3 and ghost ids 4 and 5.
     */
    public void setGhostTiles(List<GhostTile> ghostTiles) {
        ghostHeaderId = tiles.size();
        ghostTileIndexes.clear();
        for (int i = 0; i < ghostTiles.size(); i++) {
            ghostTileIndexes.put(ghostTiles.get(i), 1 + i + tiles.size());
        }
        this.ghostTiles = ghostTiles;
    }

    public void setShowFooter(boolean f){
        showFooter = f;
    }

    @Override
    public int getCount() {
        // Example: 3 tiles and 2 ghosts give 3 + 2 + 1 = 6 rows; 3 tiles, no ghosts and showFooter
        // give 4 rows.
        int count = tiles.size();
        if (ghostTiles.size() > 0) {
            count += ghostTiles.size() + 1;
        }
        else if (showFooter){
            // so showFooter only if we have no ghost tiles
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Maps positions back to list indexes the same way getView does: the ghost index is
        // position minus tiles.size() minus one, so position 4 with 3 tiles is ghostTiles.get(0).
        // An index error is logged to Crashlytics and null is returned.
        try {
            switch(getItemViewType(i)) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return tiles.get(i);
                // Null if the header has not been inflated yet.
                case 4: return ghostHeaderView;
                case 5: return ghostTiles.get(i - tiles.size() - 1);
            }
        }
        catch (IndexOutOfBoundsException e) { Crashlytics.logException(e); }
        return null;
    }

    //MAKE SURE WE AGREE ON THE VIEW TYPES BELOW
    @Override
    public int getItemViewType(int position) {
        if (position < tiles.size()) {
            return TileViewTypeHelper.getTileViewType(tiles.get(position));
        }
        else if (position == tiles.size()) {
            // The slot right after the tiles is the header. It is also the lone footer row when
            // showFooter is set and there are no ghosts, because getCount adds that row at the
            // same position.
            return 4;
        }
        else if (position < tiles.size() + ghostTiles.size() + 1) {
            return 5;
        }
        // Positions past the last ghost row get -1, which getView leaves unbound.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Covers types 0 through 5 as returned by getItemViewType.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch(getItemViewType(position)) {
            case 0:
            case 1:
            case 2:
            case 3:   convertView = getTileView(position, convertView, parent); break;

            case 4:   convertView = getGhostHeaderView(convertView, parent); break;

            // Converts the row position into an index into ghostTiles.
            case 5:   convertView = getGhostTileView(position - tiles.size() - 1, convertView, parent); break;
        }

        // An unknown type returns convertView as it was passed, which may be null.
        return convertView;
    }

    private View getTileView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_tile, parent, false);
            // The holder is built once per inflated view and reused through the tag, so recycled
            // rows skip inflation and setup.
            convertView.setTag(new TileListItemViewHolder(context, convertView,
                    persistenceDelegate, geoDelegate, dateProvider, assetDelegate,
                    lastPlaceSeenTipManager, lastPlaceSeenTipRepository));
        }
        Tile tile = tiles.get(position);

        TileListItemViewHolder holder = (TileListItemViewHolder) convertView.getTag();

        //Hide the overlay on the last tile when ghost tiles follow and no footer is shown
        holder.setOverlayVisibility(position == tiles.size() - 1
                && !ghostTiles.isEmpty()
                && !showFooter ?
                View.INVISIBLE : View.VISIBLE);

        holder.bindTile(tile);
        // Only the selected tile's row refreshes its connected status; every row binds its current
        // state below.
        if (tile.getTileUuid().equals(selectedTileId)) {
            holder.refreshConnectedStatus();
        }
        // Passes whether a song update is in progress for this tile.
        holder.bindConnectionState(tile, songDelegate.isUpdatingSong(tile.getTileUuid()));
        holder.bindRenewalIcon(tile, renewalIconClickListener);
        // The callback clears the car wallet id on the adapter itself, so later binds of every row
        // see it cleared.
        holder.bindCarWalletReset(tile, carWalletTileId, new CarWalletTileResetter() {
            @Override
            public void reset() {
                setCarWalletTileId("");
            }
        });

        return convertView;
    }

    class GhostHeaderListViewHolder {
        TextView titleView;
        ImageView expandIcon;
        View expandableContent;
        RelativeLayout defaultContainer;
        RelativeLayout alternateContainer;
        TextView firstLinkView;
        TextView secondLinkView;
    }

    private View getGhostHeaderView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_ghost_header, parent, false);
            final GhostHeaderListViewHolder viewHolder = new GhostHeaderListViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.ghost_header_title_text);
            viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.ghost_header_expand_icon);
            viewHolder.expandableContent = convertView.findViewById(R.id.content_container);
            viewHolder.defaultContainer = (RelativeLayout) convertView.findViewById(R.id.ghost_header_default_container);
            viewHolder.alternateContainer = (RelativeLayout) convertView.findViewById(R.id.ghost_header_alternate_container);
            viewHolder.firstLinkView = (TextView) convertView.findViewById(R.id.ghost_header_first_link);
            viewHolder.secondLinkView = (TextView) convertView.findViewById(R.id.ghost_header_second_link);

            convertView.setTag(viewHolder);

            // Kept for getItem; only the header view inflated here is recorded.
            ghostHeaderView = convertView;
        }

        final GhostHeaderListViewHolder viewHolder = (GhostHeaderListViewHolder) convertView.getTag();

        // Listeners are set again on every bind, so a recycled header always calls the current
        // listener.
        viewHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, becomes
                // VISIBLE.
                int visibility = viewHolder.expandableContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                viewHolder.expandableContent.setVisibility(visibility);
            }
        });

        viewHolder.firstLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ghostTileClickListener.onGhostHeaderLinkClicked();
            }
        });

        viewHolder.secondLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ghostTileClickListener.onGhostHeaderButtonClicked();
            }
        });

        // With the footer flag set, the alternate container replaces the default one.
        if (showFooter) {
            viewHolder.defaultContainer.setVisibility(View.GONE);
            viewHolder.alternateContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.defaultContainer.setVisibility(View.VISIBLE);
            viewHolder.alternateContainer.setVisibility(View.GONE);
        }

        // The row itself is disabled and its click listener cleared; taps are handled by the inner
        // link and expand views.
        convertView.setEnabled(false);
        convertView.setOnClickListener(null);

        return convertView;
    }


    class GhostTileListViewHolder {
        TextView nameView;
        TextView descriptionView;
        ImageView thumbView;
        RelativeLayout clickableContainer;
    }

    private View getGhostTileView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_ghost_tile, parent, false);
            GhostTileListViewHolder viewHolder = new GhostTileListViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.ghost_tile_name);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.ghost_tile_description);
            viewHolder.clickableContainer = (RelativeLayout) convertView.findViewById(R.id.ghost_tile_layout);
            viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.ghost_thumb_image);
            convertView.setTag(viewHolder);
        }

        GhostTileListViewHolder viewHolder = (GhostTileListViewHolder) convertView.getTag();

        // The position here is already an index into ghostTiles, converted in getView.
        final GhostTile ghostTile = ghostTiles.get(position);

        viewHolder.nameView.setText(ghostTile.name);
        viewHolder.descriptionView.setText(ghostTile.description);

        // Loads the thumbnail resized to the side_96 dimension on both axes and center-cropped,
        // then passes it through the adapter's single shared rounding transformation.
        PicassoDiskBacked.load(context, ghostTile.thumbUrl)
                .resizeDimen(R.dimen.side_96, R.dimen.side_96)
                .centerCrop()
                .transform(imageTransformation)
                .into(viewHolder.thumbView);

        viewHolder.clickableContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the ghost tile by its name, captured at this bind.
                ghostTileClickListener.onGhostTileClicked(ghostTile.name);
            }
        });

        // As with the header, taps are handled by the inner container rather than the row.
        convertView.setEnabled(false);
        convertView.setOnClickListener(null);

        return convertView;
    }


    @Override
    public void swapItems(int position1, int position2) {
        // Swaps only when both positions are tile rows, so header and ghost rows cannot move. Each
        // tile's list index is then rewritten to its new position, while tileIndexes is left
        // unchanged so each tile keeps its stable id as it moves.
        if (position1 < tiles.size() && position2 < tiles.size()) {
            Tile tmp = tiles.get(position1);
            tiles.set(position1, tiles.get(position2));
            tiles.set(position2, tmp);

            //Update each Tile with its new index.
            for (int i = 0; i < tiles.size(); i++) {
                tiles.get(i).setListIndex(i);
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        // getItemId keys ids on the Tile and GhostTile objects rather than on positions, which
        // keeps each item's id fixed when rows move.
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions and null items, such as a header not yet inflated, both yield -1.
        if (position < 0 || position >= getCount()) return -1;

        Object object = getItem(position);
        if (object == null) return -1;

        switch(getItemViewType(position)) {
            case 0:
            case 1:
            case 2:
            // Looks up the id that setTiles recorded for this tile instance.
            case 3: return tileIndexes.get(object);

            case 4: return ghostHeaderId;

            case 5: return ghostTileIndexes.get(object);
        }
        return -1;
    }

    public String getSelectedTileId() {
        return selectedTileId;
    }

    public void setCarWalletTileId(String carWalletTileId) {
        this.carWalletTileId = carWalletTileId;
    }

    /**
     * Resumes the tile view holder wrapped in the given swipe menu layout, if there is one.
     */
    public void closeSwipeMenu(View view) {
        // Acts only when the view is a swipe menu layout whose content carries a tile holder; any
        // other view is ignored.
        if (view instanceof SwipeMenuLayout) {
            View contentView = ((SwipeMenuLayout) view).getContentView();
            if (contentView.getTag() instanceof TileListItemViewHolder) {
                TileListItemViewHolder viewHolder = (TileListItemViewHolder) contentView.getTag();
                viewHolder.resume();
            }
        }
    }

}
