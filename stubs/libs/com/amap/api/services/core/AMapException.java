// Stand-in for AMap's search SDK (com.amap.api.services, tied to AMap's servers here):
// the error type and the result codes GeocodeSearch answers with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
