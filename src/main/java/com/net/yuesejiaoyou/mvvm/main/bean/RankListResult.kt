/*
 * Wraps a nullable list of RankItem entries, each a UserBean with added reward fields.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class RankListResult(var list: List<RankItem>?)
