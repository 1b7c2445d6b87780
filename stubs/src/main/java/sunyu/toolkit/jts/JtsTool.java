package sunyu.toolkit.jts;

import net.sf.geographiclib.Geodesic;

/**
 * Stand-in for the maker's geometry tool, which can't be had: the distance between two points on
 * WGS84, through GeographicLib.
 */
public enum JtsTool {
    INSTANCT;

    /**
     * Metres between (lon1, lat1) and (lon2, lat2).
     */
    public double pointDistance(double lon1, double lat1, double lon2, double lat2) {
        return Geodesic.WGS84.Inverse(lat1, lon1, lat2, lon2).s12;
    }
}
