package com.pelsaza.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

class CameraClientImp(val context: Context) : CameraClient {

    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var cameraExecutor: ExecutorService

    lateinit var preview: Preview
    lateinit var imageAnalyzer: ImageAnalysis

    var bound = false

    /**
     * Does nothing until bound is true. When bound, cameraProvider.unbindAll() runs first, then preview
     * and analysis are bound as one UseCaseGroup tied to lifecycleOwner.
     */
    fun bindCamera(lifecycleOwner: LifecycleOwner) {
        if (bound) {
            //rebind case
            cameraProvider.unbindAll()
        } else {
            return
        }

        UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(imageAnalyzer)
            .build().let {
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, it)
            }
    }
}
