/*
 * Holds the server endpoint addresses the app calls, as string constants built by joining one of
 * five host roots with a path. Two addressing styles appear: REST-like paths appended to URL,
 * URL2, URL3 or URL5, and query-string endpoints on BASE_URL that pick an operation through mode
 * and mode2 parameters on servlet paths such as ar, memberB, memberC01178, rp and xiaoxi. Every
 * field is static final and initialized only from literals and earlier constants, so each is a
 * compile-time constant that Java inlines into the classes that use it. Editing a host or a path
 * therefore reaches callers only after they are recompiled. The class holds no state and has no
 * methods, so no call order applies.
 */
package com.net.yuesejiaoyou.utils;

/**
 * Inside this class the simple name URL in an expression resolves to the field declared below, not
 * to the class, because Java prefers a variable over a type when a name could mean either; outside
 * code reaches that root as URL.URL.
 */
public class URL {


	/**
	 * Root for most REST-style groups, such as /userext, /process/userdata, /videotable,
	 * /userdynamic, /cashwithdrawl and /guard; changing it moves every constant built on it at
	 * once.
	 */
	public static final String URL = "https://203.0.113.10:8097/yuese-appserver-new";


	/**
	 * Root for the query-string endpoints; each constant built on it appends a servlet path and
	 * then mode and mode2 values, so URL_LOGIN, for example, is this root followed by
	 * /ar?mode=A-user-search&mode2=login.
	 */
	public static final String BASE_URL = "https://203.0.113.10:8095/yuesejiaoyou/uiface";


	/**
	 * Root for the call groups /videooraudio, /freevideooraudio and /freevideooraudionew, and for
	 * the user signature lookup in URL_TIM_SIGN.
	 */
	public static final String URL2 = "https://203.0.113.10:8098/yuese-appserver-new";



	/**
	 * Used only by the four /usinessbaudit constants further down.
	 */
	public static final String URL3 = "https://203.0.113.10:8099/yuese-appserver-new";
	/**
	 * Root for the VIP, advertising score, visit-step, notice, order, version and VIP H5 payment
	 * endpoints.
	 */
	public static final String URL5 = "https://203.0.113.10:8197/yuese.external";

	//首次完善信息
	public static  final String COMPLETING_INFO = URL + "/userext/completingInfo";
	public static  final String GET_HAVE_IDCARD = URL + "/userext/getHaveIdCard";

	//用户登录
	public static  final String URL_USER_COMPELETINFO = URL + "/userext/completingInfo";
	/**
	 * URL_USER_COMPELETINFO just above holds the same string as COMPLETING_INFO, so both names
	 * reach one endpoint, but editing one does not change the other; the signature endpoint here
	 * sits on URL2, unlike its /userext neighbours.
	 */
	public static  final String URL_TIM_SIGN = URL2 + "/message/getUserSign";

	/**
	 * Login and automatic token login (URL_LOGIN_TOKEN) use the same servlet and mode and differ
	 * only in mode2.
	 */
	public static final String URL_LOGIN = BASE_URL + "/ar?mode=A-user-search&mode2=login";

	public static final String URL_XUNYAN = BASE_URL + "/ar?mode=A-user-search&mode2=xunyuan";
	public static final String URL_NEW = BASE_URL + "/ar?mode=A-user-search&mode2=xinru";
	public static final String URL_CHANNEL = BASE_URL + "/ar?mode=A-user-search&mode2=android_version";
	/**
	 * The VIP group below lives on URL5; URL_VIP_PAY ends with a slash, so text appended to it
	 * forms a further path segment rather than extending the last one.
	 */
	public static final String URL_GET_VIP = URL5 + "/user_vip/vip_info";
	public static final String URL_VIPLIST = URL5 + "/sys_vip/list";
	public static final String URL_VIP_PAY = URL5 + "/user_vip/basic_order/";
	public static final String URL_SCROE_VIP = URL5 + "/adv/exchange/vip";
	public static final String URL_GET_SCORE = URL5 + "/adv/watch/last";

	public static final String URL_LOGIN_TOKEN = BASE_URL + "/ar?mode=A-user-search&mode2=login_auto";

