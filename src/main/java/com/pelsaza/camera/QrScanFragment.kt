/*
 * Shows the text of each detected QR code: it inflates its layout binding, starts the base class's
 * camera setup once the view exists, and logs and displays every payload it is given.
 */
package com.pelsaza.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.pelsaza.camera.databinding.FragmentQrScanBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class QrScanFragment : BaseCameraFragment() {

    /**
     * Set in onCreateView, so onQrPayloadDetected before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentQrScanBinding

    override fun onQrPayloadDetected(qrCode: String) {
        Timber.d("Qr data: $qrCode")
        // Replaces the text, so only the latest payload stays on screen.
        binding.textQr.text = qrCode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQrScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when camera setup begins.
        setupCameraDependencies()
    }
}
