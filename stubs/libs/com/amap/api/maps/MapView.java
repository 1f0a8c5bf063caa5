// Stand-in for AMap's 3D map view (com.amap.api.maps, native code not usable here): a plain
// view that takes the map's place in layouts; the app draws nothing on it.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
