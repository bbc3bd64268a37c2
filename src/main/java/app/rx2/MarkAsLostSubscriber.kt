/*
 * Wraps a tile lost-state update as an RxJava Completable source. Each subscription makes one
 * updateTileIsLost call for tileId and hands the emitter to MarkAsLostCallListener.
 */
package app.rx2

import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.MarkAsLostCallListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class MarkAsLostSubscriber(private val manager: ContactTheOwnerManager, private val tileId: String) :
    CompletableOnSubscribe {

    /**
     * Fixed at false, so every call passes false as the lost state, both to the delegate and to
     * the listener.
     */
    private val markAsLost = false

    override fun subscribe(emitter: CompletableEmitter) {
        manager.lostTileDelegate.updateTileIsLost(
            tileId,
            markAsLost,
            MarkAsLostCallListener(manager, emitter, tileId, markAsLost)
        )
    }
}
