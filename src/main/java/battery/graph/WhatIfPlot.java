/*
 * Extends the Ptolemy Plot with drawing helpers, zoom and save actions, and rescale notification.
 * The draw methods fill datasets from static arrays in Battery, AverageBattery, Stock and Points,
 * and from the clustering object GraphPanel.jca, so that state must be filled before they are
 * called. Series that need several datasets are spread over dataset indices in steps of 11. A
 * right click opens a popup that restores the full view, zooms in or out about the centre, or
 * saves the plot as PNG or EPS. Every change of X or Y range, including those made by zooming,
 * notifies the registered RescaleListeners.
 */
package battery.graph;

import battery.utility.AverageBattery;
import battery.utility.Battery;
import battery.utility.Points;
import battery.utility.Stock;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileFilter;

import ptolemy.plot.Plot;

/**
 * Plot overriding for stanadard Ptolemy Plot
 * 
 * <p>
 * Title: Standard GraphCanvas
 * 
 * <p>
 * Description: Standard prepared GraphCanvas object
 * 
 * @category comp_graphics
 */
public class WhatIfPlot extends Plot {

	/**
	 * Zoom in multiplies the visible width and height by this factor and zoom out divides by it,
	 * so with 0.5 the view halves or doubles about its centre.
	 */
	public static final double PLOT_ZOOM_FACTOR = 0.5;

	/**
	 * x-axis values
	 */
	private long xAxis[];

	/**
	 * Built once in the constructor and reused for every right click.
	 */
	private PlotPopupMenu popup;
	/**
	 * Listeners are called in the order they were registered, and a listener added twice is called
	 * twice.
	 */
	private Vector<RescaleListener> listeners = new Vector<RescaleListener>();

	/**
	 * Called after every setXRange or setYRange on this plot, once per call.
	 */
	public interface RescaleListener {
		public void Rescaled();
	}
	
