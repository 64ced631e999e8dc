package clustering.kmeans;

import java.util.Vector;

/**
 * Cluster.java
 * Object to store the data points of a cluster, its centroid
 * and the sum of square errors of its points.
 * 
 */

public class Cluster
{
    private String mName;						//name of the cluster
    private Centroid mCentroid;					//the centroid of the cluster
    private double mSumSqr;						//sum of square errors of the member points
    private Vector<DataPoint> mDataPoints = new Vector<DataPoint>();	//member data points

    //constructor
    public Cluster( String name )
    {
        mName = name;
    }

    /**
     * Adds a data point; the point measures its distance to this cluster's centroid.
     */
    public void addDataPoint( DataPoint dp )
    {
        dp.setCluster( this );
        mDataPoints.addElement( dp );
        calcSumOfSquares();
    }

    public void removeDataPoint( DataPoint dp )
    {
        mDataPoints.removeElement( dp );
        calcSumOfSquares();
    }

    public int getNumDataPoints()
    {
        return mDataPoints.size();
    }

    public DataPoint getDataPoint( int pos )
    {
        return mDataPoints.elementAt( pos );
    }

    public Vector<DataPoint> getDataPoints()
    {
        return mDataPoints;
    }

    public void setCentroid( Centroid c )
    {
        mCentroid = c;
    }

    public Centroid getCentroid()
    {
        return mCentroid;
    }

    /**
     * Sums the squares of the current Euclidean distances of the member points to the centroid.
     */
    public void calcSumOfSquares()
    {
        double temp = 0.0;

        for( int i=0; i < mDataPoints.size(); ++i )
        {
            temp += Math.pow( mDataPoints.elementAt(i).getCurrentEuDt(), 2 );
        }

        mSumSqr = temp;
    }

    public double getSumSqr()
    {
        return mSumSqr;
    }
}	// ends Cluster.java