	public static final String URL_UPDATEPLATFORM = BASE_URL + "/ar?mode=A-user-mod&mode2=update_platform";


	/**
	 * URL_REGISTER and URL_PHONE_LOGIN further down share the phoneRegister path, so registration
	 * and phone login reach one endpoint through two constants.
	 */
	public static final String URL_REGISTER = URL + "/userext/phoneRegister";
	public static final String URL_SEND_SMS = URL + "/userext/sendingSMS";
	public static final String URL_WX_LOGIN = URL + "/userext/wxlogin";
	public static final String URL_USER_MYINFO = URL + "/userext/getMyInfo";
	public static final String URL_USERDETAILE = BASE_URL + "/ar?mode=A-user-search&mode2=gerenzhongxin";

	public static final String URL_USER_SEARCH = URL + "/userext/searchUser";
	//主播用户详情
	public static final String URL_USER_INFO = URL + "/process/userdata/getZhuboInfo";
	//获取礼物
	public static final String URL_USER_GIFT = URL + "/userext/queryZhuboGiftInfo";
	//获取用户标签
	public static final String URL_USER_LABEL = URL + "/userext/getZhuboLabAll";
	//搜索列表
	public static final String URL_USER_LIST = URL + "/userext/getUserList";
	//获取用户信息标签
	public static final String URL_USER_INFOLABEL = URL + "/userext/getUserInfoLabel";
	public static final String URL_UPDATEUSER = URL + "/userext/updateById";
	//我的信息
	public static final String URL_MY_INFO = BASE_URL + "/memberC01178?mode=A-user-search&mode2=my_info";
	//绑定微信
	public static final String URL_BINDWX = URL + "/userext/wxBand";
	//认证上传
	public static final String URL_RENZHENG = URL + "/userext/renzheng";
	//安全操作
	public static final String URL_SAFEDATA = URL + "/userext/getSafeControl";
	//手机登录
	public static final String URL_PHONE_LOGIN = URL + "/userext/phoneRegister";
	//忘记密码
	public static final String URL_PASS_FORGET = URL + "/userext/forgetPass";
	//绑定手机号
	public static final String URL_BINDPHONE = URL + "/userext/bandPhone";
	//完善个人信息
	public static final String URL_MOD_INFO = BASE_URL + "/memberC01178?mode=A-user-mod&mode2=mod_info";

	//搜索
	public static final String URL_SEARCH = BASE_URL + "/ar?mode=A-user-search&mode2=activity_search";
	public static final String URL_ACTIVE = BASE_URL + "/ar?mode=A-user-search&mode2=activity_v";

	public static final String URL_TAG = BASE_URL + "/memberC01178?mode=A-user-search&mode2=my_impression";

	/**
	 * These memberB endpoints send A-user-mod or A-user-search as mode, and mode2 chooses the
	 * action, so constants that differ only in mode2 hit the same servlet with different
	 * operations.
	 */
	public static final String URL_BLACK = BASE_URL + "/memberB?mode=A-user-mod&mode2=black";
	public static final String URL_CHANGESTATUS = BASE_URL + "/memberB?mode=A-user-mod&mode2=statuschange";
	public static final String URL_SET_LIKE = BASE_URL + "/memberB?mode=A-user-mod&mode2=setlike";
	public static final String URL_LEVEL = BASE_URL + "/memberB?mode=A-user-search&mode2=level_search";
	public static final String URL_GIFT_LIST = BASE_URL + "/ar?mode=A-user-mod&mode2=gift_list";

	/**
	 * The REST blacklist group on URL sits beside the query-string blacklist constants URL_BLACK,
	 * URL_BLACKNAME and URL_BLACK_DELETE on BASE_URL; these are distinct constants with separate
	 * paths.
	 */
	public static final String URL_BLACK_LIST =URL + "/userext/getMyBlackList" ;
	public static final String URL_IS_BLACK = URL + "/userext/isMyBlack";
	public static final String URL_ADD_BLACK = URL + "/userext/setToBlack";
	public static final String URL_DELETE_BLACK = URL + "/userext/cancelBlack";

