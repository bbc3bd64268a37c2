/*
 * Shows a diagnostics screen for finding a tile. A view model's state flow drives distance, angle,
 * orientation, pressure and reliability text, the direction arrows and a rolling chart of UWB
 * azimuth, while its effect and error flows feed a scrolling log and error dialogs. Dependencies
 * are injected in onCreateView, before the lazily built view model is first touched in onStart.
 * The binding lives from onCreateView to onDestroyView. onViewCreated seeds the chart with 250
 * flat entries, and each state update then shifts them by one.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.garnoto.tile.R
import com.pelsaza.android.ar.databinding.FragmentDiagnosticsFindBinding
import com.pelsaza.utils.kotlin.formatDecimals
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

private val DIAGNOSTICS_FIND_CONFIG = Tile2DFindPresenterConfig(
        siteId = "diagnostic-find"
)

class DiagnosticsFindFragment : Tile2DFindBaseFragment() {

  @Inject
  lateinit var viewModelFactory: Tile2dFindViewModelImpl.Factory

  @Inject
  lateinit var uwbAzimuthHistoryChart: UwbAzimuthHistoryChartHelper

  private val viewModel: Tile2dFindViewModelImpl by viewModels {
    // DiagnosticsFindViewModelFactory builds the view model from the
    // injected factory and this fragment's nodeId.
    DiagnosticsFindViewModelFactory(this)
  }

  // Non-null only between onCreateView and onDestroyView; every checkNotNull(binding) throws
  // IllegalStateException if it is reached outside that span.
  private var binding: FragmentDiagnosticsFindBinding? = null

  override fun logMessage(message: String?) {
    // Null or empty messages are dropped, so the log gets no blank lines.
    if (message.isNullOrEmpty()) return
    (checkNotNull(binding).scrollingLog).append(message + "\n")
  }

  override fun getPreviewView() = checkNotNull(binding).miniCamView
  override fun createBackgroundSceneView() = checkNotNull(binding).sceneView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must run before any use of the lateinit viewModelFactory or uwbAzimuthHistoryChart, which
    // are both set here.
    TileArInjector.get().inject(this)
    val viewBinding = FragmentDiagnosticsFindBinding.inflate(
      inflater,
      container,
      false
    )
    binding = viewBinding
    return viewBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the views because the fragment can outlive its view hierarchy.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    viewModel.onStart(requireContext())
  }

  override fun onStop() {
    super.onStop()
    viewModel.onStop()
  }

  // Set from the navigation arguments in onViewCreated; reading it earlier throws
  // UninitializedPropertyAccessException.
  lateinit var nodeId: String

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args: DiagnosticsFindFragmentArgs by navArgs()
    nodeId = args.nodeId

    // Start of UI Setup
    checkNotNull(binding).let { views ->
      // Text view magic to be able to handle long scroll stuff.
      views.scrollingLog.visibility = View.VISIBLE
      // Lets the TextView scroll once the appended lines exceed its height.
      views.scrollingLog.movementMethod = ScrollingMovementMethod()
    }

    // Collection pauses while the view is below STARTED and is cancelled with the view's
    // lifecycle.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.viewStateFlow.collect { viewState ->
        val views = checkNotNull(binding)

        views.distance.text = viewState.distanceMeters.formatDecimals(3)
        views.azimuth.text = "${viewState.azimuthDegrees}°"
        views.elevation.text = "${viewState.elevationDegrees}°"

        views.leftArrow.visibility = when (viewState.showLeft) {
          true -> View.VISIBLE
          else -> View.GONE
        }
        views.rightArrow.visibility = when (viewState.showRight) {
          true -> View.VISIBLE
          else -> View.GONE
        }
        views.deadStraight.visibility = when (viewState.showAhead) {
          true -> View.VISIBLE
          else -> View.GONE
        }
        views.lookBehind.visibility = when (viewState.showBehind) {
          true -> View.VISIBLE
          else -> View.GONE
        }
        views.phoneOrientation.text = "azimuth=" +
            viewState.phoneOrientation.azimuth.formatDecimals(1) + ",\n" +
            "pitch=" + viewState.phoneOrientation.pitch.formatDecimals(1) + ",\n" +
            "roll=" + viewState.phoneOrientation.roll.formatDecimals(1)
        views.atmosphericPressure.text = viewState.pressure.hpa.formatDecimals(3) + " hPa"
        if (binding != null) {
          // Azimuth history chart: drop the oldest point and append the newest one
          uwbAzimuthHistoryChart.run {
            // Skips updates while entries is empty, that is, before the chart is seeded further
            // down.
            if (entries.isNotEmpty()) {
              // With no ranging data the point is plotted at 0 in red; otherwise it is plotted at
              // the adjusted azimuth in green.
              val (value, color) = if (viewState.noRangingData) {
                0f to ContextCompat.getColor(context, R.color.error_red)
              } else {
                viewState.azimuthDegreesAdjusted to ContextCompat.getColor(context, R.color.green)
              }
              val lastX = entries.last().value.x
              // Keeps the point count fixed: seeded x values 0..249 become 1..250 after the first
              // update and 2..251 after the next.
              val newEntries = entries.drop(1) + listOf(
                UwbAzimuthHistoryChartHelper.ChartEntry(Entry(lastX + 1, value), color)
              )
              entries = newEntries
              // The colors are built in the same order as the entries, so the i-th color belongs
              // to the i-th point.
              val entryColors = newEntries.map { it.color }
              val dataSet = LineDataSet(
                newEntries.map { it.value },
                "UWB Azimuth History"
              ).apply {
                setDrawCircles(false)
                colors = entryColors
                label = ""
                lineWidth = 1.5f
              }
              // Replacing the data, then calling notifyDataSetChanged and invalidate, makes the
              // chart recompute and redraw.
              uwbChart.data = LineData(dataSet)
              uwbChart.notifyDataSetChanged()
              uwbChart.invalidate()
            }
          }
          rotateNode(viewState.azimuthDegreesAdjusted)
        }
        // Data reliability stuff
        viewState.dataReliability.run {
          views.dataReliabilityRate.text = reliabilityRate.formatDecimals(0) + "%"

          // For example, 49.9 gives red, 60 gives yellow and 75 gives green; the update-rate text
          // uses the same color.
          val color = when {
            reliabilityRate < 50.0f -> R.color.error_red
            reliabilityRate < 75.0f -> R.color.warning_yellow
            else -> R.color.green
          }
          val textColor = ContextCompat.getColor(requireContext(), color)
          views.dataReliabilityRate.setTextColor(textColor)
          views.dataUpdateRate.text = updateRate.formatDecimals(2)
          views.dataUpdateRate.setTextColor(textColor)
        }
        // Average azimuth stuff
        viewState.averageAzimuthDelta.also {
          // The scale runs opposite to reliability, since a smaller delta is better: 9.5 is green,
          // 15 is yellow and 20 or more is red.
          val color = when {
            it < 10.0f -> R.color.green
            it < 20.0f -> R.color.warning_yellow
            else -> R.color.error_red
          }
          views.averageAzimuthDelta.setTextColor(ContextCompat.getColor(requireContext(), color))
          views.averageAzimuthDelta.text = it.formatDecimals(2)
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.effectFlow.collect { event ->
        if (event != null) {
          when (event) {
            is Tile2DFindViewEffect.LogViewEffect -> logMessage(event.appendLog)
          }
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.errorFlow.collect { error ->
        if (error != null) {
          val context = requireActivity()
          // Each non-null error opens a dialog on the host activity.
          showErrorDialog(context, error)
        }
      }
    }

    startCamera()

    // Initialize the Azimuth history chart
    uwbAzimuthHistoryChart.uwbChart = checkNotNull(binding).uwbChart

    // Provides 250 zero-valued points at x 0..249, in the no-ranging color; every later update
    // keeps this count.
    val dummyEntries = MutableList(250) { 0f }.mapIndexed { index, dummyValue ->
      UwbAzimuthHistoryChartHelper.ChartEntry(
        Entry(index.toFloat(), dummyValue),
        uwbAzimuthHistoryChart.noRangingColor
      )
    }
    uwbAzimuthHistoryChart.entries = dummyEntries
    val dataSet = LineDataSet(
      dummyEntries.map { it.value },
      "Uwb Azimuth Data"
    ).let {
      it.colors = dummyEntries.map { it.color }
      it
    }
    val lineData = LineData(dataSet)
    uwbAzimuthHistoryChart.uwbChart.apply {
      // With autoscale off and fixed bounds of -90 to 90, the y axis stays put as values arrive.
      setAutoScaleMinMaxEnabled(false)
      axisLeft.apply {
        axisMaximum = 90f
        axisMinimum = -90f
        setDrawGridLines(true)
        setDrawAxisLine(false)
        gridColor = ContextCompat.getColor(
          uwbAzimuthHistoryChart.context,
          com.garnoto.tile.R.color.design_default_color_primary
        )
      }
      axisRight.setDrawGridLines(false)
      legend.isEnabled = false
      fitScreen()
      setScaleEnabled(true)
      description.isEnabled = false
      data = lineData
      invalidate()
    }
  }
}
