// Stand-in for AMap's 3D map view (com.amap.api.maps, native code not usable here): a plain view
// that takes the map's place in layouts. It draws no map: each marker is a dot with its title and
// snippet, placed by its position within the markers' bounds.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here; AMap's MapView needs these lifecycle calls to create, run and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Marker> markers = map.getMapScreenMarkers();
        if (markers.isEmpty()) return;
        double south = 90, north = -90, west = 180, east = -180;
        for (Marker m : markers) {
            south = Math.min(south, m.getPosition().latitude);
            north = Math.max(north, m.getPosition().latitude);
            west = Math.min(west, m.getPosition().longitude);
            east = Math.max(east, m.getPosition().longitude);
        }
        float line = paint.getTextSize();
        for (Marker m : markers) {
            // within a margin of a quarter on each side; a single point (or line) lies in the middle
            float x = getWidth() * (east == west ? 0.5f : 0.25f + 0.5f * (float) ((m.getPosition().longitude - west) / (east - west)));
            float y = getHeight() * (north == south ? 0.5f : 0.25f + 0.5f * (float) ((north - m.getPosition().latitude) / (north - south)));
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, line / 2, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            if (m.getTitle() != null) canvas.drawText(m.getTitle(), x, y - line, paint);
            if (m.getSnippet() != null) canvas.drawText(m.getSnippet(), x, y + 2 * line, paint);
        }
    }
}
