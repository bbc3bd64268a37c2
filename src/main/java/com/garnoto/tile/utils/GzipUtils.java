/*
 * Compresses text files into gzip archives placed in the parent directory of their input, either
 * one file or every file of a directory joined into a single archive. Both methods follow the same
 * sequence: remove any old output, create it afresh, wrap a buffered file stream in a
 * GZIPOutputStream, and copy the input line by line as UTF-8 with System.lineSeparator() after
 * each line. They then finish and close the streams. An IOException deletes the partial output and
 * yields null, while any other throwable closes the streams and is rethrown.
 */
package com.garnoto.tile.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.common.FileUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static final String TAG = GzipUtils.class.getName();

    /**
     * FileOutputStream truncates an existing file or creates a missing one, and the caller owns
     * the returned stream and must close it.
     */
    public static BufferedOutputStream newBufferedOutputStream(File file) throws FileNotFoundException {
        return new BufferedOutputStream(new FileOutputStream(file));
    }

    public static File gzipFile(File inputFile, String outputFileName) {
        File outputFile;
        BufferedReader reader = null;
        BufferedOutputStream bufferedOutputStream = null;
        GZIPOutputStream stream = null;
        File parent = inputFile.getParentFile();
        // TextUtils.isEmpty is true for both null and "", so either falls back to the input name,
        // and ".gz" is always appended: "app.log" gives "app.log.gz", and "report" gives
        // "report.gz".
        if (TextUtils.isEmpty(outputFileName)) {
            outputFile = new File(parent, inputFile.getName() + ".gz");
        } else {
            outputFile = new File(parent, outputFileName + ".gz");
        }

        // The old archive has to go first, because createNewFile below returns false for a file
        // that already exists; if deletion fails, null is returned before the input is opened.
        if (outputFile.exists()) {
            if (!outputFile.delete()) {
                TLog.d(TAG, "Error deleting existing file");
                return null;
            }
        }

        try {
            // A false result, such as the file reappearing after the delete, falls through to the
            // null return below.
            if (outputFile.createNewFile()) {
                bufferedOutputStream = newBufferedOutputStream(outputFile);
                stream = new GZIPOutputStream(bufferedOutputStream);
                FileInputStream fileInputStream = new FileInputStream(inputFile);
                reader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Reading by line rewrites line endings: "a\r\nb" with a "\n" separator is
                    // stored as "a\nb\n", so the last line gains a terminator even when the input
                    // had none.
                    stream.write((line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
                }

                bufferedOutputStream.flush();
                // finish writes the remaining compressed data and the gzip trailer, without which
                // the archive cannot be fully read.
                stream.finish();
                GeneralUtils.closeOutputStream(bufferedOutputStream);
                GeneralUtils.closeReader(reader);
                GeneralUtils.closeOutputStream(stream);
                return outputFile;
            }
            TLog.d(TAG, "Error creating new outputFile");
            GeneralUtils.closeOutputStream(null);
            GeneralUtils.closeReader(null);
            GeneralUtils.closeOutputStream(null);
            return null;
        } catch (FileNotFoundException e) {
            TLog.d(TAG, "gzipFile e=" + e);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            return null;
        } catch (IOException e) {
            TLog.d(TAG, "gzipFile e=" + e);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            return null;
        } catch (Throwable t) {
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            throw t;
        }
    }

    public static File gzipLogDirectory(File logDirectory) {
        BufferedReader reader = null;
        GZIPOutputStream stream = null;
        BufferedOutputStream bufferedOutputStream = null;

        // An empty directory returns null before any existing archive is touched.
        if (logDirectory.listFiles().length == 0) {
            return null;
        }

        File parent = logDirectory.getParentFile();
        // The name is fixed, so each call replaces the previous archive beside the directory.
        File outputFile = new File(parent, "allLogs.gz");
        if (outputFile.exists()) {
            if (!outputFile.delete()) {
                TLog.d(TAG, "Error deleting existing file");
                return null;
            }
        }

        try {
            if (outputFile.createNewFile()) {
                bufferedOutputStream = newBufferedOutputStream(outputFile);
                stream = new GZIPOutputStream(bufferedOutputStream);

                File[] logFiles = logDirectory.listFiles();
                // The order left by FileUtils.sortFiles is the order in which logs appear inside
                // the archive.
                FileUtils.sortFiles(logFiles);
                // All files go into one gzip stream, so decompressing yields their lines
                // concatenated, with nothing marking where one file ends.
                for (File logFile : logFiles) {
                    TLog.i(TAG, "adding log " + logFile.toString());
                    FileInputStream fileInputStream = new FileInputStream(logFile);
                    reader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        stream.write((line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
                    }
                    // Each reader is closed once its file is copied, since the variable is
                    // reassigned for the next file.
                    GeneralUtils.closeReader(reader);
                }

                bufferedOutputStream.flush();
                stream.finish();
                GeneralUtils.closeOutputStream(bufferedOutputStream);
                GeneralUtils.closeReader(reader);
                GeneralUtils.closeOutputStream(stream);
                return outputFile;
            }
            TLog.d(TAG, "error creating new outputFile");
            GeneralUtils.closeOutputStream(null);
            GeneralUtils.closeReader(null);
            GeneralUtils.closeOutputStream(null);
            return null;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "gzipFile e=" + e);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "gzipFile e=" + e);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            return null;
        } catch (Throwable t) {
            GeneralUtils.closeOutputStream(bufferedOutputStream);
            GeneralUtils.closeReader(reader);
            GeneralUtils.closeOutputStream(stream);
            throw t;
        }
    }
}
