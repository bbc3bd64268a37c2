package factory

import com.garnoto.tile.ble.gatt.BaseBleGattCallback

/**
 * Posted by TileBleGattCallback when the FACTORY characteristic reads non-zero (kind 3), before it
 * writes 0 back: stores the advertising interval the Tile should have for this tile, as the older
 * copy's posted Runnable did (tilesDelegate.updateAdvInterval(tileId, wantedAdvInt)).
 */
class FactoryCharTask(
    @JvmField val advInterval: Int,
    @JvmField val kind: Int,
    @JvmField val callback: BaseBleGattCallback
) : Runnable {
    override fun run() {
        val tileId = callback.tileId ?: return
        callback.tilesDelegateLazy.get().setTileAdvInterval(advInterval, tileId)
    }
}
