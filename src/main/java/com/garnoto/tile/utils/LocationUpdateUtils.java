/*
 * Chooses which discovered tiles should be registered for a location fix, and separately which
 * tiles pass an authentication-completeness check. filterTilesByLocation rejects fixes whose
 * accuracy radius is above 1600 metres. getTilesForFreshLocation then rejects fixes that are 30
 * seconds old or older on the elapsed-realtime clock, and only after both checks does
 * filterTilesByAge walk the tile list. Callers must pass currentTimeInElapsedRealtime in
 * nanoseconds, because it is subtracted from getElapsedRealtimeNanos. currentTimeMillisInUtc must
 * be on the same clock as each tile's lastModifiedTimestamp. Every method builds and returns a new
 * list and leaves its inputs unchanged.
 */
package com.garnoto.tile.utils;

import android.location.Location;

import com.garnoto.tile.discoveredtile.DiscoveredTile;
import com.garnoto.tile.logs.MasterLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationUpdateUtils {

    public static final String TAG = LocationUpdateUtils.class.getName();

    public static List<DiscoveredTile> filterTilesByLocation(List<DiscoveredTile> discoveredTiles,
                                                             Set<String> userRecentlyLeftTileUuids,
                                                             Set<String> mostRecentlyUpdatedTileUuids,
                                                             Location location,
                                                             long currentTimeMillisInUtc,
                                                             long currentTimeInElapsedRealtime){

        // This is logged at warning level on every call, before the accuracy check, so rejected
        // fixes are recorded too.
        MasterLog.w(TAG, "location= " +
                "hasSpeed=" + location.hasSpeed() +
                " speed=" + location.getSpeed() +
                " accuracy=" + location.getAccuracy());

        ArrayList<DiscoveredTile> discoveredTilesToRegister = new ArrayList<>();
        boolean hasSpeed = location.hasSpeed();
        boolean locationHasAccuracy = location.hasAccuracy();

        // A fix with no accuracy value skips this check and counts as accurate enough. The test is
        // strictly greater, so an accuracy of exactly 1600 passes while 2000 returns an empty
        // list.
        if(locationHasAccuracy && (location.getAccuracy()>1600f) ){
            return discoveredTilesToRegister;
        }

        // Both branches end up passing a 30000 ms requirement, so a fix with or without speed is
        // filtered the same way.
        if(hasSpeed){
            long timeSinceRegistrationInMillis = 30000L;
            float speed = location.getSpeed();
            // every speed range currently keeps the same time requirement
            if(speed <=3f){
            }else if(speed < 9){
            }else if(speed == 9){
            }else{
            }
            List<DiscoveredTile> tiles = getTilesForFreshLocation(
                    location,
                    timeSinceRegistrationInMillis,
                    discoveredTiles,
                    userRecentlyLeftTileUuids,
                    mostRecentlyUpdatedTileUuids,
                    currentTimeMillisInUtc,
                    currentTimeInElapsedRealtime);
            discoveredTilesToRegister.addAll(tiles);
        }else{
            List<DiscoveredTile> tiles = getTilesForFreshLocation(
                    location,
                    30000L,
                    discoveredTiles,
                    userRecentlyLeftTileUuids,
                    mostRecentlyUpdatedTileUuids,
                    currentTimeMillisInUtc,
                    currentTimeInElapsedRealtime);
            discoveredTilesToRegister.addAll(tiles);
        }
        return discoveredTilesToRegister;
    }

    private static List<DiscoveredTile> getTilesForFreshLocation(Location location,
                                                                 long timeRequirementInMillis,
                                                                 List<DiscoveredTile> discoveredTiles,
                                                                 Set<String> userRecentlyLeftTileUuids,
                                                                 Set<String> mostRecentlyUpdatedTileUuids,
                                                                 long currentTimeMillisInUtc,
                                                                 long currentTimeInElapsedRealtime) {
        long timeOfLocationFixInElapsedRealtime = location.getElapsedRealtimeNanos();

        // The age is the elapsed-realtime difference, converted from nanoseconds to milliseconds
        // with truncation. For example, a current time of 100_000_000_000 ns and a fix at
        // 75_000_000_000 ns give 25000 ms, which is under 30000 and passes. Using elapsed realtime
        // keeps wall-clock changes out of the freshness test.
        long ageOfLocationFixInMillis = TimeUnit.MILLISECONDS.convert(currentTimeInElapsedRealtime - timeOfLocationFixInElapsedRealtime, TimeUnit.NANOSECONDS);
        // The comparison is strict, so a fix exactly 30000 ms old counts as stale. A fix stamped
        // after the passed current time gives a negative age and passes.
        if(ageOfLocationFixInMillis < timeRequirementInMillis){
            return filterTilesByAge(timeRequirementInMillis, discoveredTiles, userRecentlyLeftTileUuids, mostRecentlyUpdatedTileUuids, currentTimeMillisInUtc);
        } else{
            // The seconds value truncates, so an age of 45500 ms is logged as 45 seconds.
            MasterLog.w(TAG, "location wasn't fresh enough was " + TimeUnit.SECONDS.convert(ageOfLocationFixInMillis, TimeUnit.MILLISECONDS) + " seconds old");
            return new ArrayList<DiscoveredTile>();
        }
    }

    private static List<DiscoveredTile> filterTilesByAge(long timeRequirementInMillis,
                                                  List<DiscoveredTile> discoveredTiles,
                                                  Set<String> userRecentlyLeftTileUuids,
                                                  Set<String> mostRecentlyUpdatedTileUuids,
                                                  long currentTimeMillisInUtc) {
        ArrayList<DiscoveredTile> tilesToRegister = new ArrayList<>();
        for(DiscoveredTile tile : discoveredTiles){
            // This is how long ago the tile record was last modified, in milliseconds.
            long tileCacheAge =  currentTimeMillisInUtc - tile.lastModifiedTimestamp;
            // A tile the user recently left is kept whatever its age or update state. Any other
            // tile is kept only if it was modified within the requirement and its uuid is not in
            // mostRecentlyUpdatedTileUuids. For example, a tile modified 10 s ago against a 30 s
            // requirement is kept unless that set holds its uuid.
            if(userRecentlyLeftTileUuids.contains(tile.tileUuid)){
                tilesToRegister.add(tile);
            }else if(tileCacheAge < timeRequirementInMillis && !mostRecentlyUpdatedTileUuids.contains(tile.tileUuid)){
                tilesToRegister.add(tile);
            }
        }
        return tilesToRegister;
    }

    /**
     * Recently left tiles and tiles without authentication are always kept. An authenticated tile
     * is kept only when randA, randT, sresT and authTimestamp are all non-null, so a partly filled
     * authentication drops the tile.
     */
    public static List<DiscoveredTile> filterAuthenticatedTiles(List<DiscoveredTile> discoveredTiles,
                                                                Set<String> userRecentlyLeftTileUuids) {
        ArrayList<DiscoveredTile> tilesToRegister = new ArrayList<>();
        for(DiscoveredTile tile : discoveredTiles){
            if(userRecentlyLeftTileUuids.contains(tile.tileUuid)){
                tilesToRegister.add(tile);
            }else if(tile.hasAuthentication){
                if(tile.randA!=null
                        && tile.randT!=null
                        && tile.sresT!=null
                        && tile.authTimestamp!=null){
                    tilesToRegister.add(tile);
                }
            }else{
                tilesToRegister.add(tile);
            }
        }
        return tilesToRegister;
    }
}
