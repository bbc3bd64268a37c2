package ui.touch

import android.view.MotionEvent
import android.view.View

/**
 * The view to be monitored is passed in, and a fade is applied to the view
 * when the user presses on it. The view is given back its full alpha when the
 * user lifts the touch or the touch is cancelled.
 *
 * Most importantly, onTouch() returns false. By 'passing the buck,' the view
 * still responds to its default touch behavior.
 */
class AlphaOnTouchListener(private val view: View) : View.OnTouchListener
{
    private val fadeAlpha = 0.5F

    override fun onTouch(view: View, event: MotionEvent): Boolean
    {
        // check motionevent action
        when (event.action)
        {
            // Alpha is set on the view given to the constructor, not on the view passed to
            // onTouch.
            MotionEvent.ACTION_DOWN ->
            {
                // set view's alpha to fade alpha
                this.view.alpha = fadeAlpha
            }
            // Other actions, such as ACTION_MOVE, leave the alpha as it is.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            {
                // set view's alpha to full
                this.view.alpha = (1.0F)
            }
        }

        return false
    }
}
