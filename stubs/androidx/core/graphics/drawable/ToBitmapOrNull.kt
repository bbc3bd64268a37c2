// Stand-in for androidx.core.graphics.drawable.toBitmapOrNull (core-ktx 1.7+, beyond the core-ktx
// version that links): null for a BitmapDrawable without a bitmap, else toBitmap's result.
package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmapOrNull(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap? {
    if (this is BitmapDrawable && bitmap == null) {
        return null
    }
    return toBitmap(width, height, config)
}
