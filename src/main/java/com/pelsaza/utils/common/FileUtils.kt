package com.pelsaza.utils.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/**
 * File helpers: reading and writing text, copying, and the app's cached image files.
 */
object FileUtils {

    private const val PHOTO_FILE_NAME = "photo"
    private const val JPEG_SUFFIX = ".jpg"

    @JvmStatic
    fun getFile(dir: File?, name: String): File = File(dir, name)

    /** The jpeg file of that name in the app's cache folder, or null if there is no cache folder. */
    @JvmStatic
    fun getFile(context: Context?, name: String): File? = getJpegCacheFile(context, name)

    @JvmStatic
    fun getJpegCacheFile(context: Context?, name: String): File? {
        val cacheDir = context?.cacheDir ?: return null
        return File(cacheDir, name + JPEG_SUFFIX)
    }

    @JvmStatic
    fun getPhotoFile(context: Context?): File? = getJpegCacheFile(context, PHOTO_FILE_NAME)

    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context?): File {
        val dir = context?.cacheDir
        return File.createTempFile("img_" + System.currentTimeMillis(), JPEG_SUFFIX, dir)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createTempImageFile(context: Context?): File = createImageFile(context)

    @JvmStatic
    fun createFile(dir: File, name: String): File {
        val file = File(dir, name)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                // the caller opens the file itself and sees the failure there
            }
        }
        return file
    }

    @JvmStatic
    fun createSubDirectory(name: String, parent: File, create: Boolean): Boolean {
        val dir = File(parent, name)
        if (dir.exists()) return dir.isDirectory
        return create && dir.mkdirs()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copy(source: File, destination: File) {
        copyFile(source, destination, false)
    }

    @JvmStatic
    @Throws(IOException::class)
    @JvmOverloads
    fun copyFile(source: File, destination: File, append: Boolean = false) {
        FileInputStream(source).use { input ->
            FileOutputStream(destination, append).use { output ->
                input.copyTo(output)
            }
        }
    }

    /** Copies the content behind [uri] into [file]; false when it can't be read or written. */
    @JvmStatic
    fun copyUriToFile(context: Context?, uri: Uri, file: File): Boolean {
        if (context == null) return false
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return false
            input.use { stream ->
                FileOutputStream(file).use { output -> stream.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    /** Writes [bitmap] as jpeg at [quality]; true when saved. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, file: File?, quality: Int): Boolean {
        if (bitmap == null || file == null) return false
        return try {
            FileOutputStream(file).use { output -> bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output) }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Scales the image in [file] down so that its longer side is at most [maxSize] pixels and
     * writes it back as jpeg. Returns the file, or null when it can't be decoded or written.
     */
    @JvmStatic
    fun compressImage(file: File, maxSize: Int): File? {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longer > maxSize) {
            val ratio = maxSize.toFloat() / longer
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt().coerceAtLeast(1), (bitmap.height * ratio).toInt().coerceAtLeast(1), true)
        } else {
            bitmap
        }
        return if (saveBitmap(scaled, file, 100)) file else null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(text: String, file: File, overwrite: Boolean) {
        FileWriter(file, !overwrite).use { writer -> writer.write(text) }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFile(file: File): String = file.readText()

    @JvmStatic
    @Throws(IOException::class)
    fun getTextFromFile(file: File): String = file.readText()

    /** Sorts in place by name. */
    @JvmStatic
    fun sortFiles(files: Array<File>?) {
        files?.sortBy { it.name }
    }
}
