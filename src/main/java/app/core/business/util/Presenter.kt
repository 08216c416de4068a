package app.core.business.util

import android.content.Context
import android.media.AudioManager

/**
 * Audio focus of the short-video screen: start() asks for focus, pause() gives it back; while
 * started, losing focus to another app mutes the screen and getting it back unmutes it.
 */
class Presenter(context: Context, private val callback: Callback) : AudioManager.OnAudioFocusChangeListener {

    interface Callback {
        fun onMute()
        fun onUnmute(force: Boolean, resume: Boolean)
    }

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** [streamType] e.g. AudioManager.STREAM_MUSIC (3), [durationHint] e.g. AUDIOFOCUS_GAIN (1). */
    fun start(streamType: Int, durationHint: Int) {
        audioManager.requestAudioFocus(this, streamType, durationHint)
    }

    fun pause() {
        audioManager.abandonAudioFocus(this)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> callback.onMute()
            AudioManager.AUDIOFOCUS_GAIN -> callback.onUnmute(false, true)
        }
    }
}
