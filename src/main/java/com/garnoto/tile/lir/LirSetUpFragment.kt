/*
 * Runs a set-up screen that shows education text, gets a storage permission, lets the user take or
 * choose a photo and hands that photo to the presenter. newInstance puts the source Flow as JSON
 * and the tile name into the arguments. onCreateView parses them back and attaches the presenter,
 * which onCreate must already have injected. onViewCreated wires the buttons and binds the
 * presenter to the view lifecycle, and from then on the presenter drives the screen through the
 * LirSetUpView callbacks. The two dialog fields are shared across those callbacks and are
 * dismissed in onDestroy.
 */
package com.garnoto.tile.lir

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.garnoto.tile.R
import com.garnoto.tile.constants.TileConstants
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.AddImageFragment
import com.garnoto.tile.fragments.AddImageFragment.PhotoPickerActionListener
import com.garnoto.tile.fragments.AddImageFragment.PhotoPickerActionListener.Action
import com.garnoto.tile.helpers.AndroidSystemPermissionHelper
import com.garnoto.tile.listeners.PermissionDialogReceiver
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.android.click
import com.pelsaza.utils.android.isPortraitImage
import com.pelsaza.utils.android.setLinkifiedText
import com.pelsaza.utils.kotlin.toJson2
import dagger.MembersInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.lir_set_up_fragment.*

class LirSetUpFragment : AddImageFragment(), LirSetUpView, LirErrorView {

    // Injected in onCreate, so it is ready by the time onCreateView calls attachView on it.
    @Inject lateinit var presenter: LirSetUpPresenter
    @Inject lateinit var androidSystemPermissionHelper: AndroidSystemPermissionHelper

    // Set in onCreateView from the JSON argument; being lateinit, reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var source: Flow
    private lateinit var tileName: String

    // Holds the permission dialog built in popPhotoCta, so showProgress can show it again and
    // onDestroy can dismiss it; stays null until a permission dialog has been built.
    private var lostEarbudDialog: Dialog? = null
    // Replaced on each showLocationError after the previous one is dismissed, so this field only
    // ever tracks the latest location error dialog.
    private var locationErrorDialog: Dialog? = null

    // Every LirErrorView call (showError, bindErrorView) is forwarded to this mixin.
    private val errorViewMixin = LirErrorViewMixin()

