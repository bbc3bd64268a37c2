/*
 * Parcelable record of one connection interval: its start and end times and whether it ended in an
 * unexplained disconnect. The duration is derived as end minus start.
 */
package com.garnoto.tile.connectionHistory;

import android.os.Parcel;
import android.os.Parcelable;

public class TileConnectedData implements Parcelable {

    public long startTime;
    public long endTime;
    public boolean mysteryDisconnect;

    public TileConnectedData(long startTime, long endTime, boolean mysteryDisconnect) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mysteryDisconnect = mysteryDisconnect;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: start, end, then the flag byte. A
     * change to one side must be mirrored in the other.
     */
    protected TileConnectedData(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        mysteryDisconnect = in.readByte() != 0;
    }

    /**
     * Uses the same units as the stored times; for example, start 1000 and end 4000 give 3000.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeByte((byte) (mysteryDisconnect ? 1 : 0));
    }

    public static final Creator<TileConnectedData> CREATOR = new Creator<TileConnectedData>() {
        @Override
        public TileConnectedData createFromParcel(Parcel in) {
            return new TileConnectedData(in);
        }

        @Override
        public TileConnectedData[] newArray(int size) {
            return new TileConnectedData[size];
        }
    };
}
