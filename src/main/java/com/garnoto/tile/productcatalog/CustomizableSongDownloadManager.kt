/*
 * Downloads song preview files into a "custom_song_previews" directory on a background executor
 * and tracks which song keys are on disk. The constructor seeds an in-memory name list from the
 * files already in that directory. downloadSong returns early for empty input, songs already
 * downloaded, downloads already in flight and keys with no attempts left; otherwise it starts an
 * AsyncTask whose onPostExecute updates the pending set and name list and then runs the callback.
 * isSongDownloaded requires both a list entry and an existing file, and deleteSong clears both.
 */
package com.garnoto.tile.productcatalog

import android.os.AsyncTask
import android.text.TextUtils
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import timber.log.Timber

class CustomizableSongDownloadManager(
    val downloadDelegate: DownloadDelegate,
    val fileUtilsDelegate: FileUtilsDelegate,
    val executor: Executor
) : CustomizableSongDownloadDelegate {

    /**
     * Holds keys with a download in flight. A key is added before its task starts and removed on
     * success, failure or refusal, so a failed download can be retried.
     */
    val pendingDownloads = HashSet<String?>()
    val downloadedNames = ArrayList<String>()
    val previewDir: File
    /**
     * Counts remaining attempts per key, starting at 5. The first call stores 4, and five calls
     * store 4, 3, 2, 1 and 0 and each starts a download. A sixth call stores -1 and is refused
     * from then on, because the counter is never reset.
     */
    val downloadAttempts = HashMap<String?, Int>()


    /**
     * Seeding from the directory lets previews saved by an earlier instance count as downloaded.
     * If listFiles returns null, the list stays empty.
     */
    init {
        previewDir = fileUtilsDelegate.getDirectory("custom_song_previews")
        previewDir.listFiles()?.forEach {
            downloadedNames.add(it.name)
        }
    }

    override fun downloadSong(
        songKey: String?,
        url: String?,
        onDownloaded: Runnable?
    ) {
        if (TextUtils.isEmpty(songKey) || TextUtils.isEmpty(url)) {
            return
        }

        if (isSongDownloaded(songKey)) {
            Timber.d("already downloaded fw=$songKey")
            return
        }

        if (pendingDownloads.contains(songKey)) {
            return
        }

        pendingDownloads.add(songKey)

        // Each song key gets a limited number of download attempts.
        val attemptsLeft: Int = (downloadAttempts[songKey] ?: 5) - 1
        downloadAttempts.put(songKey, attemptsLeft)

        if (attemptsLeft < 0) {
            // The key was added to the pending set above, so it must be removed here or later
            // calls would never try again.
            pendingDownloads.remove(songKey)
            Timber.e("WILL NOT DOWNLOAD fw=$songKey")
            return
        }

        object : AsyncTask<Void, Void, Boolean>() {

            override fun doInBackground(vararg params: Void): Boolean {
                // A null child file skips the download and reports failure.
                val file = fileUtilsDelegate.getChildFile(previewDir, songKey)
                try {
                    if (file != null) {
                        // The download address is the url prefix with the song key appended
                        // directly, so the prefix must already end with any separator it needs.
                        return downloadDelegate.downloadFile(file, "$url$songKey").success
                    }
                } catch (e: IOException) {
                    Timber.e("failed to cache fwImage=$songKey")
                }

                return false
            }

            override fun onPostExecute(success: Boolean) {
                if (success) {
                    // Removing before adding keeps at most one entry per key in the list.
                    downloadedNames.remove(songKey)
                    downloadedNames.add(songKey!!)
                    pendingDownloads.remove(songKey)
                    Timber.d("successful download of fw=$songKey")

                    // The caller decides whether to play: it checks its own selection again.
                    onDownloaded?.run()
                } else {
                    pendingDownloads.remove(songKey)
                    Timber.e("failed download of fw=$songKey")
                }
            }
        }.executeOnExecutor(executor)
    }

    override fun isSongDownloaded(songKey: String?): Boolean {
        if (TextUtils.isEmpty(songKey)) {
            return false
        }

        // Checking the list first avoids disk access for unknown keys, and the file check catches
        // previews deleted outside this class.
        return if (!downloadedNames.contains(songKey)) {
            false
        } else File(getDownloadedSongPath(songKey)).exists()
    }

    override fun getDownloadedSongPath(songKey: String?): String? {
        if (TextUtils.isEmpty(songKey)) {
            return null
        }

        // This path names the same file as File(previewDir, songKey) in deleteSong.
        return previewDir.absolutePath + "/" + songKey
    }

    override fun deleteSong(songKey: String?) {
        if (TextUtils.isEmpty(songKey)) {
            return
        }

        val downloadedSong = File(previewDir, songKey!!)
        if (downloadedSong.exists()) {
            downloadedSong.delete()
        }

        // The name is dropped from the list even when no file existed.
        downloadedNames.remove(songKey)
    }

}
