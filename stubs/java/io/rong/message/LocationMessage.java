/* Stand-in for Rong IM's io.rong.message.LocationMessage (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A location message ("RC:LBSMsg"): a point and its place name.
 */
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;

    private LocationMessage(double lat, double lng, String poi) {
        super("RC:LBSMsg");
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public static LocationMessage obtain(double lat, double lng, String poi) {
        return new LocationMessage(lat, lng, poi);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }
}
