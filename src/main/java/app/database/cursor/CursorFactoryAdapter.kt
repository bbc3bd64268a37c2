/*
 * Creates cursors for SQLiteDatabase queries in one of two ways chosen by kind. One binds a
 * SupportSQLiteQuery's arguments onto the framework query before wrapping it in an SQLiteCursor.
 * The other passes all four arguments to a supplied function.
 */
package app.database.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import kotlin.jvm.functions.Function4

class CursorFactoryAdapter(
    private val value: Any,
    private val kind: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor = when (kind) {
        // A null query throws at the non-null assertion. Binding comes first so the query already
        // holds its arguments when the cursor runs it.
        0 -> {
            (value as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(masterQuery, editTable, query)
        }
        else -> (value as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>)
            .invoke(db, masterQuery, editTable, query)
    }
}
