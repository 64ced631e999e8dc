/*
 * Turns the rows in Readings into per-sensor battery series, flattens spikes, splits each series
 * into calendar days, spreads each day over 1440 minute slots and averages the days into
 * AverageBattery.level. All state is static and shared. PrintBattery runs getlevel,
 * normalizeBatteryLevel and averageBatteryLevel in that order because each reads arrays the one
 * before fills. row, sensorID and capacity must already be set, and Readings.minDate, maxDate and
 * datetime2 must hold the values PrintReadings computes.
 */
package battery.utility;

import java.util.Date;

public class Battery {
	public static int MAX_SENSOR = 30;
	public static int MAX_DAYS = 31;
	public static int MAX_LENGHT = 10000;
	public static long[] sensorID = new long[MAX_SENSOR];
	public static long[] capacity = new long[MAX_SENSOR];
	public static int row;
	
	
	public static long[][] level = new long[MAX_SENSOR][MAX_LENGHT];
	public static int[][][] levelOneDay = new int[MAX_SENSOR][MAX_DAYS][1440];
	public static int[][] levelAverageDay = new int[MAX_SENSOR][1440];
	public static int[][] levelOneDayL = new int[MAX_SENSOR][MAX_DAYS];
	public static long[][] levelNormal = new long[MAX_SENSOR][MAX_LENGHT];
	public static Date[][] datetime = new Date[MAX_SENSOR][MAX_LENGHT]; //real objects
    public static long[][][] datetimeOneDay = new long[MAX_SENSOR][MAX_DAYS][1440];
	public static long[][] datetime2 = new long[MAX_SENSOR][MAX_LENGHT];
	
	public static int[] lenght = new int[MAX_SENSOR];
	
	 /**
	  * Linear search over the first row sensor IDs; the int argument is widened to long for the
	  * comparison, and -1 means no match.
	  */
	 public static int getIndex(int s){
	    	for(int i=0;i<row;i++){
	    		if (s == sensorID[i]){
	    			return i;
	    		}
	    	}
	    	return -1;
	    }
	 
	 public static void PrintBattery() {
		 getlevel();
		 normalizeBatteryLevel();
		 averageBatteryLevel();
					
	  }
	 
	//get battery level for each sensor (data from readings) 
	 public static void getlevel(){
		 // Each sensor scans every reading, so its series keeps the order of the Readings rows.
		 for(int i=0;i<row;i++){
			 int index = 0;
			 for(int j=0; j<Readings.row; j++){
				 if(sensorID[i] == Readings.sensor[j]){
					 level[i][index] = Readings.batteryLevel[j];
					 datetime[i][index] = Readings.datetime[j];
					 datetime2[i][index] = Readings.datetime2[j];
					 index++;
				 }
			 }
			 lenght[i] = index;
			 System.out.println("battery:  " + sensorID[i] + " lenght[i]:  " + lenght[i]);

		 }
	 }
	 
