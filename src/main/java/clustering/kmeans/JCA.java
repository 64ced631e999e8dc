package clustering.kmeans;

import java.util.Vector;

/**
 * JCA.java
 * 
 * class which utilizes the K-means algorithm
 * 
 */

public class JCA 
{
    /**
     * Centroid snapshots, k per recorded step; an entry's index is step * k + cluster.
     */
    Vector<double[]> clusterCentroids = new Vector<double[]>();

    /**
     * Sensor ids of each cluster, indexed the same way as clusterCentroids.
     */
    Vector<int[]> arrayClusters = new Vector<int[]>();

    /**
     * One SWCSS value per recorded step.
     */
    Vector<Double> errors = new Vector<Double>();

    static final int MINUTES_OF_A_DAY = 1440;

    //instance variables
    private Cluster[] clusters;			//declare an array of cluster objects

    /**
     * Number of full passes over all points after the first recompute.
     */
    private int miter;					//the number of iterations for the JCA algorithm
    private Vector<DataPoint> mDataPoints = new Vector<DataPoint>();	//set (vector) of DataPoint objects
    /**
     * Changes only inside calcSWCSS.
     */
    private double mSWCSS;				//within cluster constant sum of squares

    //constructor
    public JCA( int k, int iter, Vector<DataPoint> dataPoints )
    {
        //instantiate the cluster
        clusters = new Cluster[k];

        //also instantiate each Cluster in the clusters array
        for( int i=0; i<k; ++i )
        {
            clusters[i] = new Cluster( "Cluster" + i );
        }

        //store the number of iterations
        miter = iter;

        //obtain reference to all of the data points
        mDataPoints = dataPoints;
    }

    /**
     * Calculates the sum of square errors within all clusters.
     */
    private void calcSWCSS()
    {
        //store the sum of all square SWCSS errors
        double temp = 0.0;

        //sum up all the costs from the cluster
        for( int i=0; i<clusters.length; ++i )
        {
            temp += clusters[i].getSumSqr();
        }

        //store the calculated summation
        mSWCSS = temp;
    }

