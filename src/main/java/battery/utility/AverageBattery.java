/*
 * Shared per-sensor minute-of-day battery arrays; Battery fills the daily and averaged levels
 * here.
 */
package battery.utility;

public class AverageBattery {
	public static int MAX_SENSOR = 30;
	public static int MAX_LENGHT = 1440; // minutes of a day
	public static int[][] level = new int[MAX_SENSOR][MAX_LENGHT];
	public static int[][][] levelOneDay = new int[MAX_SENSOR][Battery.MAX_DAYS][MAX_LENGHT]; 
}
