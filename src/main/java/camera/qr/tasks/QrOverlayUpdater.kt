package camera.qr.tasks

import com.pelsaza.camera.BaseCameraFragment

class QrOverlayUpdater(
    val cameraFragment: BaseCameraFragment,
    val qrPayloads: List<*>
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val overlay = cameraFragment.qrBoundOverlay
        // Replace the drawn payloads while holding the overlay's lock, then redraw
        synchronized(overlay.lock) {
            overlay.qrPayloads.clear()
            // The unchecked cast lets the wildcard list fill the overlay's typed list, and element
            // types are never checked.
            overlay.qrPayloads.addAll(qrPayloads as Collection<Nothing>)
            overlay.invalidate()
        }
    }
}
