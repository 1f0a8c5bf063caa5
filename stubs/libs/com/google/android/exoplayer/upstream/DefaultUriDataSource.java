// Stand-in for ExoPlayer 1.x's DefaultUriDataSource (ExoPlayer 1.x is not available here): opens
// nothing, as no renderer reads from it.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public class DefaultUriDataSource {

    /**
     * Drops all three arguments; ExoPlayer's class opens file, asset, content and HTTP uris and
     * reports transfers to the listener.
     */
    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
    }
}