	/**
	 * Photo endpoints under /userext on URL: list own pictures, list another user's, add, set the
	 * main picture, delete.
	 */
	public static final String URL_GET_PHOTO = URL + "/userext/getMyPictures";
	public static final String URL_GET_USERPHOTO = URL + "/userext/getZhuboPictures";
	public static final String URL_ADD_PHOTO= URL + "/userext/addPictures";
	public static final String URL_SET_PHOTO = URL + "/userext/setMainPic";
	public static final String URL_DELETE_PHOTO = URL + "/userext/deletePictures";

	//视频通话
	public static final String URL_CALL= URL + "/process/userdata/zhuboOnline";
	public static final String URL_XIUGAI= URL + "/process/userdata/updateOnline";
	public static final String URL_FREE_VIDEO= URL + "/process/userdata/getFreeVideoCount";
	public static final String URL_PAY_VIDEO= URL + "/process/userdata/getPayVideoCount";
	/**
	 * The /freevideooraudionew group parallels /videooraudio (from URL_CALLVIDEO) and
	 * /freevideooraudio (from URL_CALLVIDEO_FREE): each of the three has apply, record lookup by
	 * room id, hang-up, charge, kehuCheck and isHaveVideoOrAudio endpoints, so moving a call flow
	 * between groups means swapping each of these constants.
	 */
	public static final String URL_GET_ZHUBO_NEW= URL2 + "/freevideooraudionew/getJieTingZhubo";
	public static final String URL_CALL_NEW = URL2 + "/freevideooraudionew/applyForVideoOrAudio";
	public static final String URL_CALL_RECORD_NEW = URL2 + "/freevideooraudionew/getVideoNotesIdByRoomId";
	public static final String URL_HUNGUP_NEW = URL2 + "/freevideooraudionew/offForVideoOrAudio";
	public static final String URL_CHARGE_NEW = URL2 + "/freevideooraudionew/payForOnlineVideoOrAudio";
	public static final String URL_CHECK_NEW = URL2 + "/freevideooraudionew/kehuCheck";

	/**
	 * URL_GET_ZHUBO stays on URL while the call constants after it are on URL2.
	 */
	public static final String URL_GET_ZHUBO = URL + "/process/userdata/getZhubo";
	public static final String URL_CALLVIDEO = URL2 + "/videooraudio/applyForVideoOrAudio";
	public static final String URL_CALLVIDEO_FREE = URL2 + "/freevideooraudio/applyForVideoOrAudio";
	public static final String URL_CALL_RECORD = URL2 + "/videooraudio/getVideoNotesIdByRoomId";
	public static final String URL_CALL_RECORD_FREE = URL2 + "/freevideooraudio/getVideoNotesIdByRoomId";
	public static final String URL_HAVEVIDEO = URL2 + "/videooraudio/isHaveVideoOrAudio";
	public static final String URL_HAVEVIDEO_FREE = URL2 + "/freevideooraudio/isHaveVideoOrAudio";
	public static final String URL_FREE = URL2 + "/freevideooraudio/getMyFreeNum";
	/**
	 * URL_FREE above and URL_MY_FREE_NUM here use the same getMyFreeNum name on two different call
	 * groups.
	 */
	public static final String URL_MY_FREE_NUM = URL2 + "/freevideooraudionew/getMyFreeNum";
	public static final String URL_FREE_NUM = URL2 + "/freevideooraudionew/getFreeNum";
	public static final String URL_CURRENT_CHAT = URL2 + "/freevideooraudionew/getCurrentChat";
	public static final String URL_IS_CHATING = URL2 + "/freevideooraudionew/isHaveVideoOrAudio";

	//通话记录
	public static final String URL_CALL_LIST = URL + "/videoNotes/list";
	public static final String URL_CALL_EVALUATE = URL + "/evaluatelist/getEvaluateInfo";
	public static final String URL_CALL_EVALUATE_SAVE = URL + "/evaluatelist/save";

	//签名
	public static final String URL_SIGNINFO = URL + "/process/usersign/getCurrentUserSign";

