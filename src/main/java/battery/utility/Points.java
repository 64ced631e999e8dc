/*
 * Builds a minimum spanning tree over the points (x, y) with Prim's method, starting from node 0.
 * S holds nodes in the order they join, and P holds the parent of the node at the same position.
 * Each node's emission distance is then the longest edge to its parent or to any child. row must
 * be set first.
 */
package battery.utility;

public class Points {

    public static int MAX_LENGHT = 1000;
    public static int[] x = new int[MAX_LENGHT];
    public static int[] y = new int[MAX_LENGHT];
    public static int row;
    public static int col;
    public static int[] S = new int[MAX_LENGHT];
    public static int[] P = new int[MAX_LENGHT];
    public static int S_length;
    public static double[] Emission = new double[MAX_LENGHT];
	
	public static void Prim() {
		S[0] = 0;
		P[0] = 0;
		S_length = 1;
		while(S_length<row) {
			ExtractMin();
			S_length = S_length+1;
		}
		ExtraxtEmission();
	}
	public static double ExtractMin() {
		// 1e6 acts as infinity, so an edge of that length or more is never chosen.
		double min = 1e6;
		for(int s=0;s<S_length;s++){
			for(int v=0;v<row;v++){
				// Keeps the shortest edge from any tree node to any node outside the tree.
				if(notInS(v) && (distance(S[s],v)< min)) {
					min = distance(S[s],v);
					S[S_length] = v;
					P[S_length] = S[s];
				}
			}
		}
		return min;
	}
	
	public static void ExtraxtEmission(){
		for(int s=0;s<row;s++) {
			// Node 0 is its own parent, so it starts at distance 0.
			Emission[S[s]] = distance(S[s],P[s]);			
		}
		for(int s=0;s<row;s++) {
			for(int j=0;j<row;j++){
				if(P[j] == S[s]){
					double d = distance(S[s],S[j]);
					if(Emission[S[s]] < d) Emission[S[s]] = d;
				}
			}
		}
		for(int s=0;s<row;s++) System.out.println("Sensor"+s+"  Emission distance: "+Emission[s]);
	}
	
	 public static boolean notInS(int node){
	 	int i;
	 	for(i=0;i<S_length;i++)
	 		if ( S[i] == node )
	 			return false;
	 	return true;
	}

	 public static double distance(int i, int j) {
		 return Math.sqrt((x[i]-x[j])*(x[i]-x[j])+(y[i]-y[j])*(y[i]-y[j]));
	 }
	
}
