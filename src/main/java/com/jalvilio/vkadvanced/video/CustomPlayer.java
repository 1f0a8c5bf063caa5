package com.jalvilio.vkadvanced.video;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * 基于 ExoPlayer 的视频播放器：RendererBuilder 建好渲染器后通过 onRenders 交回来。
 * 播放器自己是数据源和视频渲染器的事件监听者，事件在主线程（getMainHandler）上回调。
 */
public class CustomPlayer implements ExtractorSampleSource.EventListener,
        MediaCodecVideoTrackRenderer.EventListener {

    /**
     * Bound to the main looper, so events posted through it reach listeners on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * RendererBuilder 建好渲染器后调用；渲染器不留着，没有谁读它们。
     */
    public void onRenders(MediaCodecVideoTrackRenderer videoRenderer, DefaultBandwidthMeter bandwidthMeter) {
    }

    /**
     * 为播放器建渲染器，例如 ExtractorRendererBuilder 读普通的视频文件或地址。
     */
    public interface RendererBuilder {
        /**
         * Gets the player so it can use getMainHandler and hand the renderers back through
         * onRenders.
         */
        void buildRenderers(CustomPlayer player);

        void cancel();
    }
}