	//通知
	public static final String  URL_MSG_CHARGE = URL + "/chatSet/sendMessgae";
	public static final String  URL_SEND_HELLO = URL + "/process/userdata/zhuboSendMessage2";


	//举报
	public static final String  URL_REPORT = BASE_URL + "/memberB?mode=A-user-mod&mode2=report";
	public static final String URL_SHENGQING =  BASE_URL + "/memberC01178?mode=A-user-mod&mode2=shenqing";
	public static final String URL_FOCUS_LIST = BASE_URL + "/memberC01178?mode=A-user-search&mode2=getfocusdetail";


	//视频
	public static final String URL_ADDVIDEO = BASE_URL + "/memberB?mode=A-user-add&mode2=addvideo";
	public static final String URL_ADDVIDEOFF = BASE_URL + "/memberB?mode=A-user-add&mode2=addvideo_ff";
	/**
	 * Video endpoints mix both styles: REST paths on URL for fetching videos, girl info and paying
	 * for a video, and query-string paths on BASE_URL for adding, listing, info, sharing and
	 * deleting.
	 */
	public static final String URL_GET_VIDEO = URL + "/videotable/getVideos";
	public static final String URL_GET_VIDEO_INFO = URL + "/process/userdata/getGirlOtherInfo";
	public static final String URL_VIDEO_CHARGE = URL + "/videotable/payForVideo";
	public static final String URL_VIDEO = BASE_URL + "/ar?mode=A-user-search&mode2=videolist";
	public static final String URL_MY_VIDEO = BASE_URL + "/memberB?mode=A-user-search&mode2=getmyvideo";
	public static final String URL_VIDEO_INFO = BASE_URL + "/memberB?mode=A-user-search&mode2=video_info";
	public static final String URL_SHAREVIDEO = BASE_URL + "/memberB?mode=A-user-search&mode2=sharevideo";
	public static final String URL_DEL_VIDEO = BASE_URL + "/xiaoxi?mode=A-user-del&mode2=del_video";

	/**
	 * Each /usinessbaudit constant on URL3 echoes an endpoint name used elsewhere: getVideos as in
	 * URL_GET_VIDEO, list as in URL_DYNAMIC, getStarZhubo next to URL_STAR_ZHUBO's getStarZhubo2,
	 * and getZhubo as in URL_GET_ZHUBO.
	 */
	public static final String URL_VIDEO_TEST = URL3 + "/usinessbaudit/getVideos";

	public static final String URL_DYNAMIC_TEST = URL3 + "/usinessbaudit/list";
	public static final String URL_STAR_ZHUBO_TEST = URL3 + "/usinessbaudit/getStarZhubo";
	public static final String URL_GET_ZHUBO_TEST = URL3 + "/usinessbaudit/getZhubo";
	//新的视频列表
	public static final String URL_VIDEO_NEW = BASE_URL + "/ar?mode=A-user-search&mode2=newvideolist";
	/**
	 * New, hot and followed video lists share the ar servlet; the followed list sends mode
	 * A-user-mod rather than A-user-search.
	 */
	public static final String URL_VIDEO_HOT = BASE_URL + "/ar?mode=A-user-search&mode2=hotvideolist";
	public static final String URL_VIDEO_FOCUS = BASE_URL + "/ar?mode=A-user-mod&mode2=attention_videolist";

	//动态
	public static final String URL_DYNAMIC = URL + "/userdynamic/list";
	public static final String URL_MYDYNAMIC = URL + "/userdynamic/getMyDynamic";
	public static final String URL_ADDDYNAMIC = URL + "/userdynamic/addDynamic";
	public static final String URL_DETELE = URL + "/userdynamic/delete";
	/**
	 * 动态点赞
	 */
	public static final String URL_DIANZAN = URL + "/userdynamiczan/dianZan";
	/**
	 * Liking and cancelling a like are separate endpoints under /userdynamiczan, while comments
	 * are saved and listed under /userdynamiccomment.
	 */
	public static final String URL_DELETE_DIANZAN = URL + "/userdynamiczan/cancelZan";
	public static final String URL_ADD_COMMIT = URL + "/userdynamiccomment/save";
	/**
	 * 获取动态评论列表
	 */
	public static final String URL_COMMENT_LIST = URL + "/userdynamiccomment/getListByDynamicId";
	/**
	 * 微信支付接口
	 */
	public static final String URL_WXPAY = BASE_URL + "/rp?mode=A-vip-order-add";
	/**
	 * Of the three rp constants, URL_WXPAY just above sends only mode with no mode2, while this
	 * one and URL_PAYLIST carry both.
	 */
	public static final String URL_ALIPAY = BASE_URL + "/rp?mode=A-user-add&mode2=zfbpay";


