/*
 * Runs one of two deferred actions chosen by kind, with its four untyped arguments cast back to
 * the types that branch expects. Kind 0 finishes a sound: it notifies the sound listener, runs the
 * player cleanup and clears that sound's controller slot. Any other kind shows an action toast
 * through NotificationsManager and stores the result in its restartNetworkError.
 */
package com.garnoto.tile.managers

import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate

class DispatchRunnable(
    argOne: Any,
    argTwo: Any,
    argThree: Any,
    argFour: Any,
    kind: Int
) : Runnable {
    @JvmField val argOne: Any
    @JvmField val kind: Int
    @JvmField val argThree: Any
    @JvmField val argFour: Any
    @JvmField val argTwo: Any

    init {
        this.kind = kind
        this.argOne = argOne
        this.argTwo = argTwo
        this.argThree = argThree
        this.argFour = argFour
    }

    override fun run() {
        // The casts assume the caller packed the arguments in this exact order for the chosen
        // kind; a mismatch throws ClassCastException when the runnable runs, not when it is built.
        when (kind) {
            0 -> {
                val soundListener = argOne as SoundDelegate.SoundListener
                val cleanUpPlayerRunnable =
                    argTwo as SoundManager.CleanUpPlayerRunnable
                val soundManager = argThree as SoundManager
                val sound = argFour as SoundDelegate.SoundType
                soundListener.onSoundFinished()
                cleanUpPlayerRunnable.run()
                soundManager.soundControllers[sound.ordinal] = null
            }
            else -> {
                val self = argOne as NotificationsManager
                val title = argTwo as String
                val message = argThree as String
                val message2 = argFour as String
                val toastDelegate: TileToastDelegate = self.toastDelegate
                self.restartNetworkError = toastDelegate.showActionToast(
                    self.context,
                    title,
                    message,
                    NotificationTileClickListener(self, message2)
                )
            }
        }
    }


}
