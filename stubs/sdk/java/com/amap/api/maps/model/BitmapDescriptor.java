// Stand-in for the AMap SDK's BitmapDescriptor: an icon handle; the stand-in draws no icons.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
