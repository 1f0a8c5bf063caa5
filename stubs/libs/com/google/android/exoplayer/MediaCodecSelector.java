// Stand-in for ExoPlayer 1.x's MediaCodecSelector (ExoPlayer 1.x is not available here): only the
// DEFAULT selector the app passes on; it selects nothing, as no codec renders here.
package com.google.android.exoplayer;

public final class MediaCodecSelector {

    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();

    private MediaCodecSelector() {
    }
}
