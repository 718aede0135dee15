/*
 * Adds a numeric id to a position and measures the great-circle distance between two vertices on a
 * spherical earth.
 */
package main.java.encephalon.dto;

public class MapVertex extends Coordinates {
	// Mean radius of the earth, in metres.
	private static final double EARTH_RADIUS = 6371000.0;

	private final long id;

	// Constructs a vertex at a position on the map.
	public MapVertex(long id, double longitude, double latitude) {
		super(longitude, latitude);
		this.id = id;
	}

	public long getId() {return this.id;}

	// Great-circle (haversine) distance to another vertex in metres, about 111,195 for one degree of latitude.
	public double getDistance(MapVertex other) {
		double latitude1 = Math.toRadians(this.getLatitude());
		double latitude2 = Math.toRadians(other.getLatitude());
		double sinLatitude = Math.sin((latitude2 - latitude1) / 2.0);
		// Subtracting before converting gives the same radians as converting each longitude first.
		double sinLongitude = Math.sin(Math.toRadians(other.getLongitude() - this.getLongitude()) / 2.0);
		// a is the haversine of the central angle; asin(sqrt(a)) yields half that angle, hence the
		// factor 2, and two equal positions give 0.
		double a = sinLatitude * sinLatitude + Math.cos(latitude1) * Math.cos(latitude2) * sinLongitude * sinLongitude;
		return 2.0 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}
}
