/*
 * Builds SQLite open helpers that copy only the database name and callback from the incoming
 * configuration. Every helper is then set to use the no-backup directory and to allow data loss on
 * recovery. Creation is delegated to the framework factory.
 */
package app.dispatch

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Opens databases in the no-backup directory and allows data loss on recovery.
 */
class ContextSqliteOpenHelperFactory(
        private val appContext: Context
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(this.appContext)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)

        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }
}
