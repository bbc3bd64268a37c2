/*
 * Lists the TOA features a device can report. Each feature is placed by a group from 0 to 3 and an
 * index from 0 to 7 within that group.
 */
package com.garnoto.tile.toa;

public enum ToaSupportedFeature {
    TOFU(0, 0),
    BDADDR(0, 1),
    TDT(0, 2),
    SONG(0, 3),
    PPM(0, 4),
    ADV_INT(0, 5),
    OLD_TKA(0, 6),
    TAC(0, 7),
    /**
     * Not every index within a group is used.
     */
    TKA(1, 1),
    TDG(1, 2),
    TMD(1, 3),
    TCU(1, 4),
    TIME(1, 5),
    TEST(1, 6),
    TMA(1, 7),
    TFC(2, 0),
    TPFS(2, 1),
    TRM(2, 5),
    TPC(2, 6),
    TUC(3, 2);

    public final int group;
    public final int index;

    ToaSupportedFeature(int group, int index) {
        this.group = group;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getGroup() {
        return group;
    }
}
