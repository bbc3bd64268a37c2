/*
 * Runs ML Kit barcode scanning restricted to QR codes on each camera frame and reports the decoded
 * results as QrPayload values. Each frame is converted with its rotation, scanned asynchronously,
 * and closed in both the success and the failure listener. Only non-empty result lists reach
 * onPayloads.
 */
package com.pelsaza.camera

import android.annotation.SuppressLint
import android.graphics.RectF
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrImageAnalyzer(
    val onPayloads: (List<QrPayload>) -> Unit
) : ImageAnalysis.Analyzer {

    //Instantiate a barcode scanner
    val scanner =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Frames with no underlying image are skipped.
        imageProxy.image?.let {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(it, rotation)
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    val qrPayloads = barcodes.map {
                        // Text and unknown types use the raw value, URL codes use the parsed URL
                        // field.
                        val barcodeValue = when (it.valueType) {
                            Barcode.TYPE_TEXT -> it.rawValue
                            // A Wi-Fi code becomes its SSID and password joined by the platform
                            // line separator.
                            Barcode.TYPE_WIFI -> it.wifi!!.ssid + System.lineSeparator() +
                                    it.wifi!!.password
                            Barcode.TYPE_URL -> it.url!!.url
                            else -> it.rawValue
                        }
                        // A null value becomes an empty payload; the box is in input-image pixels,
                        // and the image width and height travel with it so receivers can scale it.
                        QrPayload(
                            payload = barcodeValue ?: "",
                            box = RectF(it.boundingBox),
                            width = inputImage.width,
                            height = inputImage.height,
                        )
                    }
                    if (qrPayloads.isNotEmpty()) onPayloads(qrPayloads)
                    imageProxy.close()
                }
                .addOnFailureListener {
                    imageProxy.close()
                }
        }
    }
}
