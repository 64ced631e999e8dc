package eltavel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReadCSVTest {

	/** Puts the values after the sentinel, followed by the 0 that ends them. */
	static void sample(double h, double... values) {
		ReadCSV.X[0] = Double.NEGATIVE_INFINITY;
		System.arraycopy(values, 0, ReadCSV.X, 1, values.length);
		ReadCSV.X[values.length + 1] = 0;
		ReadCSV.h = h;
	}

	@Test
	public void pointEstimateOfTheSample() {
		sample(2, 2, 5, 6, 10, 13);
		assertEquals(5.5, ReadCSV.g(6.1), 1e-9);
		assertEquals(2.0, ReadCSV.w(6.1), 1e-9);
	}

	@Test
	public void valueAloneInItsStackIsItsOwnEstimate() {
		sample(2, 2, 5, 6, 10, 13);
		// Nothing lies less than 2 above 10.
		assertEquals(10.0, ReadCSV.g(10.5), 1e-9);
	}

	@Test
	public void stepsKeepFractionalPositions() {
		// The sample at half scale: 3.05 lies in the step from 2.5, whose stack reaches 3.
		sample(1, 1, 2.5, 3, 5, 6.5);
		assertEquals(2.75, ReadCSV.g(3.05), 1e-9);
		assertEquals(2.0, ReadCSV.w(3.05), 1e-9);
	}
}
