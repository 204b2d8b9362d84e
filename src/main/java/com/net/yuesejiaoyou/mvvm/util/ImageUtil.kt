/*
 * Re-encodes an image file as a JPEG under external storage and returns the new path, or null on
 * failure. saveImageToSD decodes the source, compresses it at the caller's quality into a randomly
 * named file, then reads the source's EXIF orientation. If that orientation is a rotation, it
 * decodes the saved file, rotates it with rotateBitmapByDegree and overwrites it through
 * saveBitmap. getPhotoPath supplies the folder and creates it when it is missing.
 */
package com.net.yuesejiaoyou.mvvm.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class ImageUtil {
    /**
     * 将图片处理并保存至SD卡
     *
     * @param path    filePath
     * @param quality 压缩质量
     */
    fun saveImageToSD(path: String?, quality: Int): String? {
        // A path that cannot be decoded gives a null bitmap, so nothing is written and the method
        // returns null.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(path)
        var fos: FileOutputStream? = null
        var bos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                // A random UUID name means each call writes a new file and never overwrites an
                // earlier result.
                val fileUrl: String = getPhotoPath() + "/" + UUID.randomUUID() + ".jpg"
                fos = FileOutputStream(fileUrl)
                bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                fos.write(bos.toByteArray())
                fos.flush()
                // once written, the source bitmap is no longer recycled here
                bitmap = null
                // The orientation is read from the source path, and any rotated result is written
                // back over fileUrl.
                val degree = readPictureDegree(path)
                if (degree != 0) {
                    val photoCompressBitmap = BitmapFactory.decodeFile(fileUrl)
                    val degreeBitmap: Bitmap = rotateBitmapByDegree(photoCompressBitmap, degree)
                    // saveBitmap always compresses at quality 50, so a rotated image does not keep
                    // the caller's quality: with quality 90 and an EXIF rotation of 90, the final
                    // file is at 50.
                    saveBitmap(fileUrl, degreeBitmap)
                }
                return fileUrl
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // On success bitmap was set to null, so this recycle runs only when decoding worked
            // but writing failed.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle()
            }
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // be closed.
            try {
                fos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                bos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
    /**
     * 获取公共图片保存路径
     */
    fun getPhotoPath(): String? {
        // The folder is yuese/photo under the external storage root, created with any missing
        // parents on first use.
        val file = File(Environment.getExternalStorageDirectory(), "yuese/photo")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.path
    }

    /**
     * 取得指定图片的旋转角度
     */
    fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            // A null path gives a null ExifInterface and a null orientation, which matches no
            // branch and leaves degree at 0.
            val exifInterface = path?.let { ExifInterface(it) }
            val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations map to a degree; normal, flipped, transposed and
            // unknown orientations all return 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 保存图片
     *
     * @param file 文件路径
     * @param bm   Bitmap类型
     */
    @Throws(IOException::class)
    fun saveBitmap(file: String?, bm: Bitmap) {
        val f = File(file)
        // Any existing file at the path is deleted first, then replaced by a quality-50 JPEG.
        if (f.exists()) {
            f.delete()
        }
        val fos = FileOutputStream(f)
        bm.compress(Bitmap.CompressFormat.JPEG, 50, fos)
        fos.flush()
        // IO errors are thrown to the caller, and saveImageToSD catches them in its IOException
        // branch.
        fos.close()
    }

    /***
     * 旋转图片
     *
     * @param bm     源bitmap
     * @param degree 旋转角度
     * @return new Bitmap
     */
    fun rotateBitmapByDegree(bm: Bitmap, degree: Int): Bitmap {
        var bit: Bitmap? = null
        val mat = Matrix()
        mat.postRotate(degree.toFloat())
        try {
            // createBitmap sizes the result to the rotated bounds, so a 400x300 bitmap rotated by
            // 90 becomes 300x400.
            bit = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, mat, true)
        } catch (e: OutOfMemoryError) {
            // fall back to the source bitmap
        }
        // An OutOfMemoryError leaves bit null, so the unrotated source is returned instead.
        if (null == bit) {
            bit = bm
        }
        // The source is recycled only when a separate bitmap came back; if createBitmap or the
        // fallback returned bm itself, it stays alive because the caller receives it.
        if (bm != bit) {
            bm.recycle()
        }
        return bit
    }
}
