package com.solvatra.play

import android.graphics.SurfaceTexture
import android.media.MediaDrm
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.Surface
import com.google.android.exoplayer2.Player
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The device's part of playback, which Robolectric lacks: plain H.264 and AAC decoders (they hand the samples on as
 * they come) registered through its shadows, a display surface for the video, and Widevine's properties.
 */
object PlaybackDevice {

    /** When set, the next video sample fails to decode once (a device decoder fault). */
    @Volatile var failNextVideoDecode = false

    fun install() {
        add("test.decoder.avc", MediaFormat.MIMETYPE_VIDEO_AVC, true,
            arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel62 }),
            intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
        add("test.decoder.aac", MediaFormat.MIMETYPE_AUDIO_AAC, false, emptyArray(), intArrayOf())
    }

    /** Gives the player the screen's surface (Robolectric's SurfaceView has none), so video frames are rendered. */
    fun display(player: Player) = player.setVideoSurface(Surface(SurfaceTexture(false)))

    private fun add(name: String, mime: String, video: Boolean, profiles: Array<CodecProfileLevel>, colors: IntArray) {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
            .setProfileLevels(profiles).setColorFormats(colors).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
            if (video && failNextVideoDecode) {
                failNextVideoDecode = false
                throw IllegalStateException("decoder fault")
            }
            output.put(input)
        })
    }
}

/** The device's Widevine DRM (security level L1), which Robolectric's MediaDrm doesn't describe. */
@Implements(MediaDrm::class)
class ShadowWidevineDrm {
    @Implementation
    fun getPropertyString(name: String): String = if (name == "securityLevel") "L1" else "HDCP-2.2"
}
