package com.pelsaza.toa;

/**
 * TOA features.
 * Each enum item which declares supported services of TOA.
 */
public enum ToaSupportedFeature {

    // oi Features Bitmask
    TOFU (0, 0),
    BDADDR (0,1),
    TDT(0x0, 0x2),
    SONG (0x0,0x3),
    PPM(0,0x4),
    ADV_INT( 0,0x5),
    OLD_TKA (0,6),
    TAC(0,7),

    // oiSupportedServices
    TKA(1,1),
    TDG(1,2),
    TMD(0x1,0x3),
    TCU (0x1, 0x4),
    TIME(0x1, 0x5),
    TEST(0x1, 0x6),
    TMA(0x1, 0x7),

    TFC(2,0),
    TPFS(2,1),
    TRM(2,5),
    TPC(2,6),

    TPI (3,0),
    TSD (3,1),
    TUC(3,2);

    public final int group;
    public final int bit;

    /**
     * group and bit locate the feature's flag, with bits 0 to 7 inside each group. For example,
     * TPFS is group 2, bit 1.
     */
    ToaSupportedFeature(int group, int bit) {
        this.group = group;
        this.bit = bit;
    }
}
