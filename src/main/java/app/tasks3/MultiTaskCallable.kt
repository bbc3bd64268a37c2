/*
 * Runs one of several unrelated operations, chosen by the integer action code, and returns its
 * result through the Callable interface. The constructor pairs an action with the object it acts
 * on. call() casts target to the type that code expects, so a mismatched pair throws
 * ClassCastException. The results differ by code: a database id, a remote config component, a
 * config container read from a file, an RxJava Completable, a node state observable, or the result
 * of pruning auth data. No state is shared between calls beyond target itself.
 */
package app.tasks3

import androidx.work.impl.utils.nextId
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import androidx.work.impl.utils.IdGenerator
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class MultiTaskCallable(val target: Any, val action: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (action) {
            // The id comes from the work database sequence stored under the key
            // "next_alarm_manager_id".
            0 -> (target as IdGenerator).workDatabase.nextId("next_alarm_manager_id")
            1 -> (target as RemoteConfigComponent).get("firebase")
            2 -> {
                val configStorageClient = target as ConfigStorageClient
                // Locks on the storage client itself, so reads through the same client run one at
                // a time and the block's last value becomes the result.
                synchronized(configStorageClient) {
                    var result: ConfigContainer? = null
                    var fis: FileInputStream? = null
                    try {
                        fis = configStorageClient.context.openFileInput(configStorageClient.fileName)
                        // The buffer is sized from available(), which for a local file stream is
                        // the number of bytes left to read; an empty file gives a zero-length
                        // buffer.
                        val available = fis.available()
                        val buffer = ByteArray(available)
                        fis.read(buffer, 0, available)
                        result = ConfigContainer.copyOf(
                            JSONObject(String(buffer, Charsets.UTF_8))
                        )
                    } catch (ignored: JSONException) {
                        // An unparsable config file is not fatal; the result stays null.
                    } catch (ignored: FileNotFoundException) {
                        // There may not be a config file yet; the result stays null.
                    } finally {
                        // Runs on every path, including a parse failure; any other IOException
                        // still propagates to the caller, as @Throws declares.
                        fis?.close()
                    }
                    result
                }
            }

            3 -> {
                (target as AuthenticationManager).let { am ->
                    val getUUIDCompletable: Completable
                    val clientUUID = am.getClientUuid()
                    // A fetch is scheduled only when none is already running and the stored UUID
                    // is empty; CompletableFromRunnable runs the runnable on each subscription,
                    // while the empty Completable completes at once.
                    getUUIDCompletable = if (!am.isFetchingClientUuid && clientUUID.isEmpty()) {
                        CompletableFromRunnable(ActionRunnable(am, 9))
                    } else {
                        CompletableEmpty.INSTANCE
                    }
                    // Returns straight from call(), bypassing the when expression's value.
                    return getUUIDCompletable
                }
            }
            // Every other action code, including negatives, reaches this prune branch.
            4 -> NodeStateProvider.buildNodeStateObservable(target as NodeStateProvider)
            else -> ObjectBoxAdvertisedAuthDataDb.pruneInTransaction(target as ObjectBoxAdvertisedAuthDataDb)
        }
    }
}
