/*
 * Runnable that asks the reverse ring scan manager to restart its scan, leaving the check of
 * whether that is possible to restartScanIfAble.
 */
package app.rx.wrappers

import com.garnoto.tile.reversering.ReverseRingScanManager

public class ReverseRingScanTask(manager: ReverseRingScanManager) : Runnable {

    val manager: ReverseRingScanManager

    init {
        this.manager = manager
    }

    override fun run() {
        manager.restartScanIfAble()
    }
}
