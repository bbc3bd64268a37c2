package app.views.button

import android.graphics.Typeface
import android.view.View
import com.bratavia.berbixverify.datatypes.ButtonComponent
import com.bratavia.berbixverify.datatypes.V1Theme
import com.bratavia.berbixverify.views.ButtonView

internal class ButtonViewClickListener(
    private val buttonView: ButtonView,
    private val callback: ((View) -> Boolean),
    private val buttonComponent: ButtonComponent,
    private val theme: V1Theme?,
    private val typeface: Typeface?,
    private val enabled: Boolean
) : View.OnClickListener {

  override fun onClick(v: View) {
    buttonView.button.text = null
    buttonView.button.setCompoundDrawables(null, null, null, null)
    // Pins the current size so the button does not shrink once its text and drawables are cleared.
    buttonView.button.layoutParams.width = buttonView.button.width
    buttonView.button.layoutParams.height = buttonView.button.height
    buttonView.iconButtonLoadingProgressBar.visibility = View.VISIBLE
    // When the callback returns false, the button is rebuilt through bindComponent with the
    // original arguments and the spinner is hidden. When it returns true, the loading state stays.
    if (!callback(v)) {
      buttonView.bindComponent(buttonComponent, theme, typeface, enabled, callback)
      buttonView.iconButtonLoadingProgressBar.visibility = View.GONE
    }
  }
}
