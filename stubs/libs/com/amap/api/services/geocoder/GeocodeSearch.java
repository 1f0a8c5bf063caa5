// Stand-in for AMap's search SDK (com.amap.api.services, tied to AMap's servers here):
// forward geocoding answered by android.location.Geocoder (Robolectric's ShadowGeocoder sets the
// answer) on a worker thread; the listener is called on the main thread, as AMap's is.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = AMapException.CODE_AMAP_SUCCESS;
                List<GeocodeAddress> found = new ArrayList<>();
                try {
                    if (!Geocoder.isPresent()) {
                        throw new java.io.IOException("no geocoder");
                    }
                    String name = query.getLocationName();
                    if (!TextUtils.isEmpty(query.getCity()) && !name.contains(query.getCity())) {
                        name = query.getCity() + name;
                    }
                    List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocationName(name, 5);
                    if (list != null) {
                        for (Address a : list) {
                            if (a.hasLatitude() && a.hasLongitude()) {
                                found.add(new GeocodeAddress(
                                        a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : name,
                                        new LatLonPoint(a.getLatitude(), a.getLongitude())));
                            }
                        }
                    }
                } catch (Exception e) {
                    code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
                }
                final int rCode = code;
                final GeocodeResult result = new GeocodeResult(found);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(result, rCode);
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