	//用户收益
	public static final String URL_ZONGJINE = BASE_URL + "/memberC01178?mode=A-user-search&mode2=vliao_zongjine";

	public static final String URL_ZHUBOZHONGXING = BASE_URL + "/ar?mode=A-user-search&mode2=zhubozhongxin";

	public static final String URL_PAYLIST = BASE_URL + "/rp?mode=A-user-search&mode2=payprice";

	public static final String URL_DAILI = BASE_URL + "/memberC01178?mode=A-user-search&mode2=Vliao_agmentup";
	//VIP购买

	public static final String URL_BUY_LIST = BASE_URL + "/memberC01178?mode=A-user-mod&mode2=i_buy";

	//微信扫描二维码
	public static final String URL_WXPAY_H5 = URL + "/h5/wxpay";
	/**
	 * QR-code H5 payment has two hosts: general payment on URL and VIP payment on URL5.
	 */
	public static final String URL_WXPAY_H5VIP = URL5 + "/h5/wxpay_vip";

	public static final String URL_GUANZHU = BASE_URL + "/ar?mode=A-user-mod&mode2=guanzhu";

	public static final String URL_INTIMATE = BASE_URL + "/memberC01178?mode=A-user-search&mode2=wodeqimibang";

	public static final String URL_FANS = BASE_URL + "/memberC01178?mode=A-user-search&mode2=wodefensi";

	public static final String URL_XIAOXI = BASE_URL + "/ar?mode=A-user-mod&mode2=xiaoxi";

	public static final String URL_SEARCHUSER = BASE_URL + "/ar?mode=A-user-mod&mode2=search_dv";


	/**
	 * Hang-up endpoints for /videooraudio and /freevideooraudio are declared here rather than
	 * beside the rest of their groups.
	 */
	public static final String URL_CALL_HUNGUP = URL2 + "/videooraudio/offForVideoOrAudio";
	public static final String URL_CALL_HUNGUP_FREE = URL2 + "/freevideooraudio/offForVideoOrAudio";

	/**
	 * The storage key and image check endpoints share one path group on URL.
	 */
	public static final String URL_OSS = URL + "/aliyunOSS/getOSSKey";
	public static final String URL_JIANHUANG = URL + "/aliyunOSS/getJianhuang";
	public static final String URL_ONEKEY = URL + "/process/userdata/phoneAutoLoginV2";

	//提现
	public static final String URL_WITHDRAW = URL + "/cashwithdrawl/withdrawInit";
	/**
	 * Withdrawal has an init step and an apply step on /cashwithdrawl; the recommender's own apply
	 * endpoint is URL_WITHDRAW_UP further down.
	 */
	public static final String URL_WITHDRAWUP = URL + "/cashwithdrawl/applyForCash";
	public static final String URL_BLACKNAME = BASE_URL + "/memberC01178?mode=A-user-search&mode2=heimingdan";
	public static final String URL_GET_REMENMAN = URL + "/process/userdata/getRemenMan";
	public static final String URL_BLACK_DELETE = BASE_URL + "/memberC01178?mode=A-user-search&mode2=quxiao";
	//主播收入
	public static final String URL_MY_INCOME = BASE_URL + "/memberC01178?mode=A-user-search&mode2=my_v_search";
	//消息列表
	public static final String URL_GROUP_MESSAGE = BASE_URL + "/memberB?mode=A-user-mod&mode2=masschat";//群发消息

	public static final String URL_STAR_ZHUBO = URL + "/process/userdata/getStarZhubo2";