    companion object {
        // Passed to requestPermissions; the result comes back through onRequestPermissionsResult.
        const val PERMISSION_INSTALL_REQ_CODE = 602
        val className: String = LirSetUpFragment::class.java.name

        // tileName is nullable here, but onCreateView runs requireNotNull on it, so a null name
        // leads to an IllegalArgumentException when the view is created.
        fun newInstance(source: Flow, tileName: String?) = LirSetUpFragment().apply {
            val args = Bundle().apply {
                putString("com.pelsaza.lir.setup.source", source.toJson2())
                putString("com.pelsaza.lir.tileName", tileName)
            }
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, which needs presenter.
        injector.inject(this)
    }

    override fun onNoOp() {
        /*No-op*/
    }

    override fun shouldShowLoading(): Boolean = false

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        target: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, target, onError)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.lir_set_up_fragment, container, false)
        // If the argument is missing, or the JSON is malformed (that case is logged to
        // Crashlytics), the let yields null and requireNotNull throws IllegalArgumentException
        // instead of going on without a source.
        source = requireNotNull(arguments?.getString("com.pelsaza.lir.setup.source")?.let {
            try {
                Gson().fromJson(it, Flow::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        })
        tileName = requireNotNull(arguments?.getString("com.pelsaza.lir.tileName"))
        // The presenter gets the parsed source and name before the view hierarchy exists; views
        // are only touched from onViewCreated onward.
        presenter.attachView(this, source, tileName)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photoCtaBtn.click {
            presenter.onActionTakePhoto()
        }

        // The use-photo and next buttons both lead to registration; which one is visible depends
        // on the set-up type.
        usePhotoCtaBtn.click {
            presenter.onActionNavToRegistration()
        }

        nextCtaBtn.click {
            presenter.onActionNavToRegistration()
        }

        bindErrorView(
            injector = errorViewInjector(),
            lifecycle = viewLifecycleOwner.lifecycle
        )

        // Tied to viewLifecycleOwner rather than the fragment, so the binding follows the view's
        // lifetime across view recreation.
        presenter.bindWithLifecycle(this, viewLifecycleOwner.lifecycle)
    }

    override fun onStart() {
        super.onStart()
        // The linkified text is set again on every start, and link clicks come back with their
        // link id through onLinkifiedTextClick.
        lirRetakePhoto.setLinkifiedText(R.string.lir_set_up_use_retake_photo, ::onLinkifiedTextClick)
    }

    private fun onLinkifiedTextClick(id: Int) {
        // Only the retake link id has an effect; any other id is ignored.
        if (id == R.id.lir_set_up_fragment_retake_url) {
            presenter.onActionRetakePhoto()
        }
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.applyStyle(ActionBarBaseFragment.DEFAULT_STYLE)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun showLoading() {
        ViewUtils.setVisibility(View.VISIBLE, lirSetupLoading)
    }

    override fun hideLoading() {
        ViewUtils.setVisibility(View.GONE, lirSetupLoading)
    }

    override fun showProgress() {
        lostEarbudDialog?.show()
    }

    override fun showPermissionRequest() {
        // Swaps the intro views for the photo education views and then shows the progress bar
        // through showLoading2.
        ViewUtils.setVisibility(View.GONE, lirSetupTitle, photoCtaBtn, startDate, lirSetupImage)
        ViewUtils.setVisibility(View.VISIBLE, lirPhotoHint, lirPhotoSummary, lirRetakePhoto)
        lirSetupTitle.text = getString(R.string.lir_set_up_education_photo_info)
        showLoading2()
    }

    override fun popPhotoCta() {
        // The requested list comes from STORAGE_PERMISSIONS, while the grant check itself uses
        // only WRITE_EXTERNAL_STORAGE.
        val permissions = GeneralUtils.permissionsToRequest(TileConstants.STORAGE_PERMISSIONS)
        androidSystemPermissionHelper.checkAndRequestPermission(
            requireHostContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            object : PermissionDialogReceiver {
                // Permission already held: the picker opens at once with take, choose and cancel
                // entries.
                override fun permissionAlreadyGranted(permissionRequesting: String) {
                    showPhotoPickerDialog(
                        this@LirSetUpFragment::onPhotoPickerAction,
                        arrayOf(R.string.take_photo, R.string.choose_existing, R.string.cancel)
                    )
                }

                override fun showPermissionDialog(shouldShowRationale: Boolean) {
                    // The built dialog is stored in lostEarbudDialog before the presenter is told,
                    // so later showProgress and onDestroy calls can reach it.
                    lostEarbudDialog = androidSystemPermissionHelper
                            .buildPermissionDialog(context,
                                    this,
                                    shouldShowRationale,
                                    R.string.storage,
                                    R.string.storage_photo_explanation,
                                    R.string.ignore,
                                    R.string.ok)
                    presenter.onShowPermissionDialog()
                }

                override fun requestPermission() {
                    // The fragment's own requestPermissions is used, so the result is delivered to
                    // onRequestPermissionsResult here.
                    requestPermissions(permissions, PERMISSION_INSTALL_REQ_CODE)
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pairs each permission with its result by index; the picker opens only if
        // WRITE_EXTERNAL_STORAGE is among them and granted, so a denial or an unrelated result
        // does nothing.
        permissions.zip(grantResults.toList()).firstOrNull { (permission, result) ->
            permission == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                    result == PackageManager.PERMISSION_GRANTED
        }?.let {
            // This path routes choices through onPhotoPickerAction and offers no cancel entry,
            // unlike the already-granted path.
            showPhotoPickerDialog(
                this@LirSetUpFragment::onPhotoPickerAction,
                arrayOf(R.string.take_photo, R.string.choose_existing)
            )
        }
    }

    /**
     * This is called when there is a request to show an image.
     **/
    override fun showImage(requestCreator: RequestCreator) {
        // The image view is made visible before the load starts; the use-photo button appears only
        // after a successful load.
        imgCurrentImage.visibility = View.VISIBLE
        requestCreator.into(
            imgCurrentImage,
            object : Callback {
                override fun onSuccess() {
                    // Runs only when a drawable is present; a portrait image is pinned to the top
                    // with FIT_START, any other image is centred with FIT_CENTER.
                    if (imgCurrentImage.drawable != null) {
                        imgCurrentImage.scaleType = if (imgCurrentImage.drawable
                                .isPortraitImage()
                        ) {
                            ImageView.ScaleType.FIT_START
                        } else {
                            ImageView.ScaleType.FIT_CENTER
                        }
                        showPhotoAndCta() // Shows the photo and the cta
                    }
                }

                override fun onError() {
                    // A failed load goes to the error mixin like any other error.
                    showError(Exception("Unable to load photo"))
                }
            }
        )

        // These steps run right away and do not wait for the load callback, so the education views
        // and the presenter notice come before the image arrives.
        lirSetupTitle.text = getString(R.string.lir_set_up_education_photo_info)
        showPhotoEducation()
        presenter.onReachSetUpPhotoScreen()
    }

    override fun onImageFileReady() {
        showLoading2()
        // imageFile is inherited from AddImageFragment; the progress bar stays up until a later
        // image or progress callback from the presenter replaces it.
        presenter.cacheImageFile(imageFile)
    }

    override fun showAddImageError() {
        Toast.makeText(requireHostContext(), R.string.failed_to_add_image, Toast.LENGTH_SHORT).show()
    }

    override fun showLocationError(reason: LocationUpdateErrorReason) {
        // Closes any earlier location dialog first, so repeated errors do not stack dialogs.
        locationErrorDialog?.dismiss()
        // Each reason maps to a title and body pair; for example TileIsDead gives the
        // no-location-update title with its error body.
        val (title, body) = when (reason) {
            LocationUpdateErrorReason.TileIsDead -> R.string.lir_set_up_no_location_update_title to R.string.lir_set_up_no_location_update_error
            LocationUpdateErrorReason.TileLocationUpdateNeverSent -> R.string.check_back to R.string.lir_set_up_no_location_ever_error
        }
        locationErrorDialog = showErrorDialog(title, body)
    }

    // Partner shows the next button and hides the photo button; NonPartner does the reverse; both
    // put tileName into the education text.
    override fun showSetUpTypeWithMessage(isPartner: SetUpType, tileName: String) {
        when (isPartner) {
            SetUpType.Partner -> {
                startDate.text = getString(R.string.lir_set_up_partner_education_info, tileName)
                ViewUtils.setVisibility(View.VISIBLE, nextCtaBtn)
                ViewUtils.setVisibility(View.GONE, photoCtaBtn)
            }
            SetUpType.NonPartner -> {
                startDate.text = getString(R.string.lir_set_up_non_partner_education_info, tileName)
                ViewUtils.setVisibility(View.VISIBLE, photoCtaBtn)
                ViewUtils.setVisibility(View.GONE, nextCtaBtn)
            }
            else -> {
                // Do nothing
            }
        }

    }

    override fun showSetUpType(setUpType: SetUpType) {
        // NonPartner uses INVISIBLE so the buttons keep their layout space; every other type uses
        // GONE, which also removes the next button.
        ViewUtils.setVisibility(View.VISIBLE, progressBar)

        if (setUpType.equals(SetUpType.NonPartner)) {
            ViewUtils.setVisibility(View.INVISIBLE, photoCtaBtn, usePhotoCtaBtn)
        } else {
            ViewUtils.setVisibility(View.GONE, photoCtaBtn, usePhotoCtaBtn, nextCtaBtn)
        }

    }

    override fun showSetUpComplete() {
        showConfirmDialog(
                R.string.lost_earbud_warning_dialog_title,
                R.string.lost_earbud_warning_dialog_content
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The permission and location error dialogs are dismissed when the fragment is destroyed.
        // ViewUtils.dismissDialog is passed a possibly null dialog.
        ViewUtils.dismissDialog(lostEarbudDialog)
        ViewUtils.dismissDialog(locationErrorDialog)
    }

    /**
     * Confirm dialog, has a secondary cta
     *
     * @return Dialog
     **/
    protected fun showConfirmDialog(
            titleRes: Int,
            messageRes: Int
    ): Dialog? {

        // With no context the method returns null and shows nothing; otherwise each callback
        // dismisses the dialog before calling the presenter.
        return MaterialDialog.Builder(context ?: return null)
                .I(titleRes)
                .h(messageRes)
                .E(R.string.cancel)
                .u(R.string.lost_earbud_warning_dialog_more_information)
                .f(false)
                .B(SingleButtonCallback { dialog, _ ->
                    dialog.dismiss()
                    // Routes this choice to onActionCancel; the other button goes to
                    // onActionMoreInformation.
                    presenter.onActionCancel()
                })
                .z(SingleButtonCallback { dialog, _ ->
                    dialog.dismiss()
                    presenter.onActionMoreInformation()
                })
                .c().also {
                    it.show()
                }
    }

    /**
     * Error dialog with a primary cta. Navs back when the cta is clicked or the dialog is cancelled
     *
     * @return Dialog
     **/
    protected fun showErrorDialog(
            titleRes: Int,
            descriptionRes: Int
    ): Dialog? {

        // Returns null without a context; both the button callback and a cancel lead to
        // onActionBack.
        return MaterialDialog.Builder(context ?: return null)
                .I(titleRes)
                .h(descriptionRes)
                .E(R.string.ok)
                .f(false)
                .y(SingleButtonCallback { dialog, _ ->
                    dialog.dismiss()
                    presenter.onActionBack()
                })
                .cancelListener(DialogInterface.OnCancelListener {
                    presenter.onActionBack()
                })
                .c().also {
                    it.show()
                }
    }

    override fun hideProgressShowImage() {
        // Leaves usePhotoCtaBtn alone, so after showLoading2 the button stays invisible unless
        // showPhotoAndCta runs.
        progressBar.visibility = View.GONE
        imgCurrentImage.visibility = View.VISIBLE
    }

    /**
     * Shows the progress bar and hides the photo and its cta
     **/
    private fun showLoading2() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the image and button space, so the layout does not jump
        // while loading.
        imgCurrentImage.visibility = View.INVISIBLE
        usePhotoCtaBtn.visibility = View.INVISIBLE
    }

    /**
     * Shows the photo education views and hides the set up intro views
     **/
    private fun showPhotoEducation() {
        ViewUtils.setVisibility(View.GONE, lirSetupTitle, photoCtaBtn, startDate, lirSetupImage)
        ViewUtils.setVisibility(View.VISIBLE, lirPhotoHint, lirPhotoSummary, lirRetakePhoto)
        lirSetupTitle.text = getString(R.string.lir_set_up_education_photo_info)
    }

    /**
     * Hides the progress bar and shows the photo and its cta
     **/
    private fun showPhotoAndCta() {
        progressBar.visibility = View.GONE

        // Called from the load success callback, so the photo and its button appear together only
        // after a drawable is there.
        imgCurrentImage.visibility = View.VISIBLE
        usePhotoCtaBtn.visibility = View.VISIBLE
    }

    // Only take-photo and choose-existing reach the presenter; any other action makes no call.
    private fun onPhotoPickerAction(photoPickerAction: AddImageFragment.PhotoPickerActionListener.Action) {
        when (photoPickerAction) {
            Action.TAKE_PHOTO -> presenter.onActionPhotoPickerTakePhoto()
            Action.CHOOSE_EXISTING -> presenter.onActionPhotoPickerChooseExisting()
        }
    }
}
