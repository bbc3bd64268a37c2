/*
 * Shows a list of feature names, editable params and a reset row in a RecyclerView, and writes a
 * user's edits back through a FeatureUpdateHelper. getItemViewType picks the row kind: a param
 * whose current value reads as true or false gets a switch row, and any other param gets a text
 * row that opens an input dialog when tapped. onCreateViewHolder inflates the matching layout and
 * gives every holder the same helper. onBindViewHolder then fills the holder from items and
 * attaches listeners that call the helper. items must be set before the RecyclerView asks for a
 * count or a type, since every read uses !!.
 */
package com.garnoto.tile.featureflags.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.input.input
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem.Feature
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem.FeatureParam
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem.ResetFeatureItem
import java.util.Locale

/**
 * Param values are always read from the helper and edits are always sent to it; the adapter stores
 * no values of its own.
 */
class FeatureFlagAdapter(
    private val featureUpdateHelper: FeatureUpdateHelper
) : RecyclerView.Adapter<FeatureFlagAdapter.ViewHolder>() {

    /**
     * Row type ids; onCreateViewHolder throws IllegalArgumentException for any other number.
     */
    companion object {
        const val TYPE_FEATURE = 1
        const val TYPE_FEATURE_PARAM = 2
        const val TYPE_FEATURE_PARAM_BOOLEAN = 3
        const val TYPE_RESET = 4
    }

    /**
     * Reading the count or a type while this is null throws. Assigning it triggers no refresh
     * here, so the caller must notify the adapter.
     */
    var items: List<FeatureItem>? = null

    override fun getItemViewType(position: Int): Int {
        // The type comes from the param's live value, not from the item itself. For example,
        // "TRUE" lowercases to "true" and gives the boolean type, while "1" gives the plain param
        // type. Setting a param to "false" through the dialog therefore turns it into a switch row
        // the next time it is bound.
        return when (val item = items!![position]) {
            is Feature -> TYPE_FEATURE
            is FeatureParam -> {
                val key = item.key
                val defaultValue = item.title
                // The title is passed as the second argument, exactly as in onBindViewHolder, so
                // the type check and the bound value read the same lookup.
                val paramValue = featureUpdateHelper.getParamValue(key, defaultValue)

                // Params whose value reads as true/false are shown with a switch
                val isBoolean = paramValue.lowercase(Locale.getDefault()) == "true" ||
                        paramValue.lowercase(Locale.getDefault()) == "false"

                if (isBoolean) TYPE_FEATURE_PARAM_BOOLEAN else TYPE_FEATURE_PARAM
            }
            is ResetFeatureItem -> TYPE_RESET
        }
    }

    override fun getItemCount(): Int {
        // Throws if items has not been set.
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_FEATURE -> FeatureViewHolder.create(parent, featureUpdateHelper)
            TYPE_FEATURE_PARAM -> ParamViewHolder.create(parent, featureUpdateHelper)
            TYPE_FEATURE_PARAM_BOOLEAN -> BooleanParamViewHolder.create(parent, featureUpdateHelper)
            TYPE_RESET -> ResetViewHolder.create(parent, featureUpdateHelper)
            else -> throw IllegalArgumentException("Unexpected type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is worked out again here, which runs the helper lookup once more, rather than
        // reading the holder's stored type.
        when (getItemViewType(position)) {
            TYPE_FEATURE -> {
                val feature = items!![position] as Feature
                (holder as FeatureViewHolder).featureFlagTextView.text = feature.title
            }
            TYPE_FEATURE_PARAM -> {
                val featureParam = items!![position] as FeatureParam
                val viewHolder = holder as ParamViewHolder
                val name = featureParam.title
                viewHolder.featureParamTextView.text = name
                // The value is read once and captured by the click listener, so the dialog
                // prefills with the value from bind time, not a fresh read.
                val featureParamValue = viewHolder.featureUpdateHelper.getParamValue(featureParam.key, name)
                viewHolder.featureValueTextView.text = featureParamValue
                viewHolder.sourceImageView.setImageResource(
                    viewHolder.featureUpdateHelper.getParamIconRes(featureParam.key, featureParam.title)
                )
                viewHolder.itemView.setOnClickListener {
                    showUpdateDialog(viewHolder, featureParam, featureParamValue, it)
                }
            }
            TYPE_FEATURE_PARAM_BOOLEAN -> {
                val featureParam = items!![position] as FeatureParam
                val viewHolder = holder as BooleanParamViewHolder
                val name = featureParam.title
                val featureParamValue = viewHolder.featureUpdateHelper.getParamValue(featureParam.key, name)
                viewHolder.featureParamTextView.text = name
                viewHolder.featureValueTextView.text = featureParamValue
                viewHolder.sourceImageView.setImageResource(
                    viewHolder.featureUpdateHelper.getParamIconRes(featureParam.key, featureParam.title)
                )

                // The old listener is removed first so that setting isChecked on a recycled holder
                // does not call setParamValue with the previous row's key.
                viewHolder.switchFlag.setOnCheckedChangeListener(null)
                // toBoolean gives true only for "true" in any letter case; "false" and any other
                // text give false.
                viewHolder.switchFlag.isChecked = featureParamValue.toBoolean()
                // Writes "true" or "false" through the helper. featureValueTextView is not changed
                // here, so the shown text stays as it was until the row is bound again.
                viewHolder.switchFlag.setOnCheckedChangeListener { _, isChecked ->
                    viewHolder.featureUpdateHelper.setParamValue(
                        featureParam.key,
                        featureParam.title,
                        isChecked.toString()
                    )
                }
            }
            TYPE_RESET -> {
                val viewHolder = holder as ResetViewHolder
                // Only the text view receives taps, not the whole row.
                viewHolder.resetTextView.setOnClickListener {
                    showResetDialog(viewHolder)
                }
            }
        }
    }

    /**
     * Forwards to the companion function so that the dialog code sits with the holder it needs.
     */
    private fun showUpdateDialog(
        holder: ParamViewHolder,
        featureParam: FeatureParam,
        paramValue: String,
        view: View
    ) {
        ParamViewHolder.onParamClick(holder, featureParam, paramValue, view)
    }

    private fun showResetDialog(holder: ResetViewHolder) {
        ResetViewHolder.handleClick(holder)
    }

    class FeatureViewHolder(
        view: View,
        featureUpdateHelper: FeatureUpdateHelper
    ) : ViewHolder(view, featureUpdateHelper) {
        companion object {
            fun create(parent: ViewGroup, featureUpdateHelper: FeatureUpdateHelper): FeatureViewHolder {
                // attachToRoot is false because the RecyclerView attaches item views itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_flag, parent, false)
                return FeatureViewHolder(view, featureUpdateHelper)
            }
        }

        @BindView(R.id.txt_feature_flag)
        lateinit var featureFlagTextView: TextView

        init {
            // Fills the @BindView fields; reading a lateinit field before this point throws.
            ButterKnife.bind(this, view)
        }
    }

    class ParamViewHolder(
        view: View,
        featureUpdateHelper: FeatureUpdateHelper
    ) : ViewHolder(view, featureUpdateHelper) {
        companion object {
            fun create(parent: ViewGroup, featureUpdateHelper: FeatureUpdateHelper): ParamViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_flag_param, parent, false)
                return ParamViewHolder(view, featureUpdateHelper)
            }

            /**
             * A tap on a param row: a dialog to type a new value or reset this param.
             */
            @JvmStatic
            fun onParamClick(
                holder: ParamViewHolder,
                featureParam: FeatureParam,
                paramValue: String,
                view: View
            ) {
                // The dialog uses the holder's context, while the message string below uses the
                // context of the tapped view.
                val dialog = MaterialDialog(holder.itemView.context, ModalDialog)
                val title = featureParam.title
                dialog.title(text = title)
                dialog.message(
                    text = view.context.getString(R.string.feature_flag_update_content, featureParam.key, title)
                )
                // Reset calls removeParam for this key and title instead of writing a value.
                dialog.neutralButton(R.string.reset) {
                    holder.featureUpdateHelper.removeParam(featureParam.key, featureParam.title)
                }
                dialog.negativeButton(R.string.cancel)
                // The callback runs when the input is confirmed. The text is trimmed of every char
                // up to and including space, so "  42 \n" is saved as "42".
                dialog.input(hint = "", prefill = paramValue) { _, input ->
                    val value = input.toString().trim { it <= ' ' }
                    holder.featureUpdateHelper.setParamValue(featureParam.key, featureParam.title, value)
                }
                dialog.show()
            }
        }

        @BindView(R.id.txt_feature_param)
        lateinit var featureParamTextView: TextView

        @BindView(R.id.txt_feature_value)
        lateinit var featureValueTextView: TextView

        @BindView(R.id.param_source)
        lateinit var sourceImageView: ImageView

        init {
            ButterKnife.bind(this, view)
        }

    }

    class BooleanParamViewHolder(
        view: View,
        featureUpdateHelper: FeatureUpdateHelper
    ) : ViewHolder(view, featureUpdateHelper) {
        companion object {
            fun create(parent: ViewGroup, featureUpdateHelper: FeatureUpdateHelper): BooleanParamViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feature_flag_param_boolean, parent, false)
                return BooleanParamViewHolder(view, featureUpdateHelper)
            }
        }

        @BindView(R.id.txt_feature_param)
        lateinit var featureParamTextView: TextView

        @BindView(R.id.txt_feature_value)
        lateinit var featureValueTextView: TextView

        @BindView(R.id.param_source)
        lateinit var sourceImageView: ImageView

        @BindView(R.id.switch_flag)
        lateinit var switchFlag: Switch

        init {
            ButterKnife.bind(this, view)
        }

    }

    class ResetViewHolder(
        view: View,
        featureUpdateHelper: FeatureUpdateHelper
    ) : ViewHolder(view, featureUpdateHelper) {
        companion object {
            fun create(parent: ViewGroup, featureUpdateHelper: FeatureUpdateHelper): ResetViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_flag_reset, parent, false)
                return ResetViewHolder(view, featureUpdateHelper)
            }

            /**
             * A tap on the reset row: asks before resetting every param.
             */
            @JvmStatic
            fun handleClick(holder: ResetViewHolder) {
                // Only the positive button is added, so resetFeatures is called only on OK.
                val dialog = MaterialDialog(holder.itemView.context, ModalDialog)
                dialog.title(R.string.feature_flag_reset_title)
                dialog.message(R.string.feature_flag_reset_content)
                dialog.positiveButton(R.string.ok) {
                    holder.featureUpdateHelper.resetFeatures()
                }
                dialog.show()
            }
        }

        @BindView(R.id.txt_reset)
        lateinit var resetTextView: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }

    /**
     * Row model; matches is used for filtering. The query is not lowercased here, so the caller
     * must pass it in lowercase: a title of "Dark Mode" matches "dark" but not "Dark".
     */
    sealed class FeatureItem(val title: String) {

        open fun matches(query: String): Boolean = title.lowercase(Locale.getDefault())
            .contains(query)

        class Feature(title: String) : FeatureItem(title)

        class FeatureParam(val key: String, title: String) : FeatureItem(title) {

            // A param matches if either its key or its title contains the query.
            override fun matches(query: String) = key.lowercase(Locale.getDefault())
                .contains(query) ||
                    title.lowercase(Locale.getDefault())
                        .contains(query)
        }

        /**
         * With an empty title, the default matches is true only for an empty query.
         */
        class ResetFeatureItem : FeatureItem("")
    }

    /**
     * Base holder that carries the helper, so the companion dialog functions can reach it through
     * any holder.
     */
    open class ViewHolder(
        view: View,
        val featureUpdateHelper: FeatureUpdateHelper
    ) : RecyclerView.ViewHolder(view)
}
