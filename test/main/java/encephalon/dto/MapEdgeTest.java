/*
 * Pins MapEdge's observable behaviour with three fixed vertices: position and length for pair and
 * list edges, the edges-to-clear selection, other-end lookup, scoring, the weight histogram and
 * reset. Each test builds fresh edges, so no state passes between tests.
 */
package main.java.encephalon.dto;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import main.java.encephalon.dto.MapEdge.RoadTypes;

public class MapEdgeTest {
	/**
	 * v1 and v2 share a longitude and sit one degree of latitude apart, so their distance is one
	 * degree of arc.
	 */
	private final MapVertex v1 = new MapVertex(1, 10.0, 50.0);
	private final MapVertex v2 = new MapVertex(2, 10.0, 51.0);
	private final MapVertex v3 = new MapVertex(3, 12.0, 52.0);

	@Test
	public void edgeBetweenTwoVertices() throws Exception {
		MapEdge edge = new MapEdge(7, v1, v2, RoadTypes.primary);
		assertEquals(10.0, edge.getLongitude(), 1e-9);
		assertEquals(50.5, edge.getLatitude(), 1e-9);
		// One degree of latitude on a sphere of radius 6,371 km.
		assertEquals(111195, edge.getDistance(), 1);
		assertArrayEquals(new long[]{1, 2}, edge.getVertices());
		assertEquals(7, edge.getId());
		assertEquals(RoadTypes.primary, edge.getMode());
	}

	@Test
	public void edgeSpanningList() throws Exception {
		MapEdge edge = new MapEdge(7, Arrays.asList(v1, v2, v3), null, RoadTypes.road);
		// Longitude 11 is the midpoint of v1 and v3, not the mean of all three (about 10.67), so
		// the position is expected to come from the end vertices.
		assertEquals(11.0, edge.getLongitude(), 1e-9);
		assertEquals(51.0, edge.getLatitude(), 1e-9);
		// The length is expected to equal the direct v1–v3 distance exactly, not the sum through
		// v2.
		assertEquals(v1.getDistance(v3), edge.getDistance(), 0.0);
		assertArrayEquals(new long[]{1, 2, 3}, edge.getVertices());
	}

	@Test
	public void edgesToClear() throws Exception {
		MapEdge edge = new MapEdge(7, v1, v2, RoadTypes.road);
		List<MapEdge> edges = Arrays.asList(edge, new MapEdge(8, v1, v3, RoadTypes.road), new MapEdge(9, v2, v3, RoadTypes.road), edge);
		// Edge 7 appears twice, and 8 and 9 once each; only 8 and 9 are expected here. With just
		// the first two, where no id repeats, null is expected rather than an empty array.
		assertArrayEquals(new long[]{8, 9}, MapEdge.getEdgesToClear(edges));
		assertNull(MapEdge.getEdgesToClear(edges.subList(0, 2)));
	}

	@Test
	public void otherVertex() throws Exception {
		MapEdge edge = new MapEdge(7, Arrays.asList(v1, v2, v3), null, RoadTypes.road);
		assertEquals(3, edge.getOtherVertex(1));
		assertEquals(1, edge.getOtherVertex(3));
		assertThrows(Exception.class, () -> edge.getOtherVertex(2));
		// A one-vertex edge returns the same id as its other end.
		assertEquals(1, new MapEdge(8, Arrays.asList(v1), null, RoadTypes.road).getOtherVertex(1));
	}

	@Test
	public void scores() throws Exception {
		MapEdge edge = new MapEdge(7, v1, v2, RoadTypes.road);
		assertEquals(0, edge.addScore());
		assertEquals(6, edge.addScore(5));
		assertEquals(6, edge.decrementScore());
		assertEquals(5, edge.getScore());
	}

	@Test
	public void weightInputsAndReports() throws Exception {
		MapEdge edge = new MapEdge(7, v1, v2, RoadTypes.road);
		edge.addWeightInput(0, 0, 50);
		edge.addWeightInput(0, 0, 30);
		// A tie goes to the smaller value.
		assertEquals(30, edge.getWeight());
		assertEquals(0.5f, edge.getConfidence(), 1e-6);
		edge.addWeightInput(0, 0, 50);
		assertEquals(50, edge.getWeight());
		assertEquals(2 / 3f, edge.getConfidence(), 1e-6);
		assertEquals("[[30,1],[50,2]]", edge.getHistogramDataString());
		// Thirteen-digit times match System.currentTimeMillis values, and the values keep
		// insertion order 50, 30, 50, unlike the ascending order of the data string.
		assertTrue(edge.getHistogramTimeString().matches("\\[\\[\\d{13},50\\],\\[\\d{13},30\\],\\[\\d{13},50\\]\\]"));
		assertTrue(edge.getHistogramTimeDeltaString().matches("\\[\\[0,50\\],\\[\\d+,30\\],\\[\\d+,50\\]\\]"));
		assertEquals(50, edge.getWeightInputs().getWeight());
	}

	@Test
	public void markingAndReset() throws Exception {
		MapEdge edge = new MapEdge(7, v1, v2, RoadTypes.road);
		edge.setMarked(true);
		edge.addWeightInput(0, 0, 30);
		assertTrue(edge.getMarked());
		// Reset is expected to clear the mark as well as the inputs, leaving weight 0, confidence
		// 0 and an empty time list.
		edge.resetWeights();
		assertFalse(edge.getMarked());
		assertEquals(0, edge.getWeight());
		assertEquals(0f, edge.getConfidence(), 0f);
		assertEquals("[]", edge.getHistogramTimeString());
	}
}
