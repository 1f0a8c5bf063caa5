// Stand-in for AMap's search SDK (com.amap.api.services, tied to AMap's servers here): forward
// geocoding is answered on a worker thread with the place the phone console's `geocode <lat> <lng>`
// input gave (none given: nothing found); the listener is called on the main thread, as AMap's is.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    private static volatile LatLonPoint place;

    /** The device side of this stand-in: where the addresses asked from now on are found (null: nowhere). */
    public static void setPlace(LatLonPoint point) {
        place = point;
    }

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> found = new ArrayList<>();
                if (place != null) {
                    found.add(new GeocodeAddress(query.getLocationName(), place));
                }
                final GeocodeResult result = new GeocodeResult(found);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Always success here; AMap's search reports network and key errors
                            // through rCode.
                            listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
