/*
 * Checks the endurance model against the shipped Data files: table sizes and cells after
 * construction, the parse error for a word among numbers, colour blending, formatting of small
 * negatives and date parsing.
 */
package endu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class EnduModelTest {

	@Test
	public void modelReadsTheEnduranceFiles() {
		// Constructing the model reads the files; the assertions pin row count, one measure cell
		// and one date string as shipped.
		new EnduModel();
		assertEquals(40, ReadCSV.numRow);
		assertEquals(-999, ReadCSV.arrayMeasure[1].GetValue(10), 0);
		assertEquals("0/0/0", ReadCSV.strDate[20]);
		// Eight measures, each with 40 sphere actors.
		assertEquals(8, EnduModel.actorArray.length);
		assertEquals(40, EnduModel.actorArray[0].length);
		for (int i = 1; i < 19; i++)
			assertNotNull(EnduModel.xTextActor[i]);
		assertNotNull(EnduModel.planeActor);
	}

	@Test
	public void wordAmongTheNumbersRaisesItsError() throws Exception {
		EnduModel model = new EnduModel();
		Path file = Paths.get("Data/endurance.txt");
		// The shipped file is kept in memory and written back in finally, even when parsing
		// throws.
		byte[] shipped = Files.readAllBytes(file);
		try {
			Files.write(file, "NUMBER_POINTS 3\nSCA\n1.5 abc 2\n".getBytes());
			model.parseFile();
			fail("no error");
		} catch (IOException e) {
			assertEquals("Line 3. Looking for number got word 'abc'.", e.getMessage());
		} finally {
			Files.write(file, shipped);
		}
	}

	@Test
	public void orangeBlendsFromItsOwnBase() {
		// Colour 6 is orange in COLORS; at blend 0 its red component is 253/255.
		assertEquals(0.998, util.getRGB(0, 6, 1.0)[0], 1e-3);
		assertEquals(253 / 255.0, util.getRGB(0, 6, 0.0)[0], 1e-9);
	}

	@Test
	public void formatDoubleKeepsTheSignBetweenMinusOneAndZero() {
		assertEquals("-0.5", util.formatDouble(-0.5));
	}

	@Test
	public void parseDateReadsMonthAndTwentyFourHours() {
		Calendar c = new GregorianCalendar();
		// The month comes first and the hour is on a 24-hour clock, so 12 stays noon.
		c.setTime(ReadCSV.parseDate("03/05/2010 12:20:30"));
		assertEquals(2010, c.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
		assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(12, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(20, c.get(Calendar.MINUTE));
		assertEquals(30, c.get(Calendar.SECOND));
	}
}
