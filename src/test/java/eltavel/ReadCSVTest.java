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
}
