// Stand-in for AMap's search SDK (com.amap.api.services, tied to AMap's servers here):
// the reverse-geocoding answer type, which the app only names in its listener (it never asks
// for a reverse geocode).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
