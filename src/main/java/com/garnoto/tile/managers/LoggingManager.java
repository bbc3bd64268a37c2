package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.async.BackgroundRunnable;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.LoggingDelegate;
import com.pelsaza.android.time.TileClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

/**
 * Buffers log lines in memory and writes them, on the executor, to a file in its own directory.
 * Once the file grows past the size limit it is rolled over; at most maxFileCount files are kept.
 */
public class LoggingManager implements LoggingDelegate {

    /**
     * Where the log directory lives: the app's internal files dir or its external files dir.
     */
    public enum DirBaseType {
        INTERNAL,
        EXTERNAL
    }

    private static final int DEFAULT_MAX_BUFFER_SIZE = 8192;
    private static final long MAX_FILE_SIZE = 1024 * 1024;

    protected final Context context;
    protected final String directoryName;
    protected final Executor executor;
    protected final TileClock tileClock;
    protected final int maxFileCount;
    protected final DirBaseType dirBaseType;
    protected final FileUtilsDelegate fileUtilsDelegate;
    protected final int maxBufferSize;
    protected final boolean addTimestamp;
    protected final StringBuilder logBuffer = new StringBuilder();
    protected String fileExtension = "log";

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public LoggingManager(Context context, String directoryName, Executor executor, TileClock tileClock,
                          int maxFileCount, DirBaseType dirBaseType, FileUtilsDelegate fileUtilsDelegate,
                          String fileExtension) {
        this(context, directoryName, executor, tileClock, maxFileCount, dirBaseType, fileUtilsDelegate,
                DEFAULT_MAX_BUFFER_SIZE, true);
        this.fileExtension = fileExtension;
    }

    public LoggingManager(Context context, String directoryName, Executor executor, TileClock tileClock,
                          int maxFileCount, DirBaseType dirBaseType, FileUtilsDelegate fileUtilsDelegate,
                          int maxBufferSize, boolean addTimestamp) {
        this.context = context;
        this.directoryName = directoryName;
        this.executor = executor;
        this.tileClock = tileClock;
        this.maxFileCount = maxFileCount;
        this.dirBaseType = dirBaseType;
        this.fileUtilsDelegate = fileUtilsDelegate;
        this.maxBufferSize = maxBufferSize;
        this.addTimestamp = addTimestamp;
    }

    public synchronized void appendLog(final String tag, final String message) {
        final long timestamp = tileClock.currentTimeMillis();
        executor.execute(new BackgroundRunnable() {
            @Override
            public void runTask() {
                if (addTimestamp) {
                    logBuffer.append(dateFormat.format(new Date(timestamp))).append(' ');
                }
                logBuffer.append(tag).append(": ").append(message).append("\n");
                if (logBuffer.length() > maxBufferSize) {
                    flush();
                }
            }
        });
    }

    @Override
    public void logEvent(String tag, String msg) {
        appendLog(tag, msg);
    }

    /**
     * On the executor: writes what is buffered, then gzips this logger's files (oldest rolled file
     * first, the current file last) into one file in the cache dir and hands it to the listener
     * (onLogFileError when that fails); the log files are deleted afterwards when asked.
     * includeTileDbLog: no file of the code shows a separate tile db log, so only this logger's
     * files are sent.
     */
    @Override
    public void sendLogFiles(final boolean includeTileDbLog, final GzippedLogFileListener listener,
                             final boolean clearLogFileAfter) {
        executor.execute(new BackgroundRunnable() {
            @Override
            public void runTask() {
                flush();
                File dir = getLogDirectory();
                String name = getFileName();
                File gzipFile = new File(context.getCacheDir(), name + ".gz");
                byte[] buffer = new byte[DEFAULT_MAX_BUFFER_SIZE];
                try (OutputStream out = new GZIPOutputStream(new FileOutputStream(gzipFile))) {
                    for (int i = maxFileCount - 1; i >= 0; i--) {
                        File file = new File(dir, i == 0 ? name : name + "." + i);
                        if (!file.exists()) {
                            continue;
                        }
                        try (InputStream in = new FileInputStream(file)) {
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                } catch (IOException e) {
                    Timber.e(e, "could not gzip log files of %s", dir);
                    if (listener != null) {
                        listener.onLogFileError();
                    }
                    return;
                }
                if (clearLogFileAfter) {
                    for (int i = maxFileCount - 1; i >= 0; i--) {
                        new File(dir, i == 0 ? name : name + "." + i).delete();
                    }
                }
                if (listener != null) {
                    listener.onLogFileReady(gzipFile);
                }
            }
        });
    }

    /**
     * Writes what is buffered, on the executor.
     */
    @Override
    public void flushLogs() {
        executor.execute(new BackgroundRunnable() {
            @Override
            public void runTask() {
                flush();
            }
        });
    }

    public String getFileName() {
        return directoryName + "." + fileExtension;
    }

    public File getLogDirectory() {
        File base = dirBaseType == DirBaseType.EXTERNAL ? context.getExternalFilesDir(null) : context.getFilesDir();
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, directoryName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the buffer to the log file and empties it. Runs on the caller's thread.
     */
    protected synchronized void flush() {
        if (logBuffer.length() == 0) {
            return;
        }
        File dir = getLogDirectory();
        File file = new File(dir, getFileName());
        if (file.exists() && file.length() > MAX_FILE_SIZE) {
            rollFiles(dir);
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(logBuffer.toString());
            logBuffer.setLength(0);
        } catch (IOException e) {
            Timber.e(e, "could not write log file %s", file);
        }
    }

    /**
     * Moves name -> name.1 -> name.2 ..., dropping the oldest so at most maxFileCount files remain.
     */
    private void rollFiles(File dir) {
        String name = getFileName();
        for (int i = maxFileCount - 1; i >= 1; i--) {
            File from = new File(dir, i == 1 ? name : name + "." + (i - 1));
            File to = new File(dir, name + "." + i);
            if (from.exists()) {
                to.delete();
                from.renameTo(to);
            }
        }
        File current = new File(dir, name);
        if (current.exists()) {
            current.delete();
        }
    }
}
