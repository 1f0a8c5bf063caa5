// Stand-in for ExoPlayer 1.x's DefaultBandwidthMeter (ExoPlayer 1.x is not available here): measures
// nothing, as nothing is transferred.
package com.google.android.exoplayer.upstream;

import android.os.Handler;

public class DefaultBandwidthMeter implements TransferListener {

    /**
     * Drops both arguments; ExoPlayer's meter posts bandwidth samples to the listener through the
     * handler.
     */
    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
    }

    /** Bandwidth events; the stand-in sends none. */
    public interface EventListener {
    }
}
