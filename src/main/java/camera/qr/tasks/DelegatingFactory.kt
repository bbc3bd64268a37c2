/*
 * Adapts one wrapped value to four callback interfaces, and each method casts it to the type it
 * needs, so an instance only works through the interface that matches its value, and a mismatch
 * throws ClassCastException on call. provide and subscribe hand the value to BoxStoreBuilder.a and
 * RxBoxStore.b, and create returns it as the listener.
 */
package camera.qr.tasks

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.pelsaza.android.log.CrashlyticsLogger
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.Factory
import io.objectbox.rx.RxBoxStore
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileNotFoundException
import okhttp3.Call
import okhttp3.EventListener
import timber.log.Timber

class DelegatingFactory(val wrapped: Any?): OnFailureListener, Factory<Any>, ObservableOnSubscribe<Class<*>>, EventListener.Factory {
    @Throws(FileNotFoundException::class)
    override fun provide(): Any = BoxStoreBuilder.a(wrapped as File)
    override fun subscribe(emitter: ObservableEmitter<Class<*>>) = RxBoxStore.b(wrapped as BoxStore, emitter)
    override fun create(call: Call): EventListener = wrapped as EventListener

    override fun onFailure(exception: Exception) {
        val imageProxy = wrapped as ImageProxy
        Timber.e("Failed to process QR code in image", exception)

        // Closing the ImageProxy lets CameraX deliver the next frame to analysis.
        imageProxy.close()

        CrashlyticsLogger.log("Failed to process QR code in image: ${exception.message}")
        CrashlyticsLogger.logException(exception)
    }
}
