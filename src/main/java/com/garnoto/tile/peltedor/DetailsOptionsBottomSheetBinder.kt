/*
 * Turns an inflated bottom sheet view into a PelteDorBottomSheetBinding by looking up each
 * required view by ID and failing fast when one is absent or has the wrong type. For each included
 * section (contact, lost, out-of-range, protect, share, shop, smart alerts and smart alerts setup)
 * it first finds that section's container under the root. It then searches only inside that
 * container for the section's children and builds the section's own binding from them. The section
 * bindings and the option views found directly under the root are finally passed, by position, to
 * the PelteDorBottomSheetBinding constructor. Several lookups keep no result and only make the
 * call throw when that view is missing. Nothing is cached or shared between calls, so each invoke
 * depends only on the view it is given.
 */
package com.garnoto.tile.peltedor

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.garnoto.tile.R
import com.garnoto.tile.databinding.PelteDorBottomSheetBinding
import com.garnoto.tile.databinding.PelteDorBottomSheetSmartAlertsSetupBinding
import com.garnoto.tile.databinding.PelteDorBsItemContactBinding
import com.garnoto.tile.databinding.PelteDorBsItemLostBinding
import com.garnoto.tile.databinding.PelteDorBsItemOorBinding
import com.garnoto.tile.databinding.PelteDorBsItemProtectBinding
import com.garnoto.tile.databinding.PelteDorBsItemShareBinding
import com.garnoto.tile.databinding.PelteDorBsItemShopBinding
import com.garnoto.tile.databinding.PelteDorBsItemSmartAlertsBinding
import com.garnoto.tile.databinding.PremiumLabelBinding
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.TwhLeftRightToggleView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Binds the object details bottom sheet layout, throwing on the first missing required view.
 */
