/*
 * Runnable that passes the captured photos, with the activity's capture pickFile, to the activity
 * manager's handlePhotos. Both kind branches make the same call, and nothing runs when manager is
 * null.
 */
package app.dialog

import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.datatypes.CapturedPhotos

class CapturePhotosRunnable(
    private val activity: BrataviaActivity,
    private val capturedPhotos: CapturedPhotos,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.manager?.handlePhotos(activity.capture?.pickFile, capturedPhotos)
                return
            }
            else -> {
                activity.manager?.handlePhotos(activity.capture?.pickFile, capturedPhotos)
                return
            }
        }
    }
}
