/*
 * Runs one of many unrelated deferred actions, chosen by the integer switch_field. Each action
 * casts the three untyped slots owner, first and second to the types it expects, then calls into
 * an activity, presenter, fragment, manager or service. Callers build an instance with the right
 * code and argument order and pass it to a handler or executor. run does all the work and keeps no
 * state beyond the four fields. A slot of the wrong type only fails when run executes. Codes
 * without their own branch, such as 5 to 8, 10 to 14, negative values and anything above 28, go to
 * the final branch, which binds a turn-on activation instruction.
 */
package app.room.tracking

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.bitmap.BrataviaBitmapUtil
import com.bratavia.berbixverify.datatypes.ActionType
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.HeaderContent
import com.bratavia.berbixverify.datatypes.ScanType
import com.bratavia.berbixverify.datatypes.Scanner
import com.bratavia.berbixverify.managers.V1Manager
import com.bratavia.berbixverify.presenters.V1ScreenPresenter
import com.bratavia.berbixverify.types.CaptureMethod
import com.bratavia.berbixverify.util.CaptureUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.garnoto.tile.R
import com.garnoto.tile.analytics.dcs.AnalyticsTransmitLogEventCompletion
import com.garnoto.tile.analytics.dcs.DcsUploadJobService
import com.garnoto.tile.analytics.dcs.pendingUploadFiles
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationSingleInstructionViewBinding
import com.garnoto.tile.fragments.TileArchetypeListFragment
import com.garnoto.tile.lir.LirCoverageDetailsPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenterV1
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.TileArchetypeListAdapter
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.Brand
import com.pelsaza.android.data.table.Tile
import app.analytics.ComposeUtils
import app.dialog.CapturePhotosRunnable
import app.tasks.TaskResultForwarder
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import retrofit2.Response
import timber.log.Timber

/**
 * The fields are exposed to Java as plain fields. switch_field picks the branch in run, and the
 * other three carry that branch's inputs. A slot cast to a non-null type throws if it holds null,
 * so only slots cast to nullable types may be null.
 */
class SwitchRunnable(@JvmField val owner: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val switch_field: Int) : Runnable {

    /** Takes the two arguments in reverse order; [overloadMarker] only tells this constructor apart. */
    constructor(owner: Any?, second: Any?, first: Any?, switch_field: Int, overloadMarker: Int)
        : this(owner, first, second, switch_field)

    /**
     * Builds the code-25 action. The presenter goes in owner, the brand in first and the product
     * group codes in second, matching the casts in branch 25.
     */
    constructor(productGroupCodes: List<String>, presenter: TurnKeyMultipleCompatibleDevicePresenter, brand: Brand?)
        : this(presenter, brand, productGroupCodes, 25)

