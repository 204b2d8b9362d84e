/*
 * Plays one video on a page of ViewPagerVideoPlayActivity, finding its Videoinfo through the "pos"
 * argument. If the item already has a play URL, the player is given that URL at once. Otherwise
 * the view model fetches play info, and the observer chooses a URL, stores it on the item and
 * passes the item back to the activity. A new player is created with each view and starts once it
 * is prepared. It is paused and resumed alongside the fragment's onPause and onResume, and
 * released when the view is destroyed.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.databinding.FragmentVideoplayerBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.VideoVm

class VideoPlayFragment : BaseKtFragment<FragmentVideoplayerBinding, VideoVm>(){
    var parent: ViewPagerVideoPlayActivity? = null
    var item: Videoinfo? = null
    private var mVideoListPlayer: AliPlayer? = null
    private var mIsPause = true
    private var mIsOnBackground = true

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentVideoplayerBinding {
        return FragmentVideoplayerBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * initPlayer has to run before initVideo, because initVideo calls setDataSource and prepare on
     * mVideoListPlayer; in the other order those safe calls would find null and nothing would
     * load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initPlayer()
        initVideo()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        aliOnDestroy()
    }

    override fun initObserver() {
        viewModel.videoPlayInfo.observe(viewLifecycleOwner) {
            // An empty or missing play info list leaves the player without a source, so nothing
            // plays for this page.
            if (it == null || it.playInfoList == null || it.playInfoList.playInfo == null || it.playInfoList.playInfo.isEmpty()) {
                return@observe
            }
            // A list with more than one entry uses index 1, and a single-entry list uses index 0;
            // for example, three entries give playInfo[1].
            val playURL = (if (it.playInfoList.playInfo.size > 1) it.playInfoList.playInfo[1] else it.playInfoList.playInfo[0]).playURL
            // The URL is written onto the item, and the item goes to the activity's setItem with
            // the pos carried by the response, not the pos read from this fragment's arguments.
            item?.playurl=playURL
            val source = UrlSource()
            source.uri = playURL
            mVideoListPlayer?.setDataSource(source)
            mVideoListPlayer?.prepare()
            parent?.setItem(item,it.pos)
        }
    }

    override fun initData() {
        super.initData()

    }

    private fun initVideo() {
        // The cast throws a ClassCastException if any other activity hosts this fragment.
        parent = activity as ViewPagerVideoPlayActivity
        // Missing arguments fall back to position 0.
        val pos = arguments?.getInt("pos", 0) ?: 0
        item = parent?.getItem(pos)
        if (item != null) {
            // isNullOrEmpty sends both a null URL and an empty one down the auth request path.
            if (item!!.playurl.isNullOrEmpty()){
                //没有播放地址，先获取视频鉴权
                viewModel.getVideoAuth(item!!.videoId,pos)
            }else{
                //已有播放地址，直接播放
                val source = UrlSource()
                source.uri = item!!.playurl
                mVideoListPlayer?.setDataSource(source)
                //异步加载
                mVideoListPlayer?.prepare()
            }
        }
    }


    private fun initPlayer() {
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(YhApplication.getApplication())
        if (mVideoListPlayer != null) {
            mVideoListPlayer!!.setOnErrorListener { }
            // prepare is asynchronous, so playback begins here, once preparation finishes, rather
            // than right after prepare is called.
            mVideoListPlayer!!.setOnPreparedListener { mVideoListPlayer?.start() }
            mVideoListPlayer!!.setOnRenderingStartListener { }
            mVideoListPlayer!!.setOnInfoListener {  }
            mVideoListPlayer!!.setOnLoadingStatusListener( object : IPlayer.OnLoadingStatusListener {
                 override fun onLoadingBegin() {
                }
                override fun onLoadingProgress(percent: Int, kbps: Float) {
                }

                override fun onLoadingEnd() {
                }

            })
            mVideoListPlayer!!.setOnStateChangedListener { }
        }
    }

    override fun onResume() {
        super.onResume()
        setOnBackground(false)
    }

    private fun setOnBackground(isOnBack: Boolean) {
        mIsOnBackground = isOnBack
        if (!isOnBack) {
            resumePlay()
        } else {
            pausePlay()
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlay() {
        mIsPause = true
        mVideoListPlayer?.pause()
    }

    private fun resumePlay() {
        mIsPause = false
        mVideoListPlayer?.start()
    }

    override fun onPause() {
        super.onPause()
        setOnBackground(true)
    }

    /**
     * Stops and releases the player; the fragment calls this when its view is destroyed, and a new view gets a
     * new player.
     */
    fun aliOnDestroy() {
        mVideoListPlayer?.stop()
        mVideoListPlayer?.release()
        // Setting the field to null turns later safe calls, such as those in pausePlay or the
        // observer, into no-ops instead of calls on a released player.
        mVideoListPlayer = null
    }

    companion object {
        /**
         * Putting pos in the arguments Bundle lets the system restore it when it recreates the
         * fragment, which a constructor parameter would not.
         */
        fun newInstance(pos: Int): VideoPlayFragment {
            val args = Bundle()
            args.putInt("pos", pos)
            val fragment = VideoPlayFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
