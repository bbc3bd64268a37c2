/*
 * Builds a logback setup at construction so every message passed to log() is appended to one file
 * under the given directory. That file rolls over on size or on elapsed time. configure() resets
 * the shared logger context, so constructing a second TileLogger replaces the first one's
 * appenders. The time rule lives in MultipleTriggerPolicy, which keeps the last rotation time in
 * the persistence delegate rather than in memory and combines it with the size limit from the
 * business rules. Rolled files are numbered through a fixed window whose bounds also come from
 * those rules.
 */
package com.garnoto.tile.logs;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.rolling.TriggeringPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileLoggerBusinessRulesDelegate;
import com.garnoto.tile.responsibilities.TileLoggerDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TileLogger implements TileLoggerDelegate {
    public static final String TAG = "com.garnoto.tile.logs.TileLogger";

    private DateProvider dateProvider;
    private PersistenceDelegate persistenceDelegate;

    private Logger logger;
    private File logDirectory;
    private String fileName;

    private final TileLoggerBusinessRulesDelegate businessRules;

    /**
     * Stores every collaborator before calling configure(), because configure() reads
     * logDirectory, fileName and the business rules; the logger field is usable once the
     * constructor returns.
     */
    public TileLogger(File logDirectory, String fileName, DateProvider dateProvider, PersistenceDelegate persistenceDelegate, TileLoggerBusinessRulesDelegate businessRules) {
        this.logDirectory = logDirectory;
        this.fileName = fileName;
        this.dateProvider = dateProvider;
        this.persistenceDelegate = persistenceDelegate;
        this.businessRules = businessRules;

        configure();
    }

    private void configure(){
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Clears any appenders and settings already in the shared context, including those added
        // by earlier TileLogger instances.
        loggerContext.reset();

        // Set up the appender

        RollingFileAppender<ILoggingEvent> rollingAppender = new RollingFileAppender<>();
        rollingAppender.setAppend(true);
        rollingAppender.setContext(loggerContext);
        // Lazy mode defers opening the file until the first event is written.
        rollingAppender.setLazy(true);
        rollingAppender.setFile(logDirectory.getPath() + File.separator + fileName);

        // Set up the triggering policy

        SizeBasedTriggeringPolicy<ILoggingEvent> sizeBasedTriggeringPolicy = new SizeBasedTriggeringPolicy<>();
        sizeBasedTriggeringPolicy.setContext(loggerContext);
        // With the default rules this is "50KB", which FileSize parses into a byte limit.
        sizeBasedTriggeringPolicy.setMaxFileSize(FileSize.valueOf(businessRules.getMaxFileSize()));

        // With the default rules the interval is 2 * 3600 * 1000 = 7,200,000 ms.
        MultipleTriggerPolicy multipleTriggeringPolicy = new MultipleTriggerPolicy(dateProvider, persistenceDelegate, businessRules.getLogRotationIntervalMs());
        multipleTriggeringPolicy.addPolicy(sizeBasedTriggeringPolicy);

        // Starts the inner size policy; the combined policy reports started only when every inner
        // policy has started.
        multipleTriggeringPolicy.start();

        // Set up the rolling policy

        FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
        rollingPolicy.setContext(loggerContext);
        rollingPolicy.setParent(rollingAppender);
        // The %i in the pattern is replaced by the window index, so the default rules give names
        // like 1.rotated.log.gz; the .gz ending makes logback compress each rolled file.
        rollingPolicy.setFileNamePattern(logDirectory.getPath() + File.separator + businessRules.getLogFileName());
        // The window runs from getMaxLogFiles() to getMaxLogAgeDays(), which are 1 and 100 in the
        // default rules, so rolled files are numbered from 1 upward within that window.
        rollingPolicy.setMinIndex(businessRules.getMaxLogFiles());
        rollingPolicy.setMaxIndex(businessRules.getMaxLogAgeDays());
        rollingPolicy.start();

        rollingAppender.setTriggeringPolicy(multipleTriggeringPolicy);
        rollingAppender.setRollingPolicy(rollingPolicy);

        // Set up the log encoder

        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        // The pattern comes from getLogDirectory(), which is "%msg%n" by default: each message
        // alone plus a line separator, with no timestamp or level.
        encoder.setPattern(businessRules.getLogDirectory());
        encoder.setContext(loggerContext);
        encoder.start();

        rollingAppender.setEncoder(encoder);
        // Started only after the triggering policy, rolling policy and encoder are attached,
        // because logback checks them when the appender starts.
        rollingAppender.start();

        ch.qos.logback.classic.Logger rootLogger = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
        // TRACE lets every level through, although log() only writes at info.
        rootLogger.setLevel(Level.TRACE);
        rootLogger.addAppender(rollingAppender);

        // Prints the context's status list, which shows any configuration errors from the steps
        // above.
        StatusPrinter.print(loggerContext);

        // Fetched after the root logger is set up, so it inherits the rolling appender.
        logger = LoggerFactory.getLogger(TileLogger.class);
    }

    @Override
    public void log(String message){
        logger.info(message);
    }

    /**
     * Rolls the file when the configured interval since the stored rotation time has passed or any
     * inner policy fires, and stores the new rotation time whenever it answers true.
     */
    static class MultipleTriggerPolicy implements TriggeringPolicy{

        @Override
        public boolean isTriggeringEvent(File file, Object o) {
            // The cast relies on logback passing logging events, which holds for the ILoggingEvent
            // appender this policy is attached to.
            return shouldTrigger(file, (ILoggingEvent) o);
        }

        private List<TriggeringPolicy<ILoggingEvent>> policies;

        private DateProvider dateProvider;
        private PersistenceDelegate persistenceDelegate;
        private long intervalMillis;

        public MultipleTriggerPolicy(DateProvider dateProvider, PersistenceDelegate persistenceDelegate, long intervalMillis) {
            this.dateProvider = dateProvider;
            this.persistenceDelegate = persistenceDelegate;
            this.intervalMillis = intervalMillis;

            // Seeds the rotation clock on first use so the interval counts from now and not from
            // time zero, which would force an immediate roll.
            if (persistenceDelegate.getLastLogRotationTime() == 0)
                persistenceDelegate.setLastLogRotationTime(dateProvider.getCurrentTimeMillis());

            this.policies = new ArrayList<>();
        }

        public boolean shouldTrigger(final File activeFile, final ILoggingEvent event) {
            long now = dateProvider.getCurrentTimeMillis();
            long lastTime = persistenceDelegate.getLastLogRotationTime();

            // Strictly greater: with a 7,200,000 ms interval, a gap of exactly 7,200,000 ms does
            // not trigger but 7,200,001 ms does.
            boolean shouldTrigger = now - lastTime > intervalMillis;

            // the elapsed interval only triggers when at least one policy is registered
            for (TriggeringPolicy<ILoggingEvent> policy : policies) {
                // An elapsed interval returns on the first pass; otherwise each inner policy is
                // asked in turn, and the first that fires also resets the stored time.
                if (shouldTrigger || policy.isTriggeringEvent(activeFile, event)) {
                    persistenceDelegate.setLastLogRotationTime(now);
                    return true;
                }
            }

            return false;
        }

        @Override
        public void start() {
            for (TriggeringPolicy<ILoggingEvent> policy : policies) {
                policy.start();
            }
        }

        @Override
        public void stop() {
            for (TriggeringPolicy<ILoggingEvent> policy : policies) {
                policy.stop();
            }
        }

        @Override
        public boolean isStarted() {
            // An empty list counts as not started.
            if (policies.isEmpty()) {
                return false;
            }

            boolean started = true;
            for (TriggeringPolicy<ILoggingEvent> policy : policies) {
                if (!policy.isStarted()) {
                    started = false;
                }
            }

            return started;
        }

        public void addPolicy(TriggeringPolicy<ILoggingEvent> policy) {
            // Skips a policy already in the list, so start and stop reach each policy once.
            if (!policies.contains(policy)) {
                policies.add(policy);
            }
        }
    }
}
