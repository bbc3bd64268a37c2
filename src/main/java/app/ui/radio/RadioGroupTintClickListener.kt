package app.ui.radio

import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bratavia.berbixverify.datatypes.RadioButtonComponent
import com.bratavia.berbixverify.presenters.V1ScreenPresenter

internal class RadioGroupTintClickListener(
    private val component: RadioButtonComponent,
    private val presenter: V1ScreenPresenter,
    private val radioGroup: RadioGroup,
    private val tintColor: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    // A null name or value is stored as an empty string, and nothing is stored when
    // presenter.fieldViews is null.
    presenter.fieldViews?.put(
        component.name ?: "",
        component.value ?: ""
    )
    // Every RadioButton child gets the same tint, and any other child view is skipped.
    for (i in 0 until radioGroup.childCount) {
      val radioButton = radioGroup.getChildAt(i)
      if (radioButton is RadioButton) {
        radioButton.buttonTintList = ColorStateList.valueOf(tintColor)
      }
    }
  }
}
