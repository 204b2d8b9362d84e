/*
 * Gives QMUIBasePopup a concrete subtype with BasePop as its type argument.
 */
package com.net.yuesejiaoyou.mvvm.view

import android.content.Context
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup

class BasePop(context: Context?) : QMUIBasePopup<BasePop>(context)
