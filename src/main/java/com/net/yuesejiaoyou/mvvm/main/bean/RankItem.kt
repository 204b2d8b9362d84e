/*
 * Extends UserBean with a nullable reward amount string and a receive status integer.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

import com.net.yuesejiaoyou.bean.UserBean

class RankItem(var rewardAmount: String?, var receiveStatus: Int?) : UserBean()
