/*
 * Shows a live camera preview through a beauty-filter SDK and can write rendered frames to the
 * photo gallery. Camera frames arrive in an external OES texture owned by a SurfaceTexture. Each
 * new frame asks the GLSurfaceView to redraw, and onDrawFrame passes that texture through MtSDK
 * and draws the result with the preview renderer. GL callbacks and queued camera switches run on
 * the GL thread, while clicks and lifecycle calls run on the main thread and reach it through the
 * flags isCameraSwitched and isRenderInit. Saving a picture is posted to a separate HandlerThread.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityCameraBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.zenrovo.mt.utils.MtSharedPreferences
import com.zenrovo.mt.views.MtBeautyPanel
import com.zenrovo.sdk.MtPictureRenderer
import com.zenrovo.sdk.MtPreviewRenderer
import com.zenrovo.sdk.MtSDK
import com.zenrovo.sdk.egl.MtGLUtils
import com.zenrovo.sdk.model.MtRotation

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class BeautyActivity : BaseActivity<ActivityCameraBinding>(), GLSurfaceView.Renderer,
    View.OnClickListener {
    private var isFrontCamera = true
    private lateinit var camera: MtCamera
    private var textureId = 0
    private lateinit var surfaceTexture: SurfaceTexture
    private lateinit var glSurfaceView: GLSurfaceView
    /**
     * Camera preview size in landscape order; the same two values go to openCamera and to
     * initRenderTextureOES, so both calls always agree.
     */
    private val previewWidth = 1280
    private val previewHeight = 720
    /**
     * The picture renderer uses the preview's dimensions swapped to portrait: 720 wide and 1280
     * high.
     */
    private val pictureWidth = 720
    private val pictureHeight = 1280
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * True once initRenderTextureOES has succeeded; while it is false, onDrawFrame repeats the SDK
     * setup on every frame.
     */
    private var isRenderInit = false
    private lateinit var previewRenderer: MtPreviewRenderer
    private lateinit var pictureRenderer: MtPictureRenderer

    private var isTakingPic = false
    private lateinit var pictureHandlerThread: HandlerThread
    private lateinit var pictureHandler: Handler
    /**
     * Set on the main thread by switchCamera and cleared on the GL thread by onDrawFrame, which
     * then rebuilds the SDK texture state for the new camera.
     */
    private var isCameraSwitched = false
    private lateinit var switchCam: ImageView
    /**
     * Rotation handed to the SDK: CLOCKWISE_270 for the front camera and CLOCKWISE_90 for the back
     * one. It is set in onSurfaceCreated and again in switchCamera, before the next SDK setup
     * reads it.
     */
    private lateinit var mtRotation: MtRotation

    override fun getViewBinding(): ActivityCameraBinding = ActivityCameraBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The beauty panel covers the whole content (-1 is MATCH_PARENT for both sides), so it is
        // drawn above the GL preview.
        addContentView(MtBeautyPanel(this).init(MtSDK.get()), FrameLayout.LayoutParams(-1, -1))

        camera = MtCamera(this)

        glSurfaceView = binding.glSurfaceView
        // Requests an OpenGL ES 2.0 context; this has to be set before setRenderer.
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(this)
        // In this mode a frame is drawn only after requestRender, which the SurfaceTexture
        // listener calls once for each new camera frame.
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        // Background thread for JPEG encoding and gallery writes, so saveBitmap blocks neither the
        // GL thread nor the main thread.
        pictureHandlerThread = HandlerThread("TakePicture")
        pictureHandlerThread.start()
        pictureHandler = Handler(pictureHandlerThread.looper)

        switchCam = binding.switchCam
        switchCam.setOnClickListener(this)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(false)
            .statusBarDarkFont(true).init()
        val btn_back = binding.btnBack

        btn_back.noDoubleClicks { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Exceptions are only logged, so a failed start leaves the screen without a preview
        // instead of crashing it.
        try {
            camera.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            camera.stopPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        camera.releaseCamera()
        MtSDK.get().destroyRenderTextureOES()
        isRenderInit = false
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        // Runs on the GL thread and creates the OES texture that the camera writes into, then
        // opens the camera on it. On this path, the camera is opened only once the GL surface
        // exists.
        textureId = MtGLUtils.getExternalOESTextureID()
        surfaceTexture = SurfaceTexture(textureId)
        // Called for every new camera frame; it asks the GL thread for one redraw.
        surfaceTexture.setOnFrameAvailableListener {
            glSurfaceView.requestRender()
        }
        val cameraFacing = if (isFrontCamera) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        mtRotation = if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            MtRotation.CLOCKWISE_270
        } else {
            MtRotation.CLOCKWISE_90
        }
        camera.openCamera(cameraFacing, previewWidth, previewHeight)
        camera.setPreviewSurface(surfaceTexture)
        camera.startPreview()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height

        // The preview renderer is rebuilt at the new surface size each time the surface changes,
        // while the picture renderer keeps its fixed 720x1280 size.
        previewRenderer = MtPreviewRenderer(surfaceWidth, surfaceHeight)
        previewRenderer.create(isFrontCamera)

        pictureRenderer = MtPictureRenderer(pictureWidth, pictureHeight)
        pictureRenderer.create(isFrontCamera)
    }

    override fun onDrawFrame(gl: GL10) {
        // After a switch, the SDK state is torn down so that the block below sets it up again with
        // the new rotation and facing.
        if (isCameraSwitched) {
            MtSDK.get().destroyRenderTextureOES()
            isRenderInit = false
            isCameraSwitched = false
        }
        if (!isRenderInit) {
            // Clears any partial setup before trying again. If initRenderTextureOES returns false,
            // isRenderInit stays false and the whole setup runs again on the next frame.
            MtSDK.get().destroyRenderTextureOES()

            MtSharedPreferences.getInstance().initAllSPValues(this)
            isRenderInit = MtSDK.get().initRenderTextureOES(previewWidth, previewHeight, mtRotation, isFrontCamera, 5)
        }

        // The SDK reads the camera texture, and its result is what the preview renderer draws to
        // the screen.
        val result = MtSDK.get().renderTextureOES(textureId)
        previewRenderer.render(result)

        // updateTexImage runs after rendering, so each draw processes the frame latched on the
        // previous draw and then latches the newest one for the next draw.
        surfaceTexture.updateTexImage()
    }

    /**
     * copyPixelsFromBuffer needs width*height*4 bytes of RGBA pixels; for 720x1280 that is
     * 3,686,400 bytes. The buffer is read later on the picture thread, so the caller must not
     * change it before the task runs.
     */
    private fun saveBitmap(width: Int, height: Int, byteBuffer: ByteBuffer) {
        pictureHandler.post {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(byteBuffer)
            // The millisecond timestamp keeps file names distinct between saves.
            val displayName = "MENG_" + System.currentTimeMillis() + ".jpg"
            // From API 29 the image goes to DCIM/Zenrovo through a MediaStore insert. Older
            // versions use insertImage and then a scanner broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Zenrovo")
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the insert returns null, no file is written and the bitmap is simply
                // recycled.
                if (uri != null) {
                    try {
                        val out: OutputStream? = contentResolver.openOutputStream(uri)
                        if (out != null) {
                            // Compresses as JPEG at quality 90 out of 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                            out.close()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, displayName, null)
                sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"))
            }
            // Frees the pixel memory on both paths once the image has been handed off.
            bitmap.recycle()
        }
    }

    override fun onClick(v: View) {
        // Only the switch button is handled; clicks on any other view are ignored.
        if (v.id == R.id.switchCam) {
            switchCamera()
        }
    }

    private fun takePicture() {
        isTakingPic = true
    }

    private fun switchCamera() {
        // The flag is flipped before queueEvent, so the queued block on the GL thread reads the
        // new facing.
        isFrontCamera = !isFrontCamera
        isCameraSwitched = true
        // Everything below runs on the GL thread, because the renderers and the OES texture need
        // the GL context.
        glSurfaceView.queueEvent {
            previewRenderer = MtPreviewRenderer(surfaceWidth, surfaceHeight)
            previewRenderer.create(isFrontCamera)

            pictureRenderer = MtPictureRenderer(pictureWidth, pictureHeight)
            pictureRenderer.create(isFrontCamera)

            textureId = MtGLUtils.getExternalOESTextureID()
            surfaceTexture = SurfaceTexture(textureId)
            surfaceTexture.setOnFrameAvailableListener {
                glSurfaceView.requestRender()
            }
            val cameraFacing = if (isFrontCamera) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
            mtRotation = if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                MtRotation.CLOCKWISE_270
            } else {
                MtRotation.CLOCKWISE_90
            }
            // The current camera is released before the other one is opened, and preview is then
            // sent to the new SurfaceTexture.
            camera.apply {
                releaseCamera()
                openCamera(cameraFacing, previewWidth, previewHeight)
                setPreviewSurface(surfaceTexture)
                startPreview()
            }
        }
    }
}
