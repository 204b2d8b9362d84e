/*
 * Holds a single home-page endpoint path, read as ApiM.HOME_PAGE.
 */
package com.net.yuesejiaoyou.mvvm.api

class ApiM {
    companion object {
        const val HOME_PAGE = "/process/userdata/homePage" //首页

    }
}