object DetailsOptionsBottomSheetBinder : (View) -> PelteDorBottomSheetBinding {
    /**
     * Each call repeats every lookup from scratch. rootView must itself be a CardView and must
     * contain every listed ID somewhere below it, or the call throws before returning. A missing
     * ID raises NullPointerException. A view that is present under the expected ID but has another
     * type raises ClassCastException from the cast instead.
     */
    override fun invoke(rootView: View): PelteDorBottomSheetBinding {
        // Contact section: the container is found under the root, and its children are then
        // searched only beneath that container. An ID that appears elsewhere in the sheet
        // therefore cannot satisfy these lookups.
        val pelteDorBsItemContactBinding = run {
            // ViewBindings.findChildViewById searches the descendants of the view it is given, so
            // null here means this ID is absent anywhere below rootView. The message turns the
            // numeric ID into its resource name so a crash log shows which view failed.
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemContact)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemContact
                        )
                    }"
                )

            // The result is discarded, so this lookup only makes a layout without the chevron fail
            // here. Because of the cast to ImageView?, a non-ImageView under this ID fails with
            // ClassCastException rather than NullPointerException.
            ViewBindings.findChildViewById(content, R.id.bottSheetContactChevron) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.bottSheetContactChevron
                        )
                    }"
                )
            // This text view is kept and becomes the second argument of the contact binding below.
            val bottSheetItemContactContent =
                ViewBindings.findChildViewById(content, R.id.bottSheetItemContactContent) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.bottSheetItemContactContent
                            )
                        }"
                    )
            // This text view becomes the third argument. It has the same type as the content view,
            // so swapping the two in the constructor call would still compile but would bind the
            // wrong views.
            val bottSheetItemContactTitle =
                ViewBindings.findChildViewById(content, R.id.bottSheetItemContactTitle) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.bottSheetItemContactTitle
                            )
                        }"
                    )
            // This is a presence check only, with no cast, so a view of any type under this ID
            // passes.
            ViewBindings.findChildViewById(content, R.id.divider)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.divider
                        )
                    }"
                )
            // This checks presence and type only; the view must be a CircleImageView, and it is
            // not passed on.
            ViewBindings.findChildViewById(content, R.id.img_tip_icon) as CircleImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.img_tip_icon
                        )
                    }"
                )
            // The container is cast to LinearLayout only after all five child checks have passed.
            // A wrong container type therefore shows up as ClassCastException after the children
            // were found.
            PelteDorBsItemContactBinding(
                content as LinearLayout,
                bottSheetItemContactContent,
                bottSheetItemContactTitle
            )
        }
        // The lost section follows the same pattern, but its container must be a ConstraintLayout.
        val pelteDorBsItemLostBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemLost)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemLost
                        )
                    }"
                )
            // This view is kept as the cancel view and passed second to the lost binding.
            val btnBottSheetLostCancel =
                ViewBindings.findChildViewById(content, R.id.btnBottSheetLostCancel) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.btnBottSheetLostCancel
                            )
                        }"
                    )
            // The generic ID textView is searched only under the lost container, so a textView
            // elsewhere in the sheet does not satisfy it.
            val textView = ViewBindings.findChildViewById(content, R.id.textView) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.textView
                        )
                    }"
                )
            // Arguments go in the order container, cancel view, textView. Both children are
            // AutoFitFontTextView, so the compiler cannot catch a swap.
            PelteDorBsItemLostBinding(content as ConstraintLayout, btnBottSheetLostCancel, textView)
        }
        // Out-of-range section: all five children it looks up are kept and passed on, unlike the
        // sections that only verify some of their children.
        val pelteDorBsItemOorBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemOOR)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemOOR
                        )
                    }"
                )
            // This is the first of two AutoFitFontTextView children that go into the binding in
            // lookup order, address before searching.
            val bottSheetItemOOPAddress =
                ViewBindings.findChildViewById(content, R.id.bottSheetItemOORAddress) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.bottSheetItemOORAddress
                            )
                        }"
                    )
            val bottSheetItemOOPSearching =
                ViewBindings.findChildViewById(content, R.id.bottSheetItemOORSearching) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.bottSheetItemOORSearching
                            )
                        }"
                    )
            // This view must be an ImageView; it is passed fourth to the out-of-range binding.
            val btnGetDirections = ViewBindings.findChildViewById(content, R.id.btnGetDirections) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.btnGetDirections
                        )
                    }"
                )
            // The cast accepts android.widget.Button or any subclass of it.
            val btnMarkedAsLost = ViewBindings.findChildViewById(content, R.id.btnMarkedAsLost) as Button?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.btnMarkedAsLost
                        )
                    }"
                )
            // This view is kept and passed last to the out-of-range binding.
            val mostRecentLoc = ViewBindings.findChildViewById(content, R.id.most_recent_loc) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.most_recent_loc
                        )
                    }"
                )
            // The container is cast to ConstraintLayout only at this point, after its five
            // children were found.
            PelteDorBsItemOorBinding(
                content as ConstraintLayout,
                bottSheetItemOOPAddress,
                bottSheetItemOOPSearching, btnGetDirections,
                btnMarkedAsLost,
                mostRecentLoc
            )
        }
        // This checks that a LinearLayout exists somewhere under the root. It is neither stored
        // nor passed into the final binding.
        ViewBindings.findChildViewById(rootView, R.id.bottSheetItemOptions) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.bottSheetItemOptions
                    )
                }"
            )
        // Protect section: the container cast waits until after four child lookups. A missing
        // child is therefore reported before a wrong container type.
        val pelteDorBsItemProtectBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemProtect)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemProtect
                        )
                    }"
                )

            // R.id.barrier is also checked in the smart alerts section. Because each search is
            // confined to its own container, both sections must hold their own barrier.
            ViewBindings.findChildViewById(content, R.id.barrier) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.barrier
                        )
                    }"
                )
            // The arrow icon is a presence and ImageView check only.
            ViewBindings.findChildViewById(content, R.id.optionProtectArrowIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.optionProtectArrowIcon
                        )
                    }"
                )
            // This view is kept and passed second to the protect binding.
            val optionProtectStatus =
                ViewBindings.findChildViewById(content, R.id.optionProtectStatus) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionProtectStatus
                            )
                        }"
                    )
            // The found view is wrapped in a PremiumLabelBinding instead of being stored directly.
            // After the elvis the cast is non-nullable, so a missing view throws
            // NullPointerException first, and a view of another type throws ClassCastException.
            val optionProtectStatusNew =
                PremiumLabelBinding((ViewBindings.findChildViewById(content, R.id.optionProtectStatusNew)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionProtectStatusNew
                            )
                        }"
                    )) as AutoFitFontTextView
                )
            // The cast runs here, so a container of the wrong type fails only after the arrow,
            // status and label lookups have succeeded.
            val layout = content as ConstraintLayout
            // This view is kept and becomes the last argument of the protect binding.
            val optionsProtectIcon = ViewBindings.findChildViewById(content, R.id.optionsProtectIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.optionsProtectIcon
                        )
                    }"
                )
            // The title is checked for presence and TextView type, then dropped.
            ViewBindings.findChildViewById(content, R.id.options_protect_title) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.options_protect_title
                        )
                    }"
                )
            // The same ConstraintLayout fills both the first and the fourth argument position.
            PelteDorBsItemProtectBinding(
                layout,
                optionProtectStatus,
                optionProtectStatusNew,
                layout, optionsProtectIcon
            )
        }
        // Share section: two kept children plus the container, which again fills two argument
        // positions.
        val pelteDorBsItemShareBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemShare)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemShare
                        )
                    }"
                )
            // The initials view is checked as a plain TextView, unlike the AutoFitFontTextView
            // children around it.
            val optionShareInitials =
                ViewBindings.findChildViewById(content, R.id.optionShareInitials) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionShareInitials
                            )
                        }"
                    )
            // This view is kept and passed third to the share binding.
            val optionSharesCount =
                ViewBindings.findChildViewById(content, R.id.optionSharesCount) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionSharesCount
                            )
                        }"
                    )
            // The container cast sits between the count lookup and the txtShare lookup. A missing
            // txtShare is therefore reported only when the container type is correct.
            val layout = content as ConstraintLayout
            // This view is kept and passed last to the share binding.
            val txtShare = ViewBindings.findChildViewById(content, R.id.txtShare) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.txtShare
                        )
                    }"
                )
            PelteDorBsItemShareBinding(
                layout,
                optionShareInitials,
                optionSharesCount,
                layout, txtShare
            )
        }
        // Shop section: the container is cast before its only child lookup, so a wrong container
        // type fails before txtShop is searched.
        val pelteDorBsItemShopBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemShop)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemShop
                        )
                    }"
                )
            val layout = content as ConstraintLayout
            // txtShop is only verified. The shop binding receives nothing but the container.
            ViewBindings.findChildViewById(content, R.id.txtShop) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.txtShop
                        )
                    }"
                )
            // Both constructor arguments are the same ConstraintLayout.
            PelteDorBsItemShopBinding(layout, layout)
        }
        // Smart alerts section: seven child lookups, of which only the status view and the wrapped
        // label are kept.
        val pelteDorBsItemSmartAlertsBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemSmartAlerts)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemSmartAlerts
                        )
                    }"
                )
            // This search is confined to this container. For example, a layout with a barrier only
            // in the protect section passes there and throws here.
            ViewBindings.findChildViewById(content, R.id.barrier) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.barrier
                        )
                    }"
                )
            // The chevron is a presence and ImageView check only.
            ViewBindings.findChildViewById(content, R.id.optionSmartAlertChevron) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.optionSmartAlertChevron
                        )
                    }"
                )
            // This view is kept and passed second to the smart alerts binding.
            val optionSmartAlertStatus =
                ViewBindings.findChildViewById(content, R.id.optionSmartAlertStatus) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionSmartAlertStatus
                            )
                        }"
                    )
            // This label is wrapped as a PremiumLabelBinding like the protect label, with the same
            // order of failures: NullPointerException when missing, ClassCastException when the
            // type differs.
            val optionSmartAlertsNew =
                PremiumLabelBinding((ViewBindings.findChildViewById(content, R.id.optionSmartAlertsNew)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.optionSmartAlertsNew
                            )
                        }"
                    )) as AutoFitFontTextView
                )
            // The title must be an AutoFitFontTextView here, whereas the protect title only had to
            // be a TextView.
            ViewBindings.findChildViewById(content, R.id.options_alerts_title) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.options_alerts_title
                        )
                    }"
                )
            // The cast follows the title check, so the title is searched before the container type
            // is confirmed.
            val layout = content as ConstraintLayout
            // The count view is checked but not passed; the binding gets only the container,
            // status and label.
            ViewBindings.findChildViewById(content, R.id.optionsSmartAlertsCount) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.optionsSmartAlertsCount
                        )
                    }"
                )
            // The icon is checked as an ImageView and dropped.
            ViewBindings.findChildViewById(content, R.id.optionsSmartAlertsIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.optionsSmartAlertsIcon
                        )
                    }"
                )
            // The four arguments are container, status, label and then the container again.
            PelteDorBsItemSmartAlertsBinding(
                layout,
                optionSmartAlertStatus,
                optionSmartAlertsNew,
                layout
            )
        }
        // Smart alerts setup section: only the setup view is kept. Two guidelines, an image and
        // two text views are verified and dropped.
        val pelteDorBottomSheetSmartAlertsSetupBinding = run {
            val content = ViewBindings.findChildViewById(rootView, R.id.bottSheetItemSmartAlertsSetup)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.bottSheetItemSmartAlertsSetup
                        )
                    }"
                )
            // The setup view is an AutoFitFontTextView, not a Button, and it is passed second to
            // the setup binding.
            val btnSmartAlertsSetup =
                ViewBindings.findChildViewById(content, R.id.btnSmartAlertsSetup) as AutoFitFontTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            content.resources.getResourceName(
                                R.id.btnSmartAlertsSetup
                            )
                        }"
                    )
            // This is a ConstraintLayout Guideline, found by ID like any other child and checked
            // only.
            ViewBindings.findChildViewById(content, R.id.guideline20) as Guideline?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.guideline20
                        )
                    }"
                )
            // This second guideline gets the same presence and Guideline type check.
            ViewBindings.findChildViewById(content, R.id.guideline21) as Guideline?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.guideline21
                        )
                    }"
                )
            // This checks for an ImageView under a generic ID, searched only inside the setup
            // container.
            ViewBindings.findChildViewById(content, R.id.imageView5) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.imageView5
                        )
                    }"
                )
            // The setup container is cast after the two guideline lookups and the image lookup.
            val layout = content as ConstraintLayout
            // This check runs after the cast, so it fails only when the container already has the
            // correct type.
            ViewBindings.findChildViewById(content, R.id.textView3) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.textView3
                        )
                    }"
                )
            ViewBindings.findChildViewById(content, R.id.textView6) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        content.resources.getResourceName(
                            R.id.textView6
                        )
                    }"
                )
            // The binding is built from the container and the setup view only.
            PelteDorBottomSheetSmartAlertsSetupBinding(layout, btnSmartAlertsSetup)
        }
        // This checks that the inner LinearLayout exists and has the right type; the view itself
        // is not kept.
        ViewBindings.findChildViewById(rootView, R.id.bottomSheetInnerLayout) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.bottomSheetInnerLayout
                    )
                }"
            )
        // The root itself is the binding root and must be a CardView. This cast is reached only
        // after every section above has been bound, so a wrong root type surfaces late.
        val cardView = rootView as CardView
        // The remaining lookups search the whole root tree rather than a section container. Each
        // result is kept for the final constructor unless stated otherwise.
        val optionFindYourPhoneStatus =
            ViewBindings.findChildViewById(rootView, R.id.optionFindYourPhoneStatus) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionFindYourPhoneStatus
                        )
                    }"
                )
        // This view is kept and placed right after optionFindYourPhoneStatus in the final call.
        val options2DFind =
            ViewBindings.findChildViewById(rootView, R.id.options2DFind) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.options2DFind
                        )
                    }"
                )
        // options2DFindLocate is only verified. The final constructor receives options2DFind and
        // options2DFindV2 but not this view.
        ViewBindings.findChildViewById(rootView, R.id.options2DFindLocate) as AutoFitFontTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.options2DFindLocate
                    )
                }"
            )
        // This view is kept and passed right after options2DFind.
        val options2DFindV2 = ViewBindings.findChildViewById(rootView, R.id.options2DFindV2) as AutoFitFontTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.options2DFindV2
                    )
                }"
            )
        // This is the first of three diagnostics views, passed in the same order as they are
        // looked up.
        val optionsArDiagnostics =
            ViewBindings.findChildViewById(rootView, R.id.optionsArDiagnostics) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsArDiagnostics
                        )
                    }"
                )
        val optionsArDiagnosticsConfig =
            ViewBindings.findChildViewById(rootView, R.id.optionsArDiagnosticsConfig) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsArDiagnosticsConfig
                        )
                    }"
                )
        // This third diagnostics view completes the group passed just before the ringtone views.
        val optionsArFindDiagnostics =
            ViewBindings.findChildViewById(rootView, R.id.optionsArFindDiagnostics) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsArFindDiagnostics
                        )
                    }"
                )
        // The ringtone container is a FrameLayout, unlike the text views around it, and is kept.
        val optionsChangeRingtone =
            ViewBindings.findChildViewById(rootView, R.id.optionsChangeRingtone) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsChangeRingtone
                        )
                    }"
                )
        // The ringtone status view is passed right after its FrameLayout container.
        val optionsChangeRingtoneStatus =
            ViewBindings.findChildViewById(rootView, R.id.optionsChangeRingtoneStatus) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsChangeRingtoneStatus
                        )
                    }"
                )
        // This FrameLayout is kept. Its status text view was looked up earlier, yet it is passed
        // ahead of options2DFind in the final call.
        val optionsFindYourPhone =
            ViewBindings.findChildViewById(rootView, R.id.optionsFindYourPhone) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsFindYourPhone
                        )
                    }"
                )
        // This view is kept and passed right after the find-your-phone container.
        val optionsHelp =
            ViewBindings.findChildViewById(rootView, R.id.optionsHelp) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsHelp
                        )
                    }"
                )
        // This view is kept and passed right after optionsHelp.
        val optionsLocationHistory =
            ViewBindings.findChildViewById(rootView, R.id.optionsLocationHistory) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsLocationHistory
                        )
                    }"
                )
        // This view is kept and passed right after the location history view.
        val optionsMoreOptions =
            ViewBindings.findChildViewById(rootView, R.id.optionsMoreOptions) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsMoreOptions
                        )
                    }"
                )
        // This view is kept and passed just before the toggle view, as the second-to-last
        // argument.
        val optionsShareUwbLog =
            ViewBindings.findChildViewById(rootView, R.id.optionsShareUwbLog) as AutoFitFontTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.optionsShareUwbLog
                        )
                    }"
                )
        // This checks that the NestedScrollView exists and has the right type; it is not passed
        // on.
        ViewBindings.findChildViewById(rootView, R.id.scroll_view_options) as NestedScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.scroll_view_options
                    )
                }"
            )
        // The toggle is the last lookup, so its absence is reported only when every other view was
        // found.
        val twhLeftRightToggleView =
            ViewBindings.findChildViewById(rootView, R.id.twhLeftRightToggleView) as TwhLeftRightToggleView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.twhLeftRightToggleView
                        )
                    }"
                )
        // Arguments are positional: the CardView root, the eight section bindings in a fixed
        // order, then the option views. Several neighbouring arguments share the
        // AutoFitFontTextView type, so reordering them would compile yet bind the wrong views.
        return PelteDorBottomSheetBinding(
            cardView, pelteDorBsItemContactBinding,
            pelteDorBsItemLostBinding,
            pelteDorBsItemOorBinding,
            pelteDorBsItemProtectBinding,
            pelteDorBsItemShareBinding,
            pelteDorBsItemShopBinding,
            pelteDorBsItemSmartAlertsBinding,
            pelteDorBottomSheetSmartAlertsSetupBinding, optionFindYourPhoneStatus,
            options2DFind, options2DFindV2, optionsArDiagnostics, optionsArDiagnosticsConfig,
            optionsArFindDiagnostics,
            optionsChangeRingtone, optionsChangeRingtoneStatus,
            optionsFindYourPhone, optionsHelp, optionsLocationHistory,
            optionsMoreOptions, optionsShareUwbLog, twhLeftRightToggleView
        )
    }
}
