/*
 * Serves songs from the inherited store and, on each getAll, reloads each song's two media assets
 * from their rows through the media asset DAO before returning the list.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.MediaAsset;
import com.garnoto.tile.tables.Song;

import java.util.List;

public class SongTileDataSource extends BaseTileDataSource<Song> implements SongTileData {

    private RuntimeExceptionDao<MediaAsset, Integer> mediaAssetDao;

    public SongTileDataSource(RuntimeExceptionDao<Song, Integer> baseTilesDao,
                              RuntimeExceptionDao<MediaAsset, Integer> mediaAssetDao) {
        this.baseTilesDao = baseTilesDao;
        this.mediaAssetDao = mediaAssetDao;
    }

    /**
     * Both fw_asset and audio_asset are refreshed in place through the DAO, so fields of the
     * returned songs hold database values.
     */
    @Override
    public List<Song> getAll() {
        List<Song> songList = super.getAll();
        for (Song song : songList) {
            mediaAssetDao.refresh(song.fw_asset);
            mediaAssetDao.refresh(song.audio_asset);
        }
        return songList;
    }
}
