package clustering.kmeans;

/**
 * Centroid.java
 * Object to store the details of the centroid of 
 * a cluster.
 * 
 */

public class Centroid
{
    static final int MINUTES_OF_A_DAY = 1440;
     
    /**
     * The constructor keeps the passed array, and calcCentroid writes the means into that same
     * array.
     */
    private double[] mBatteryLevel;	//data values of the center point
     
    private Cluster mCluster;				//the cluster represented by the centroid
     
    //constructor
    public Centroid( double[] levels )
    {
        //set the values of the centroid data points
        mBatteryLevel = levels;
    }
         
    /**
     * Given the data values of all of the member data points,
     * recalculates the data values of the centroid
     */
    public void calcCentroid()
    {
        //get the total number of points in the cluster
        int numDP = mCluster.getNumDataPoints();
         
        //temp values of data points that we will use to calculate the average
        //after we do so, we will alter the data points which consists this
        //centroid as a center point.
        double[] tempBatteryLevel;
         
        //initialize the co-ordinate of the Centroid
        tempBatteryLevel = new double[MINUTES_OF_A_DAY];
         
        // setCluster must be called before this. Java already zeroes new arrays, so this loop only
        // states the starting value.
        for( int m=0; m < MINUTES_OF_A_DAY; ++m )
        {
            tempBatteryLevel[m] = 0.0; 
        }
         
        //calculate mean of all of the members of the representative cluster for this centroid
        for( int i=0; i < numDP; ++i )
        {
            //set the new co-ordinates of temporary instances
            for( int m=0; m < MINUTES_OF_A_DAY; ++m )
            {
                tempBatteryLevel[m] += mCluster.getDataPoint(i).getBatteryLevel()[m];
            }
        }
         
        //calculate the mean
        for( int m=0; m < MINUTES_OF_A_DAY && numDP > 0; ++m )
        {
            // A cluster with no member points keeps its previous centroid.
            mBatteryLevel[m] = tempBatteryLevel[m] / numDP;
        }
         
        //recalculate the new Euclidean distance from each of the data points
        //to the center
        for( int i=0; i< numDP; ++i )
        {
            // Each member caches its distance to this centroid, so those distances must be
            // refreshed after the mean moves.
            mCluster.getDataPoint(i).calcEuclideanDistance();
        }
         
        //recalculate the sum of square errors in the present cluster
        mCluster.calcSumOfSquares();
    }
     
    /**
     * Sets the cluster of the representative centroid
     * @param c The cluster represented by this centroid
     */
    public void setCluster( Cluster c )
    {
        // JCA sets this link and the cluster's centroid together.
        mCluster = c;
    }
     
    /**
     * Retrieves the cluster of the representative centroid
     */
    public Cluster getCluster()
    {
        return mCluster;
    }
     
    /**
     * Retrieves the battery level values of the centroid data point
     */
    public double[] getBatteryLevel()
    {
        return mBatteryLevel;
    }
     
    /**
     * Prints the first data value of this centroid.
     */
    public String print()
    {
    	// Only minute 0 is shown.
    	return "(" + ( getBatteryLevel() )[0] + ")";
    }
     
}	// ends Centroid.java
