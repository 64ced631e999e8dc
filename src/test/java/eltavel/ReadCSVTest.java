package eltavel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReadCSVTest {

	@Test
	public void pointEstimateOfTheSample() {
		double[] sample = { Double.NEGATIVE_INFINITY, 2, 5, 6, 10, 13 };
		System.arraycopy(sample, 0, ReadCSV.X, 0, sample.length);
		ReadCSV.h = 2;
		assertEquals(5.5, ReadCSV.g(6.1), 1e-9);
		assertEquals(2.0, ReadCSV.w(6.1), 1e-9);
	}

	@Test
	public void valueAloneInItsStackIsItsOwnEstimate() {
		double[] sample = { Double.NEGATIVE_INFINITY, 2, 5, 6, 10, 13, 0 };
		System.arraycopy(sample, 0, ReadCSV.X, 0, sample.length);
		ReadCSV.h = 2;
		// Nothing lies less than 2 above 10.
		assertEquals(10.0, ReadCSV.g(10.5), 1e-9);
	}

	@Test
	public void stepsKeepFractionalPositions() {
		double[] sample = { Double.NEGATIVE_INFINITY, 1, 2.5, 3, 5, 6.5, 0 };
		System.arraycopy(sample, 0, ReadCSV.X, 0, sample.length);
		ReadCSV.h = 1;
		// The sample at half scale: 3.05 lies in the step from 2.5, whose stack reaches 3.
		assertEquals(2.75, ReadCSV.g(3.05), 1e-9);
		assertEquals(2.0, ReadCSV.w(3.05), 1e-9);
	}
}