	public static final String URL_LABEL_LIST = BASE_URL + "/memberC01178?mode=A-user-search&mode2=evalue_search2";

	public static final String URL_GET_WEIXIN = URL + "/userweixininfo/getWeixin";
	public static final String URL_SET_WEIXIN = URL + "/userweixininfo/updateWeixin";

	/**
	 * Charge endpoints for /videooraudio and /freevideooraudio, again declared apart from the rest
	 * of their groups.
	 */
	public static final String URL_CALL_CHARGE = URL2 + "/videooraudio/payForOnlineVideoOrAudio";
	public static final String URL_CALL_CHARGE_FREE = URL2 + "/freevideooraudio/payForOnlineVideoOrAudio";

	//升级信息
	public static final String URL_UPDATE = BASE_URL + "/ar?mode0=A-user-search&mode2=check_update";



	//按键获取配置
	public static final String URL_TIPS = URL + "/property/getPropertyByKey";

	//推荐人提现
	public static final String URL_WITHDRAW_UP = URL + "/cashwithdrawl/tuijianrenApplyForCash";
	public static final String URL_DISTORY_ACCOUNT = URL + "/userext/withdrawAccount";

	public static final String URL_PAY_WEIXIN = URL + "/weixinpayinfo/payForWeixinInfo";
	//显示提现
	public static final String URL_SHOW_TIXIAN = URL + "/zhuboshow/getInfo";


	//通话设置
	public static final String URL_CHANGE_SWITCH = URL + "/userext/changeSwitch";
	public static final String URL_SET_PRICE = URL + "/userext/setMyPrice";

	//更新
	public static final String URL_UPDATE_VERSION = URL5 + "/setting/version";
	//测试
	public static final String URL_CHANGE_PRICE = BASE_URL + "/memberC01178?mode=A-user-add&mode2=vcurrencyconfirm";
	/**
	 * Client check endpoints for the two older call groups; together with the lines above they
	 * complete each group's set.
	 */
	public static final String CALL_CHECK = URL2 + "/videooraudio/kehuCheck";
	public static final String CALL_CHECK_FREE = URL2 + "/freevideooraudio/kehuCheck";

	//新功能
	public static final String URL_QIANG_GET_LIST = URL2 + "/videooraudio/getYuanFenList";
	/**
	 * The /videooraudio group also hosts the YuanFen flow: list and join here, then apply, charge,
	 * check, hang-up and entry under their own YuanFen-named paths, with the in-call check at
	 * URL_QIANG_IS_CALLING.
	 */
	public static final String URL_QIANG_START = URL2 + "/videooraudio/addToYuanFen";
	public static final String URL_GUARD_LIST = URL + "/guard/list";
	public static final String URL_GUARD = URL + "/guard/guardZhubo";
	public static final String URL_GUARD_MY = URL + "/guard/queryKehuGuard";


	//抢视频
	public static final String URL_QIANG_CALL = URL2 + "/videooraudio/applyForYuanfenVideo";
	public static final String URL_QIANG_CHARGE = URL2 + "/videooraudio/payForYuanfenOnlineVideo";
	public static final String URL_QIANG_CHECK_CALL = URL2 + "/videooraudio/kehuCheckYuanfen";
	public static final String URL_QIANG_HUANGUP = URL2 + "/videooraudio/offForYuanfenVideo";
	public static final String URL_QIANG = URL2 + "/videooraudio/inYuanFen";

	//排行
	public static final String URL_RANK_LIST= URL + "/census/getInfo" ;
	/**
	 * URL_RANK_SCORE ends with a slash, like URL_VIP_PAY, so appended text becomes its own path
	 * segment.
	 */
	public static final String URL_RANK_SCORE= URL5 + "/adv/score/census/" ;

	//续单
	public static final String URL_QIANG_IS_CALLING = URL2 + "/videooraudio/isHaveYuanfenVideo";

