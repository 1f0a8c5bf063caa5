package com.amap.navi.demo.inter;

import android.app.Activity;

/**
 * Contract for a location source that GpsService starts and stops.
 */
public interface IGpsLocation {
	
	 public void start(Activity ac);
	 public void stop();
}
