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
        imageProxy.image?.let {
            val rotation = imageProxy.imageInfo.rotationDegrees
            // rotationDegrees is passed along so the scanner sees the frame upright.
            val inputImage = InputImage.fromMediaImage(it, rotation)
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    val qrPayloads = barcodes.map {
                        val barcodeValue = when (it.a.c()) {
                            Barcode.TYPE_TEXT -> it.a.b()
                            // A Wi-Fi code becomes two fields of it.a.e() joined by the platform
                            // line separator.
                            Barcode.TYPE_WIFI -> it.a.e()!!.a + System.lineSeparator() +
                                    it.a.e()!!.b
                            Barcode.TYPE_URL -> it.a.url!!.a
                            else -> it.a.b()
                        }
                        QrPayload(
                            payload = barcodeValue ?: "",
                            boundingBox = RectF(it.b),
                            inputImageWidth = inputImage.e,
                            inputImageHeight = inputImage.d,
                        )
                    }
                    // Frames without a QR code never reach onPayloads, so listeners keep their
                    // previous list.
                    if (qrPayloads.isNotEmpty()) onPayloads(qrPayloads)
                    // The proxy is closed on both success and failure, after onPayloads returns.
                    // CameraX delivers no new frame until it is closed.
                    imageProxy.close()
                }
                .addOnFailureListener {
                    imageProxy.close()
                }
        }
    }
}
