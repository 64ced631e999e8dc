package battery.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import battery.graph.GraphPanel;

public class ReadCSVTest {

	@BeforeClass
	public static void readShippedFiles() {
		// The panel has the files read, once per run.
		new GraphPanel();
	}

	@Test
	public void shippedFilesFillTheTables() {
		assertEquals(5, Battery.row);
		assertEquals(180, Readings.row);
		assertEquals(9, Readings.col);
		assertEquals(8, Points.row);
		assertEquals(3, Stock.row);
		assertEquals(15, Stock.col);
		assertEquals(36, Battery.lenght[0]);
	}

	@Test
	public void spikeIsSmoothedAndLevelAboveCapacityCapped() {
		// Sensor 101, 3/2 at 12:10: 3050 between 2730 and 2550.
		assertEquals(3050, Battery.level[0][17]);
		assertEquals(2640, Battery.levelNormal[0][17]);
		// Sensor 102 (capacity 2700), 3/3 at 16:10: 2730.
		assertEquals(2730, Battery.level[1][3]);
		assertEquals(2700, Battery.levelNormal[1][3]);
	}

	@Test
	public void averageDayHoldsTheLastReadingOfEachMinute() {
		// At 10:00 the last readings of sensor 101 are those of 08:10: 2440, 2450 and 2460.
		assertEquals(2450, AverageBattery.level[0][600]);
		// At 12:10: 2640, the smoothed 2640, and 2660.
		assertEquals(2646, AverageBattery.level[0][730]);
		// At 23:59 the readings of 22:10, the newest of each day: 2560, 2570 and 2580.
		assertEquals(2570, AverageBattery.level[0][1439]);
		// No reading comes before 00:10.
		assertEquals(0, AverageBattery.level[0][9]);
	}

	@Test
	public void minuteOfAReadingIsItsLocalTimeOutsideUtc() {
		TimeZone zone = TimeZone.getDefault();
		Date minDate = Readings.minDate;
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
			Readings.minDate = new Date(110, 2, 1);
			// One reading at 06:30 in the last sensor slot and day.
			Battery.levelOneDayL[29][30] = 1;
			Battery.datetimeOneDay[29][30][0] = (6 * 60 + 30) * 60000L;
			Battery.levelOneDay[29][30][0] = 500;
			Battery.extendLevel(29, 30);
			assertEquals(500, AverageBattery.levelOneDay[29][30][390]);
			assertEquals(0, AverageBattery.levelOneDay[29][30][389]);
		} finally {
			TimeZone.setDefault(zone);
			Readings.minDate = minDate;
			Battery.levelOneDayL[29][30] = 0;
		}
	}

	@Test
	public void bestBuyAndSellUpToADay() {
		// Stock 0: 20 21 19 21 17 14 18 15 16 12 16 15 11 8 10
		assertArrayEquals(new int[] { 5, 6, 13 }, Stock.extractStock(0, 14));
		assertArrayEquals(new int[] { 0, 1, 0 }, Stock.extractStock(0, 1));
	}
}
