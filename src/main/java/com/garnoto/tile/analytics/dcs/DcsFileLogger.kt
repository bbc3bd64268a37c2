package com.garnoto.tile.analytics.dcs

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import org.slf4j.Logger
import java.io.File

/**
 * A logback file logger of its own context for one DCS log: each event is one line (the message
 * only) in [activeLogFile]. A rollover (by size, or asked for through [rollingFileAppender]) moves
 * the active file to "<name>.<index>.log" in the same directory, the files that wait for upload.
 */
class DcsFileLogger(
    val logDirectory: File,
    val name: String,
    maxFileSize: String,
    maxPendingFiles: Int
) {
    val activeLogFile: File = File(logDirectory, "$name.log")

    val rollingFileAppender: RollingFileAppender<ILoggingEvent> = RollingFileAppender()

    val logger: Logger

    init {
        logDirectory.mkdirs()
        val loggerContext = LoggerContext()
        loggerContext.name = "dcs-$name"

        rollingFileAppender.context = loggerContext
        rollingFileAppender.file = activeLogFile.path

        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        triggeringPolicy.context = loggerContext
        triggeringPolicy.setMaxFileSize(FileSize.valueOf(maxFileSize))
        triggeringPolicy.start()

        val rollingPolicy = FixedWindowRollingPolicy()
        rollingPolicy.context = loggerContext
        rollingPolicy.setParent(rollingFileAppender)
        rollingPolicy.fileNamePattern = logDirectory.path + File.separator + "$name.%i.log"
        rollingPolicy.minIndex = 1
        rollingPolicy.maxIndex = maxPendingFiles
        rollingPolicy.start()

        rollingFileAppender.triggeringPolicy = triggeringPolicy
        rollingFileAppender.rollingPolicy = rollingPolicy

        val encoder = PatternLayoutEncoder()
        encoder.context = loggerContext
        encoder.pattern = "%msg%n"
        encoder.start()

        rollingFileAppender.encoder = encoder
        rollingFileAppender.start()

        val dcsLogger = loggerContext.getLogger(name)
        dcsLogger.level = Level.INFO
        dcsLogger.isAdditive = false
        dcsLogger.addAppender(rollingFileAppender)
        logger = dcsLogger
    }

    /**
     * The rolled-over files ("<name>.<index>.log"), oldest (highest index) first.
     */
    fun getRolledFiles(): List<File> {
        val prefix = "$name."
        return (logDirectory.listFiles() ?: emptyArray())
            .filter { it.isFile && it.name.startsWith(prefix) && it.name != activeLogFile.name && it.length() > 0 }
            .sortedByDescending { it.name.removePrefix(prefix).removeSuffix(".log").toIntOrNull() ?: 0 }
    }
}
