/*
 * Shows the registration form as a web page inside a JsInterfaceWebDialog, with a presenter
 * driving it through the view methods. Messages and close events from the page go to the
 * presenter, and the presenter's outgoing messages go back to the page. Credentials embedded in
 * the form URL are taken out of the loaded URL and passed to the dialog separately. A confirmation
 * dialog turns the user's choice into cancel or continue calls on the presenter, and both dialogs
 * are dismissed when the view is destroyed.
 */
package com.garnoto.tile.lir

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.garnoto.tile.R
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.replacements.ui.JsInterfaceWebDialog
import com.pelsaza.utils.kotlin.urlDecode
import dagger.MembersInjector
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LirRegistrationFormFragment :
    BaseFragment(),
    LirRegistrationFormView,
    JsInterfaceWebDialog.Listener,
    LirErrorView {

  @Inject lateinit var presenter: LirRegistrationFormPresenter

  private var webDialog: JsInterfaceWebDialog? = null
  private var backDialog: Dialog? = null
  private lateinit var source: LirScreenId
  private lateinit var nodeId: String

  private val errorViewMixin = LirErrorViewMixin()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must happen before the presenter is used below.
    activityComponent.inject(this)
    val args: LirRegistrationFormFragmentArgs by navArgs()
    this.source = args.source
    this.nodeId = args.nodeId
    // Relies on the interface defaults for view and onError; binding happens before attach so that
    // errors reported during attach are shown.
    bindErrorView(errorViewMixinInjector, lifecycle)
    presenter.attach(this, lifecycle)
    presenter.tileId = this.nodeId
    // Only a Setup source uses SET_UP mode; every other screen id edits existing details.
    presenter.formFillMode = when (source) {
      LirScreenId.Setup -> LirRegistrationFormPresenter.FormFillMode.SET_UP
      else -> LirRegistrationFormPresenter.FormFillMode.EDIT_DETAILS
    }
  }

  override fun onDestroyView() {
    // Dismissing here ties both dialogs to the view's life, so none stays open after the view is
    // gone.
    webDialog?.dismiss()
    webDialog = null
    backDialog?.dismiss()
    backDialog = null
    super.onDestroyView()
  }

  override fun onMessage(eventName: String) {
    presenter.eventReceived(eventName)
  }

  override fun onClose() {
    presenter.onActionDismiss()
  }

  override fun showRegistrationForm(url: String) {
    // Any earlier dialog is closed first, so at most one form is open at a time.
    webDialog?.dismiss()
    // When the fragment has no context, webDialog becomes null and nothing is shown.
    webDialog = context?.let {
      val parsedHttpUrl = url.toHttpUrlOrNull()
      val username = parsedHttpUrl?.username?.let { urlDecode(it) }
      val password = parsedHttpUrl?.password?.let {
        // Do not log password!
        urlDecode(it)
      }

      // The credentials are passed separately, so strip them from the loaded url.
      val newUrl = parsedHttpUrl?.newBuilder()?.apply {
        username("")
        password("")
      }?.build()?.toString() ?: url

      JsInterfaceWebDialog(
          context = it,
          uri = newUrl,
          title = getString(R.string.lir_registration_form),
          listener = this,
          username = username,
          password = password
      )
    }
    webDialog?.show()
  }

  override fun postMessage(message: String) {
    presenter.postMessage(message)
  }

  override fun showProgress() {
    backDialog?.dismiss()
    // Despite its name, this builds a confirmation dialog; a missing context leaves it null and
    // unshown.
    backDialog = context?.let {
      MaterialDialog.Builder(it).apply {
        title(R.string.are_you_sure)
        stackingBehavior(StackingBehavior.ALWAYS)
        content(R.string.lir_registration_form_dialog_message)
        negativeText(R.string.lir_registration_form_dialog_cancel)
        positiveText(R.string.lir_registration_form_dialog_continue)
        // Either button closes the dialog after running its callback.
        autoDismiss(true)
        // The positive button cancels setup and the negative button continues it.
        onPositive { _, _ ->
          presenter.onActionCancelSetup()
        }
        onNegative { _, _ ->
          presenter.onActionContinueSetup()
        }
      }.build()
    }
    backDialog?.show()
  }

  override fun hideLoading() {
    webDialog?.dismiss()
    webDialog = null
  }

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
}
