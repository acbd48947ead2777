// Stand-in for the AMap SDK's Projection: Web Mercator, 256 * 2^zoom pixels round the world, camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double world;
    private final double left;
    private final double top;

    /**
     * Ignores bearing and tilt, unlike the SDK's Projection, which follows the map as rendered,
     * rotation included.
     */
    Projection(CameraPosition camera, int width, int height) {
        world = 256 * Math.pow(2, camera.zoom);
        double[] centre = pixels(camera.target);
        left = centre[0] - width / 2.0;
        top = centre[1] - height / 2.0;
    }

    private double[] pixels(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[] {(point.longitude / 360 + 0.5) * world,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }

    public Point toScreenLocation(LatLng point) {
        double[] p = pixels(point);
        return new Point((int) Math.round(p[0] - left), (int) Math.round(p[1] - top));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (point.x + left) / world;
        double y = (point.y + top) / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), (x - 0.5) * 360);
    }
}
