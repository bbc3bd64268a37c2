/*
 * Fixed logging settings that TileLogger reads by method. TileLogger uses getLogDirectory's value
 * as the encoder pattern and the two counts as the rolling window's lower and upper index.
 */
package com.garnoto.tile.logs;

import com.garnoto.tile.responsibilities.TileLoggerBusinessRulesDelegate;

public class TileLoggerBusinessRulesImpl implements TileLoggerBusinessRulesDelegate {

    @Override
    public String getLogFileName() {
        return "%i.rotated.log.gz";
    }

    @Override
    public String getLogDirectory() {
        return "%msg%n";
    }

    @Override
    public int getMaxLogFiles() {
        return 1;
    }

    @Override
    public int getMaxLogAgeDays() {
        return 100;
    }

    @Override
    public long getLogRotationIntervalMs() {
        // 2 * 3600 * 1000 = 7,200,000 ms.
        return 2 * 3600 * 1000;
    }

    @Override
    public String getLogUploadUrl() {
        // Returns a regular expression for rotated file names, with the digits as group 1 and the
        // suffix as group 2; for example, 12.rotated.log.gz matches.
        return "([0-9]+)(.rotated.log.gz)";
    }

    @Override
    public String getMaxFileSize() {
        // Parsed by FileSize in TileLogger as the size at which the file rolls.
        return "50KB";
    }
}
