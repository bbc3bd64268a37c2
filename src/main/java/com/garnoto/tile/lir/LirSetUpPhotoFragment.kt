package com.garnoto.tile.lir

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirSetUpPhotoFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.common.FileUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

/**
 * The photo step of the lir set-up (nav_lir lirSetUpPhotoFragment; the welcome screen's set-up
 * button leads here). Arguments: node_id and source. A partner product goes on with next; any
 * other Tile first takes a photo (AddImageFragment's picker), which PhotoFileRunnable copies to
 * the lir photo file and shows, and "use this photo" goes on. Going on is the presenter's
 * onActionNavToRegistration, back its onActionBack.
 */
class LirSetUpPhotoFragment : Hilt_LirSetUpPhotoFragment(), LirSetUpPhotoView {

    @Inject
    lateinit var presenter: LirSetUpPhotoPresenter

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    @Inject
    lateinit var lirManager: LirManager

    private val errorViewMixin = LirErrorViewMixin()

    private val args: LirSetUpPhotoFragmentArgs by navArgs()

    val binding by viewBinding(LirSetUpPhotoFragmentBinding::bind)

    private var photoSourceDialog: Dialog? = null

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_set_up_photo_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AddImageFragment doesn't pass onViewCreated on to the action bar fragment: join the bar here.
        binding.dynamicActionBar.addListener(this)
        setupActionBar(binding.dynamicActionBar)
        // The presenter's actions read these: set before any of them runs.
        val nodeId = args.nodeId
        presenter.source = args.source
        presenter.tileId = nodeId
        presenter.partnerType = lirManager.getSetUpType(nodeId)
        presenter.tileType = if (presenter.partnerType == SetUpType.Partner) "partner_product" else "tile"
        binding.lirSetUpPhotoTakeButton.setOnClickListener { showPhotoPicker() }
        binding.lirSetUpPhotoRetake.setOnClickListener { showPhotoPicker() }
        binding.lirSetUpPhotoNextButton.setOnClickListener { presenter.onActionNavToRegistration() }
        bindErrorView(lirErrorViewInjector, viewLifecycleOwner.lifecycle)
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        showSetUpStep(presenter.partnerType, lirManager.getTile(nodeId)?.name.orEmpty(), false)
    }

    override fun onDestroyView() {
        photoSourceDialog?.dismiss()
        photoSourceDialog = null
        super.onDestroyView()
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    /** A partner product goes on at once; any other Tile takes a photo first. */
    override fun showSetUpStep(setUpType: SetUpType, stepName: String, isLastStep: Boolean) {
        val partner = setUpType == SetUpType.Partner
        val step = if (partner) R.string.lir_set_up_partner_education_info else R.string.lir_set_up_non_partner_education_info
        binding.lirSetUpPhotoStep.text = getString(step, stepName)
        binding.lirSetUpPhotoTakeButton.visibility = if (partner) View.GONE else View.VISIBLE
        binding.lirSetUpPhotoNextButton.visibility = if (partner) View.VISIBLE else View.GONE
    }

    /** The presenter goes on: the buttons give way to the progress. */
    override fun showSetUpType(setUpType: SetUpType) {
        binding.lirSetUpPhotoProgress.visibility = View.VISIBLE
        val hidden = if (setUpType == SetUpType.NonPartner) View.INVISIBLE else View.GONE
        binding.lirSetUpPhotoTakeButton.visibility = hidden
        binding.lirSetUpPhotoNextButton.visibility = hidden
    }

    override fun showProgress() {
        binding.lirSetUpPhotoProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.lirSetUpPhotoProgress.visibility = View.GONE
    }

    /** The edit screen's way: the storage permission first, then the photo source. */
    override fun showPhotoPicker() {
        showPhotoPickCtas(
            { showPhotoSourceDialog() },
            { dialog: Dialog ->
                photoSourceDialog = dialog
                dialog.show()
            }
        )
    }

    override fun onPhotoPickResult(saved: Boolean) {
        if (saved) {
            showPhotoSourceDialog()
        }
    }

    /** The photo in place of the take button, with "use this photo" and the retake link. */
    override fun showPhoto(imageRequester: ImageRequester) {
        hideProgress()
        binding.lirSetUpPhotoImage.visibility = View.VISIBLE
        imageRequester.into(binding.lirSetUpPhotoImage, null)
        binding.lirSetUpPhotoTakeButton.visibility = View.GONE
        binding.lirSetUpPhotoNextButton.visibility = View.VISIBLE
        setNextEnabled(true)
        showRetake()
    }

    override fun showRetake() {
        binding.lirSetUpPhotoRetake.visibility = View.VISIBLE
    }

    override fun showMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        binding.lirSetUpPhotoNextButton.isEnabled = isEnabled
    }

    override fun hasExistingPhoto(): Boolean {
        return binding.lirSetUpPhotoImage.visibility == View.VISIBLE
    }

    /** The picked photo is compressed: PhotoFileRunnable copies it to the lir photo file, then shows it. */
    override fun onImageReady() {
        val file = imageFile ?: return
        showProgress()
        presenter.workExecutor.execute(PhotoFileRunnable(presenter, file, 0))
    }

    override fun onImageFailed() {
        showMessage(R.string.failed_to_add_image)
    }

    /** Back to taking a photo: the lir photo file goes with it. */
    override fun onPhotoCleared() {
        FileUtils.getPhotoFile(context)?.delete()
        binding.lirSetUpPhotoImage.visibility = View.GONE
        binding.lirSetUpPhotoRetake.visibility = View.GONE
        binding.lirSetUpPhotoNextButton.visibility = View.GONE
        binding.lirSetUpPhotoTakeButton.visibility = View.VISIBLE
    }
}
