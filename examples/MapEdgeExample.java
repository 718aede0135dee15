/*
 * Builds a two-vertex edge and a three-vertex edge from fixed coordinates, then calls MapEdge's
 * lookups, weight histogram, scoring, marking and reset on them, printing each result. The calls
 * on edge run in sequence on one object, so the weight inputs and the mark set earlier are what
 * resetWeights later clears. The last step reads @APIScope off main by reflection.
 */
import java.util.Arrays;

import main.java.encephalon.API.scope.Scope;
import main.java.encephalon.annotations.APIScope;
import main.java.encephalon.dto.MapEdge;
import main.java.encephalon.dto.MapEdge.RoadTypes;
import main.java.encephalon.dto.MapVertex;

// Builds a few edges in Berlin and prints what MapEdge gives back.
public class MapEdgeExample {
	@APIScope(scope = Scope.PUBLIC)
	public static void main(String[] args) throws Exception {
		MapVertex gate = new MapVertex(1, 13.3777, 52.5163);
		MapVertex reichstag = new MapVertex(2, 13.3761, 52.5186);
		MapVertex alexanderplatz = new MapVertex(3, 13.4132, 52.5219);

		MapEdge edge = new MapEdge(10, gate, reichstag, RoadTypes.primary);
		System.out.println("edge at " + edge.getLongitude() + ", " + edge.getLatitude() + ": " + edge.getDistance() + " m");
		// The list form takes null as its second argument; MapEdgeTest expects its position to be
		// the midpoint of the first and last vertex.
		MapEdge span = new MapEdge(11, Arrays.asList(gate, reichstag, alexanderplatz), null, RoadTypes.road);
		System.out.println("span " + Arrays.toString(span.getVertices()) + " at " + span.getLongitude() + ", " + span.getLatitude() + ": " + span.getDistance() + " m");

		System.out.println("other end from 1: " + edge.getOtherVertex(1));
		try {
			// Vertex 3 is not an end of edge; MapEdgeTest expects an id that is not an end to
			// throw, so the exception is caught here and main goes on.
			edge.getOtherVertex(3);
		} catch (Exception e) {
			System.out.println("from 3: " + e.getMessage());
		}

		edge.addWeightInput(1, 0, 30);
		edge.addWeightInput(2, 0, 50);
		edge.addWeightInput(3, 0, 30);
		System.out.println("weight " + edge.getWeight() + ", confidence " + edge.getConfidence());
		System.out.println(edge.getHistogramDataString() + " " + edge.getHistogramTimeString() + " " + edge.getHistogramTimeDeltaString());

		System.out.println("edges to clear " + Arrays.toString(MapEdge.getEdgesToClear(Arrays.asList(edge, span, span, edge))));
		// String concatenation runs these calls left to right; MapEdgeTest traces the same
		// sequence as 0, 6, 6, 5.
		System.out.println("scores " + edge.addScore() + " " + edge.addScore(5) + " " + edge.decrementScore() + " " + edge.getScore());
		edge.setMarked(true);
		System.out.println("marked " + edge.getMarked());
		edge.resetWeights();
		System.out.println("after reset: marked " + edge.getMarked() + ", weight " + edge.getWeight() + ", confidence " + edge.getConfidence());

		APIScope scope = MapEdgeExample.class.getMethod("main", String[].class).getAnnotation(APIScope.class);
		System.out.println("@APIScope of main: " + scope.scope());
	}
}
