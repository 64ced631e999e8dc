/*
 * Checks endu.Matrix arithmetic on non-square and square matrices, the inverse, tab-separated
 * printing, and the MatrixDimensionError thrown when sizes do not fit.
 */
package endu;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MatrixTest {

	/**
	 * The size is taken from the first row, so every row must be that long.
	 */
	static Matrix matrix(double[][] rows) {
		Matrix m = new Matrix(rows.length, rows[0].length);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < rows[0].length; j++)
				m.setCell(i, j, rows[i][j]);
		return m;
	}

	static void assertCells(double[][] expected, Matrix m) {
		assertEquals(expected.length, m.rows());
		assertEquals(expected[0].length, m.cols());
		for (int i = 0; i < expected.length; i++)
			for (int j = 0; j < expected[0].length; j++)
				assertEquals(expected[i][j], m.cell(i, j), 1e-9);
	}

	@Test
	public void productSumAndDifferenceOfNonSquareMatrices() {
		Matrix a = matrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Matrix b = matrix(new double[][] { { 7, 8 }, { 9, 10 }, { 11, 12 } });

		// The first cell is 1·7 + 2·9 + 3·11 = 58.
		assertCells(new double[][] { { 58, 64 }, { 139, 154 } }, Matrix.mult(a, b));
		assertCells(new double[][] { { 2, 4, 6 }, { 8, 10, 12 } }, Matrix.add(a, a));
		// The copy constructor gives equal cells, so the difference is all zeros.
		assertCells(new double[][] { { 0, 0, 0 }, { 0, 0, 0 } }, Matrix.subtract(a, new Matrix(a)));
		assertCells(new double[][] { { -1, -2, -3 }, { -4, -5, -6 } }, a.mult(-1.0));

		Matrix block = new Matrix(1, 2);
		// subcopy fills the 1 by 2 block from the top-left of a.
		block.subcopy(a);
		assertCells(new double[][] { { 1, 2 } }, block);
	}

	@Test
	public void inverseTimesMatrixIsIdentity() {
		Matrix a = matrix(new double[][] { { 0, 2, 1 }, { 1, 1, 0 }, { 3, 0, 4 } });
		assertCells(new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } }, a.mult(a.inverse()));
	}

	@Test
	public void printWritesOneLinePerRow() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		matrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } }).print(new PrintStream(out, true));
		// Carriage returns are removed, so the check holds whatever the line separator.
		assertEquals("1.0\t2.0\t3.0\t\n4.0\t5.0\t6.0\t\n", out.toString().replace("\r", ""));
	}

	@Test
	public void sizeMismatchThrows() {
		Matrix a = new Matrix(2, 3);
		// Each op mismatches: add and subtract need equal sizes, mult needs a's 3 columns to match
		// 2 rows, copy gets a 3 by 3, and subcopy asks 3 by 3 from a 2 by 3.
		Matrix[] wrong = { new Matrix(2, 2), new Matrix(3, 3) };
		Runnable[] ops = { () -> a.add(wrong[0]), () -> a.subtract(wrong[0]), () -> a.mult(wrong[0]),
				() -> a.copy(wrong[1]), () -> new Matrix(3, 3).subcopy(a) };
		for (Runnable op : ops) {
			try {
				op.run();
				// An AssertionError is not a MatrixDimensionError, so it escapes the catch and
				// fails the test.
				throw new AssertionError("no MatrixDimensionError");
			} catch (MatrixDimensionError expected) {
			}
		}
	}
}
