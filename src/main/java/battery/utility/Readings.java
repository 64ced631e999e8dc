/*
 * Holds the parsed reading columns as static parallel arrays indexed by row. PrintReadings derives
 * the analysis window: minDate and maxDate become the midnights of the earliest and latest
 * readings, and datetime2 becomes each reading's milliseconds after minDate. minDate and maxDate
 * must be non-null before the call, because they are compared directly. Battery later reads these
 * values.
 */
package battery.utility;

import java.util.Date;

public class Readings {
  	public static int MAX_LENGHT = 300000;  
  	
  	// period of time for analysis
	public static String lateDate = "3/5/2100  00:00";
	public static String earlyDate = "3/5/2000  00:00";
  	
  	public static long[] reading = new long[MAX_LENGHT];
	public static long[] transmission = new long[MAX_LENGHT];
	public static long[] sensor = new long[MAX_LENGHT];
	public static Date[] datetime = new Date[MAX_LENGHT]; //real objects
	public static long[] datetime2 = new long[MAX_LENGHT]; //milliseconds since minDate
	public static long[] date = new long[MAX_LENGHT];
	public static long[] weekday = new long[MAX_LENGHT];
	public static long[] time = new long[MAX_LENGHT];
	public static Date[] transmissionTime = new Date[MAX_LENGHT];
	public static long[] batteryLevel = new long[MAX_LENGHT];
	public static int row;
	public static int col;
	public static Date minDate;
	public static Date maxDate;
	public static long minDate2;
	public static long maxDate2;
	
	public static void PrintReadings() {
			
		//set begin and end day for analysis
		for(int i=0; i<row;i++){
			// Copies, so the truncation below leaves the entries of datetime as they are.
			if(minDate.after(datetime[i])) minDate = new Date(datetime[i].getTime());
			if(maxDate.before(datetime[i])) maxDate = new Date(datetime[i].getTime());
		}
		// The truncation to midnight uses the default time zone.
		minDate.setSeconds(0);
		minDate.setMinutes(0);
		minDate.setHours(0);
		
		maxDate.setSeconds(0);
		maxDate.setMinutes(0);
		maxDate.setHours(0);
		
		minDate2 = minDate.getTime();
		maxDate2 = maxDate.getTime();
		
		for(int i=0; i<row;i++){
			// Offset from the first midnight, e.g. 06:30 on the first day gives 23,400,000 ms.
			datetime2[i] = datetime[i].getTime() - minDate2;

		}
	
	}
	
 /**
  * Prints every column of row i, separated by two spaces.
  */
 public static void print(int i) {
	    		System.out.print("Row"+i+"  ");
	    		System.out.print(reading[i]);
	    		System.out.print("  ");
	    		System.out.print(transmission[i]);
	    		System.out.print("  ");
	    		System.out.print(sensor[i]);
	    		System.out.print("  ");
	    		System.out.print(datetime[i]);
	    		System.out.print("  ");
	    		System.out.print(date[i]);
	    		System.out.print("  ");
	    		System.out.print(weekday[i]);
	    		System.out.print("  ");
	    		System.out.print(time[i]);
	    		System.out.print("  ");
	    		System.out.print(transmissionTime[i]);
	    		System.out.print("  ");
	    		System.out.print(batteryLevel[i]);
	    		System.out.println("  ");
	    }
}
