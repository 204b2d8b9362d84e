/*
 * Calls run in this order: openCamera, then setPreviewSurface, then startPreview, and
 * releaseCamera ends the session. When no camera of the asked facing exists, camera stays null and
 * every other call does nothing.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera

/**
 * Camera1 device for the beauty preview: opens the camera of one facing at the preview size
 * nearest to the one asked, and streams its frames into a SurfaceTexture.
 */
class MtCamera(private val activity: Activity) {
    private var camera: Camera? = null
    private var previewing = false

    fun openCamera(facing: Int, width: Int, height: Int) {
        // Releases any camera already held, so at most one is ever open here.
        releaseCamera()
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) {
                camera = Camera.open(i)
                break
            }
        }
        val cam = camera ?: return
        val params = cam.parameters
        // Picks the supported size with the least summed width and height difference. For an ask
        // of 1000x600, 960x540 scores 100 and 1280x720 scores 400, so 960x540 wins.
        val size = params.supportedPreviewSizes?.minByOrNull {
            Math.abs(it.width - width) + Math.abs(it.height - height)
        }
        if (size != null) params.setPreviewSize(size.width, size.height)
        // Continuous video focus is set only where the camera lists it as supported.
        if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        cam.parameters = params
    }

    fun setPreviewSurface(surfaceTexture: SurfaceTexture) {
        camera?.setPreviewTexture(surfaceTexture)
    }

    fun startPreview() {
        // previewing stops repeated calls from restarting the preview, and it stays false when no
        // camera is open.
        if (!previewing && !activity.isFinishing) {
            camera?.startPreview()
            previewing = camera != null
        }
    }

    fun stopPreview() {
        camera?.stopPreview()
        previewing = false
    }

    fun releaseCamera() {
        // Stops the preview before release and clears camera, so later calls become no-ops.
        stopPreview()
        camera?.release()
        camera = null
    }
}
