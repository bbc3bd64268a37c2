package premium.protect

import android.view.View
import com.garnoto.tile.premium.protect.PurchaseButton
import com.garnoto.tile.premium.protect.PurchaseRadioGroup

// will handle radio button clicks
class PurchaseRadioClickListener(
    private val group: PurchaseRadioGroup,
    // index = 0 -> annual; index = 1 -> monthly
    private val buttonIndex: Int
) : View.OnClickListener
{
    @Override
    override fun onClick(v: View?)
    {
        // Any index other than 0 is handled as monthly.
        if (buttonIndex == 0)
        {
            // uncheck the monthly button, notify listener we clicked a button
            group.binding.monthlyButton.isChecked = false
            val button = PurchaseButton.ANNUAL
            // The selection is reported before the click. With no listener set, the only effect is
            // that the other button is unchecked.
            group.listener?.onPurchaseButtonSelected(button)
            group.listener?.onPurchaseButtonClicked(button)

        }
        else
        {
            // uncheck the annual button, notify listener we clicked a button
            group.binding.annualButton.isChecked = false
            val button = PurchaseButton.MONTHLY
            group.listener?.onPurchaseButtonSelected(button)
            group.listener?.onPurchaseButtonClicked(button)
        }


    }
}
