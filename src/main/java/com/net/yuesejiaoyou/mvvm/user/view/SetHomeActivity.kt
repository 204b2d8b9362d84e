/*
 * Lets the user replace a cover image: on start it asks SetHomeVm for the current photo and shows
 * it, and either the change button or the image itself opens a sheet offering gallery or camera.
 * Each source first checks a permission through EasyPermissions, and when that permission is
 * granted later the grant callback re-runs the same picker. A picked or captured image goes to
 * startUCrop, which stores the crop target path in viewModel.cameraScalePath before launching a
 * square crop. The crop result then marks the photo changed and previews that path, and commit
 * hands off to viewModel.addPictures.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivitySetHomeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.SetHomeVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.GlideEngine
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.Tools
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SetHomeActivity : BaseKtActivity<ActivitySetHomeBinding, SetHomeVm>(),
    EasyPermissions.PermissionCallbacks {
    private val RC_CHOOSE_PHOTO = 1

    override fun initObserver() {
        super.initObserver()

        viewModel.photo.observe(this, Observer {
            // A null or empty photo path from the view model is treated as a load failure and
            // shown as an error icon instead of an image.
            if (TextUtils.isEmpty(it)) {
                showErrIcon("获取相册错误", true)
            } else {
                ImageUtils.loadImage(it, binding.ivHome)

            }
        })
    }

    override fun initData() {
        super.initData()

        // The result arrives asynchronously through the photo observer registered in initObserver.
        viewModel.getPhotos()
    }

    override fun initView() {
        super.initView()

        defaultToolBar()
        this.setTitle("修改封面")
    }

    override fun initEvent() {
        super.initEvent()

        binding.change.noDoubleClicks {
            openChoose()
        }
        binding.ivHome.noDoubleClicks {
            openChoose()
        }
        binding.commit.noDoubleClicks {
            // Submission is delegated to the view model with this activity; the cropped path and
            // the photoChanged flag set in onActivityResult live on that same view model.
            viewModel.addPictures(this)
        }

    }

    /**
     * 打开底部选择框，相册或相机
     */
    private fun openChoose() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .setAddCancelBtn(true)
            .addItem("相册")
            .addItem("拍照")
            .setGravityCenter(true)
            .setOnSheetItemClickListener { dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String? ->
                dialog.dismiss()
                // Position 0 is the first item added (gallery); any other item position goes to
                // the camera.
                if (position == 0) {
                    imageClick()
                } else {
                    caremaClick()
                }
            }
            .build().show()
    }

    /**
     * 打开图库
     */
    private fun imageClick() {
        // Only storage read permission is checked before opening the gallery; without it the
        // request below uses code 102, which onPermissionsGranted maps back to this method.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            // Single-selection mode, so only the first item is used, wrapped as a
                            // file URI from its real path and passed on to cropping.
                            startUCrop(Uri.fromFile(File(result[0].realPath)))
                        }
                    }

                    override fun onCancel() {
                    }
                })

        } else {
            EasyPermissions.requestPermissions(
                this,
                "请开启存储权限",
                102,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Destination file for the camera capture, named from the current time in milliseconds under
     * the base path from Tools.
     */
    private var imageFile: File? = null

    /**
     * Set just before the camera launches and read when request 101 returns; if no capture was
     * started it stays null and the let below skips cropping.
     */
    private var uriForFile: Uri? = null


    /**
     * 打开相机拍照
     */
    private fun caremaClick() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            // When external storage is not mounted, nothing happens and no message is shown.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                imageFile =
                    File(Tools.getBaseFilePath(), System.currentTimeMillis().toString() + ".jpg")
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // This URI is handed to the camera as EXTRA_OUTPUT, and the write-grant flag lets
                // the camera app write the image into it.
                uriForFile = Tools.getUriForFile(this, imageFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                startActivityForResult(
                    intent,
                    101
                )
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                "请开启相机权限",
                104,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Handles two results: request 101 is the camera capture, which is forwarded to cropping, and
     * UCrop.REQUEST_CROP is the finished crop, whose output is already at
     * viewModel.cameraScalePath. Any exception thrown while handling either is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    uriForFile?.let { startUCrop(it) }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A null data Intent stops here, leaving the previous preview and photoChanged
                // untouched.
                if (data == null) return
                if (TextUtils.isEmpty(viewModel.cameraScalePath)) return
                // Set only after a crop result that has a stored path, marking on the view model
                // that a new image replaced the loaded one.
                viewModel.photoChanged = true
                ImageUtils.loadImage(viewModel.cameraScalePath, binding.ivHome)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Creates the crop output file in the public Pictures directory, making the directory if
     * absent, stores its absolute path in the view model, then launches UCrop with a fixed 1:1
     * frame and hidden bottom controls.
     */
    private fun startUCrop(imageUri: Uri) {
        val download = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        if (!download.exists()) {
            download.mkdirs()
        }
        val mCameraSaveFile = File(
            download,
            System.currentTimeMillis().toString() + ".jpg"
        )

        // Must be stored before launching, because the crop result handler reads this path rather
        // than anything in the returned Intent.
        viewModel.cameraScalePath = mCameraSaveFile.absolutePath
        if (TextUtils.isEmpty(viewModel.cameraScalePath)) {
            Toast.makeText(applicationContext, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        val uriTo = Uri.fromFile(mCameraSaveFile)
        val options = UCrop.Options()
        options.setAllowedGestures(
            UCropActivity.SCALE,  // When 'scale'-tab active
            UCropActivity.ROTATE,  // When 'rotate'-tab active
            UCropActivity.ALL
        )
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorAccent))
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorAccent))
        options.setFreeStyleCropEnabled(false)
        options.setHideBottomControls(true)
        // With free-style cropping disabled, this 1:1 ratio forces a square crop frame.
        options.withAspectRatio(1f, 1f)
        UCrop.of(
            imageUri,
            uriTo
        ).withOptions(options).start(this)

    }

    /**
     * Re-runs whichever picker asked: 102 reopens the gallery, 104 reopens the camera.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 102) {
            imageClick()
        } else if (requestCode == 104) {
            caremaClick()
        }
    }

    /**
     * If any requested permission is permanently denied, a dialog offers to open app settings
     * instead of showing a toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("授权失败")
                .setRationale("是否前往设置开启权限？")
                .setRequestCode(101)
                .build()
                .show()
        } else {
            // Otherwise a toast names what the denied request blocks; this class only issues
            // requests 102 and 104.
            when (requestCode) {
                101 -> {
                    MyToastUtils.showErr("没有权限，无法获取位置信息")
                }
                102 -> {
                    MyToastUtils.showErr("没有权限，无法获取图片")
                }
                103 -> {
                    MyToastUtils.showErr("没有权限，无法录音")
                }
                104 -> {
                    MyToastUtils.showErr("没有权限，无法拍照")
                }
            }
        }
    }

    override fun getViewBinding() = ActivitySetHomeBinding.inflate(layoutInflater)


}
