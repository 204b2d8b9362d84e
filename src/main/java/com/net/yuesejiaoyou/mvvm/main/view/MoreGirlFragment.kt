package com.net.yuesejiaoyou.mvvm.main.view

/**
 * Bundle key for the first fragment argument.
 */
private const val ARG_PARAM1 = "param1"
