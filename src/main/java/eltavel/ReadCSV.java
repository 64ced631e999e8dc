package eltavel;

import battery.graph.GraphPanel;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Point estimate on a dot plot of the values in X, with h as the bin width.
 */
public class ReadCSV {
	// Parameters
	public static double h;
	/**
	 * X[0] holds the sentinel and values start at index 1. The first 0 ends every scan, so a value
	 * of 0 cannot be stored and at most 998 values fit.
	 */
	public static double[] X = new double[1000];

	public static void main(String args[]) {

		// Sample data; X[0] is a sentinel below every value, 0 marks the end
		X[0] = Double.NEGATIVE_INFINITY;
		X[1] = 2;
		X[2] = 5;
		X[3] = 6;
		X[4] = 10;
		X[5] = 13;
		h = 2;

		eltaVel();

		JTabbedPane jtp = new JTabbedPane();

		JFrame solutionWindow = new JFrame("Sensor network and Stock");
		solutionWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		solutionWindow.getContentPane().add(jtp);
		jtp.add(new GraphPanel());
		solutionWindow.setBounds(100, 0, 1100, 850);
		solutionWindow.show();

	}

	public static void eltaVel() {
		// Calculate the point estimate of x
		double x = 6.1;

		System.out.println(" Count  : " + w(x));
	}

	public static double w(double x) {
		// Calculate the number of points within half a bin width of g(x)
		int count = 0;
		double g = g(x);
		System.out.println(" g: " + g);

		// Counts values with |X[i] - g| < h/2. With g = 5.5 and h = 2 only 5 and 6 qualify, giving
		// 2.
		for (int i = 1; X[i] != 0; i++) {
			if ((X[i] - g) / h < 0.5 && (X[i] - g) / h > -0.5)
				count++;
		}
		return count;
	}

	public static double g(double x) {

		// Step 1. Find j value, which is the location of the maximum separated
		// point
		// not larger than x

		int j = getMaxSeparatedBelowX(x);
		System.out.println(" getMaxSeparatedBelowX  : " + X[j]);

		// Step 2. Find the smallest value with largest number of point stacked
		// on top
		// of it

		int k = getSmallestValueInStack(x, j);
		System.out.println(" getSmallestValueInStack: " + X[k]);

		// Step 3. Find the largest value in the stack

		int l = getLargestValueInStack(k);
		System.out.println(" getLargestValueInStack : " + X[l]);

		// Step 4. Compute the step function result

		double v = 0;
		// When k is 0 no value covers x, and the sentinel X[0] comes back unchanged.
		if (k != 0) {
			// The shift applies only when X[k] stands more than h above its predecessor. In the
			// sample, 5 - 2 = 3 > 2, so v = (6 - 5) / 2 = 0.5 and g = 5.5.
			if (X[k] - X[k - 1] > h) {
				v = (X[l] - X[k]) / 2;
			}
		}
		return X[k] + v;
	}

	public static int getMaxSeparatedBelowX(double x) {
		// Finds the index of maximum separated point smaller than given x
		// returns index j if X[j] is largest separated point
		// returns zero if no point is separated from its predecessor by more than h
		int j = 0;

		for (int i = 1; X[i] < x && X[i] != 0; i++) {

			// The sentinel makes the first value always count as separated.
			if (X[i] - X[i - 1] > h)
				j = i;

		}
		return j;
	}

	public static int getSmallestValueInStack(double x, int j) {
		// Finds the smallest stacked value in a dotplot after the largest gap
		// in a data vector has been found at index j
		// returns index k of the first value whose stack step covers x
		int k = 0;
		for (int i = 1; X[i] < x && X[i] != 0; i++) {
			// With j = 2 (value 5) and x = 6.1, i = 1 steps to 3 and misses. i = 2 steps to 5, and
			// 6.1 - 5 < h, so k = 2.
			if (x - floorFunction(i, j) < h && x - floorFunction(i, j) >= 0) {
				System.out.println(" floorFunction(i,j): "
						+ floorFunction(i, j));
				k = i;
				break;
			}
		}
		return k;
	}

	public static int getLargestValueInStack(int k) {
		// Finds largest value stack defined by X[k] in data vector
		// Returns index l if X[l] is the largest value stacked on X[k]
		int l = k;
		// l stays k when nothing lies less than h above X[k], so the stack is X[k] alone.
		for (int i = 1; X[i] != 0; i++) {
			if (X[i] - X[k] < h && X[i] - X[k] > 0) {
				l = i;
			}
		}
		return l;
	}

	public static double floorFunction(int i, int j) {
		// Calculate the step function value relative to the input data value
		int steps = (int) ((X[i] - X[j]) / h);
		return X[j] + h * steps;
	}

}
