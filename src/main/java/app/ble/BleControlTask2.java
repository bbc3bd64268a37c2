/*
 * Captures the arguments for a tile-with-keys registration and replays them later, in the same
 * order, to addTileWithKeys on the manager's tiles delegate when the runnable executes.
 */
package app.ble;

import com.garnoto.tile.ble.BleControlManager;

public final class BleControlTask2 implements Runnable {
    public final BleControlManager manager;
    public final String deviceId;
    public final byte[] key;
    public final byte[] data;
    public final byte[] iv;
    public final String tileId;
    public final String userId;
    public final String token;
    public final String sessionId;

    /**
     * The byte-array references are stored as given, so changing an array after construction but
     * before run changes what gets forwarded.
     */
    public BleControlTask2(BleControlManager bleControlManager, String deviceId, byte[] key, byte[] data, byte[] iv, String tileId, String userId, String token, String sessionId) {
        this.manager = bleControlManager;
        this.deviceId = deviceId;
        this.key = key;
        this.data = data;
        this.iv = iv;
        this.tileId = tileId;
        this.userId = userId;
        this.token = token;
        this.sessionId = sessionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The delegate is fetched through get() at run time rather than at construction, so
        // whichever instance it supplies when the task executes receives the call.
        this.manager.tilesDelegate.get().addTileWithKeys(this.deviceId, this.key, this.data, this.iv, this.tileId, this.userId, this.token, this.sessionId);
    }
}
