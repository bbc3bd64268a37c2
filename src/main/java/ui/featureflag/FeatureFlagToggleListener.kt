package ui.featureflag

import android.widget.CompoundButton
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter

/**
 * When the user switches one of the boolean switches, this click handler
 * takes over. We use its boolean value and convert it to a String before
 * passing it on as the parameter's new value.
 */
class FeatureFlagToggleListener(
    private val holder: FeatureFlagAdapter.BooleanParamViewHolder,
    private val featureParam: FeatureFlagAdapter.FeatureItem.FeatureParam
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    {
        // The names are fixed at construction. holder.featureUpdateHelper is read on every change
        // and receives "true" or "false".
        holder.featureUpdateHelper.setParamValue(featureParam.key, featureParam.title, isChecked.toString())
    }
}
