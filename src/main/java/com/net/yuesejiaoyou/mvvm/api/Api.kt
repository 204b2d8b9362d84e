/*
 * Gathers the server's relative endpoint paths as compile-time string constants in a companion
 * object, so request code reads them as Api.NAME without creating an instance. Most are REST-style
 * paths grouped by their first segment, such as /userext, /userdynamic, /delight and /adv. Others
 * route through a single path such as /ar and choose the operation with the mode and mode2 query
 * parameters. Several names hold the same value, so two constants can reach one endpoint, and the
 * trailing comments give each constant's purpose.
 */
package com.net.yuesejiaoyou.mvvm.api

class Api {
    /**
     * Because each value is const, the compiler inlines the string at every use site, and each
     * value must stay a compile-time literal to keep this.
     */
    companion object {
        const val CHECK_MSG = "/chatSet/checkMessagee" //检查是否需要付费
        const val CHARGE_MSG = "/chatSet/sendMessgae" //计费接口

        const val GET_COMMENT = "/userdynamiccomment/getListByDynamicId" //获取动态评论列表
        const val ADD_COMMENT = "/userdynamiccomment/save" //添加评论/回复
        const val GET_STAR = "/delight/enshrine/list" //获取收藏列表
        const val SCOPE_VIP = "/adv/exchange/vip" //兑换VIP

        const val ADD_DYNAMIC = "/userdynamic/addDynamic" //发布动态
        const val GET_NOTICE = "/notice/list" //用户公告提示信息
        /**
         * Unlike every other path in this object, this value has no leading slash.
         */
        const val ADD_ROOM = "videoNotes/changeRoomId" //更新房间id

        const val BIND_PHONE = "/userext/bandPhone" //绑定手机号
        const val GET_RONGYUN_USER_SIGN = "/message/getRongYunUserSign" //获取融云token
        const val FIRST_CHARGE = "/incomedetail/firstCharge" //判断是否需要首冲
        const val HNAGUP = "/videooraudio/offForVideoOrAudio" //挂断
        const val KEHU_CHECK = "/videooraudio/kehuCheck" //检验扣费
        /**
         * This value already carries a query string, with mode and mode2 choosing the operation on
         * /ar, so any extra parameters must be appended with & rather than ?. GUANZHU below holds
         * the identical string.
         */
        const val STAR = "/ar?mode=A-user-mod&mode2=guanzhu" //关注
        const val UPDATE_PLATFORM = "/ar?mode=A-user-mod&mode2=update_platform" //更新平台
        const val GIFT_LIST = "/ar?mode=A-user-mod&mode2=gift_list" //获取礼物列表,和礼物价格接口
        const val GUANZHU = "/ar?mode=A-user-mod&mode2=guanzhu" //关注


        /**
         * Uses /rp rather than /ar but follows the same mode/mode2 query pattern, here with mode
         * A-user-add.
         */
        const val ALIPAY = "/rp?mode=A-user-add&mode2=zfbpay" //支付宝支付
        const val MODEFY_PWD = "/userext/forgetPass" //忘记密码
        const val SET_LOCATION = "/userext/setLocation" //设置定位
        const val PHONE_LOGIN = "/userext/phoneRegister" //手机登录和注册
        const val COMPLETING_INFO = "/userext/completingInfo" //完善用户信息
        const val IS_MY_BLACK = "/userext/isMyBlack" //对方是否在我的黑名单中
        const val IS_BLACKED = "/userext/isBlackToMe" //是否在对方黑名单中
        const val URL_ADD_BLACK = "/userext/setToBlack" //加入黑名单
        const val URL_DELETE_BLACK = "/userext/cancelBlack" //移除黑名单
        const val SEND_SMS = "/userext/sendingSMS" //发送手机验证码
        const val LOGIN_BY_PWD = "/userext/login" //密码登录
        const val THREE_LOGIN_REGISTER = "/userext/wxlogin" //代表三方登录和注册
        /**
         * Shares the /ar path with the other search-mode constants; only mode2 tells
         * android_version, login_auto, activity_search and videolist apart.
         */
        const val ANDROID_VERSION = "/ar?mode=A-user-search&mode2=android_version" //版本更新
        const val THREE_LOGIN = "/userext/validationLogin" //代表验证三方登录
        const val LOGIN_BY_TOKEN = "/ar?mode=A-user-search&mode2=login_auto" //token登录
        /**
         * CHARGE and FREE_CHARGE, like HNAGUP and FREE_HNAGUP, end in the same action segment but
         * sit under different prefixes, /videooraudio versus /freevideooraudionew, so picking the
         * wrong constant reaches the other charging path.
         */
        const val CHARGE = "/videooraudio/payForOnlineVideoOrAudio" //扣费
        const val ADD_LIKE = "/userdynamiczan/dianZan" //给动态点赞
        const val DEL_LIKE = "/userdynamiczan/cancelZan" //删除动态点赞
        /**
         * Routes through /memberB with the same mode/mode2 query style as /ar.
         */
        const val ViDEO_LIKE = "/memberB?mode=A-user-mod&mode2=setlike" // 点赞视频
        const val DEL_MOMENTS = "/userdynamic/delete" //删除动态
        const val GET_CHAT_FILERS = "/chatSet/getChatFilters" //获取付费聊天方式

        /**
         * VISIT_STEP and ADD_STEP hold the same path, so anything that separates reading
         * footprints from adding one must come from the request, not from the constant chosen.
         */
        const val VISIT_STEP = "/visit/step" //足迹
        const val ADD_STEP = "/visit/step" //添加足迹

        const val SEND_GIFT = "/process/userdata/redEnvelope" //赠送礼物
        const val GET_VIDEOS = "/videotable/getVideos" //获取私密照片视频
        const val GET_MOMENTS = "/userdynamic/list" //获取动态列表
        const val GET_MY_DYNAMIC = "/userdynamic/getMyDynamic" //查看自己动态
        const val GET_RECOMMEND_GIRL_BANNER =
            "/ar?mode=A-user-search&mode2=activity_search" //获取首页轮播列表
        const val GET_USER_MOMENTS = "/userdynamic/userList" //获取用户动态列表
        /**
         * GET_USER_VIDEOS and VIDEO_LIST below are the same string.
         */
        const val GET_USER_VIDEOS = "/ar?mode=A-user-search&mode2=videolist" //查询视频
        const val GET_USER_DYNAMIC = "/userdynamic/getRecentNews" //获取动态最大时间，看有没有更新的动态
        const val VIDEO_LIST = "/ar?mode=A-user-search&mode2=videolist" //视频列表

        const val GET_NEAR_BY = "/userext/getNearby" //获取附近人
        const val RECOMMEND_GIRL = "/process/userdata/getZhubo" //首页推荐列表
        const val GET_MY_INFO = "/process/userdata/getInfo" //获取我的信息
        const val GET_ZHUBO_INFO = "/process/userdata/getZhuboInfo" //获取女生的信息,实时信息
        const val RECOMMEND_TOP_GIRL = "/process/userdata/hotSort" //热门排序
        const val GET_OSS_KEY = "/aliyunOSS/getOSSKey" //获取OSS密钥
        const val SHANYAN_LOGIN = "/process/userdata/phoneAutoLoginV2" //一键登录

        const val CHANGE_SWITCH = "/userext/changeSwitch" //切换开关
        const val GET_ZHUBO_GIFTINFO = "/userext/queryZhuboGiftInfo" //获取礼物送出记录

        const val GET_CREDIT_TICKET = "/adv/watch/last" //获取剩余看广告次数和时长
        const val HOME_PAGE_TOP = "/process/userdata/homePageTop" //首页推荐
        const val FREE_CALL_RESTRICTION = "/adv/freeCallRestriction" //免费通话限制
        const val GUARD = "/guard/guardZhubo" //守护主播
        const val GUARD_LIST = "/guard/list" //守护榜


        const val FREE_CHARGE = "/freevideooraudionew/payForOnlineVideoOrAudio" //扣费
        const val FREE_HNAGUP = "/freevideooraudionew/offForVideoOrAudio" //挂断

        const val ADD_PICTURES = "/userext/addPictures" //保存更新用户照片
        const val GET_MY_PICTURES = "/userext/getMyPictures" //获取用户照片

        const val GET_ZHUBO_PICTURES = "/userext/getZhuboPictures" //获取主播照片
        const val GET_GIRL_OTHER_INFO = "/process/userdata/getGirlOtherInfo" //获取女生其他信息
        /**
         * This and GET_LOTTERY_MSG carry the same comment but point at different /delight paths,
         * joinRecord/marquee/list versus joinMsg/list.
         */
        const val GET_MARQUEE_MSG = "/delight/joinRecord/marquee/list" //滚动信息
        const val LOTTERY_NEW_List = "/delight/athleticEvents/newZone/list" //新人专区礼包
        const val LOTTERY_DAILY_List = "/delight/athleticEvents/dailyWelfare/list" //获取每日福利
        const val LOTTERY_LIMIT_List = "/delight/athleticEvents/limitLottery/list" //获取限时抢购礼包
        const val LOTTERY_RECOMMEND_LIKE =
            "/delight/athleticEvents/guessYouLike/list" //猜你喜欢
        const val LOTTERY_RANK_LIST = "/delight/joinRecord/rankDesc/list" //排行榜

        const val LOTTERY_RANK_PEOPLE = "/delight/joinRecord/joinTotalNum/list" //排行榜参与人数

        const val LOTTERY_GET_BANNER = "/delight/carousel/list" //幸运转盘页面获取轮播图
        const val LOTTERY_NEXT = "/delight/athleticEvents/participateNext" //参加下一步
        const val LOTTERY_IS_NEW = "/delight/joinRecord/getCoupleInfo" //判断是否新人
        const val LOTTERY_INFO =
            "/delight/athleticEvents/getInfo" //获取活动信息
        const val LOTTERY_CHECK_TIME =
            "/delight/watchDetail/timeInterval" //查询时间间隔
        const val LOTTERY_LOTTERY = "/delight/watchDetail/over" //开奖
        /**
         * Adding and removing favorites share the /delight/enshrine prefix with GET_STAR, which
         * lists them.
         */
        const val LOTTERY_ADD_STAR = "/delight/enshrine/add" //添加收藏
        const val LOTTERY_REMOVE_STAR = "/delight/enshrine/remove" //取消收藏
        const val GET_JOIN_RECORD = "/delight/joinRecord/await/list" //获取待开奖记录
        const val GET_LOTTERY_SHARE = "/delight/baskSingle/list" //获取奖品晒单信息
        const val LOTTERY_ADD_SHARE = "/delight/baskSingle/add" //添加奖品晒单
        const val GET_LOTTERY_MSG = "/delight/joinMsg/list" //滚动信息
        const val GET_LOTTERY_RECORD = "/delight/joinRecord/list" //幸运转盘获取我的记录


        const val GET_REWARDS = "/census/rewards" //江湖奖励接口
        const val RANK_LIST = "/census/getInfo" //排行榜完成次数接口
        /**
         * The only path here that ends in a slash, so anything appended directly becomes a further
         * path segment.
         */
        const val SCORE_RANK_LIST = "/adv/score/census/" //奖励榜单
        const val USER_REWARD_AMOUNT = "/census/userRewardAmount" //用户幸运转盘和江湖奖励金额，以及返一个时间戳
        const val DYNAMIC_TOP = "/userdynamic/dynamicTop" //置顶动态


        const val GET_PROPERTY_BY_KEY = "/property/getPropertyByKey" //根据key获取配置

        const val VIP_LIST = "/sys_vip/list" //获取vip列表
        const val VIP_INFO = "/user_vip/vip_info" //获取vip信息

        const val USER_EXP = "/userExp/level/selectOne" //我的等级信息
        const val QUERY_PRIVACY = "/userExp/level/queryPrivacy" //查询隐私设置
        const val MODIFY_PRIVACY = "/userExp/level/modifyPrivacy" //修改隐私设置
        const val MODIFY_AIR_BUBBLES = "/userExp/level/modifyAirBubbles" //气泡礼物开关
        const val QUERY_VIRTUAL_LOCATION = "/userext/queryVirtualLocation" //查询虚拟定位
        const val MODIFY_VIRTUAL_LOCATION = "/userext/modifyVirtualLocation" //修改虚拟定位
    }
}
