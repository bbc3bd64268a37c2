/*
 * Writes three CSV files to a per-session folder under the app's files directory: camera poses
 * with their locate results, UWB readings and join results. Every method only queues work on one
 * worker thread, so rows keep call order and stop closes the writers after earlier rows. Writers
 * are null until start has run, so rows queued before then are dropped.
 */
package com.pelsaza.locate

import android.content.Context
import com.github.doyaaaaaken.kotlincsv.client.CsvFileWriter
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.pelsaza.locate.algorithm.LocateData
import com.pelsaza.locate.join.JoinResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocateSessionCsvRecorder(
  private val context: Context,
  val id: String = SimpleDateFormat("yyyy-MM-dd-HHmmss").format(Date()),
) : LocateSessionRecorder {

  private var file: File? = null
  private var cameraWriter: CsvFileWriter? = null
  private var uwbWriter: CsvFileWriter? = null
  private var joinWriter: CsvFileWriter? = null
  private val executor: ExecutorService = Executors.newFixedThreadPool(1)

  override fun onUwbData(data: UwbData) {
    executor.execute {
      uwbWriter?.writeRow(listOf(data.timestamp, data.distance, data.azimuth, data.elevation))
    }
  }

  override fun onJoinResult(result: JoinResult) {
    executor.execute {
      // The simple name of the join's runtime class records which kind of join produced the
      // result.
      joinWriter?.writeRow(
        listOf(
          result.timestamp,
          result.join::class.simpleName,
          result.distanceToTruth,
        )
      )
    }
  }

  override fun start() {
    executor.execute {
      // One folder per session, one CSV file per stream
      file = File(context.filesDir, id).apply {
        mkdirs()
        cameraWriter = csvWriter().openAndGetRawWriter(File(this, "camera.csv")).apply {
          writeRow(
            listOf(
              "ts", "tx", "ty", "tz",
              "locate_timestamp", "locate_compass", "locate_nearby",
              "locate_behind", "locate_anotherFloor", "locate_position"
            )
          )
        }
        uwbWriter = csvWriter().openAndGetRawWriter(File(this, "uwb.csv")).apply {
          writeRow(listOf("uwb_timestamp", "uwb_distance", "uwb_azimuth", "uwb_elevation"))
        }
        joinWriter = csvWriter().openAndGetRawWriter(File(this, "join.csv")).apply {
          writeRow(listOf("join_ts", "join_class", "dist_to_truth"))
        }
      }
    }
  }

  override fun recordLocate(data: CameraData, locate: LocateData?) {
    executor.execute {
      // With no locate result, the row holds only the timestamp and the three translation values,
      // four cells against the ten-column header.
      cameraWriter?.writeRow(
        listOf(
          data.timestamp,
          data.pose.tx(),
          data.pose.ty(),
          data.pose.tz(),
        ) + (locate?.let {
          listOf(it.timestamp, it.compass, it.nearby, it.behind, it.anotherFloor, it.position)
        } ?: emptyList())
      )
    }
  }

  override fun stop() {
    executor.execute {
      uwbWriter?.close()
      joinWriter?.close()
      cameraWriter?.close()
    }
  }
}
