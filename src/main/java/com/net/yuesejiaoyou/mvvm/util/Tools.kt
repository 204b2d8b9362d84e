/*
 * Stateless helpers; those that get no context use the application object or the system resources.
 */
package com.net.yuesejiaoyou.mvvm.util

import android.content.Context
import android.content.res.Resources
import com.net.yuesejiaoyou.base.YhApplication
import com.tencent.mmkv.MMKV
import java.math.BigInteger
import java.security.MessageDigest

/** Sizes, screen metrics and small text helpers of the mvvm screens. */
object Tools {

    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2px(dp: Int): Int = dip2px(dp.toFloat())

    /** Screen width in px. */
    @JvmStatic
    fun getWidth(): Int = YhApplication.getApplication().resources.displayMetrics.widthPixels

    /** Screen height in px. */
    @JvmStatic
    fun getHeight(): Int = YhApplication.getApplication().resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusHeight(context: Context?): Int {
        val res = (context ?: YhApplication.getApplication()).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform defines no status_bar_height dimension.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getAppName(context: Context?): String {
        val ctx = context ?: YhApplication.getApplication()
        return ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    }

    /** Seconds as a readable span, e.g. 1小时5分10秒. */
    @JvmStatic
    fun getStrTime(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // Minutes show whenever hours do: 3605 gives 1小时0分5秒, 65 gives 1分5秒, and 0 gives 0秒.
        return (if (h > 0) "${h}小时" else "") + (if (h > 0 || m > 0) "${m}分" else "") + "${s}秒"
    }

    @JvmStatic
    fun md5(text: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    /** True when the default MMKV store can't be opened. */
    @JvmStatic
    fun mmkvIsNull(): Boolean = MMKV.defaultMMKV() == null
}
