/*
 * Finds the best buy and sell days for row id up to a given day. Slot 0 holds the buy day, slot 1
 * the sell day and slot 2 the cheapest day so far.
 */
package battery.utility;

public class Stock {
    public static int MAX_LENGHT = 1000;
    public static int[][] stock = new int[MAX_LENGHT][MAX_LENGHT];
    public static int row;
    public static int col;
    
	public static int[] extractStock(int id, int day){
		int[] maxBuy = new int[3];
		if(day==1) {
			maxBuy[0] = 0;
			maxBuy[1] = 1;
			if (stock[id][maxBuy[0]] <= stock[id][maxBuy[1]]) maxBuy[2] = maxBuy[0];
			else maxBuy[2] = maxBuy[1];
		} else {
			// Recursion is one level deep per day. E.g. prices 5, 3, 8 end with buy 1, sell 2.
			maxBuy = extractStock(id,day-1);
			if(stock[id][day]<stock[id][maxBuy[2]]) maxBuy[2] = day;
			else if (stock[id][day]-stock[id][maxBuy[2]] > stock[id][maxBuy[1]]-stock[id][maxBuy[0]]) {
				maxBuy[0] = maxBuy[2]; maxBuy[1] = day;
			}
		}
		return maxBuy;
	}

}
