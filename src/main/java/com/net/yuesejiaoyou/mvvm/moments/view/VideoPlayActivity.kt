/*
 * Shows a vertically paged list of short videos and plays the current page with one shared list
 * player whose view is moved from page to page. The list comes either from the launching intent or
 * from the view model, and play URLs are fetched per position through the view model, whose
 * observers store them in the adapter and register them with the player. The pager listener drives
 * playback: releasing a page stops it, and selecting a page prefetches URLs for the next three
 * items, or asks for the next page near the end, before starting the new position. Lifecycle
 * callbacks pause and resume through a shared background flag. Paid items for a non-VIP user are
 * kept on their cover or routed through a payment dialog.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.OrientationHelper
import com.alibaba.fastjson.JSON
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.ErrorInfo
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ReportActivity
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.base.Util
import com.net.yuesejiaoyou.bean.HttpBean
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.databinding.ActivityVideoPlayBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage
import com.net.yuesejiaoyou.mvvm.moments.adapter.VideoPlayAdapter
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.VideoVm
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.ShareManager
import com.net.yuesejiaoyou.utils.YDDialog
import com.net.yuesejiaoyou.widget.GiftDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.DialogCallback
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import okhttp3.Call
import java.io.Serializable

class VideoPlayActivity : BaseKtActivity<ActivityVideoPlayBinding, VideoVm>() {

    /**
     * Single player shared by every page. If the factory returns null, initAliPlayer returns early
     * and every later safe call on it does nothing.
     */
    var mVideoListPlayer: AliListPlayer? = null

    /**
     * Surface target for the player. It sits inside mListPlayerContainer, so it moves with that
     * container between pages.
     */
    var mListPlayerTextureView: TextureView? = null
    private var mPlayIconImageView: ImageView? = null
    private var mGestureDetector: GestureDetector? = null
    /**
     * One container view that is re-parented into the videoView FrameLayout of whichever page is
     * playing. Its tag holds that page's adapter position so the previous page's cover can be
     * restored.
     */
    private var mListPlayerContainer: View? = null
    /**
     * The prepared listener starts playback only when both this flag and mIsOnBackground are
     * false.
     */
    private var mIsPause = false
    private var mIsOnBackground = false
    /**
     * Adapter position of the page that owns playback. It is seeded from the pos extra and updated
     * at the end of onPageSelected.
     */
    private var mCurrentPosition = 0

    private val mAdapter by lazy { VideoPlayAdapter() }

    override fun getViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)


    override fun initObserver() {
        super.initObserver()
        // Each result carries pos, the adapter index it was requested for. A non-empty first play
        // URL is cached on that item and added to the list player with the URL as its own id, so
        // that moveTo(playurl) in startPlay can find it later.
        viewModel.videoPlayInfo.observe(this) {
            if (it.playInfoList != null && !it.playInfoList.playInfo.isNullOrEmpty()) {
                val url = it.playInfoList.playInfo[0].playURL
                if (!TextUtils.isEmpty(url)) {
                    mAdapter.data[it.pos].playurl = url
                    mVideoListPlayer?.addUrl(url, url)
                    // Answers for prefetched neighbours only register the URL. Playback starts
                    // only when the answer belongs to the visible page, which completes the
                    // getVideoAuth round trip begun in startPlay.
                    if (it.pos == mCurrentPosition) {
                        startPlay(mCurrentPosition)
                    }
                }else{
                    // An empty URL leaves the item unplayable, so the page's stop view is shown.
                    // getViewByPosition gives null when that page is not laid out, hence the safe
                    // call.
                    val stop = mAdapter.getViewByPosition(it.pos, R.id.stop)
                    stop?.visibility=View.VISIBLE
                }
            } else {

                // The error toast appears only for the visible page; any other page just gets its
                // stop view.
                if (it.pos == mCurrentPosition)
                    MyToastUtils.showErr("播放失败")
                val stop = mAdapter.getViewByPosition(it.pos, R.id.stop)
                stop?.visibility=View.VISIBLE
            }

        }
        viewModel.videoInfoList.observe(this) {
            // Appends a fetched page of videos; a null list appends nothing.
            mAdapter.addData(it.orEmpty())
        }
        viewModel.guanzhu.observe(this) {
            // data holds the new follow state as an Int. The row is redrawn with the ITEM_GUANZU
            // payload so only its follow part rebinds. pos is a data index, so headerLayoutCount
            // is added to reach the adapter position.
            val videoinfo = mAdapter.getItem(it.pos)
            videoinfo.isguanzhu = it.data as Int
            mAdapter.data[it.pos] = videoinfo
            mAdapter.notifyItemChanged(it.pos + mAdapter.headerLayoutCount, VideoPlayAdapter.ITEM_GUANZU)
        }
        viewModel.likeResult.observe(this) {
            val item = mAdapter.getItem(it.pos)
            // A result of 0 means the like was removed, so the count drops by one; any other value
            // adds one. For example, likeNum "12" becomes "11" with data 0 and "13" with data 1.
            // likeNum must parse as an Int.
            if (it.data != null && it.data == 0) {
                item.likeNum = "" + (item.likeNum.toInt() - 1)
            } else {
                item.likeNum = "" + (item.likeNum.toInt() + 1)
            }
            item.iszan = it.data as Int
            mAdapter.data[it.pos] = item
            mAdapter.notifyItemChanged(it.pos + mAdapter.headerLayoutCount, VideoPlayAdapter.ITEM_LIKE)
        }

    }

    override fun initData() {
        super.initData()
        // Extras come from startAction. type, page and uid set up the view model's list requests,
        // and pos is the page to open on.
        viewModel.type = intent.getIntExtra("type", 1)
        viewModel.page = intent.getIntExtra("page", 1)
        mCurrentPosition = intent.getIntExtra("pos", 0)
        viewModel.uid = intent.getIntExtra("userId", 0)
        var intentBean = intent.getSerializableExtra("list")
        // Without a list, the first page is fetched and shown through the videoInfoList observer.
        // With a list, it is shown at once, scrolled to pos, and only that item's URL is
        // requested; playback then starts from the videoPlayInfo observer because its pos equals
        // mCurrentPosition.
        if (intentBean == null) {
            viewModel.getVideoList()
        } else {
            var list = intentBean as ArrayList<Videoinfo>
            binding.recyclerView.scrollToPosition(mCurrentPosition)
            mAdapter.setNewInstance(list)
            viewModel.getVideoAuth(list[mCurrentPosition].videoId, mCurrentPosition)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Only the views registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(
            R.id.id_head_icon,
            R.id.id_follow_v,
            R.id.id_like_video_quantity,
            R.id.id_send_red_packet,
            R.id.id_call_v,
            R.id.cover
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.id_head_icon -> UserActivity.startAction(context, item.userid.toString(), view)
                R.id.id_call_v -> {
                    // Calls are refused when the target's userid is empty or UserManager.isZhuBo()
                    // is true.
                    if (item.userid.isNullOrEmpty()||UserManager.isZhuBo()){
                        MyToastUtils.showErr("主播不能跟主播通话")
                        return@setOnItemChildClickListener
                    }
                    Util.startCall(context, "" + item.userid, item.nickname, item.photo, true, item.price)
                }
                R.id.id_send_red_packet -> sendGift(item)
                // star and like report back through the guanzhu and likeResult observers, carrying
                // position so that the right row is updated.
                R.id.id_follow_v -> viewModel.star(item, position)
                R.id.id_like_video_quantity -> viewModel.like(item, position)
                R.id.cover -> {
                    payVideo(item, position)
                }
            }
        }

        // The popup acts on the page at mCurrentPosition, not on a tapped row. Index 0 opens the
        // report screen for that item's user, and index 1 opens the share sheet for the item id.
        binding.rightTop.setOnClickListener {
            val conversationPopList =
                listOf("举报", "分享")
            val arrayAdapter = ArrayAdapter<String>(context, R.layout.conversation_pop_item, conversationPopList)
            popupWindow = QMUIPopups.listPopup(
                context, Tools.dip2px(120f), Tools.dip2px(120f),
                arrayAdapter
            ) { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
                val item = mAdapter.getItem(mCurrentPosition)
                if (i == 0) {
                    val intent = Intent(context, ReportActivity::class.java)
                    intent.putExtra("user", item.userid)
                    startActivity(intent)
                } else {
                    val share = ShareManager(context, "" + item.id)
                    share.showSharePop()
                }
                popupWindow?.dismiss()
            }.dimAmount(0.6f)
                .show(binding.rightTop)
        }

    }

    /**
     * Kept in a field so the popup's own item click handler can dismiss it.
     */
    private var popupWindow: QMUIPopup? = null

    /**
     * Items with ispay == 1 are locked for users without VIP: the dialog offers the VIP page or a
     * one-off payment for this video. Unlocked items, and every item for a VIP user, go straight
     * to startPlay.
     */
    private fun payVideo(item: Videoinfo, pos: Int) {
        if (!UserManager.getIsVip()&&item.ispay == 1) {
            YDDialog.Builder(context).setMessage("领取贵族免费查看")
                .setTitle("贵族专属特权")
                .setPositiveButton("领取贵族") { dialog, which ->
                    startActivity(
                        Intent(
                            context,
                            UserVipActivity::class.java
                        )
                    )
                }
                .setNegativeButton("付费查看") { dialog, which ->
                    OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/videotable/payForVideo")
                        .addParams("videoId", item.id)
                        .build().execute(object : DialogCallback(context) {
                            override fun onError(call: Call, e: Exception, id: Int) {
                                MyToastUtils.showErr("付费失败")
                            }

                            override fun onResponse(resultBean: HttpBean) {
                                super.onResponse(resultBean)
                                // With code "0", the data field is read: a result of 0 opens the
                                // top-up screen. Any other value sets ispay to 2, so the ispay ==
                                // 1 checks here and in startPlay no longer lock the item.
                                if (resultBean.code == "0") {
                                    if (JSON.parseObject(resultBean.data).getIntValue("result") == 0) {
                                        com.net.yuesejiaoyou.utils.Tools.showCharge(context)
                                    } else {
                                        MyToastUtils.showSuc("支付成功")
                                        item.ispay = 2
                                        mAdapter.setData(pos, item)
                                        val stop = mAdapter.getViewByPosition(pos, R.id.stop)
                                        stop?.visibility=View.VISIBLE
                                    }
                                } else {
                                    MyToastUtils.showErr(resultBean.msg)
                                }

                            }

                        })


                }.show()
        } else {
            startPlay(pos)
        }

    }

    private var isEnd = false

    /**
     * Adapter size when the last next-page request was made. Comparing against it stops
     * onPageSelected from asking again while the size is unchanged; -1 lets the first request
     * through.
     */
    private var mRequestedSize = -1

    override fun initView() {
        super.initView()
        fullToolBar()

        // The layout manager's page callbacks, registered in initListener, drive playback.
        mLayoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mAdapter

        // The player is created before the player view, so the surface callback has a player to
        // hand the surface to.
        initAliPlayer()
        initPlayerView()

        initListener()
    }

    private var mLayoutManager: ViewPagerLayoutManager? = null

    private fun initAliPlayer() {
        mVideoListPlayer = AliPlayerFactory.createAliListPlayer(this)
        if (mVideoListPlayer == null) {
            return
        }
        mVideoListPlayer!!.enableHardwareDecoder(true)

        val config = mVideoListPlayer!!.config
        // The config is read, changed and written back, because the change takes effect only once
        // it is set on the player.
        config?.mClearFrameWhenStop = true

        mVideoListPlayer!!.config = config
        // 循环播放
        mVideoListPlayer!!.isLoop = true
        // 自动播放
        mVideoListPlayer!!.isAutoPlay = true
        // 预加载一个视频
        mVideoListPlayer!!.setPreloadCount(1)

        // Auto-play is on, but this callback still checks both flags, so a video that finishes
        // preparing while paused or in the background does not start.
        mVideoListPlayer!!.setOnPreparedListener {
            if (!mIsPause && !mIsOnBackground) {
                mVideoListPlayer?.start()
            }
        }

        mVideoListPlayer!!.setOnInfoListener {
        }

        // 错误事件
        mVideoListPlayer!!.setOnErrorListener { errorInfo: ErrorInfo ->
            Toast.makeText(this@VideoPlayActivity, "${errorInfo.code} --- ${errorInfo.msg}", Toast.LENGTH_SHORT).show()
        }
    }
    private fun initListener() {
        if (mLayoutManager == null) {
            return
        }

        mLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            // The player is stopped only when the released page is the one playing. In every case
            // that page's cover is shown again for when it scrolls back into view.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                    stopPlay()
                }
                val cover = mAdapter.getViewByPosition(position, R.id.cover)
                cover?.visibility=View.VISIBLE
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {

                // Within three items of the end, the next page is requested instead of
                // prefetching. For example, with 10 items, selecting position 7 or later asks for
                // page + 1, at most once per list size. Otherwise the three following items
                // without a URL get pos set and are requested in one batch.
                if (position>=mAdapter.data.size-3){
                    if (mAdapter.data.size != mRequestedSize) {
                        mRequestedSize = mAdapter.data.size
                        viewModel.page=viewModel.page+1
                        viewModel.getVideoList()
                    }
                }else{
                    // 预取后面三个还没有播放地址的视频
                    val item = mAdapter.getItem(position + 1)
                    item.pos=position+1
                    val item1 = mAdapter.getItem(position + 2)
                    item1.pos=position+2
                    val item2 = mAdapter.getItem(position + 3)
                    item2.pos=position+3
                    val arrayListOf = arrayListOf<Videoinfo>()
                    if (TextUtils.isEmpty(item.playurl)){
                        arrayListOf.add(item)
                    }
                    if (TextUtils.isEmpty(item1.playurl)){
                        arrayListOf.add(item1)
                    }
                    if (TextUtils.isEmpty(item2.playurl)){
                        arrayListOf.add(item2)
                    }

                    viewModel.getVideoUrlList(arrayListOf)
                }
                isEnd = isBottom
                // Re-selecting the page already at mCurrentPosition does not restart it. Any other
                // position starts playing, and is then recorded as current.
                if (mCurrentPosition == position) {

                } else {
                    startPlay(position)
                }
                mCurrentPosition = position
            }
        })
    }

    private fun sendGift(item: Videoinfo) {
        // A picked gift is sent as a private message to the video's owner, with push text naming
        // the sender; only a failure is reported. UserManager.getUser() must be non-null here.
        GiftDialog(context, item.userid).setLishener { coin, gift, name,type,time  ->
            val giftMessage = GiftMessage(name, time, type, gift)
            RongIM.getInstance().sendMessage(
                Message.obtain(
                    item.userid,
                    Conversation.ConversationType.PRIVATE, giftMessage
                ), UserManager.getUser()!!.nickname + "赠送你一个[" + name + "]", null, object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {

                    }

                    override fun onSuccess(message: Message) {
                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                        com.hjq.toast.ToastUtils.show("赠送失败")
                    }

                }
            )
        }.show()
    }


    private fun initPlayerView() {
        // Inflated once with no parent; startPlay attaches it to the playing page.
        mListPlayerContainer = View.inflate(this, R.layout.layout_list_player_view, null)
        mPlayIconImageView = mListPlayerContainer?.findViewById(R.id.iv_play_icon)
        mListPlayerTextureView = mListPlayerContainer?.findViewById(R.id.list_player_textureview)
        mListPlayerTextureView?.let {
            it.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Each new texture is wrapped in a Surface and handed to the player. redraw
                // repaints the current frame onto it.
                override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
                    val surface = Surface(surfaceTexture)
                    mVideoListPlayer?.setSurface(surface)
                    mVideoListPlayer?.redraw()
                }

                override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
                    mVideoListPlayer?.redraw()
                }

                // Returning false tells the TextureView not to release the texture itself.
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

                }
            }
        }


        // onDown must return true for the detector to see the rest of the gesture. A confirmed
        // single tap toggles pause.
        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onPauseClick()
                return true
            }
        })

        // Touches are consumed only when the detector handles them.
        mListPlayerContainer?.setOnTouchListener { v, event ->
            return@setOnTouchListener mGestureDetector?.onTouchEvent(event) == true
        }
    }

    /**
     * 点击暂停/继续
     */
    fun onPauseClick() {
        //如果暂停中，继续播放
        if (mIsPause) {
            // The toggle follows mIsPause, which pausePlay and resumePlay keep in step with the
            // play icon.
            resumePlay()
        } else {
            //如果开始播放，暂停
            pausePlay()
        }
    }

    /**
     * 开始播放
     */
    private fun startPlay(position: Int) {
        if (position < 0 || position > mAdapter.data.size) {
            return
        }
        val item = mAdapter.getItem(position)
        // With no URL yet, the URL is requested and the method returns. The videoPlayInfo observer
        // calls startPlay again when the answer is for mCurrentPosition.
        if (mAdapter.getItem(position).playurl.isNullOrEmpty()) {
            viewModel.getVideoAuth(item.videoId, position)
            return
        }

        mIsPause = false
        mPlayIconImageView!!.visibility = View.GONE
        // The shared container is first detached from its previous page. The player is stopped,
        // its surface is cleared, and the page stored in the tag gets its cover back.
        val parent = mListPlayerContainer?.parent

        if (parent is FrameLayout) {
            parent.removeView(mListPlayerContainer)
            mVideoListPlayer?.stop()
            mVideoListPlayer?.setSurface(null)
            val preIndex = mListPlayerContainer?.tag
            if (preIndex != null) {
                val preCover = mAdapter.getViewByPosition(preIndex as Int, R.id.cover)
                preCover?.visibility = View.VISIBLE
            }
        }
        // If the target page is not laid out, the container stays detached and its tag keeps the
        // old position.
        val itemView = mAdapter.getViewByPosition(position, R.id.videoView)
        if (itemView != null) {
            mListPlayerContainer?.tag = position
            (itemView as FrameLayout).addView(mListPlayerContainer)
        }

        // The listener is replaced on every call, so the cover hidden on the first rendered frame
        // belongs to the most recently started page.
        mVideoListPlayer?.setOnRenderingStartListener{
            val cover = mAdapter.getViewByPosition(position, R.id.cover)
            cover?.visibility = View.GONE
        }
        // In the background only the views are rearranged. moveTo switches to the URL registered
        // earlier through addUrl. A locked item for a non-VIP user is stopped right after and
        // keeps its cover.
        if (!mIsOnBackground) {
            mVideoListPlayer?.moveTo(item.playurl)
            if (mAdapter.getItem(position).ispay==1&&!UserManager.getIsVip()){
                mVideoListPlayer?.stop()
                val cover = mAdapter.getViewByPosition(position, R.id.cover)
                cover?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        // Detaching the container also removes the TextureView, so its surface is cleared on the
        // player as well.
        val parent = mListPlayerContainer?.parent
        if (parent is FrameLayout) {
            parent.removeView(mListPlayerContainer)
        }
        mVideoListPlayer?.stop()
        mVideoListPlayer?.setSurface(null)
    }

    /**
     * APP切换前后台
     * @param isOnBackground 是否至于后台
     */
    private fun setOnBackground(isOnBackground: Boolean) {
        // Both onStart and onResume, and both onPause and onStop, call this, so each transition
        // applies the same state twice. Coming back resumes even a video paused by tap, because
        // resumePlay clears mIsPause.
        mIsOnBackground = isOnBackground
        if (isOnBackground) {
            pausePlay()
        } else {
            resumePlay()
        }
    }

    private fun pausePlay() {
        // The play icon is shown while paused and hidden again by resumePlay and startPlay.
        mIsPause = true
        if (mPlayIconImageView != null) {
            mPlayIconImageView!!.visibility = View.VISIBLE
        }
        mVideoListPlayer?.pause()
    }

    private fun resumePlay() {
        mIsPause = false
        if (mPlayIconImageView != null) {
            mPlayIconImageView!!.visibility = View.GONE
        }
        mVideoListPlayer?.start()
    }

    private fun destroyPlayer() {
        // The player is stopped before release, and it is not touched again after onDestroy.
        if (mVideoListPlayer != null) {
            mVideoListPlayer!!.stop()
            mVideoListPlayer!!.release()
        }
    }

    override fun onStart() {
        super.onStart()
        setOnBackground(false)
    }

    override fun onResume() {
        super.onResume()
        setOnBackground(false)
    }

    override fun onPause() {
        super.onPause()
        setOnBackground(true)
    }

    override fun onStop() {
        super.onStop()
        setOnBackground(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
    }

    private fun goUser(item: Videoinfo) {

    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, position: Int, list: ArrayList<Videoinfo>, page: Int, type: Int) {
            // Overload for callers without a user id; it passes null.
            startAction(context, position, list, page, type, null)
        }

        @JvmStatic
        fun startAction(context: Context, position: Int, list: ArrayList<Videoinfo>, page: Int, type: Int, userId: Int?) {
            var intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("pos", position)
            intent.putExtra("page", page)
            intent.putExtra("type", type)
            // The id is put as a Serializable so that null can be passed. initData reads it with
            // getIntExtra, which gives 0 when the value is null.
            intent.putExtra("userId", userId as Serializable?)
            // The whole list travels in the intent, so initData can show it without a request and
            // open at position.
            intent.putExtra("list", list as Serializable)
            context.startActivity(intent)
        }
    }

}
