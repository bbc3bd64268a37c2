package app.tasks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.pelsaza.utils.android.HistoryBottomSheetBehavior

/**
 * As an insets listener, the fields hold an offset, a hidden height and a sheet behavior.
 */
class InsetsAdjustListener(
    val insetOffset: Int,
    val origHiddenHeight: Any?,
    val sheetBehavior: Any?
): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val hiddenHeight = this.origHiddenHeight as Int
        val behavior = this.sheetBehavior as HistoryBottomSheetBehavior<*>
        val bottomInset = insets.mandatorySystemGestureInsets.bottom
        // The hidden height is changed only when it is positive and is clamped at 0, e.g. 100 with
        // bottomInset 24 becomes 124.
        if (hiddenHeight > 0) {
            behavior.hiddenOffset = Math.max(0, hiddenHeight + bottomInset)
        }
        behavior.setPeekHeight(insetOffset + bottomInset)
        return insets
    }

}
