/*
 * Builds the single video renderer for a CustomPlayer that plays a URI through an extractor.
 * buildRenderers chains an allocator, a bandwidth meter, a URI data source and an extractor sample
 * source into a MediaCodec video renderer, then passes the renderer and meter to player.onRenders.
 * Sample source and renderer events are posted on the player's main handler with the player as
 * listener. cancel does nothing.
 */
package com.jalvilio.vkadvanced.video;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

/**
 * A {@link CustomPlayer.RendererBuilder} for streams that can be read using an
 * extractor.
 */
public class ExtractorRendererBuilder implements CustomPlayer.RendererBuilder {
    /**
     * The buffer is 256 segments of 64 KiB each, so the sample source may hold up to 16 MiB
     * (16,777,216 bytes).
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private static final int BUFFER_SEGMENT_COUNT = 256;

    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(CustomPlayer player) {
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);

        Handler mainHandler = player.getMainHandler();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, null);
        DefaultUriDataSource dataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator,
                BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE, mainHandler, player,
                0);

        // Video is scaled to fit the surface, joining may take up to 5000 ms, and dropped-frame
        // events are reported to the player once 50 frames have been dropped.
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context,
                sampleSource, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT,
                5000L, mainHandler, player, 50) ;

        player.onRenders(videoRenderer, bandwidthMeter);

    }

    @Override
    public void cancel() {

    }

}
