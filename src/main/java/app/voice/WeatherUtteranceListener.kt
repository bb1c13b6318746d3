/*
 * UtteranceProgressListener driving the shared background track in SharedVoice: speech start
 * releases and replaces the player, while completion or error stops it, clears isPlaying and runs
 * the matching callback. Each event is posted to SharedVoice.mainHandler, so this listener touches
 * the shared player on the main thread.
 */
package app.voice

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.UtteranceProgressListener
import com.lanberia.library_weather.R

/** TTS 播放监听器，管理 BGM 的播放和停止 */
class WeatherUtteranceListener(
    private val context: Context?,
    private val onFinishCallback: (() -> Unit)?,
    private val onErrorCallback: (() -> Unit)?
) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
        val currentContext = context
        SharedVoice.mainHandler.post {
            // onFinishCallback runs when speech ends, not when the BGM starts.
            startBgm(currentContext, null)
        }
    }

    override fun onDone(utteranceId: String?) {
        SharedVoice.mainHandler.post {
            // Normal completion invokes onFinishCallback; errors invoke onErrorCallback.
            stopBgmAndFinish(onFinishCallback)
        }
    }

    override fun onError(utteranceId: String?) {
        SharedVoice.mainHandler.post {
            stopBgmAndError(onErrorCallback)
        }
    }

    /**
     * Stops without releasing; startBgm releases the old player on the next start.
     */
    private fun stopBgmAndFinish(callback: (() -> Unit)?) {
        SharedVoice.bgmPlayer?.stop()
        SharedVoice.isPlaying = false
        callback?.invoke()
    }

    /**
     * Same steps as stopBgmAndFinish, kept apart so errors run onErrorCallback instead.
     */
    private fun stopBgmAndError(callback: (() -> Unit)?) {
        SharedVoice.bgmPlayer?.stop()
        SharedVoice.isPlaying = false
        callback?.invoke()
    }

    /** 启动背景音乐播放 */
    private fun startBgm(context: Context?, callback: (() -> Unit)?) {
        val bgmPlayer = SharedVoice.bgmPlayer
        if (bgmPlayer != null) {
            if (bgmPlayer.isPlaying) bgmPlayer.stop()
            // The old player is released before a new instance replaces it.
            bgmPlayer.release()
        }
        // isPlaying is set even when create returns null, so it follows the utterance rather than
        // the player.
        SharedVoice.bgmPlayer = MediaPlayer.create(context, R.raw.weather_bgm)
        SharedVoice.bgmPlayer?.start()
        SharedVoice.isPlaying = true
        callback?.invoke()
    }
}
