/*
 * Wraps a nullable list of PhotoBean pictures returned together.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

import com.net.yuesejiaoyou.bean.PhotoBean

data class MyPictures(
    var pictures: List<PhotoBean>?
)
