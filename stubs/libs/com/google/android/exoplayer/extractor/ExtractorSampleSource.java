// Stand-in for ExoPlayer 1.x's ExtractorSampleSource (ExoPlayer 1.x is not available here): takes the
// app's arguments; it reads no media and sends no events.
package com.google.android.exoplayer.extractor;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public class ExtractorSampleSource {

    /**
     * Drops every argument; ExoPlayer's class loads the uri through the data source and buffers
     * the samples it extracts.
     */
    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource, DefaultAllocator allocator,
            int requestedBufferSize, Handler eventHandler, EventListener eventListener, int eventSourceId) {
    }

    /** The source's events; the stand-in sends none. */
    public interface EventListener {
    }
}
