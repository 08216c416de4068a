/*
 * Shows an expert's introduction text and introduction video. initData reads the expert id from
 * the arguments and asks ExpertIntroduceViewModel for details. When its expertInfo field changes,
 * the callback renders the information text and configures the video player with a cover image and
 * a URL, both prefixed by the account's imageRootPath.
 */
package com.selrovia.zhdd.module.expert.details.child

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import app.history.UserSession
import app.util3.HtmlFormatter
import com.bumptech.glide.Glide
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ExpertIntroduceBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class ExpertIntroduceFragment : BaseFragment<ExpertIntroduceBinding, ExpertIntroduceViewModel>() {

    companion object {
        const val ARG_EXPERT_ID = "EXPERT_ID"

        fun newInstance(expertId: Int) = ExpertIntroduceFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_EXPERT_ID, expertId)
            }
        }
    }

    /**
     * Returns the full-window player while one exists and otherwise the inline detailPlayer, so
     * onDestroyView acts on whichever player is on screen.
     */
    private val player: GSYVideoPlayer?
        get() {
            return binding.detailPlayer.fullWindowPlayer ?: binding.detailPlayer
        }

    private fun setupVideoPlayer() {
        val thumb = ImageView(requireActivity())
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        // Both the cover and video URLs are read when the expertInfo callback fires, so expertInfo
        // is already set at that point.
        Glide.with(this)
            .load("${UserSession.getInstance().getAccountInfo()?.imageRootPath}${viewModel?.expertInfo?.get()?.video_cover}")
            .into(thumb)

        GSYVideoOptionBuilder()
            .setThumbImageView(thumb)
            .setUrl("${UserSession.getInstance().getAccountInfo()?.imageRootPath}${viewModel?.expertInfo?.get()?.introduction_video}")
            .build(binding.detailPlayer)
        // Hides the title, top bar, share and speed controls, leaving only the playback controls.
        binding.detailPlayer.titleTextView.visibility = View.GONE
        binding.detailPlayer.topLayout.visibility = View.GONE
        binding.detailPlayer.shareIv.visibility = View.GONE
        binding.detailPlayer.speedBtn.visibility = View.GONE

        // Playback starts only when the centre play button is tapped, never automatically.
        binding.detailPlayer.centerPlay.setOnClickListener {
            binding.detailPlayer.startPlayLogic()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a player in a playing state is released when the view is destroyed.
        if (player?.isInPlayingState == true) {
            player?.release()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            expertInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Each newline in information is replaced with <br> before the text goes to
                    // HtmlFormatter.toSpanned, so "a\nb" becomes "a<br>b"; empty or null text
                    // skips the replacement and renders as an empty string.
                    var data = expertInfo.get()!!.information
                    val regex = "\n"
                    if (!TextUtils.isEmpty(data)) {
                        if (null != data && data.contains(regex)) {
                            data = data.replace(regex.toRegex(), "<br>")
                        }
                    }
                    binding.expertIntroduceTv.text = HtmlFormatter.toSpanned(data ?: "")
                    // The video player is set up again on every expertInfo change, after the text
                    // has been updated.
                    setupVideoPlayer()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Uses -1 when no arguments were supplied; the details appear later through the expertInfo
        // callback.
        val expertId = arguments?.getInt(ARG_EXPERT_ID, -1) ?: -1
        viewModel?.getExpertDetails(expertId)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_expert_introduce
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

}
