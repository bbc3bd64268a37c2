/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces, with mode choosing how
 * apply maps its input.
 */
package app.rx2

import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class Function1Adapter(
    private val mode: Int,
    private val function: Function1<Any?, Any?>
) : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * Modes 0 to 21 and 23 invoke function directly. Modes 22 and 24 to 28 pass it to a repository
     * or ObjectBox helper. Any other value, including negatives and 29 upward, goes to
     * ObjectBoxTileDb.mapTileResult.
     */
    override fun apply(t: Any?): Any? = when (mode) {
        22 -> TrustedPlaceRepository.mapTrustedPlaces(function, t)
        24 -> ObjectBoxBatteryRecoveryDb.mapBatteryRecoveryResult(function, t)
        25 -> ObjectBoxDiagnosticDb.mapDiagnosticResult(function, t)
        26 -> ObjectBoxGroupDb.mapGroupQuery(function, t)
        27 -> ObjectBoxGroupDb.mapGroupResult(function, t)
        28 -> ObjectBoxTileDb.mapTileQuery(function, t)
        in 0..21, 23 -> function.invoke(t)
        else -> ObjectBoxTileDb.mapTileResult(function, t)
    }

    /**
     * Ignores mode and discards the function's return value.
     */
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
