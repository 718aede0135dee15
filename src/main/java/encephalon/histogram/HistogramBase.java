/*
 * Tallies integer observations and reports the most frequent one and the share of inputs that hold
 * it. Each insert updates both a value-to-count tree, which drives the peak and the data string,
 * and a timestamped list, whose size is the confidence denominator and which drives the time
 * strings. clear empties both, so they stay in step.
 */
package main.java.encephalon.histogram;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class HistogramBase {
	// Number of inputs of each value, ascending by value.
	private final TreeMap<Integer, Integer> counts = new TreeMap<Integer, Integer>();
	// Each input as {insertion time in milliseconds, value}, in insertion order.
	private final List<long[]> inputs = new ArrayList<long[]>();

	public void insertValue(int value) {
		counts.merge(value, 1, Integer::sum);
		inputs.add(new long[]{System.currentTimeMillis(), value});
	}

	public int getWeight() {
		// The peak of the histogram; on a tie the smaller value wins, as values come in ascending
		// order. 0 with no inputs.
		int peak = 0;
		int peakCount = 0;
		for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
			// Strict greater-than keeps the first peak found, so counts of 30→1 and 50→1 give 30.
			if (entry.getValue() > peakCount) {
				peak = entry.getKey();
				peakCount = entry.getValue();
			}
		}
		return peak;
	}

	/**
	 * When inputs exist, the peak is a key of counts, so the lookup never yields null.
	 */
	public float getConfidence() {
		// Share of the inputs that hold the peak value, e.g. 2/3 for inputs 30, 50, 30.
		return inputs.isEmpty() ? 0 : (float) counts.get(this.getWeight()) / inputs.size();
	}

	public void clear() {
		counts.clear();
		inputs.clear();
	}

	// Returns the histogram as [[value,count],...], ascending by value.
	public String getHistogramDataString() {
		StringJoiner joiner = new StringJoiner(",", "[", "]");
		counts.forEach((value, count) -> joiner.add("[" + value + "," + count + "]"));
		return joiner.toString();
	}

	// Lists the inputs in insertion order as [[time,value],...]; with delta, time is the milliseconds
	// since the previous input (0 for the first).
	public String getHistogramTimeString(boolean delta) {
		StringJoiner joiner = new StringJoiner(",", "[", "]");
		// Starting previous at the first time makes the first delta 0.
		long previous = inputs.isEmpty() ? 0 : inputs.get(0)[0];
		for (long[] input : inputs) {
			joiner.add("[" + (delta ? input[0] - previous : input[0]) + "," + input[1] + "]");
			previous = input[0];
		}
		return joiner.toString();
	}
}
