/*
 * Comparator whose type selects the ordering. Type 0 orders ObjectBoxArchetype entries, 1 orders
 * ObjectBoxArchetypeGroup entries and 2 orders ObjectBoxSong entries, each through a static method
 * that receives the List held in capture. Any other type ranks CameraX SessionConfig.OutputConfig
 * entries by the class of their surface, with capture holding a SurfaceSorter. The caller must
 * pass a capture and elements of the types the chosen branch casts to, or compare throws
 * ClassCastException.
 */
package com.pelsaza.android.data.objectbox.db;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetype;
import com.pelsaza.android.data.objectbox.table.ObjectBoxArchetypeGroup;
import com.pelsaza.android.data.objectbox.table.ObjectBoxSong;

import java.util.Comparator;
import java.util.List;

public final class MultiSortComparator implements Comparator {
    // Selects which comparison is performed
    public final int type;
    /**
     * A List for types 0, 1 and 2, and a SurfaceSorter for any other type.
     */
    public final Object capture;

    public MultiSortComparator(Object capture, int type) {
        this.type = type;
        this.capture = capture;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int type = this.type;
        Object capture = this.capture;
        switch (type) {
            case 0:
                return ObjectBoxArchetypeDb.compareByCodeIndex((List) capture, (ObjectBoxArchetype) obj, (ObjectBoxArchetype) obj2);
            case 1:
                return ObjectBoxArchetypeGroupDb.compareByIdIndex((List) capture, (ObjectBoxArchetypeGroup) obj, (ObjectBoxArchetypeGroup) obj2);
            default:
                SurfaceSorter surfaceSorter = (SurfaceSorter) capture;
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                // Throws NullPointerException if capture is null, before any rank is computed.
                surfaceSorter.getClass();
                // Rank: preview surfaces 0, video (MediaCodec / VideoCapture) surfaces 2, all others 1
                Class containerClass = outputConfig.d().h;
                int rank2 = 0;
                // Example: a Preview surface against a MediaCodec surface gives rank 0 and rank2
                // 2.
                int rank = containerClass != MediaCodec.class && containerClass != VideoCapture.class ? containerClass == Preview.class ? 0 : 1 : 2;
                Class containerClass2 = outputConfig2.d().h;
                if (containerClass2 != MediaCodec.class && containerClass2 != VideoCapture.class) {
                    if (containerClass2 != Preview.class) {
                        rank2 = 1;
                    }
                } else {
                    rank2 = 2;
                }
                // The ranks lie in 0..2, so the difference stays within -2..2 and cannot overflow;
                // a negative result puts obj first, and equal classes give 0.
                return rank - rank2;
            case 2:
                return ObjectBoxSongDb.compareSongsByIdOrder((List) capture, (ObjectBoxSong) obj, (ObjectBoxSong) obj2);
        }
    }
}
