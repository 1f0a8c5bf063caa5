// Stand-in for AMap's location SDK (com.amap.api.location, tied to AMap's servers here):
// the options AMapLocationClient reads.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation = false;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** 连续定位的间隔（毫秒） */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** 高精度：GPS 和网络定位都用（这里的客户端总是这样做） */
    public enum AMapLocationMode {
        /**
         * Only Hight_Accuracy here; AMap also offers Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }
}
