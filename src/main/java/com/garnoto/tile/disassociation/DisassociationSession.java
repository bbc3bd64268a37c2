package com.garnoto.tile.disassociation;

import com.garnoto.tile.tiledevice.TileDeviceCache;

import java.lang.ref.WeakReference;

/**
 * One tile whose disassociation is under way, with the listener that hears its outcome. The
 * listener is held weakly, so a screen that goes away is not kept alive.
 */
public class DisassociationSession {

    public final TileDeviceCache tileDeviceDb;
    public final String tileUuid;
    public final WeakReference<DisassociateResultListener> disassociationListener;

    public DisassociationSession(TileDeviceCache tileDeviceDb, String tileUuid,
                                 WeakReference<DisassociateResultListener> disassociationListener) {
        this.tileDeviceDb = tileDeviceDb;
        this.tileUuid = tileUuid;
        this.disassociationListener = disassociationListener;
    }
}
