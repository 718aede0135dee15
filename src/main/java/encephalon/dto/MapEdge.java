/*
 * Represents a road or path edge of a map, placed at the arithmetic midpoint of its first and last
 * vertices, with its vertex IDs kept in order and its distance measured between those two
 * endpoints. Weight inputs collect in a histogram, and the edge's weight and confidence are always
 * read back from it, while score and the marked flag are plain mutable state that callers change
 * directly.
 */
package main.java.encephalon.dto;

import java.util.List;

import main.java.encephalon.histogram.HistogramBase;

public class MapEdge extends Coordinates {
	public enum RoadTypes {
		unknown, secondary, primary, tertiary, residential, service, motorway, miniature, preserved, secondary_link, living_street, tertiary_link, motorway_link,
		primary_link, trunk_link, footway, cycleway, path, steps, unclassified, pedestrian, track, trunk, construction, closed_path, bridleway,
		crossing, platform, raceway, abandoned, road, mini_roundabout, rest_area, bus_stop, proposed, traffic_island, kerb, traffic_signals, elevator,
		escalator, services, narrow_gauge, rail, subway, subway_entrance, station, disused, turntable, dismantled, light_rail, razed, level_crossing
	}

	private final long id;
	private final double distance;
	private final long[] vertices;
	private final RoadTypes mode;
	private final transient HistogramBase inputList;
	private float confidence;

	private boolean marked = false;
	private int score = 0;
	private int weight = 0;

	// Constructs an edge between two vertices.
	public MapEdge(long id, MapVertex vertex1, MapVertex vertex2, RoadTypes mode) throws Exception {
		// Plain average of the coordinates; for example, longitudes 10.0 and 12.0 give 11.0.
		super((vertex1.getLongitude() + vertex2.getLongitude()) / 2.0, (vertex1.getLatitude() + vertex2.getLatitude()) / 2.0);

		this.id = id;
		this.mode = mode;
		this.inputList = new HistogramBase();
		this.distance = vertex1.getDistance(vertex2);
		this.vertices = new long[]{vertex1.getId(), vertex2.getId()};
	}

	// Constructs an edge spanning a list of vertices; position and distance use the first and last vertex.
	public MapEdge(long id, List<MapVertex> vertexList, List<MapEdge> edgeList, RoadTypes mode) throws Exception {
		// Superclass constructor
		super((vertexList.get(0).getLongitude() + vertexList.get(vertexList.size() - 1).getLongitude()) / 2.0, (vertexList.get(0).getLatitude() + vertexList.get(vertexList.size() - 1).getLatitude()) / 2.0);

		MapVertex vertex1 = vertexList.get(0);
		MapVertex vertex2= vertexList.get(vertexList.size() - 1);

		this.id = id;
		this.mode = mode;
		this.inputList = new HistogramBase();
		this.distance = vertex1.getDistance(vertex2);

		// Populate vertice list
		this.vertices = new long[vertexList.size()];
		// IDs keep list order, so the first and last slots hold the endpoints that getOtherVertex
		// compares against.
		for (int i = 0; i < vertexList.size(); i ++) {
			this.vertices[i] = vertexList.get(i).getId();
		}
	}

	/**
	 * Collects the IDs of all edges except the first and the last.
	 * @param edgeList list of edges
	 * @return IDs of the inner edges, or null if the list has two or fewer edges
	 */
	public static long[] getEdgesToClear(List<MapEdge> edgeList) {
		// With four edges this returns two IDs, taken from indices 1 and 2.
		if (edgeList.size() > 2) {
			long[] edgeIds = new long[edgeList.size() - 2];
			for (int i = 1; i < edgeList.size() - 1; i ++) {
				edgeIds[i - 1] = edgeList.get(i).getId();
			}
			return edgeIds;
		}
		return null;
	}

	public long[] getVertices() throws Exception {
		return this.vertices;
	}

	public double getDistance() {return this.distance;}

	public RoadTypes getMode() {return this.mode;}

	public long getId() {
		return this.id;
	}

	/**
	 * Post-increment returns the score before adding, so a score of 3 returns 3 and becomes 4,
	 * unlike addScore(int), which returns the new total.
	 */
	public int addScore() {
		return score++;
	}

	public int addScore(int amount) {return score += amount;}

	/**
	 * Only the two endpoints match; an inner vertex of a multi-vertex edge throws.
	 */
	public long getOtherVertex(long vertex) throws Exception {
		if (vertex == vertices[0]) {
			return vertices[vertices.length - 1];
		} else if (vertex == vertices[vertices.length - 1]) {
			return vertices[0];
		} else {
			throw new Exception("You specified a vertex that doesn't belong to this edge!");
		}
	}

	/**
	 * Like addScore(), this returns the value before the change.
	 */
	public int decrementScore() {
		return score--;
	}

	public int getScore() {
		return score;
	}

	public void update() {
		this.updateWeight();
		this.updateConfidence();
	}

	public void updateWeight() {
		this.weight = inputList.getWeight();
	}

	public void updateConfidence() {
		this.confidence = inputList.getConfidence();
	}

	/**
	 * The cached field is refreshed from the histogram on each read, so later inputs are always
	 * reflected.
	 */
	public int getWeight() {
		this.updateWeight();
		return weight;
	}

	public float getConfidence() {
		this.updateConfidence();
		return confidence;
	}

	public void addWeightInput(long inId, long inTime, int inWeight) {
		// inId and inTime are currently unused
		inputList.insertValue(inWeight);
		// Refreshing right after the insert keeps the cached weight and confidence in step with
		// the histogram.
		this.update();
	}

	public void setMarked(boolean isMarked) {
		marked = isMarked;
	}

	public boolean getMarked() {
		return marked;
	}

	/**
	 * Clears the flag and all inputs, then recomputes weight and confidence from the emptied
	 * histogram.
	 */
	public void resetWeights() {
		marked = false;
		this.inputList.clear();
		this.update();
	}

	/**
	 * Returns the histogram the edge itself uses, so values inserted through it show up in the
	 * next getWeight or getConfidence call.
	 */
	public HistogramBase getWeightInputs() {
		return inputList;
	}

	public String getHistogramDataString() {
		return inputList.getHistogramDataString();
	}

	public String getHistogramTimeString() {return inputList.getHistogramTimeString(false);}

	public String getHistogramTimeDeltaString() {return inputList.getHistogramTimeString(true);}
}