    /**
     * Casts to generic types such as List<Archetype> or TaskCompletionSource<Any?> only check the
     * outer class at runtime. A wrong element type fails later, where the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Exactly one branch runs per call, so the order of the branches has no effect. Any code
        // not listed falls to the else branch at the end.
        when(switch_field) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                val activity = owner as BrataviaActivity
                var manager = first as V1Manager
                var response = second as DirectiveResponse
                // The activity's fields are assigned before manager.handleAction runs, so anything it
                // triggers already sees them set.
                activity.directiveShown = true
                activity.presenter = V1ScreenPresenter(activity, manager, manager)
                activity.manager = manager
                // If the response has no directive, a null action is passed. This branch always
                // passes null as the second argument.
                manager.handleAction(response.directive?.action, null)
            }
            2 -> {
                val imagePhoto = owner as File
                val activity = first as BrataviaActivity

                // The orientation tag is read from the file on disk before the file is decoded and
                // deleted.
                var exifInterface = ExifInterface(imagePhoto.absolutePath)
                val orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED)

                // Orientations other than the three plain rotations leave the angle at 0. That
                // covers mirrored values and ORIENTATION_UNDEFINED, which is returned when the tag
                // is missing. For example, ORIENTATION_ROTATE_270 gives 270f, while a missing tag
                // gives 0f.
                var rotateAngle = 0
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateAngle = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateAngle = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateAngle = 270
                }
                val bitmap = BitmapFactory.decodeFile(imagePhoto.absolutePath, BitmapFactory.Options())
                // The file is deleted right after decoding, so later steps work only on the
                // in-memory bitmap, and the same File cannot feed this branch a second time.
                imagePhoto.delete()
                val rotatedBitmap = BrataviaBitmapUtil.rotateBitmap(bitmap, rotateAngle.toFloat())
                // activity.capture must be non-null here, because the !! throws before the scanner
                // check is reached.
                val photos = CaptureUtil.capturePhotos(activity, rotatedBitmap, activity.capture!!, null, CaptureMethod.FILE_UPLOAD, null, 88)
                val scanner = activity.capture?.scanners?.firstOrNull()
                // Only the first scanner is considered. scanPickedPhoto is used only for a PDF417 scanner
                // whose detect action is SUBMIT; every other case posts CapturePhotosRunnable.
                if (scanner != null && scanner.type == ScanType.PDF_417) {
                    val builder = BarcodeScannerOptions.Builder()
                    builder.setBarcodeFormats(Barcode.FORMAT_PDF417)
                    // The barcode client only recognizes PDF417, matching the scanner type checked
                    // above.
                    val barcodeScanner = BarcodeScanning.getClient(builder.build())
                    if (scanner.detect?.actionType == ActionType.SUBMIT) {
                        activity.scanPickedPhoto(photos, barcodeScanner, rotatedBitmap, scanner)
                        // Returning here means CapturePhotosRunnable is not posted, so the photos
                        // go through scanPickedPhoto alone.
                        return
                    }
                }
                // Posting hands the capture handling to the thread behind activity.handler instead
                // of running it on the current thread.
                activity.handler.post(CapturePhotosRunnable(activity, photos, 0))
            }
            3 -> {
                val activity = owner as BrataviaActivity
                val content = first as HeaderContent
                val textView = second as TextView
                try {
                    // A null logo throws here. The catch below logs it, and no drawable is posted.
                    var logoUrl = content.logo!!
                    // The check is case-sensitive. Any logo not starting with "http" gets the
                    // config value put before it, with every "api" in that value replaced by
                    // "verify".
                    if (!logoUrl.startsWith("http", false)) {
                        // For example, a baseUrl of "api-x/" and a logo of "a.png" give
                        // "verify-x/a.png". A logo of "https-img" passes through unchanged,
                        // because it starts with "http".
                        logoUrl = activity.config.baseUrl?.replace("api", "verify") + logoUrl
                    }
                    val url = URL(logoUrl)
                    // This is a blocking network read, so this branch has to run off the main
                    // thread. The drawable is handed back through activity.handler.post.
                    val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                    val bitmap = BitmapFactory.decodeStream(connection.inputStream)
                    // A BitmapDrawable made this way starts with empty bounds, so they are set
                    // explicitly to a logo_size square in pixels before the drawable is handed on.
                    if (activity.getResources() != null) {
                        val image = BitmapDrawable(activity.getResources(), bitmap)
                        val logoSize = activity.getResources().getDimensionPixelSize(R.dimen.logo_size)
                        image.setBounds(0, 0, logoSize, logoSize)
                        // The fully qualified name points to a different class that shares this
                        // simple name. It receives the content, the drawable and the TextView with
                        // code 0.
                        activity.handler.post(app.dialog.SwitchRunnable(activity, content, image, textView, 0))
                    }

                } catch (e: Exception) {
                    Log.w("BrataviaActivity", "Unable to download logo image", e)
                }
            }
            4 -> {
                val activity = owner as BrataviaActivity
                // The scanner's detect value and the photos go to the activity's current manager.
                // If no manager is set yet, nothing happens.
                activity.manager?.handlePhotos((first as Scanner).detect, second as CapturedPhotos)
            }
            9 -> {
                val callable = owner as Callable<*>
                val executor = first as Executor
                val source = second as TaskCompletionSource<Any?>
                // Connects a callable that returns a Task to the given completion source. The
                // Task's outcome is forwarded on the executor by TaskResultForwarder. If call()
                // itself throws, or returns something that is not a Task, the cast or call fails
                // inside the try and that exception fails the source directly.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, TaskResultForwarder(1, source))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            15 -> {
                val file = owner as File;
                val service = first as DcsUploadJobService;
                val transmitResult = second as AnalyticsTransmitLogEventCompletion.TileEventUploadResult;
                // The file leaves the pending set before the result is checked, so every outcome
                // leaves it removed, including ordinals with no branch.
                pendingUploadFiles.remove(file);
                // Branches follow the declaration order of the upload result constants
                when (transmitResult.ordinal) {
                    // Ordinals 0 and 2 look up the job that is still pending under the service's
                    // job id, then continue it as a periodic or a one-off job. If the scheduler no
                    // longer has that job, nothing more happens.
                    0, 2 -> {
                        val pendingJob = service.jobSchedulerUtils.jobScheduler.getPendingJob(service.jobParams.jobId);
                        if (pendingJob != null) {
                            if (pendingJob.isPeriodic) {
                                service.handlePeriodicJob();
                            } else {
                                service.handleOneOffJob();
                            }
                        }
                    }
                    1 -> {
                        // fail but ask Android to reschedule this job
                        service.jobFinished(service.jobParams, true);
                    }
                    // Ordinal 3 resets the log manager stored under "C". If that lookup returns
                    // null, the reset is skipped. Ordinals above 3 do nothing beyond the removal
                    // above.
                    3 -> {
                        service.dcsLogManagerProvider.getLogManager("C")?.reset()
                    }
                }
            }
            16 -> {
                val manager = owner as BleControlManager
                val tileUuid = first as String
                val message = second as String

                // The name is applied through whatever instance tilesDelegate provides at the
                // moment this runs.
                manager.tilesDelegate.get().setTileName(tileUuid, message)
                return
            }
            17 -> {
                var fragment = owner as TileArchetypeListFragment
                var list = second as List<Archetype>
                // first is cast as nullable, so having no selected archetype is valid. The
                // selection is set on the adapter before the adapter is attached to the list.
                var selected = first as Archetype?

                // Set archetype list adapter
                val adapter = TileArchetypeListAdapter(fragment.getActivity(), list, fragment.imageBackend)
                fragment.archetypeAdapter = adapter
                adapter.selectedArchetype = selected
                fragment.tileArchetypeList.setAdapter(adapter)
                return
            }
            18 -> {
                val presenter = owner as LirCoverageDetailsPresenter
                val requester = second as ImageRequester

                // first carries the image address as a String and second the requester. If no view
                // is attached, the call is skipped.
                presenter.view?.loadImage(requester, first as String)
            }
            19 -> {
                val presenter = owner as LirReimburseMePresenter
                val requester = second as ImageRequester

                // Same as the coverage branch above, but for the reimburse presenter's view.
                presenter.view?.loadImage(requester, first as String)
            }
            20 -> {
                // The slots are passed in a different order than they are stored: second holds the
                // clusters and first the listener.
                HistoryAdapterV1.buildClusterItems(owner as HistoryAdapterV1, second as List<ClusterV1>,
                        first as BottomSheetPresenterV1.AfterClusterUpdatedListener)
            }
            21 -> {
                val manager = owner as AuthenticationManager
                val newClientUuid = first as String
                val response = second as Response<*>
                // The new client UUID is stored and onSessionMigrated runs before
                // isMigratingSession is cleared. Anything that checks the flag during that
                // callback therefore still sees true.
                Timber.d("MIGRATED SESSION!")
                manager.persistenceDelegate.setClientUuid(newClientUuid)
                manager.onSessionMigrated()
                manager.isMigratingSession = false

                // The threshold comes from the OkHttp-Received-Millis header of the raw response.
                // If the header is absent, the threshold becomes 0. A non-numeric value throws
                // NumberFormatException from toLong. For example, a header of "1700" sets the
                // threshold to 1700L.
                val cookieTimestampThreshold = response.raw().headers.get("OkHttp-Received-Millis")?.toLong() ?: 0L
                manager.cookieDelegate.cookieTimestampThreshold = cookieTimestampThreshold
            }
            22 -> {
                val presenter = owner as NuxActivationPresenter
                val node = first as Tile
                val imageTarget = second as ImageRequester.Target

                // imageUrl must be non-null. The placeholder resource comes from the asset
                // manager, keyed by the name of the node's type, and the request is then loaded
                // into imageTarget.
                val requester = presenter.imageBackend.requestUrl(node.imageUrl!!)
                requester.placeholder(presenter.defaultAssetManager.getAssetResourceId(node.nodeType.name))
                requester.intoTarget(imageTarget)
            }
            23 -> {
                val overlay = owner as ActivationOverlay
                val photoRequester = first as ImageRequester?
                val logoRequester = second as ImageRequester?

                val binding = overlay.binding
                // The content view becomes visible before either image request is started, so the
                // loading view never stays up while the images load.
                binding.loadingView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
                val photo = binding.imgBrandActivationPhoto
                // A null photo requester puts the bundled placeholder into the photo view. A null
                // logo requester leaves the logo view as it was.
                if (photoRequester != null) {
                    photoRequester.into(photo, null)
                } else {
                    photo.setImageResource(R.drawable.bg_image_placeholder)
                }
                if (logoRequester != null) {
                    logoRequester.into(binding.imgBrandLogo, null)
                }
            }
            24 -> {
                val fragment = owner as TurnKeyActivationTroubleshootFragment;
                val flow = first as String;
                @Suppress("UNCHECKED_CAST")
                val groupCodes = second as Array<String>;
                // The close callback runs first. The analytics event is built afterwards with the
                // flow and the product group codes, and it is then given to ComposeUtils along
                // with the "action" key and "close" value.
                fragment.interactionListener?.onCloseClicked();
                val event = Dcs.createEvent("DID_TAKE_ACTION_TROUBLESHOOTING_ACTIVATION_SCREEN", "UserAction", "B");
                val bundle = event.bundle;
                bundle.put("flow", flow);
                event.putStringArray("product_group_codes", groupCodes);
                ComposeUtils.putAndLogEvent(bundle, "action", "close", event);
            }
            25 -> {
                val list = second as List<String>;
                val presenter = owner as TurnKeyMultipleCompatibleDevicePresenter;
                val brand = first as Brand?;
                // Two codes call showProductGroups with 1, and three or more call it with 2.
                // Exactly one code is rejected, because that case belongs to the single-device
                // screen. An empty list also reaches else and gets 2.
                when (list.size) {
                    1 -> throw IllegalStateException("Please create a `TurnKeySingleCompatibleFragment`");
                    2 -> {
                        presenter.view?.showProductGroups(1, list);
                    }
                    else -> {
                        presenter.view?.showProductGroups(2, list);
                    }
                }

                // A missing brand or display name shows an empty string.
                presenter.view?.showBrandName(brand?.displayName ?: "");
            }
            26 -> {
                val activity = owner as TurnKeyNuxActivity;
                val type = first as String?;
                val productGroups = second as Array<String>;
                activity.showTroubleshooting(type, productGroups);
            }
            27 -> {
                val activity = owner as TurnKeyNuxActivity;
                val uuid = first as String;
                val productGroup = second as String;
                val fragmentManager = activity.supportFragmentManager;
                // When the state is saved, nothing is shown and the request is dropped.
                if (!fragmentManager.isStateSaved()) {
                    val transaction = fragmentManager.beginTransaction();
                    // The four animations are, in order, the enter and exit for this commit, then
                    // the enter and exit used when the entry is popped off the back stack.
                    transaction.setCustomAnimations(R.anim.enter_from_right_fast, R.anim.exit_to_left_fast, R.anim.enter_from_left_fast, R.anim.exit_to_right_fast);
                    val flow = activity.flow;
                    val fragment: Fragment = NuxPostActivationReverseRingFragment();
                    // The new fragment gets the tile uuid, the activity's current flow and the
                    // product group code as string arguments.
                    val bundle = ComposeUtils.stringBundleOf("tile_uuid", uuid, "flow", flow);
                    bundle.putString("product_group_code", productGroup);
                    fragment.arguments = bundle;
                    val tag = NuxPostActivationReverseRingFragment.TAG;
                    transaction.replace(R.id.frame, fragment, tag);
                    // The same tag names both the fragment and its back-stack entry. Popping that
                    // entry restores whatever R.id.frame held before the replace.
                    transaction.addToBackStack(tag);
                    transaction.commit();
                }
            }
            28 -> {
                val presenter = owner as TurnKeySingleCompatibleDevicePresenter;
                val brand = first as Brand?;
                val heroImage = second as ImageRequester;
                // The title joins the brand's display name and the product group's display name
                // with a single space.
                presenter.view?.showTitle("${brand?.displayName} ${presenter.productGroup.displayName}");
                presenter.view?.showProductImage(heroImage);
            }
            else -> {
                // Reached for every code that has no branch of its own. The stub is inflated, and
                // its view is bound to the single-instruction layout.
                val fragment = owner as TurnKeyTurnOnActivationFragment;
                val url = first as String?;
                val activationInstruction = second as ActivationInstruction;

                val binding = TurnKeyTurnOnActivationSingleInstructionViewBinding.bind(fragment.binding.singleTurnOnInstructionStub.inflate());
                // This path shows the still photo and hides the video view.
                binding.devicePhoto.apply {
                    visibility = View.VISIBLE;
                    binding.deviceVideo.visibility = View.GONE;
                }

                // Without a url, the photo view stays visible, but nothing is requested into it.
                url?.let {
                    fragment.imageBacked.requestUrl(it).into(binding.devicePhoto, null);
                }

                // The instruction is bound only after the visibility and image setup above are
                // done.
                fragment.bindInstruction(binding, activationInstruction, false);
            }
        }
    }
}