	//流程
	public static final String URL_STEP_FROM = URL5 + "/visit/step_from";
	/**
	 * Visit-step, notice, advertising watch and order endpoints all sit on URL5.
	 */
	public static final String URL_STEP_TO = URL5 + "/visit/step_to";
	public static final String URL_GET_NOTICE = URL5 + "/notice/list";
	public static final String URL_ADD_STEP = URL5 + "/visit/step";
	public static final String URL_WATCH_START = URL5 + "/adv/stat";
	public static final String URL_WATCH_END = URL5 + "/adv/watch/end";
	public static final String URL_ORDER_LIST = URL5 + "/order/list";

	//分享
	public static final String URL_SHARE_INFO = URL + "/incomedetail/getSharaInfo";
	/**
	 * Share info comes from /incomedetail for URL_SHARE_INFO but from /cashwithdrawl for the three
	 * constants after it.
	 */
	public static final String URL_SHARE_INFOS = URL + "/cashwithdrawl/getSharaInfos";
	public static final String URL_SHARE_PEOPLE = URL + "/cashwithdrawl/getSharePeople";
	public static final String URL_SHARE_TOTAL = URL + "/cashwithdrawl/getSharaTotal";

	//礼物支付
	public static final String URL_SEND_GIFT = URL + "/process/userdata/redEnvelope";
	//附近的人
	public static final String URL_GET_NEAR = URL + "/userext/getNearby";
	/**
	 * SET_LOCATION lacks the URL_ prefix of its neighbours but is built on URL like URL_GET_NEAR.
	 */
	public static final String SET_LOCATION = URL + "/userext/setLocation";

	//主播收益
	public static final String URL_CODE_PAY = URL + "/codepay/pay";
	/**
	 * These income and withdrawal detail constants all call memberC01178 with mode A-user-search
	 * and differ only in mode2; each _tjr value pairs with the plain value before it.
	 */
	public static final String URL_INCOME_ZHUBO = BASE_URL + "/memberC01178?mode=A-user-search&mode2=shouruzhubo";
	public static final String URL_INCOME_TUIJIAN_ZHUBO = BASE_URL + "/memberC01178?mode=A-user-search&mode2=shouruzhubo_tjr";
	public static final String URL_TIXIAN_ZHUBO = BASE_URL + "/memberC01178?mode=A-user-search&mode2=tixianzhubo";
	public static final String URL_TIXIAN_TJ = BASE_URL + "/memberC01178?mode=A-user-search&mode2=tixianzhubo_tjr";
	public static final String URL_INCOME = BASE_URL + "/memberC01178?mode=A-user-search&mode2=shourumingxi";
	public static final String URL_TIXIAN = BASE_URL + "/memberC01178?mode=A-user-search&mode2=tixianmingxi";
	public static final String URL_BILL = BASE_URL + "/memberC01178?mode=A-user-search&mode2=zhichuzhubo";


	//用户账单
	public static final String URL_OUTCOME = BASE_URL + "/memberC01178?mode=A-user-search&mode2=zhichumingxi";
	//分销列表
	public static final String URL_SHARE_USER_LIST = BASE_URL + "/memberC01178?mode=A-user-search&mode2=fenxiao1_request";
	/**
	 * The two distribution lists differ only in mode2, fenxiao1_request for users and
	 * fenxiao2_request for hosts.
	 */
	public static final String URL_SHARE_ZHUBO_LIST = BASE_URL + "/memberC01178?mode=A-user-search&mode2=fenxiao2_request";
	//意见反馈
	public static final String URL_SUGESS = BASE_URL + "/ar?mode=A-user-search&mode2=Vliao_yijianfankui";

	//我的评价
	public static final String URL_APPARISE = BASE_URL + "/memberC01178?mode=A-user-search&mode2=my_pingjia_search";
	public static final String URL_ATTEND = BASE_URL + "/ar?mode=A-user-search&mode2=attend";

	//喜欢列表
	public static final String URL_LIKE_LIST = BASE_URL + "/memberC01178?mode=A-user-mod&mode2=i_like";

	/**
	 * URL_FREE_ZHUBO belongs to the /freevideooraudio group although it is declared apart from it.
	 */
	public static final String URL_FREE_ZHUBO = URL2 + "/freevideooraudio/getFreeZhubo";
}
