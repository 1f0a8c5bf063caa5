// Stand-in for AMap's location SDK (com.amap.api.location, tied to AMap's servers here):
// the listener the app gives AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
