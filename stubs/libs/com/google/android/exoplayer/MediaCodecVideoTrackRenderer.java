// Stand-in for ExoPlayer 1.x's MediaCodecVideoTrackRenderer (ExoPlayer 1.x is not available here): a
// renderer can't be had, so it takes the app's arguments and renders nothing and sends no events.
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

public class MediaCodecVideoTrackRenderer {

    public MediaCodecVideoTrackRenderer(Context context, ExtractorSampleSource source,
            MediaCodecSelector mediaCodecSelector, int videoScalingMode, long allowedJoiningTimeMs,
            Handler eventHandler, EventListener eventListener, int maxDroppedFrameCountToNotify) {
    }

    /** The renderer's events; the stand-in sends none. */
    public interface EventListener {
    }
}
