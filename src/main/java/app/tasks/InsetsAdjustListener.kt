package app.tasks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.pelsaza.utils.android.HistoryBottomSheetBehavior

/**
 * As an insets listener, the fields hold an offset, a hidden height and a sheet behavior. As the
 * uploader's critical section, they hold an attempt, an Uploader and a TransportContext.
 */
class InsetsAdjustListener(
    val insetOffset: Int,
    val origHiddenHeight: Any?,
    val sheetBehavior: Any?
): SynchronizationGuard.CriticalSection<Any?>, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val hiddenHeight = this.origHiddenHeight as Int
        val behavior = this.sheetBehavior as HistoryBottomSheetBehavior
        val safeTop = insets.f().d
        // The hidden height is changed only when it is positive and is clamped at 0, e.g. 100 with
        // safeTop 24 becomes 124.
        if (hiddenHeight > 0) {
            behavior.hiddenHeight = Math.max(0, hiddenHeight + safeTop)
        }
        behavior.setPeekHeight(insetOffset + safeTop)
        return insets
    }

    override fun execute(): Any? {
        val schedulingUploader = this.origHiddenHeight as Uploader
        val transportContext = this.sheetBehavior as TransportContext
        val attempt = insetOffset + 1
        schedulingUploader.workScheduler.schedule(transportContext, attempt)
        return null
    }

}
