// Stand-in for ExoPlayer 1.x's TransferListener (ExoPlayer 1.x is not available here): the type a
// data source reports its transfers to; the stand-in transfers nothing.
package com.google.android.exoplayer.upstream;

/**
 * Declares no methods, unlike ExoPlayer's, which has onTransferStart, onBytesTransferred and
 * onTransferEnd.
 */
public interface TransferListener {
}
