/*
 * Lists the user's tiles as (uuid, name) pairs for choosing which tiles the feature watches, and
 * records through the repository which tiles are switched on for a labelled place. Tiles come from
 * the delegate, and both lists skip null entries and phone devices. The eligible list also drops
 * tiles that are shared with others or have find turned on. On/off state lives only in the
 * repository, keyed by tile id and label. Each change logs the label's set of tile ids as it
 * stands after the change.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.support.v4.util.Pair;

import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeftHomeWithoutXEligibleTileProvider {

    /**
     * These are the labels that hasHomeTileEnabled checks, so adding a label here widens that
     * check.
     */
    private static final List<String> homeLabels = Collections.singletonList("HOME");

    private TilesDelegate tilesDelegate;
    private LeftHomeWithoutXRepository repository;
    private LeftHomeWithoutXLogger logger;

    public LeftHomeWithoutXEligibleTileProvider(TilesDelegate tilesDelegate, LeftHomeWithoutXRepository repository, LeftHomeWithoutXLogger logger) {
        this.tilesDelegate = tilesDelegate;
        this.repository = repository;
        this.logger = logger;
    }

    /**
     * Adds the tile to the label's trusted set or removes it, then reads the set back, so the
     * logged ids show the state after the change rather than the request.
     */
    public void setTileEnabled(String tileId, String label, boolean isEnabled) {
        if (isEnabled) {
            repository.addTrustedPlace(tileId, label);
        } else {
            repository.removeTrustedPlace(tileId, label);
        }

        String enabledTileIds = repository.getTrustedPlaces(label).toString();
        logger.logUpdateTiles(enabledTileIds);
    }

    public boolean isTileEnabled(String tileId, String label) {
        return repository.isTrustedPlace(tileId, label);
    }

    /**
     * Returns true as soon as any home label holds the tile. With "HOME" as the only label, this
     * gives the same answer as isTileEnabled(tileId, "HOME").
     */
    public boolean hasHomeTileEnabled(String tileId) {
        for (String label : homeLabels) {
            if (repository.isTrustedPlace(tileId, label)) {
                return true;
            }
        }

        return false;
    }

    public List<Pair<String, String>> getEligibleTilePairs() {
        List<Pair<String, String>> result = new ArrayList<>();

        for (Tile tile : tilesDelegate.getTiles()) {
            // isEligibleTile rejects null as well, but this null check runs first, so
            // isPhoneDevice is never called on a null tile.
            if (tile == null || !isEligibleTile(tile) || tile.isPhoneDevice()) {
                continue;
            }
            result.add(new Pair<>(tile.getTileUuid(), tile.getName()));
        }

        return result;
    }

    /**
     * Unlike getEligibleTilePairs, this keeps shared tiles and tiles with find on, and drops only
     * null entries and phone devices.
     */
    public List<Pair<String, String>> getTilePairs() {
        List<Pair<String, String>> result = new ArrayList<>();

        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile == null || tile.isPhoneDevice()) {
                continue;
            }
            result.add(new Pair<>(tile.getTileUuid(), tile.getName()));
        }

        return result;
    }

    public Tile getTileById(String tileId) {
        return tilesDelegate.getTileById(tileId);
    }

    /**
     * A tile qualifies only when it is neither shared with others nor has find on. For example, a
     * shared tile with find off is still rejected.
     */
    public boolean isEligibleTile(Tile tile) {
        return tile != null && !(tile.isSharedWithOthers() || tile.isFindEnabled());
    }

}