	 //smooth the bat level by averaging the increased nodes larger than a threshold value;
	 public static void normalizeBatteryLevel(){

		 for(int i=0;i<row;i++){
			 // The first and last samples have no neighbour on both sides, so they are copied
			 // unchanged.
			 if(lenght[i] >= 1){
				levelNormal[i][0] = level[i][0];
				levelNormal[i][lenght[i]-1] = level[i][lenght[i]-1];
			 }
			 int max = 100; // threshold for an increase to be treated as a spike
			 for(int j=1; j<lenght[i]-1;j++){
				 // Single-sample spike: a value more than 100 above both neighbours becomes their
				 // mean, e.g. 500, 900, 510 gives 505.
				 if((level[i][j] > (level[i][j-1]+max)) && (level[i][j] > (level[i][j+1]+max))){
					 levelNormal[i][j] = (level[i][j-1] + level[i][j+1])/2;
				 }
				 
				 else if((j<lenght[i]-2) && (level[i][j] > (level[i][j-1]+max)) && (level[i][j+1] > (level[i][j+2]+max))){
					 // Two-sample spike: both samples become the mean of the outer neighbours,
					 // e.g. 500, 900, 910, 520 gives 510 for both.
					 levelNormal[i][j] = (level[i][j-1] + level[i][j+2])/2;
					 levelNormal[i][j+1] = (level[i][j-1] + level[i][j+2])/2;
					 // The sample at j+1 is already written, so the loop skips it.
					 j=j+1;
				 }
				 
				 else levelNormal[i][j] = level[i][j];
			 }
			 
			 for(int j=0; j<lenght[i]; j++){
				 // Smoothed values are capped at the sensor's capacity.
				 if(levelNormal[i][j] > capacity[i]) levelNormal[i][j] = capacity[i];
			 }
		 }
	 }
	 
	 
	 public static void averageBatteryLevel(){
		 for(int s=0;s<row;s++){
			 // Each day window is [date1, date2), starting at the midnight stored in minDate;
			 // separate Date copies keep minDate itself unchanged.
			 Date date1 = new Date(Readings.minDate.getTime());
			 Date date2 = new Date(Readings.minDate.getTime());
			 date2.setDate(date1.getDate()+1);
			 int i=0;
			 // maxDate is a midnight, so the last day is still included; i counts days from zero.
			 while(!date1.after(Readings.maxDate)){	
				 int count = 0;
				 for(int j =0;j<lenght[s];j++){
					 if(!datetime[s][j].before(date1) && datetime[s][j].before(date2)){
						 levelOneDay[s][i][count] = (int)levelNormal[s][j];
						 datetimeOneDay[s][i][count] = datetime2[s][j];
						 count++;
					 }
				 }
				 levelOneDayL[s][i] = count;
				 date1.setDate(date1.getDate()+1);
				 date2.setDate(date1.getDate()+1);
				 i++;	 
			 }
		 }
		 // extend the levelOneDay array to 1440 for all sensor and days;
		 for(int i=0;i<row;i++){
			 for(int j=0;j<MAX_DAYS;j++){
				 extendLevel(i,j);
			 }
		 }
				
		 //add all level of a day to average level
		 int[] workingDays = new int[MAX_SENSOR];
		 
		 for(int i=0; i<row; i++){
			 for(int j=0;j<MAX_DAYS;j++){
				 // Only days with more than 10 readings are summed and counted.
				 if (levelOneDayL[i][j] > 10) {
				 	average(i,j); 
				 	workingDays[i]++;
				 }
					 
			 }
		 }
		 
		//calculate the average value
		 for(int i=0;i<row;i++){
			 for(int j=0;j<AverageBattery.MAX_LENGHT;j++){
				 if(workingDays[i] > 0){
					 // Integer division by the number of counted days, e.g. sums of 1500 over 2
					 // days give 750.
					 AverageBattery.level[i][j] = AverageBattery.level[i][j] / workingDays[i];
				 }
			 }
		 }
	 }
	 
	//extend one day battery level data into 1440 minute entries of the AverageBattery.levelOneDay array
	 public static void extendLevel(int s, int n){
		 // Fills slots downward from 1439. Each reading writes its level from the lowest unfilled
		 // slot pre down to its own minute m1, and a reading whose minute lies above pre writes
		 // nothing. E.g. readings at 11:00 (660) and then 10:00 (600) fill 1439..660 and 659..600.
		 int pre = AverageBattery.MAX_LENGHT-1;
		 for(int j=0; j<levelOneDayL[s][n];j++){
			 Date d = new Date(Readings.minDate.getTime() + datetimeOneDay[s][n][j]);
			 // The stored offset counts from Readings.minDate, so hour and minute are read from the
			 // reading's own time in the default time zone.
			 int h = d.getHours();
			 int m = d.getMinutes();
			 // Minute of the day, e.g. 13:25 gives 805.
			 int m1 = h*60+m;
			 for(int i = pre; i>=m1; i--){
				 AverageBattery.levelOneDay[s][n][i] = levelOneDay[s][n][j];
				 pre--;
			 }
		 }
		 
		 // Slots before the earliest covered minute, or every slot on a day with no readings, are
		 // set to zero.
		 for(int i=pre;i>=0;i--){
			 AverageBattery.levelOneDay[s][n][i] = 0;
			 pre--;
		 }
	 }
	 
	 /**
	  * Adds one day's 1440 slots to the running sum; averageBatteryLevel divides by the day count
	  * afterwards.
	  */
	 public static void average(int s,int d){
		 for(int i=0; i<AverageBattery.MAX_LENGHT; i++){
			 AverageBattery.level[s][i] = AverageBattery.level[s][i] + AverageBattery.levelOneDay[s][d][i];
		 }
	 }
	 
	 
	/**
	 * Lists each sensor's row, ID and capacity.
	 */
	public static void print() {
		  for(int i=0;i<row;i++){
		    	System.out.print("Row"+i+"  ");
		    	System.out.print(sensorID[i]);
		    	System.out.print("  ");
		    	System.out.print(capacity[i]);
		    	System.out.println("  ");
		    	
		    }
	  }
}
