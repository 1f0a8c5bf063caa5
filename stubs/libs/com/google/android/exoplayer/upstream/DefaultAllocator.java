// Stand-in for ExoPlayer 1.x's DefaultAllocator (ExoPlayer 1.x is not available here): allocates
// nothing, as nothing is read.
package com.google.android.exoplayer.upstream;

public class DefaultAllocator {

    /**
     * The size is dropped; ExoPlayer's allocator hands out buffers of that size.
     */
    public DefaultAllocator(int individualAllocationSize) {
    }
}
