/*
 * Widens a view's touch area by growing its hit rectangle by the given amounts. It installs a
 * TouchDelegate for that rectangle on parentView and, if the view's parent is a View, on that
 * parent as well. Nothing happens while the view has no parent.
 */
package ui.touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class IncreaseHitboxRunnable(
    private val view: View,
    private val extraTop: Int,
    private val extraLeft: Int,
    private val extraBottom: Int,
    private val extraRight: Int,
    private val parentView: View
) : Runnable
{

    override fun run()
    {
        if (view.parent != null)
        {
            val rect = Rect()
            view.getHitRect(rect)
            rect.top -= extraTop
            rect.left -= extraLeft
            rect.bottom += extraBottom
            rect.right += extraRight
            parentView.touchDelegate = TouchDelegate(rect, view)
            val touchDelegate = TouchDelegate(rect, view)
            if (View::class.java.isInstance(view.parent))
            {
                (view.parent as View).touchDelegate = touchDelegate
            }
        }
    }
}