    /**
     * Main function for the JCA
     */
    public void startAnalysis()
    {
        //step 1: initialize cluster centriods
        setInitialCentroids();

        //counter variables which are used to maintain the current iteration
        int n=0;

        //Used to register the clusters to which the data points
        //are associated, distributing them round-robin.
        while( n < mDataPoints.size() )
        {
            // Round-robin: point n goes to cluster n mod k, e.g. with 5 points and k = 2, cluster
            // 0 gets 0, 2, 4 and cluster 1 gets 1, 3.
            for( int l=0; l<clusters.length; ++l )
            {
                clusters[l].addDataPoint( mDataPoints.elementAt( n++ ) );

                // After the last point is placed, step 0 is recorded; break leaves the for, and
                // the while then ends because n has reached the size.
                if( n >= mDataPoints.size() ) 
                { 
                    //output to the console
                    System.out.println( "Default registering data to clusters" );

                    for( int k=0; k<clusters.length; ++k )
                    {
                        arrayClusters.add(
                                saveCurrentClusterInfo( clusters, k )
                                );
                        // clone is needed because calcCentroid overwrites centroid arrays in
                        // place; without it, every snapshot would show the latest values.
                        clusterCentroids.add( 
                        		clusters[k].getCentroid().getBatteryLevel().clone()
                                );                    		
                    }

                    //output cluster data
                    for( int l1=0; l1<clusters.length; ++l1 )
                    {
                        System.out.println( "Cluster " + l1 + ": " );
                        System.out.println( "Has Centroid: " );
                        System.out.println( (clusters[l1].getCentroid()).print() );
                        System.out.print( "Has sensors: " );

                        // These are the first k entries, so they describe step 0.
                        for( int i=0; i<arrayClusters.elementAt(l1).length; ++i )
                        {
                            System.out.print( arrayClusters.elementAt(l1)[i] + ", " );
                        }

                        System.out.println();
                    }

                    System.out.println();

                    // The error at this point is measured against the initial centroids.
                    calcSWCSS();
                    errors.add( getSWCSS() );                

                    //output error
                    System.out.println( "Error: " + mSWCSS + "\n" );

                    break; 
                }
            }
        }

        //recalculate the centriods from the assigned data points
        for( int l=0; l<clusters.length; ++l )
        {
            (clusters[l].getCentroid()).calcCentroid();
        }

        // Step 1 records the clusters after the first mean recompute.
        for( int k=0; k<clusters.length; ++k )
        {
            arrayClusters.add(
                    saveCurrentClusterInfo( clusters, k )
                    );
            clusterCentroids.add( 
            		clusters[k].getCentroid().getBatteryLevel().clone()
                    );                    
        }

        //output cluster data
        for( int l=0; l<clusters.length; ++l )
        {
            System.out.println( "Cluster " + l + ": " );
            System.out.println( "Has Centroid: " );
            System.out.println( (clusters[l].getCentroid()).print() );
            System.out.print( "Has sensors: " );

            for( int i=0; i<clusters[l].getNumDataPoints(); ++i )
            {
                System.out.print( 
                		clusters[l].getDataPoint(i).getSensorId() + ", " 
                		);
            }

            System.out.println();
        }

        calcSWCSS();
        errors.add( getSWCSS() );
        
                
        //output error
        System.out.println( "Error: " + mSWCSS );
        System.out.println();

        //loop for miter iterations and optimize the cluster
        for( int i=0; i<miter; ++i )
        {
            // Each pass tests every point against every centroid.
            for( int j=0; j<clusters.length; ++j )
            {
                //do the following for all of the mAssociatedPoints
                //and determine the closeness of centroids...
                //if data point is not a closest rep., move it!.
                for( int k=0; k<clusters[j].getNumDataPoints(); ++k )
                {
                    //create sample data point
                    double tempEuDt = clusters[j].getDataPoint(k).getCurrentEuDt();
                    Cluster tempCluster = null;

                    //Check to see if any other cluster is closer...
                    //if so, put it in the other cluster
                    boolean matchFoundFlag = false;

                    for( int l=0; l<clusters.length; ++l )
                    {
                        // The comparison starts from the point's cached distance and uses strict
                        // >, so on a tie the point stays in its cluster.
                        if( tempEuDt > clusters[j].getDataPoint(k).testEuclideanDistance( clusters[l].getCentroid() ) )
                        {
                            tempEuDt = clusters[j].getDataPoint(k).testEuclideanDistance( clusters[l].getCentroid() );
                            tempCluster = clusters[l];
                            matchFoundFlag = true;
                        }
                    }

                    //if a matching centroid (to the current data point) is found,
                    //append data point to the cluster, and remove from old cluster.
                    if( matchFoundFlag )
                    {
                        //Append the data point to the new cluster
                        tempCluster.addDataPoint( clusters[j].getDataPoint(k) );

                        //Delete the data point from the old cluster; the next point
                        //shifts into index k, so k is stepped back to test it too
                        clusters[j].removeDataPoint( clusters[j].getDataPoint(k) );
                        --k;

                        //Recalculate the centriod for all of the clusters...
                        for( int m=0; m<clusters.length; ++m )
                        {
                            // All centroids are recomputed after every move, so later checks in
                            // the same pass use the updated means.
                            clusters[m].getCentroid().calcCentroid();
                        }

                        //Added one element to the main vector
                        //of all of the clusters centriods and 
                        //data points.
                        for( int m=0; m<clusters.length; ++m )
                        {
                            // Every move adds one recorded step of k entries.
                            arrayClusters.add(
                                    saveCurrentClusterInfo( clusters, m )
                                    );
                            
                            clusterCentroids.add(
                            		clusters[m].getCentroid().getBatteryLevel().clone()
                            		);
                            
                        }

                        //output cluster data
                        for( int l=0; l<clusters.length; ++l )
                        {
                            System.out.println( "Cluster " + l + ": " );
                            System.out.println( "Has Centroid: " );
                            System.out.println( (clusters[l].getCentroid()).print() );
                            System.out.print( "Has sensors: " );

                            for( int m=0; m<clusters[l].getNumDataPoints(); ++m )
                            {
                                System.out.print( 
                                		clusters[l].getDataPoint(m).getSensorId() + ", " 
                                		);
                            }

                            System.out.println();
                        }
                        
                        System.out.println();

                        calcSWCSS();
                        errors.add(getSWCSS());

                        //output error
                        System.out.println( "Error: " + mSWCSS + "\n" );
                    }
                }
            }

        }
    }

    /**
     * Retrieves the cluster output in the form of an 
     * array of vectors
     * 
     * @return Vector[] - an array of cluster object information
     */
    
    public Vector[] getClusterOutput()
    {
        Vector[] v = new Vector[clusters.length];

        for( int i=0; i<clusters.length; ++i )
        {
            v[i] = clusters[i].getDataPoints();
        }

        return v;
    }
    