	/**
	 *
	 * @param xAxis The x-axis values
	 */
	public WhatIfPlot(long xAxis[]) {
		super();
		popup = new PlotPopupMenu();
		// Keeps the caller's array reference, so later changes to that array change what draw
		// plots and how many values it expects.
		this.xAxis = xAxis;
		this.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Only the right button (BUTTON3) opens the menu, placed at the click position.
				if (e.getButton() == MouseEvent.BUTTON3)
					popup.show(WhatIfPlot.this, e.getX(), e.getY());
			}
		});
	}

	/**
	 * Draw the provided dataset
	 *
	 * @param index Index of the dataset to draw
	 * @param values y-axis values, one for each x-axis point
	 * @throws IllegalArgumentException
	 */
	public void draw(int index, long[] values) throws IllegalArgumentException {
		System.out.println("values.length: "+values.length);
		System.out.println("xAxis.length: "+this.xAxis.length);
		// The length check comes before clear, so a mismatched array throws and leaves the old
		// dataset untouched. A matching array replaces the dataset with one point per x value,
		// joined in order.
		if (values.length == this.xAxis.length) {
			this.clear(index);
			for (int i = 0; i < this.xAxis.length; i++)
				this.addPoint(index, this.xAxis[i], values[i], true);
		}
		else
			throw new IllegalArgumentException("Length of provided dataset does not match x-axis points.");
	}
	
	/**
	 * For each point i, draws into dataset index+i*11 a square of half-width 0.05 with both
	 * diagonals. For a point at (2,3) the pen goes (1.95,2.95), (1.95,3.05), (2.05,3.05),
	 * (2.05,2.95), back to (1.95,2.95), then along the diagonal to (2.05,3.05), across to
	 * (1.95,3.05), and along the other diagonal to (2.05,2.95).
	 */
	public void drawPoints(int index, int times) throws IllegalArgumentException {
		for(int i=0;i<Points.row;i++){
			this.addPoint(index+(i*11), Points.x[i]-0.05, Points.y[i]-0.05, true);
			this.addPoint(index+(i*11), Points.x[i]-0.05, Points.y[i]+0.05, true);
			this.addPoint(index+(i*11), Points.x[i]+0.05, Points.y[i]+0.05, true);
			this.addPoint(index+(i*11), Points.x[i]+0.05, Points.y[i]-0.05, true);
			this.addPoint(index+(i*11), Points.x[i]-0.05, Points.y[i]-0.05, true);
			this.addPoint(index+(i*11), Points.x[i]+0.05, Points.y[i]+0.05, true);
			this.addPoint(index+(i*11), Points.x[i]-0.05, Points.y[i]+0.05, true);
			this.addPoint(index+(i*11), Points.x[i]+0.05, Points.y[i]-0.05, true);
		}
	}
	
	/**
	 * Each edge i is a two-point segment from point P[i] to point S[i], drawn into its own dataset
	 * index+33+i*11 so that separate edges are not joined to each other.
	 */
	public void drawEdges(int index, int times) throws IllegalArgumentException {
		for(int i=0;i<Points.row;i++){
		
			int istar = Points.S[i];
			this.addPoint(index+33+(i*11), Points.x[Points.P[i]], Points.y[Points.P[i]], true);
			this.addPoint(index+33+(i*11), Points.x[istar], Points.y[istar], true);
		}
	}
	
	/**
	 * Draws only the first GraphPanel.times edges, starting at entry 1 and ending at entry times
	 * inclusive. For times=3 it adds edges 1, 2 and 3 into datasets index+44, index+55 and
	 * index+66.
	 */
	public void drawPrimSimulation(int index, int times) throws IllegalArgumentException {
		for(int i=1;i<=GraphPanel.times;i++){
			int istar = Points.S[i];
			this.addPoint(index+33+(i*11), Points.x[Points.P[i]], Points.y[Points.P[i]], true);
			this.addPoint(index+33+(i*11), Points.x[istar], Points.y[istar], true);
		}
	}
	
	/**
	 * Plots row j of Stock.stock against the column number, which runs from 0 to Stock.col-1.
	 */
	public void drawStocks(int index, int j) throws IllegalArgumentException {
		
		for(int i=0;i<Stock.col;i++){
			this.addPoint(index, i, Stock.stock[j][i], true);
		}
	}
	
	/**
	 * Draws only columns 0 to k inclusive, shifted right by 0.04. For k=2 the x values are 0.04,
	 * 1.04 and 2.04, so this partial line sits just beside the full drawStocks line.
	 */
	public void drawStocks2(int index, int j, int k) throws IllegalArgumentException {
		
		for(int i=0;i<=k;i++){
			this.addPoint(index, i+0.04, Stock.stock[j][i], true);
		}
	}
	
	/**
	 * Marks column k of row j with the same boxed cross used by drawPoints, centred on the stock
	 * value.
	 */
	public void drawBuyDate(int index, int j, int k) throws IllegalArgumentException {
		this.addPoint(index, k-0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]-0.05, true);
	}

	/**
	 * Draws the same marker as drawBuyDate; the caller tells the two apart only by the dataset
	 * index it passes.
	 */
	public void drawSellDate(int index, int j, int k) throws IllegalArgumentException {
		this.addPoint(index, k-0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]-0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k-0.05, Stock.stock[j][k]+0.05, true);
		this.addPoint(index, k+0.05, Stock.stock[j][k]-0.05, true);
	}

	/**
	 * Here k is the row and j the column, the reverse of drawBuyDate. The marker is a closed
	 * square of half-width 0.1 with no diagonals.
	 */
	public void drawMinStock(int index, int k, int j) throws IllegalArgumentException {
		this.addPoint(index, j-0.1, Stock.stock[k][j]-0.1, true);
		this.addPoint(index, j-0.1, Stock.stock[k][j]+0.1, true);
		this.addPoint(index, j+0.1, Stock.stock[k][j]+0.1, true);
		this.addPoint(index, j+0.1, Stock.stock[k][j]-0.1, true);
		this.addPoint(index, j-0.1, Stock.stock[k][j]-0.1, true);
	}
	
	/**
	 * Draw the capacities of the specified battery sensor.
	 * 
	 * @param dataSetIndex Index of the dataset to draw
	 * @param batteryIndex battery sensor index
	 * @throws IllegalArgumentException
	 */
	public void drawCapacity(int dataSetIndex, int batteryIndex) throws IllegalArgumentException {
		// Clears this dataset and the one 11 above it, then draws a flat line at the battery's
		// capacity across each of its datetime2 timestamps.
		this.clear(dataSetIndex);
		this.clear(dataSetIndex + 11);
		for (int i = 0; i < Battery.lenght[batteryIndex]; i++) {
			this.addPoint(dataSetIndex, Battery.datetime2[batteryIndex][i], Battery.capacity[batteryIndex], true);
		}
	}
	
	/**
	 * Draw the average level of battery charge for the specified battery sensor. 
	 * 
	 * @param dataSetIndex Index of the dataset to draw
	 * @param batteryIndex battery sensor index
	 * @throws IllegalArgumentException
	 */
	public void drawAverage(int dataSetIndex, int batteryIndex) throws IllegalArgumentException {
		// x runs over sample positions 0 to MAX_LENGHT-1, not over timestamps.
		this.clear(dataSetIndex);
		for(int i = 0; i < AverageBattery.MAX_LENGHT; i++) {
			this.addPoint(dataSetIndex, i, AverageBattery.level[batteryIndex][i], true);
		}
	}
	
	/**
	 * Draw the average level of battery charge of all the batteries contained
	 * in a cluster. The cluster is identified by the given clusterIndex.
	 * 
	 * @param dataSetIndex Index of the dataset to draw
	 * @param clusterIndex it indicates the index of the cluster. If clusterIndex is equal 0 then the
	 * centroids of the final k clusters are drawn, 
	 * otherwise the average levels of the batteries contained in 
	 * the cluster clusterIndex-1 are drawn
	 * @throws IllegalArgumentException
	 */
	public void drawAverageCluster(int dataSetIndex, int clusterIndex) throws IllegalArgumentException {
		// Only dataSetIndex is cleared, although the points below are added to datasets
		// dataSetIndex+i*11, so those extra datasets keep whatever they held before.
		this.clear(dataSetIndex);
		if(clusterIndex==0){
			// With clusterIndex 0, draws one centroid per cluster, taken from the last loop
			// (getLoopsNumber()-1), into datasets dataSetIndex+i*11.
			for(int i=0;i<GraphPanel.jca.getKValue();i++){
				for(int j = 0; j < AverageBattery.MAX_LENGHT; j++) {
					this.addPoint(dataSetIndex+(i*11),j, GraphPanel.jca.getCentroidData(GraphPanel.jca.getLoopsNumber()-1,i)[j], true);
				}	
			}
		}	
			// This block runs for every clusterIndex. For 0, clusterIndex2 is -1 and the range
			// check skips it. For a value from 1 to K it draws cluster clusterIndex-1. For
			// example, with K=3 and clusterIndex=2, each sensor id in cluster 1 is mapped by
			// Battery.getIndex to a row of AverageBattery.level, and each row gets its own
			// dataset.
			int clusterIndex2=clusterIndex-1;
			int iteration=GraphPanel.jca.getLoopsNumber()-1;
			System.out.println("****************************l "+iteration);
			if(clusterIndex2>=0 && clusterIndex2<GraphPanel.jca.getKValue()) {
				int sensorArray[]=GraphPanel.jca.decode(iteration, clusterIndex2);
				for(int t=0;t<sensorArray.length;t++){
					int batteryIndex=Battery.getIndex(sensorArray[t]);
					for(int i = 0; i < AverageBattery.MAX_LENGHT; i++) {
						this.addPoint(dataSetIndex+(t*11), i, AverageBattery.level[batteryIndex][i], true);	
					}
				}	
			}					
	}
	
	/**
	 * Same drawing as drawAverageCluster, but it reads loop GraphPanel.times instead of the last
	 * loop, and it clears nothing, so each call adds its points to what the datasets already hold.
	 */
	public void drawAverageCluster2(int dataSetIndex, int clusterIndex) throws IllegalArgumentException {
		if(clusterIndex==0){
			for(int i=0;i<GraphPanel.jca.getKValue();i++){
				for(int j = 0; j < AverageBattery.MAX_LENGHT; j++) {
					this.addPoint(dataSetIndex+(i*11),j, GraphPanel.jca.getCentroidData(GraphPanel.times,i)[j], true);
				}	
			}
		}	
			int clusterIndex2=clusterIndex-1;
			int iteration=GraphPanel.times;
			if(clusterIndex2>=0 && clusterIndex2<GraphPanel.jca.getKValue()) {
				int sensorArray[]=GraphPanel.jca.decode(iteration, clusterIndex2);
				for(int t=0;t<sensorArray.length;t++){
					int batteryIndex=Battery.getIndex(sensorArray[t]);
					for(int i = 0; i < AverageBattery.MAX_LENGHT; i++) {
						this.addPoint(dataSetIndex+(t*11), i, AverageBattery.level[batteryIndex][i], true);	
					}
				}	
			}	
	}
	
	public void addRescaleListener(RescaleListener list){
		listeners.add(list);
	}
	
	public void removeRescaleListener(RescaleListener list){
		listeners.remove(list);
	}
	
	protected void fireRescaleEvent(){
		for (Iterator<RescaleListener> i = listeners.iterator(); i.hasNext();)
			i.next().Rescaled();
	}
	
	/**
	 * Listeners are notified only after the Ptolemy range has been applied, so they read the new
	 * range.
	 */
	public synchronized void setXRange(double xmin, double xmax) {
		super.setXRange(xmin, xmax);
		
		fireRescaleEvent();
	}
	
	/**
	 * A span of 1e-8 or less is collapsed to its midpoint. For example, ymin=5 and ymax=5+1e-9
	 * become setYRange(5.0000000005, 5.0000000005).
	 */
	public synchronized void setYRange(double ymin, double ymax) {
		if(Math.abs(ymin - ymax) > 1e-8)
			super.setYRange(ymin, ymax);
		else {
			double mean = (ymin + ymax)/2;
			super.setYRange(mean, mean);
		}
		
		fireRescaleEvent();
	}
	
	/**
	 * Non-static, so its actions can act on the enclosing plot through WhatIfPlot.this.
	 */
	protected class PlotPopupMenu extends JPopupMenu {

		public JMenuItem restore, zoomIn, zoomOut, saveAs;

		public PlotPopupMenu() {
			restore = new JMenuItem("Original view");
			zoomIn = new JMenuItem("Zoom in");
			zoomOut = new JMenuItem("Zoom out");
			saveAs = new JMenuItem("Save as...");
			this.add(restore);
			this.add(zoomIn);
			this.add(zoomOut);
			this.addSeparator();
			this.add(saveAs);
			addListeners();
		}

		/**
		 * Called once by the constructor. Calling it again would attach a second handler to each
		 * item.
		 */
		public void addListeners() {
			restore.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					// Ptolemy's fillPlot rescales both axes to fit all the data.
					WhatIfPlot.this.fillPlot();
				}
			});
			zoomIn.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
				    // The auto ranges bound the zoomed view. For an x range of [0,10] the width
				    // becomes 5, x1=0+(10-5)/2=2.5 and x2=7.5, and each end is then clipped to the
				    // auto range.
				    double[] XBounds = WhatIfPlot.this.getXAutoRange();
				    double[] YBounds = WhatIfPlot.this.getYAutoRange();
					double[] xRange = WhatIfPlot.this.getXRange();
					double[] yRange = WhatIfPlot.this.getYRange();
					double actXRangeWidth = xRange[1] - xRange[0];
					double actYRangeWidth = yRange[1] - yRange[0];
					double xRangeWidth = (xRange[1] - xRange[0])*PLOT_ZOOM_FACTOR;
					double yRangeWidth = (yRange[1] - yRange[0])*PLOT_ZOOM_FACTOR;
					double x1 = xRange[0] + ((actXRangeWidth - xRangeWidth)/2);
					double x2 = xRange[0] + ((actXRangeWidth - xRangeWidth)/2) + xRangeWidth;
					if (x1 < XBounds[0])
						x1 = XBounds[0];
					if (x2 > XBounds[1])
						x2 = XBounds[1];
					double y1 = yRange[0] + ((actYRangeWidth - yRangeWidth)/2);
					if (y1 < YBounds[0])
						y1 = YBounds[0];
					double y2 = yRange[0] + ((actYRangeWidth - yRangeWidth)/2) + yRangeWidth;
					if (y2 > YBounds[1])
						y2 = YBounds[1];
					// Setting X and then Y fires two rescale events for each zoom.
					WhatIfPlot.this.setXRange(x1, x2);
					WhatIfPlot.this.setYRange(y1, y2);
					WhatIfPlot.this.repaint();
				}
			});
			zoomOut.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
				    double[] XBounds = WhatIfPlot.this.getXAutoRange();
				    double[] YBounds = WhatIfPlot.this.getYAutoRange();
					double[] xRange = WhatIfPlot.this.getXRange();
					double[] yRange = WhatIfPlot.this.getYRange();
					double actXRangeWidth = xRange[1] - xRange[0];
					double actYRangeWidth = yRange[1] - yRange[0];
					// Dividing by the factor widens the view. For [0,10] the width becomes 20,
					// giving x1=-5 and x2=15, which clip to an auto range of, say, [0,12].
					double xRangeWidth = (xRange[1] - xRange[0])/PLOT_ZOOM_FACTOR;
					double yRangeWidth = (yRange[1] - yRange[0])/PLOT_ZOOM_FACTOR;
					double x1 = xRange[0] + ((actXRangeWidth - xRangeWidth)/2);
					double x2 = xRange[0] + ((actXRangeWidth - xRangeWidth)/2) + xRangeWidth;
					if (x1 < XBounds[0])
						x1 = XBounds[0];
					if (x2 > XBounds[1])
						x2 = XBounds[1];
					double y1 = yRange[0] + ((actYRangeWidth - yRangeWidth)/2);
					if (y1 < YBounds[0])
						y1 = YBounds[0];
					double y2 = yRange[0] + ((actYRangeWidth - yRangeWidth)/2) + yRangeWidth;
					if (y2 > YBounds[1])
						y2 = YBounds[1];
					WhatIfPlot.this.setXRange(x1, x2);
					WhatIfPlot.this.setYRange(y1, y2);
					WhatIfPlot.this.repaint();
				}
			});
			saveAs.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					// The filter that is active when the dialog closes decides the format. PNG is
					// both the chooser's default and the filter used for the appended extension.
					PlotImagesFileFilter PNGfilter = new PlotImagesFileFilter(".png", "Portable Network Graphics images");
					PlotImagesFileFilter EPSfilter = new PlotImagesFileFilter(".eps", "Encapsulated Post Script images");

					PlotImagesFileChooser fileChooser = new PlotImagesFileChooser(PNGfilter);
					fileChooser.setFileFilter(PNGfilter);
					fileChooser.addChoosableFileFilter(EPSfilter);

					int r = fileChooser.showSaveDialog(WhatIfPlot.this);
					if (r == JFileChooser.APPROVE_OPTION) {
						File file = fileChooser.getSelectedFile();
						// PlotImagesFileFilter does not override equals, so this compares with the
						// EPSfilter instance itself. Any other filter, including accept-all, falls
						// through to PNG.
						if (fileChooser.getFileFilter().equals(EPSfilter)) {
							try {
								FileOutputStream fileStream = new FileOutputStream(file);
								// Ptolemy's export writes the plot as EPS to the stream.
								WhatIfPlot.this.export(fileStream);
								fileStream.close();
							}
							catch (FileNotFoundException fnf) {
								JOptionPane.showMessageDialog(fileChooser, "File not found", "File output - Error", JOptionPane.ERROR_MESSAGE);
							}
							catch (IOException ioe) {
								JOptionPane.showMessageDialog(fileChooser, "I/O exception", "File output - Error", JOptionPane.ERROR_MESSAGE);
							}
						}
						else {
							BufferedImage image = WhatIfPlot.this.exportImage();
							try {
								// Redraws the image as TYPE_INT_RGB before writing, which drops
								// any alpha channel.
								BufferedImage originalImage = convertType(image, BufferedImage.TYPE_INT_RGB);
								ImageIO.write(originalImage, "png", file);
								ImageIO.createImageOutputStream(file).close();
							}
							catch (IOException fnf) {
								JOptionPane.showMessageDialog(null, "File not found");
							}
						}
					}
				}
			});
			
		}
		
	    /**
	     * Returns src itself when it already has the target type. Otherwise it paints src onto a
	     * new image of the same size and the requested type.
	     */
	    BufferedImage convertType(BufferedImage src, int targetType) {
	    	if (src.getType() == targetType)
	            return src;
	          
	         BufferedImage tgt = new BufferedImage (src.getWidth(), src.getHeight(), targetType);
	          
	        Graphics2D g = tgt.createGraphics();
	         g.drawRenderedImage(src, null);
	         g.dispose();
	          return tgt;
	       }
	    
	}
	
	protected static class PlotImagesFileChooser extends JFileChooser {
		
		protected PlotImagesFileFilter defaultFilter;
		
		public PlotImagesFileChooser(PlotImagesFileFilter defaultFilter) {
			// The dialog opens in the JVM's working directory.
			super(new File(System.getProperty("user.dir")));
			this.defaultFilter = defaultFilter;
		}
		
		/**
		 * A save dialog appends the active filter's extension when the name lacks it, checking
		 * without regard to case. For example, "plot" under the EPS filter becomes "plot.eps",
		 * while "PLOT.PNG" is left as it is.
		 */
		public void approveSelection(){
			String name = this.getSelectedFile().getName();
			String parent = this.getSelectedFile().getParent();
			if (this.getDialogType() == JFileChooser.OPEN_DIALOG)
				super.approveSelection();
			if (this.getDialogType() == JFileChooser.SAVE_DIALOG) {
				// Any other active filter, such as accept-all, takes the default filter's extension.
				PlotImagesFileFilter used = this.getFileFilter() instanceof PlotImagesFileFilter ? (PlotImagesFileFilter)this.getFileFilter() : defaultFilter;
				if (!name.toLowerCase().endsWith(used.getExtension())) {
					name = name + used.getExtension();
					this.setSelectedFile(new File(parent, name));
				}
				// For an existing file, OK deletes it and approves. Cancel returns without
				// approving, so the chooser stays open for another name.
				if(getSelectedFile().exists()) {
					int resultValue = JOptionPane.showConfirmDialog(this, 
							"<html>File <font color=#0000ff>" + name + "</font> already exists in this folder.<br>Do you want to replace it?</html>", 
							"File save - Warning", 
							JOptionPane.OK_CANCEL_OPTION, 
							JOptionPane.WARNING_MESSAGE);
					if (resultValue == JOptionPane.OK_OPTION) {
						this.getSelectedFile().delete();
						super.approveSelection();
					}
				}
				else 
					super.approveSelection();
			}
		}
	}
	
	/**
	 * Matches names ending in the extension after lowercasing the name, so the extension must be
	 * given in lowercase. Directories are always accepted so the user can move between folders.
	 */
	protected static class PlotImagesFileFilter extends FileFilter {
		private String extension;
		private String description;
		public PlotImagesFileFilter(String extension, String description) {
			this.extension = extension;
			this.description = description;
		}
		public boolean accept(File f) {
			String name = f.getName().toLowerCase();
			if (name.endsWith(this.extension) || f.isDirectory())
				return true;
			else
				return false;
		}
		public String getDescription() {
			// For example, this yields "Portable Network Graphics images (*.png)".
			return this.description + " (*" + this.extension + ")";
		}
		public String getExtension() {
			return this.extension;
		}
	}
}
