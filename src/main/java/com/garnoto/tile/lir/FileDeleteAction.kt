package com.garnoto.tile.lir

import com.garnoto.tile.async.Async
import io.reactivex.functions.Action
import java.io.File

/** Deletes the file, either as an Rx action or as a background task. */
class FileDeleteAction(private val file: File) : Action, Async.DoInBg<Boolean> {
    /**
     * Only compute reports whether the delete succeeded; run ignores it.
     */
    override fun compute(): Boolean {
        return file.delete()
    }

    override fun run() {
        file.delete()
    }
}
