// Stand-in for the AMap SDK's Polyline: an entry in its map's overlays.
package com.amap.api.maps.model;

/**
 * With no methods, it cannot be removed or changed, unlike AMap's Polyline; only AMap.clear takes
 * it out of the overlays.
 */
public class Polyline {
}
