/*
 * Runs JCA k-means on DataPoints whose level is the same in every minute of a day, so each squared
 * distance is 1440 times the squared level difference. It checks that low and high days separate,
 * the error and its drop, and a centroid that gets no points.
 */
package clustering.kmeans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class JCATest {

	/**
	 * Every one of the MINUTES_OF_A_DAY values is set to level.
	 */
	static DataPoint flatDay(int id, int level) {
		int[] levels = new int[DataPoint.MINUTES_OF_A_DAY];
		Arrays.fill(levels, level);
		return new DataPoint(id, levels);
	}

	@Test
	public void lowAndHighDaysEndInSeparateClusters() {
		Vector<DataPoint> points = new Vector<DataPoint>();
		points.add(flatDay(1, 100));
		points.add(flatDay(2, 110));
		points.add(flatDay(3, 900));
		points.add(flatDay(4, 1000));
		JCA jca = new JCA(2, 3, points);
		jca.startAnalysis();

		int last = jca.getLoopsNumber() - 1;
		int[] first = jca.decode(last, 0), second = jca.decode(last, 1);
		Arrays.sort(first);
		Arrays.sort(second);
		int[] low = { 1, 2 }, high = { 3, 4 };
		assertArrayEquals(low, first[0] == 1 ? first : second);
		assertArrayEquals(high, first[0] == 1 ? second : first);
		// At the last step the means are 105 and 950, so each point is off by 5 or 50 in all 1440
		// minutes: 2·25·1440 + 2·2500·1440.
		assertTrue(jca.getErrors(last) < jca.getErrors(0));

		// The error of the last step is the clusters' sum of squares about their means.
		assertEquals(2 * 25 * 1440 + 2 * 2500 * 1440, jca.getErrors(last), 1e-6);
		assertEquals(2, jca.getClusterOutput()[0].size());
	}

	@Test
	public void clusterWithoutPointsKeepsItsCentroid() {
		Vector<DataPoint> points = new Vector<DataPoint>();
		points.add(flatDay(1, 100));
		points.add(flatDay(2, 900));
		JCA jca = new JCA(3, 1, points);
		jca.startAnalysis();

		// The third centroid starts 3/4 of the way from 100 to 900 and gets no point.
		int last = jca.getLoopsNumber() - 1;
		assertEquals(0, jca.decode(last, 2).length);
		// 700 = 100 + 3/4 of 800; with no points, the centroid keeps that starting value.
		assertEquals(700, jca.getCentroidData(last, 2)[0], 1e-9);
	}
}
