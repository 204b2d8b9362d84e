/*
 * Shows a vertically paged, full-screen list of videos in which one shared list player is moved
 * into whichever page is selected. Entries come either from the fragment arguments or from the
 * view model's paged list request. An entry without a play URL is resolved through the view model,
 * and the resolved URL is stored on the item and registered with the player before playback
 * starts. The ViewPagerLayoutManager page listener drives the flow: each selected page starts
 * playback, prefetches URLs for the next three items, and asks for another page when close to the
 * end. Playback state is shared through mCurrentPosition, mIsPause and the single player
 * container, which sits in at most one page at a time.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.OrientationHelper

import com.alibaba.fastjson.JSON
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.base.Util
import com.net.yuesejiaoyou.bean.HttpBean
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.databinding.FragmentVideoPlayListBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage
import com.net.yuesejiaoyou.mvvm.moments.adapter.VideoPlayAdapter
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.VideoVm
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.utils.Tools
import com.net.yuesejiaoyou.utils.YDDialog
import com.net.yuesejiaoyou.widget.GiftDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.DialogCallback

import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import okhttp3.Call

class VideoPlayListFragment :
    BaseKtFragment<FragmentVideoPlayListBinding, VideoVm>() {
    /**
     * Adapter index of the page that owns playback. It starts from the "pos" argument and is
     * updated in onPageSelected only after startPlay runs. The URL observer compares resolved
     * positions against it to decide whether to start playing.
     */
    private var mCurrentPosition = 0
    private var mLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Set by pausePlay and cleared by startPlay and resumePlay. The prepared listener skips
     * start() while it is true, and onPauseClick uses it to choose between pausing and resuming or
     * paying.
     */
    private var mIsPause = false
    internal val mAdapter: VideoPlayAdapter by lazy { VideoPlayAdapter() }

    //播放器容器，播放时添加到当前Item的videoView中
    private var mListPlayerContainer: View? = null

    /**
     * listPlayer显示输出
     */
    var mListPlayerTextureView: TextureView? = null

    /**
     * 播放按钮
     */
    private var mPlayIconImageView: ImageView? = null

    /**
     * listPlayer
     */
    var mVideoListPlayer: AliListPlayer? = null

    private var isEnd = false

    /**
     * Adapter size at the last next-page request, with -1 meaning no request yet. Example: with 10
     * items, selecting position 7 requests page 2 and stores 10. Selecting 8 or 9 before new items
     * arrive sees size 10 again, so no duplicate request is sent.
     */
    private var mRequestedSize = -1

    private var popupWindow: QMUIPopup? = null
    override fun initObserver() {
        super.initObserver()
        (viewModel as VideoVm).videoPlayInfo.observe(this) {
            val playList = it!!.playInfoList?.playInfo
            if (it?.playInfoList == null || playList == null || playList.isEmpty()) {
                if (it.pos == mCurrentPosition) {
                    MyToastUtils.showErr("播放失败")
                }
                mAdapter.getViewByPosition(it.pos, R.id.stop)?.visibility = View.VISIBLE
            } else {
                val playURL = playList[0]?.playURL
                if (!TextUtils.isEmpty(playURL)) {
                    mAdapter.data[it.pos].playurl = playURL
                    // The URL is also used as the uid, and startPlay later calls
                    // moveTo(item.playurl), so both values must stay identical.
                    mVideoListPlayer?.addUrl(playURL, playURL)
                    if (it.pos == mCurrentPosition) {
                        startPlay(mCurrentPosition)
                    }
                } else {
                    mAdapter.getViewByPosition(it.pos, R.id.stop)?.visibility = View.VISIBLE
                }
            }
        }
        (viewModel as VideoVm).videoInfoList.observe(this) {
            // Appends each loaded page. Only the first page starts playback at 0, and startPlay
            // then resolves that item's URL if it has none yet.
            mAdapter.addData(it.orEmpty())
            if (viewModel.page == 1) {
                startPlay(0)
            }
        }
        (viewModel as VideoVm).guanzhu.observe(this) {
            // Copies the returned follow flag (cast to Int) into the item. It then notifies with
            // the header offset and the ITEM_GUANZU payload, so only that part of the row is
            // rebound.
            val data = mAdapter.getItem(it.pos)
            data.isguanzhu = it.data as Int
            mAdapter.data[it.pos] = data
            mAdapter.notifyItemChanged(it.pos + mAdapter.headerLayoutCount, VideoPlayAdapter.ITEM_GUANZU)
        }
        (viewModel as VideoVm).likeResult.observe(this) {
            val data = mAdapter.getItem(it.pos)
            // A result of 0 decrements the count and anything else increments it. Example: likeNum
            // "5" with result 1 becomes "6". likeNum must be a numeric string, or toInt throws.
            if (it.data != null && it.data == 0) {
                data.likeNum = (data.likeNum.toInt() - 1).toString()
            } else {
                data.likeNum = (data.likeNum.toInt() + 1).toString()
            }
            data.iszan = it.data as Int
            mAdapter.data[it.pos] = data
            mAdapter.notifyItemChanged(it.pos + mAdapter.headerLayoutCount, VideoPlayAdapter.ITEM_LIKE)
        }
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            viewModel.type = it.getInt("type", 1)
            viewModel.page = it.getInt("page", 1)
            mCurrentPosition = it.getInt("pos", 0)
        }
        // With a passed list, the list is shown directly and only the selected item's URL is
        // requested; "pos" must be within that list's bounds. Without a list, the first page is
        // fetched and videoInfoList starts playback.
        val list: ArrayList<Videoinfo>? = arguments?.getSerializable("list") as ArrayList<Videoinfo>?
        if (list == null) {
            viewModel.getVideoList()
        } else {
            binding!!.recyclerView.scrollToPosition(mCurrentPosition)
            mAdapter.setNewInstance(list)
            viewModel.getVideoAuth(list[mCurrentPosition].videoId, mCurrentPosition)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each registered id is handled in the when block below; ids not registered here never
        // reach the listener.
        mAdapter.addChildClickViewIds(R.id.id_head_icon, R.id.id_follow_v, R.id.id_like_video_quantity, R.id.id_send_red_packet, R.id.id_call_v, R.id.cover)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            when (view.id) {
                R.id.id_head_icon -> {
                    context?.let { UserActivity.startAction(it, data.userid.toString(), view) }
                }
                R.id.id_follow_v -> {
                    viewModel.star(data,position)
                }
                R.id.id_like_video_quantity -> {
                    viewModel.like(data, position)
                }
                R.id.id_send_red_packet -> {
                    sendGift(data)
                }
                R.id.id_call_v -> {
                    // The call is refused when the target userid is empty or when
                    // UserManager.isZhuBo() is true.
                    if (TextUtils.isEmpty(data.userid) || UserManager.isZhuBo()) {
                        MyToastUtils.showErr("主播不能跟主播通话")
                    } else {
                        Util.startCall(activity, data.userid.toString() + "", data.nickname, data.photo, true, data.price)
                    }
                }
                R.id.cover -> {
                    onPauseClick(data, position)
                }
            }
        }
        // A tap anywhere on the item behaves like a tap on the cover and toggles pause.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onPauseClick(mAdapter.getItem(position), position)
        }
    }

    /**
     * A non-VIP user on an item with ispay == 1 gets the choice dialog; every other case plays
     * directly. In the pay callback, code "0" with result 0 opens the charge screen, another
     * result marks the item paid, and any other code shows the server message.
     */
    private fun payVideo(data: Videoinfo, position: Int) {
        if (!UserManager.getIsVip() && data.ispay == 1) {

            //弹出框选择是否付费
            YDDialog.Builder(context)
                .setMessage("领取贵族免费查看")
                .setTitle("贵族专属特权")
                .setPositiveButton("领取贵族") { dialog, which ->
                    startActivity(Intent(context, UserVipActivity::class.java))
                }
                .setNegativeButton("付费查看") { dialog, which ->
                    OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/videotable/payForVideo").addParams("videoId", data.id).build()
                        .execute(object : DialogCallback(context) {
                            override fun onError(call: Call?, e: Exception?, id: Int) {
                                MyToastUtils.showErr("付费失败")
                            }
                            override fun onResponse(response: HttpBean) {
                                super.onResponse(response)
                                if (response.code == "0") {
                                    if (JSON.parseObject(response.data).getIntValue("result") == 0) {
                                        Tools.showCharge(this@VideoPlayListFragment.context)
                                    } else {
                                        MyToastUtils.showSuc("支付成功")
                                        // Setting 2 moves the item off ispay == 1, so neither this
                                        // check nor the one in startPlay stops it again.
                                        data.ispay=2
                                        mAdapter.setData(position,data)
                                        mAdapter.getViewByPosition(position, R.id.stop)?.visibility = View.VISIBLE
                                    }
                                } else {
                                    MyToastUtils.showErr( response.msg)
                                }
                            }
                        })
                }.show()
        } else {
            startPlay(position)
        }
    }

    override fun initView() {
        super.initView()
        fullToolBar()
        mLayoutManager = ViewPagerLayoutManager(context, OrientationHelper.VERTICAL)

        binding!!.recyclerView.layoutManager = mLayoutManager
        binding!!.recyclerView.adapter = mAdapter
        initAliPlayer()
        initPlayerView()
        initListener()
    }

    /**
     * If the factory returns null, the rest of the setup is skipped; all later player calls use ?.
     * so they become no-ops.
     */
    private fun initAliPlayer() {
        //创建AliListPlayer
        mVideoListPlayer = AliPlayerFactory.createAliListPlayer(context) //listPlayer
        if (mVideoListPlayer == null) {
            return
        }
        //硬解，关闭软解
        mVideoListPlayer!!.enableHardwareDecoder(true)
        val config = mVideoListPlayer!!.config
        if (config != null) {
            config.mClearFrameWhenStop = true
        }
        mVideoListPlayer!!.config = config
        //循环播放，自动播放
        mVideoListPlayer!!.isLoop = true
        mVideoListPlayer!!.isAutoPlay = true
        // Preload count 1 keeps one neighbouring source ready alongside the URLs added through
        // addUrl.
        mVideoListPlayer!!.setPreloadCount(1) //设置多少个播放预加载 提高加载速度
        //播放器prepared事件
        mVideoListPlayer!!.setOnPreparedListener {
            // Prevents a source that finishes preparing after the user paused, or after
            // onPause/onStop, from starting on its own.
            if (!mIsPause) {
                mVideoListPlayer?.start()
            }
        }
        mVideoListPlayer!!.setOnInfoListener {
        }
        //错误事件
        mVideoListPlayer!!.setOnErrorListener {
            MyToastUtils.showErr(it!!.msg)
        }
    }

    private fun initListener() {
        mLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            // Only the page that owns playback stops the player. The released page's cover is
            // always shown again so it is not blank when scrolled back.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                    stopPlay()
                }
                mAdapter.getViewByPosition(position, R.id.cover)?.visibility = View.VISIBLE
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Example with 20 items: positions 0 to 16 take the prefetch branch, so
                // getItem(position + 3) is at most 19 and stays in range. From position 17 onward
                // a next-page load is requested instead.
                if (position >= mAdapter.data.size - 3) {
                    if (mAdapter.data.size != mRequestedSize) {
                        mRequestedSize = mAdapter.data.size
                        viewModel.page += 1
                        viewModel.getVideoList()
                    }
                } else {
                    val data = ArrayList<Videoinfo>()
                    val data1 = mAdapter.getItem(position + 1)
                    data1.pos = position + 1
                    val data2 = mAdapter.getItem(position + 2)
                    data2.pos = position + 2
                    val data3 = mAdapter.getItem(position + 3)
                    data3.pos = position + 3
                    // Only items still lacking a URL are sent for batch resolution; each carries
                    // its pos so results can be matched back to rows.
                    if (TextUtils.isEmpty(data1.playurl)) {
                        data.add(data1)
                    }
                    if (TextUtils.isEmpty(data2.playurl)) {
                        data.add(data2)
                    }
                    if (TextUtils.isEmpty(data3.playurl)) {
                        data.add(data3)
                    }
                    viewModel.getVideoUrlList(data)
                }
                isEnd = isBottom
                // Reselecting the same page does not restart playback. mCurrentPosition is
                // assigned afterwards, so startPlay still runs while the old value is current.
                if (mCurrentPosition != position) {
                    startPlay(position)
                }
                mCurrentPosition = position
            }

            override fun onInitComplete() {
            }

        })
    }

    private fun sendGift(data: Videoinfo) {
        // Gift choices are sent as a private message to the video's user with a text summary. Only
        // the send error is reported, and UserManager.getUser() must be non-null here.
        GiftDialog(activity, data.userid)
            .setLishener { giftType: Int, integer: Int, name: String, image: String, gifturl: String ->
                val giftMessage = GiftMessage(name, gifturl, image, integer)
                RongIM.getInstance().sendMessage(
                    Message.obtain(data.userid, Conversation.ConversationType.PRIVATE, giftMessage), UserManager.getUser()!!.nickname + "赠送你一个[" + name + "]", null,
                    object : IRongCallback.ISendMessageCallback {
                        override fun onAttached(message: Message?) {

                        }
                        override fun onSuccess(message: Message?) {

                        }
                        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                            ToastUtils.show("赠送失败")
                        }
                    }
                )
            }.show()

    }

    /**
     * 初始化ListPlayerView
     */
    @SuppressLint("InflateParams")
    private fun initPlayerView() {
        // Inflated once with no parent; startPlay and stopPlay move this same view between pages,
        // and its tag records the page it was last attached to.
        mListPlayerContainer = View.inflate(activity, R.layout.layout_list_player_view, null)
        //播放按钮控件
        mPlayIconImageView = mListPlayerContainer?.findViewById<View>(R.id.iv_play_icon) as ImageView?
        mPlayIconImageView?.visibility = View.VISIBLE
        //设置播放填充控件
        mListPlayerTextureView = mListPlayerContainer?.findViewById<View>(R.id.list_player_textureview) as TextureView?
        //添加视图绑定监听
        mListPlayerTextureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                //视图可显示
                val surface = Surface(surfaceTexture)
                // The surface becomes available only after the container is attached to a page, so
                // the player gets its output here rather than in startPlay.
                mVideoListPlayer?.setSurface(surface)
                mVideoListPlayer?.redraw()
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int, height: Int
            ) {
                //视图大小改变
                mVideoListPlayer?.redraw()
            }

            // Returning false tells TextureView not to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                //视图要销毁
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                //视图更新
            }
        }
    }

    /**
     * While paused, an item with no URL goes through payVideo, which either shows the pay dialog
     * or calls startPlay to resolve the URL. An item that has a URL resumes; while playing, a tap
     * pauses.
     */
    private fun onPauseClick(data: Videoinfo, position: Int) {
        if (mIsPause) {
            if (data.playurl.isNullOrEmpty()) {
                payVideo(data, position)
            } else {
                resumePlay()
            }
        } else {
            pausePlay()
        }
    }

    /**
     * 开始播放
     *
     * @param position 播放position
     */
    private fun startPlay(position: Int) {
        // Guards against positions outside the loaded data, such as 0 on an empty list.
        if (position < 0 || position >= mAdapter.data.size) {
            return
        }
        val item = mAdapter.getItem(position)
        // The URL is requested first, and the videoPlayInfo observer calls startPlay again once it
        // arrives, if the position is still current.
        if (item.playurl.isNullOrEmpty()) {
            viewModel.getVideoAuth(item.videoId, position)
            return
        }
        mIsPause = false
        mPlayIconImageView?.visibility = View.GONE
        // Detaches the container from the previous page, stops and unbinds the player, and shows
        // the cover again at the previous page stored in the tag.
        if (mListPlayerContainer?.parent is FrameLayout) {
            val viewGroup = mListPlayerContainer!!.parent as FrameLayout
            viewGroup.removeView(mListPlayerContainer)
            mVideoListPlayer?.stop() //恢复之前播放的视频至初始状态
            mVideoListPlayer?.setSurface(null) //用无法播放的状态释放播放器持有的视图
            val tag = mListPlayerContainer?.tag
            if (tag != null) {
                mAdapter.getViewByPosition(tag as Int, R.id.cover)?.visibility = View.VISIBLE
            }
        }
        //重设容器布局视图
        val container = mAdapter.getViewByPosition(position, R.id.videoView)
        if (container != null) {
            mListPlayerContainer?.tag = position
            (container as FrameLayout).addView(mListPlayerContainer)
        }
        //设置监听渲染是显示隐藏封面
        mVideoListPlayer?.setOnRenderingStartListener {
            mAdapter.getViewByPosition(position, R.id.cover)?.visibility = View.GONE
        }
        //设置播放
        mVideoListPlayer?.moveTo(item.playurl)
        // A non-VIP user on an unpaid item (ispay == 1) has playback stopped right after moveTo,
        // and the cover stays visible.
        if(item.ispay==1&&!UserManager.getIsVip()){
            mVideoListPlayer?.stop()
            mAdapter.getViewByPosition(position, R.id.cover)?.visibility = View.VISIBLE
        }
    }

    /**
     * 结束播放
     */
    private fun stopPlay() {
        // Unlike startPlay, this leaves covers alone; onPageRelease shows the released page's
        // cover itself.
        if (mListPlayerContainer?.parent is FrameLayout) {
            val viewGroup = mListPlayerContainer!!.parent as FrameLayout
            viewGroup.removeView(mListPlayerContainer)
        }
        mVideoListPlayer?.stop()
        mVideoListPlayer?.setSurface(null)
    }

    /**
     * 暂停播放
     */
    private fun pausePlay() {
        // The play icon stays visible until resumePlay or startPlay hides it again.
        mIsPause = true
        mPlayIconImageView?.visibility = View.VISIBLE
        mVideoListPlayer?.pause()
    }

    /**
     * 恢复播放
     */
    private fun resumePlay() {
        mIsPause = false
        mPlayIconImageView?.visibility = View.GONE
        mVideoListPlayer?.start()
    }

    /**
     * 销毁播放器
     */
    private fun destroy() {
        // Called only from onDestroy. The reference is not cleared, so the player must not be used
        // after this.
        if (mVideoListPlayer != null) {
            mVideoListPlayer?.stop()
            mVideoListPlayer?.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Both onPause and onStop pause playback and set mIsPause, so on return the video stays
        // paused until the user taps.
        pausePlay()
    }

    override fun onStop() {
        super.onStop()
        pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVideoPlayListBinding {
        // The view is not attached to parent here; attaching is left to the caller.
        return FragmentVideoPlayListBinding.inflate(inflater, parent, false)
    }

    companion object {
        /**
         * 新建这个视频列表fragment的时候,需要携带的参数
         * @param position  当前需要选中的
         * @param list 视频列表集合
         * @param page 目前从接口加载的第几页
         */
        @JvmStatic
        fun newInstance(
            position: Int = 0,
            list: ArrayList<Videoinfo>? = null,
            page: Int = 1,
            type: Int = 1,
        ) = VideoPlayListFragment().apply {
            // The keys "pos", "page", "type" and "list" must match the ones read in initData. The
            // list is stored only when non-null, which makes initData fall back to getVideoList.
            val bundle = Bundle()
            bundle.putInt("pos", position)
            bundle.putInt("page", page)
            bundle.putInt("type", type)
            if (list != null) {
                bundle.putSerializable("list", list)
            }
            arguments = bundle
        }

    }

}
