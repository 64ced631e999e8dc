package clustering.kmeans;

/**
 * DataPoint.java
 *
 * A class to store all of the necessary information pertaining to the present data point.
 * 
 */

public class DataPoint 
{
	static final int MINUTES_OF_A_DAY = 1440;
   //given details
   private int mSensorId;		        //identification number of the data point
        
   /**
    * The array is kept as passed and must have at least MINUTES_OF_A_DAY entries.
    */
   private int[] mBatteryLevel;		//data values of the data point, daily battery level
     
   //other
   private double mEuDt;				//current Euclidean distance from centroid
    
   private Cluster mCluster;			//current cluster to which the data point is assigned       
     
   //constructor, requires an identification number and the battery level vector
   public DataPoint( int id, int[] levels )
   {
		//store data values
       mSensorId = id;
       mBatteryLevel = levels;
       // Stays null until setCluster runs, and calcEuclideanDistance cannot run before then.
       mCluster = null;
   }
    
   //updates the present cluster of the representative data point
   public void setCluster( Cluster c )
   {
		//set the cluster of the present data point
       mCluster = c;
       
       //recalculate the Eu distance to the new cluster's centroid
       calcEuclideanDistance();
   }
   
   /**
    * Recalculates the Euclidean distance from the representative
    * point from the cluster centriod.
    * 
    * Assumes that the data point is associated with a cluster (!null).
    */
   public void calcEuclideanDistance()
   {
		double temp = 0;
       
       //calculate the summation (outside radical)
       for( int m=0; m < MINUTES_OF_A_DAY; ++m )
       {
			// The int level is promoted to double before the subtraction, so differences are not
			// truncated.
			temp += Math.pow( mBatteryLevel[m] - mCluster.getCentroid().getBatteryLevel()[m], 2 );
       }
       
       //calculate the square root (summation of Eu distance)
       mEuDt = Math.sqrt( temp );
   }
    
   /**
    * This method performs the same functionality to the previous method,
    * however rather than requiring the DataPoint to be assigned to a cluster
    * with a centroid, it allows the comparison to a centroid as an input to the
    * method.
    * 
    * This method can be used as a testing function, when the DataPoint is
    * unassigned.
    */
   public double testEuclideanDistance( Centroid c )
   {        
		double temp = 0;
		
		//calculate the summation (outside radical)
		for( int m=0; m < MINUTES_OF_A_DAY; ++m )
		{
			// Uses the same formula as calcEuclideanDistance but leaves mEuDt and mCluster
			// unchanged.
			temp += Math.pow( mBatteryLevel[m] - c.getBatteryLevel()[m], 2 );
		}
		
		//calculate the square root (summation of Eu distance)
		return Math.sqrt( temp );
   }
        
   //get the battery level of the data point
   public int[] getBatteryLevel()
   {
    	return mBatteryLevel;
   }
      
   //get the cluster to which the data point is assigned
   public Cluster getCluster()
   {
    	return mCluster;
   }
   
   //get the current Euclidean distance (from cluster centriod)
   public double getCurrentEuDt()
   {
    	// Holds the value from the last calcEuclideanDistance and is not recomputed on read.
    	return mEuDt;
   }
     
   //get the identification number of the present data point
   public int getSensorId()
   {
    	return mSensorId;
   }
}	// ends DataPoint.java
