/*
 * Wraps an InputStream and reports the running byte count to an OSS progress callback as bytes are
 * read one at a time.
 */
package com.jalvilio.vkadvanced.ossService;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long currentSize = 0;
    private long totalSize;
    private long step = 1;

    public ProgressInputStream(InputStream stream, OSSProgressCallback progressCallback,long totalSize) {
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize=totalSize;
        // report progress roughly once per percent
        if(totalSize>100){
            // A totalSize of 1000 gives a step of 10, so the callback fires at 10, 20, ... up to
            // 1000. Sizes up to 100 keep a step of 1 and report every byte.
            step=totalSize/100;
        }
    }

    @Override
    public int read() throws IOException {
        int result = stream.read();
        currentSize++;
        // Also fires exactly at totalSize when that is not a multiple of step. The request
        // argument is always null.
        if(currentSize%step==0||currentSize==totalSize){
            progressCallback.onProgress(null, currentSize, totalSize);
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
