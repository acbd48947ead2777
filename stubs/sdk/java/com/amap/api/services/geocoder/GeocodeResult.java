// Stand-in for AMap services' GeocodeResult (forward geocoding is never asked for).
package com.amap.api.services.geocoder;

/**
 * Empty here, while AMap's class carries the geocoded address list.
 */
public class GeocodeResult {
}