    /**
     * Retrieves the centroids of all clusters.
     * 
     * @return an array with the centroid of each cluster
     */
    public Centroid[] getCentroids()
    {
    		Centroid[] c = new Centroid[clusters.length];
    		
    		for( int i=0; i<clusters.length; ++i )
    		{
    			c[i] = clusters[i].getCentroid();
    		}
    		
    		return c;
    }

    /**
     * Places the initial centroids evenly spaced between the minimum
     * and maximum battery level of each minute of the day.
     */
    private void setInitialCentroids()
    {
        // Requires at least one data point, because the min and max lookups read element 0.
        for( int n=1; n<=clusters.length; ++n )
        {
            double[] tempBatteryLevel = new double[MINUTES_OF_A_DAY];
            
            for( int m=0; m < MINUTES_OF_A_DAY; ++m )
            {
            		// Centroid n sits at n / (k + 1) of the way from the minimum to the maximum,
            		// e.g. k = 3, min 200 and max 1000 give 400, 600 and 800.
            		tempBatteryLevel[m] = ( getMaxBatteryLevel( m ) - getMinBatteryLevel( m ) )/(  (clusters.length) + 1 ) * n + getMinBatteryLevel( m );	
            }
            
            Centroid c1 = new Centroid( tempBatteryLevel );

            System.out.println( "Centroid " + (n-1) + c1.print() );
            
            clusters[n-1].setCentroid( c1 );
            c1.setCluster( clusters[n-1] );
        }

        System.out.println( "---------------------------------------" );
    }
    
    /**
     * Finds and returns the absolute maximum battery level within the entire set
     * of data points dependant of the day's minute.
     * 
     * @param m - the minute of the day
     * @return the abs. max battery level
     */
    private double getMaxBatteryLevel( int m )
    {
        // Starts from the first point; the loop still checks every point including that one.
        double temp = mDataPoints.elementAt(0).getBatteryLevel()[m];
        
        for( int i=0; i<mDataPoints.size(); ++i )
        {
            DataPoint dp = mDataPoints.elementAt(i);
            temp = ( dp.getBatteryLevel()[m] > temp ) ? dp.getBatteryLevel()[m] : temp; 
        }
        
        return temp;
    }

    /**
     * Finds and returns the absolute minimum battery level within the entire
     * set of data points dependent of the day's minute.
     * 
     * @param m - the minute of the day
     * @return the abs. min battery level
     */
    private double getMinBatteryLevel( int m )
    {
        double temp = mDataPoints.elementAt(0).getBatteryLevel()[m];

        for( int i=0; i<mDataPoints.size(); ++i )
        {
            DataPoint dp = mDataPoints.elementAt(i);
            temp = ( dp.getBatteryLevel()[m] < temp ) ? dp.getBatteryLevel()[m] : temp; 
        }

        return temp;
    }

    public int getKValue()
    {
    		return clusters.length;
    }
    
    public int getIterations()
    {
        return miter;
    }
     
    public int getTotalDataPoints()
    {
        return mDataPoints.size();
    }
    
    public double getSWCSS()
    {
        return mSWCSS;
    }

    public Cluster getCluster( int pos )
    {
        return clusters[pos];
    }

    /**
     * Ids appear in the cluster's current order, and an empty cluster gives a zero-length array.
     */
    public int[] saveCurrentClusterInfo( Cluster[] clusters, int clusterID )
    {
        int ndp = clusters[clusterID].getNumDataPoints();

        int[] temp = new int[ndp];

        for( int i=0; i<ndp; ++i )
        {
        		temp[i] = clusters[clusterID].getDataPoint(i).getSensorId();
        }

        return temp;
    }

    public int[] decode( int loopId, int clusterId )
    {
        // Step 0 is the round-robin assignment, step 1 follows the first recompute, and each later
        // step is one move, e.g. k = 3, loop 2, cluster 1 gives index 7.
        clusterId += loopId * getKValue();

        return arrayClusters.elementAt( clusterId );
    }
    
    
    public double[] getCentroidData( int loopId, int clusterId )
    {
    	    clusterId += loopId * getKValue();
        
        // Returns a copy, so callers cannot change the recorded history.
        double[] temp = new double[clusterCentroids.elementAt( clusterId ).length];
        
        for( int i=0; i<clusterCentroids.elementAt( clusterId ).length; ++i )
        {
        		temp[i] = clusterCentroids.elementAt( clusterId )[i];
        }

        return temp;
    }
    
    public int getLoopsNumber()
    {
        // Exact, because arrayClusters always grows by k entries per step.
        return arrayClusters.size() / getKValue();
    }

    public double getErrors( int loopId )
    {
        return errors.elementAt( loopId );
    }
}     	//ends JCA.java
