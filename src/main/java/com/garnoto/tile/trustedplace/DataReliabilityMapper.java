package com.garnoto.tile.trustedplace;

import com.pelsaza.android.ar.TileFindClient;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Rx mapper of TileFindClientImpl.dataReliabilityUpdates: turns one buffered window of find-client
 * samples (10 s, see the buffer there) into a DataReliabilityUpdate. updateRate is the number of
 * range updates per second in the window; reliabilityRate is the share of the window's samples
 * that are range updates, in percent (0 for an empty window).
 */
public final class DataReliabilityMapper implements Function<List<TileFindClient.Event>, TileFindClient.Event.DataReliabilityUpdate> {
    public static final DataReliabilityMapper INSTANCE = new DataReliabilityMapper();

    /** Length of the window that dataReliabilityUpdates buffers, in seconds. */
    private static final float WINDOW_SECONDS = 10f;

    @Override
    public final TileFindClient.Event.DataReliabilityUpdate apply(List<TileFindClient.Event> samples) {
        int rangeUpdates = 0;
        for (TileFindClient.Event sample : samples) {
            if (sample instanceof TileFindClient.Event.RangeUpdate) {
                rangeUpdates++;
            }
        }
        float reliabilityRate = samples.isEmpty() ? 0f : rangeUpdates * 100f / samples.size();
        float updateRate = rangeUpdates / WINDOW_SECONDS;
        return new TileFindClient.Event.DataReliabilityUpdate(reliabilityRate, updateRate);
    }
}
