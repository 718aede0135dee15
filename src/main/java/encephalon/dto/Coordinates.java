/*
 * Immutable longitude and latitude pair in degrees; MapVertex extends it with an id and distance.
 */
package main.java.encephalon.dto;

public class Coordinates {
	private final double longitude;
	private final double latitude;

	// Constructs a position from its longitude and latitude, in degrees.
	public Coordinates(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {return this.longitude;}

	public double getLatitude() {return this.latitude;}
}
