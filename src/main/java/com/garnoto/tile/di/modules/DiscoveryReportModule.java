/*
 * Supplies the ORMLite DAO for DiscoveryReport rows, keyed by Integer, by asking the SQLite helper
 * for it.
 */
package com.garnoto.tile.di.modules;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.tilediscovery.DiscoveryReport;

public class DiscoveryReportModule {

    RuntimeExceptionDao<DiscoveryReport, Integer> getDiscoveryReportDao(TileSqliteOpenHelper tileSqliteOpenHelper) {
        return tileSqliteOpenHelper.getTileDao(DiscoveryReport.class);
    }
}
