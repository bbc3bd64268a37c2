/*
 * Submits a finished auto-capture to the fragment by passing the scanner's detect value and the
 * captured photos to fragment.h.f.
 */
package app.capture

import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.Scanner
import com.bratavia.berbixverify.fragments.V1CaptureFragment

class PhotoSubmitTask(
    val fragment: V1CaptureFragment,
    val scanner: Scanner,
    val photos: CapturedPhotos,
    val kind: Int
) : Runnable {

    override fun run() {
        fragment.h.f(scanner.detect, photos)
    }
}
