/*
 * Provides one Comparator whose ordering is picked by the action code given at construction. Each
 * branch casts both arguments to the type that branch expects, so a mismatch throws
 * ClassCastException. Codes with no branch of their own, such as 0, 3, 4 and 8, fall to the else
 * branch for tile selection objects. Most branches sort ascending by one field, but code 9 sorts
 * descending by file name.
 */
package app.util.sorting

import bo.app.x2_2
import com.braze.models.cards.Card
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.replacetile.ReplaceTileSelectionPresenter
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import java.io.File
import java.util.Comparator

class SwitchComparator<T>(val action: Int) : Comparator<T> {
    override fun compare(left: T?, right: T?): Int {
        return when (action) {
            1 -> {
                // ascending by the span between second and first
                val o1 = left as Pair<Int, Int>
                val o2 = right as Pair<Int, Int>
                val difference1 = (o1.second - o1.first)
                val difference2 = (o2.second - o2.first)
                // For example, pairs (2,5) and (1,9) have spans 3 and 8, giving -5, so the first
                // pair sorts earlier.
                difference1 - difference2
            }
            2 -> {
                x2_2.b(left as x2_2, right as x2_2)
            }
            5 -> {
                val o1 = left as InstrumentData
                val o2 = right as InstrumentData
                var result = 0
                // While ANRHandler is flagged as crashing, the comparison is skipped and returns
                // 0; a throw from compareTo is passed to CrashShieldHandler and also leaves 0.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        result = o1.compareTo(o2)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
                result
            }
            // The same comparison without the crash guard, so an exception reaches the caller.
            6 -> {
                (left as InstrumentData).compareTo(right as InstrumentData)
            }
            7 -> {
                val o1 = left as ErrorReportData
                val o2 = right as ErrorReportData
                o1.compareTo(o2)
            }
            9 -> {
                val o1 = left as File
                val o2 = right as File
                // The operands are swapped, so names sort in descending order: "b.txt" comes
                // before "a.txt".
                o2.name.compareTo(o1.name)
            }
            10 -> {
                val o1 = left as Pair<BannerInfo, Any?>
                val o2 = right as Pair<BannerInfo, Any?>
                val banner1 = o1.first
                val banner2 = o2.first
                // A lower priority value sorts first; the second element of each pair is ignored.
                banner1.priority.compareTo(banner2.priority)
            }
            11 -> {
                val o1 = left as Node
                val o2 = right as Node
                o1.uiIndex.compareTo(o2.uiIndex)
            }
            else -> { // cancelled entries sort first
                // A cancelled entry against a non-cancelled one gives -1, so it sorts first. Two
                // cancelled entries are equal. Otherwise entries sort by ascending timestamp.
                val o1 = (left as ReplaceTileSelectionPresenter.ReplaceTileSelectionDataObject)
                val o2 = (right as ReplaceTileSelectionPresenter.ReplaceTileSelectionDataObject)
                if (o1.protectStatus == Tile.ProtectStatus.CANCELLED) {
                    return if (o2.protectStatus == Tile.ProtectStatus.CANCELLED) 0 else -1
                }
                if (o2.protectStatus == Tile.ProtectStatus.CANCELLED) {
                    return 1
                }
                return o1.timestamp.compareTo(o2.timestamp)
            }
        }
    }
}
