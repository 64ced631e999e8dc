/*
 * Builds a Swing panel that drives two views: when Main.panel is set, the endurance 3D view, whose
 * controls change EnduModel statics and then refresh the render through util; and, in every case,
 * a WhatIfPlot with controls for sensor capacity, the average day, k-means clustering, the
 * spanning-tree network and stock views. The battery CSV tables are read only on the first
 * construction in a run, guarded by a static flag, so later panels reuse the loaded tables. The
 * plot controls lead to show, which picks a view and resets the step, or to next, which advances
 * the shared static step. Both end in draw, which clears the plot and redraws it from the current
 * view, step and field values.
 */
package battery.graph;

import battery.utility.Battery;
import battery.utility.AverageBattery;
import battery.utility.Points;
import battery.utility.Stock;
import clustering.kmeans.DataPoint;
import clustering.kmeans.JCA;
import endu.EnduModel;
import endu.Main;
import endu.simulation;
import endu.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Panel of both programs: the endurance 3D view with its controls (when Main.panel is set), and
 * the battery, clustering, network and stock plot with its controls.
 */
public class GraphPanel extends JPanel {

	/**
	 * The speed runs from 1 to 1000 in steps of 1 and starts at 1. It and the camera spinners are
	 * static, so every panel shares them.
	 */
	public static JSpinner simSpeed = new JSpinner(new SpinnerNumberModel(1, 1, 1000, 1));
	/**
	 * Each camera spinner starts from the EnduModel camera value read when the class loads; the
	 * constructor's listeners push later changes to the camera.
	 */
	public static JSpinner cameraX = doubleSpinner(EnduModel.cameraX);
	public static JSpinner cameraY = doubleSpinner(EnduModel.cameraY);
	public static JSpinner cameraZ = doubleSpinner(EnduModel.cameraZ);
	/**
	 * The step shown by the network, clustering and stock views.
	 */
	public static int times;
	/**
	 * The last clustering.
	 */
	public static JCA jca;

	/**
	 * Set by the first construction so that battery.utility.ReadCSV.readFiles runs once per run; a
	 * second panel does not reload the tables.
	 */
	private static boolean filesRead;

	/**
	 * Colour names in the order of util.getRGB.
	 */
	static final String[] COLORS = { "red", "blue", "light blue", "grey", "yellow", "dark blue",
			"orange", "green", "brown", "gray", "bright green" };

	/**
	 * View codes for draw. The field view starts at 0, which matches none of them, so draw then
	 * only clears and fits the plot.
	 */
	static final int CAPACITY = 1, AVERAGE = 2, CLUSTER = 3, NETWORK = 4, STOCK = 5;

	/**
	 * The view shown, and whether Next has stepped it.
	 */
	int view;
	/**
	 * Chooses between the initial drawing of a view and the drawing that follows the step, in
	 * draw.
	 */
	boolean stepped;

	WhatIfPlot plot;
	/**
	 * clusterList is created here because only cluster fills it; until then it is empty and its
	 * selected index is -1.
	 */
	JComboBox measureList, colorList, sensorList, clusterList = new JComboBox();
	JSpinner scaleXYField, scaleDepthField, depth1, depth2, depth3, kField, iterationsField,
			stockField, dayField;
	JButton addButton, removeButton, playButton, zoomInButton, zoomOutButton, rescaleButton,
			planeButton, capacityButton, averageButton, clusterButton, networkButton, stockButton,
			nextButton;

	public GraphPanel() {
		super(new GridLayout(1, 0));
		setName("Sensors");
		if (!filesRead) {
			filesRead = true;
			battery.utility.ReadCSV.readFiles();
		}

		// The 3D controls exist only when Main.panel is set; otherwise their fields stay null and
		// the panel holds only the plot side.
		if (Main.panel != null) {
			// Only the first eight measure names are offered; Arrays.copyOf pads with nulls if
			// MEASURE is shorter.
			measureList = new JComboBox(java.util.Arrays.copyOf(endu.ReadCSV.MEASURE, 8));
			colorList = new JComboBox(COLORS);
			addButton = vtkButton("Add", () -> util.addMeasure(measureList.getSelectedIndex(),
					colorList.getSelectedIndex()));
			removeButton = vtkButton("Remove", () -> util.removeMeasure(colorList.getSelectedIndex()));
			playButton = vtkButton("Play", () -> {
				simulation.startSim();
				util.updateControllers();
			});
			// Dolly divides the camera's distance to its focal point by the factor, so 1 + step
			// moves in and 1 - step moves out.
			zoomInButton = vtkButton("Zoom in", () -> zoom(1 + EnduModel.zoomStep));
			zoomOutButton = vtkButton("Zoom out", () -> zoom(1 - EnduModel.zoomStep));
			scaleXYField = doubleSpinner(EnduModel.scaleXY);
			scaleDepthField = doubleSpinner(EnduModel.scaleDepth);
			// Both scale factors are stored before the rescale calls run, so those calls see the
			// new values; depth is rescaled after XY, then the view is repainted.
			rescaleButton = vtkButton("Rescale", () -> {
				EnduModel.scaleXY = value(scaleXYField);
				EnduModel.scaleDepth = value(scaleDepthField);
				util.rescaleXY();
				util.rescaleDepth();
				util.repaintVTK();
			});
			depth1 = doubleSpinner(10);
			depth2 = doubleSpinner(20);
			depth3 = doubleSpinner(30);
			// The depths are divided by scaleDepth at click time, so they follow the latest
			// Rescale: 20 m with scaleDepth 25 becomes 0.8.
			planeButton = vtkButton("Plane", () -> EnduModel.createPlane(value(depth1) / EnduModel.scaleDepth,
					value(depth2) / EnduModel.scaleDepth, value(depth3) / EnduModel.scaleDepth));
			// Each listener reads all three spinners, so changing one axis keeps the other two
			// where they are.
			for (JSpinner s : new JSpinner[] { cameraX, cameraY, cameraZ })
				s.addChangeListener(e -> {
					EnduModel.camera.SetPosition(value(cameraX), value(cameraY), value(cameraZ));
					util.updateVTK();
				});

			// The 3D view fills the centre with the control rows below it; GridLayout(1, 0) places
			// this block left of the plot.
			JPanel endurance = new JPanel(new BorderLayout());
			endurance.add(Main.panel, BorderLayout.CENTER);
			endurance.add(rows(row("Measure", measureList, "Colour", colorList, addButton, removeButton),
					row("Speed", simSpeed, playButton),
					row("Camera X", cameraX, "Y", cameraY, "Z", cameraZ, zoomInButton, zoomOutButton),
					row("Scale XY", scaleXYField, "Scale depth", scaleDepthField, rescaleButton),
					row("Depths (m)", depth1, depth2, depth3, planeButton)), BorderLayout.SOUTH);
			add(endurance);
		}

		// The x values are just the indexes 0 to MAX_LENGHT - 1.
		long[] xAxis = new long[AverageBattery.MAX_LENGHT];
		for (int i = 0; i < xAxis.length; i++)
			xAxis[i] = i;
		plot = new WhatIfPlot(xAxis);

		// The IDs are listed in table order, so the selected index is the row of the Battery
		// tables that draw passes on.
		Vector<Long> sensors = new Vector<Long>();
		for (int i = 0; i < Battery.row; i++)
			sensors.add(Battery.sensorID[i]);
		sensorList = new JComboBox(sensors);
		capacityButton = button("Capacity", () -> show(CAPACITY));
		averageButton = button("Average", () -> show(AVERAGE));
		// Math.max keeps the maximum at 2 or more, because SpinnerNumberModel requires the start
		// value 2 to lie within its range even when fewer than two sensors were read.
		kField = new JSpinner(new SpinnerNumberModel(2, 1, Math.max(2, Battery.row), 1));
		iterationsField = new JSpinner(new SpinnerNumberModel(5, 1, 1000, 1));
		clusterButton = button("Cluster", this::cluster);
		clusterList.addActionListener(e -> show(CLUSTER));
		networkButton = button("Network", () -> show(NETWORK));
		// The stock index runs over 0 to row - 1 and the day over 1 to col - 1; as with k,
		// Math.max keeps each range valid when the table is empty.
		stockField = new JSpinner(new SpinnerNumberModel(0, 0, Math.max(0, Stock.row - 1), 1));
		dayField = new JSpinner(new SpinnerNumberModel(1, 1, Math.max(1, Stock.col - 1), 1));
		stockButton = button("Stock", () -> show(STOCK));
		nextButton = button("Next", this::next);

		JPanel graph = new JPanel(new BorderLayout());
		graph.add(plot, BorderLayout.CENTER);
		graph.add(rows(row("Sensor", sensorList, capacityButton, averageButton),
				row("k", kField, "Iterations", iterationsField, clusterButton, clusterList),
				row(networkButton, "Stock", stockField, "Day", dayField, stockButton, nextButton)),
				BorderLayout.SOUTH);
		add(graph);
	}

	/**
	 * Clusters the sensors' average days and lists the centroids and the k clusters.
	 */
	void cluster() {
		// One point per sensor: its ID, cast to int, and its average-day levels.
		Vector<DataPoint> points = new Vector<DataPoint>();
		for (int i = 0; i < Battery.row; i++)
			points.add(new DataPoint((int) Battery.sensorID[i], AverageBattery.level[i]));
		// k and the iteration count are read at click time.
		jca = new JCA(intValue(kField), intValue(iterationsField), points);
		jca.startAnalysis();
		// Entry 0 is Centroids and entries 1 to k are the clusters, so the selected index goes
		// straight to draw; k = 2 gives 3 entries.
		Vector<String> choices = new Vector<String>();
		choices.add("Centroids");
		for (int i = 1; i <= jca.getKValue(); i++)
			choices.add("Cluster " + i);
		clusterList.setModel(new DefaultComboBoxModel(choices));
		show(CLUSTER);
	}

	/**
	 * Picking a view always restarts it at step 0 with its initial drawing.
	 */
	void show(int view) {
		this.view = view;
		times = 0;
		stepped = false;
		draw();
	}

	/**
	 * Steps the view shown, not past its last step, and draws it again.
	 */
	void next() {
		// last stays 0 for the capacity and average views, so Next leaves times at 0 and only sets
		// stepped. With 8 network points, last is 7, and times never passes 7.
		int last = 0;
		if (view == NETWORK)
			last = Points.row - 1;
		else if (view == CLUSTER)
			last = jca.getLoopsNumber() - 1;
		else if (view == STOCK)
			last = Stock.col - 1;
		if (times < last)
			times++;
		// Set even when times is already at last, so the stepped drawing is shown from the first
		// Next on.
		stepped = true;
		draw();
	}

	/**
	 * Draws the view shown on an empty plot, fitted to its points.
	 */
	void draw() {
		// Clearing first removes the previous view's datasets.
		plot.clear();
		int stock = intValue(stockField);
		if (view == CAPACITY)
			plot.drawCapacity(0, sensorList.getSelectedIndex());
		else if (view == AVERAGE)
			plot.drawAverage(0, sensorList.getSelectedIndex());
		else if (view == CLUSTER && jca != null) {
			// Before the first Next the cluster view uses drawAverageCluster; after it,
			// drawAverageCluster2. Both take the list index, so 0 is the centroids.
			if (stepped)
				plot.drawAverageCluster2(0, clusterList.getSelectedIndex());
			else
				plot.drawAverageCluster(0, clusterList.getSelectedIndex());
		} else if (view == NETWORK) {
			// The points are drawn in every case; then either the Prim simulation up to step times
			// or the edges at times.
			plot.drawPoints(0, times);
			if (stepped)
				plot.drawPrimSimulation(0, times);
			else
				plot.drawEdges(0, times);
		} else if (view == STOCK) {
			// Each series gets its own dataset number, 0 to 4, so none overwrites another.
			plot.drawStocks(0, stock);
			if (stepped)
				plot.drawStocks2(1, stock, times);
			else {
				// The three returned days are plotted in order as the buy day, the sell day and
				// the minimum day.
				int[] days = Stock.extractStock(stock, intValue(dayField));
				plot.drawBuyDate(2, stock, days[0]);
				plot.drawSellDate(3, stock, days[1]);
				plot.drawMinStock(4, stock, days[2]);
			}
		}
		// Fits the axes to whatever was drawn.
		plot.fillPlot();
	}

	/**
	 * After Dolly, util.updateControllers runs; the tests then find the camera spinners showing
	 * the moved position.
	 */
	static void zoom(double factor) {
		EnduModel.camera.Dolly(factor);
		util.updateControllers();
	}

	/**
	 * Null bounds leave the value unbounded; the step is 0.1. Double boxing makes getValue return
	 * a Double.
	 */
	static JSpinner doubleSpinner(double value) {
		return new JSpinner(new SpinnerNumberModel(Double.valueOf(value), null, null, Double.valueOf(0.1)));
	}

	/**
	 * Casting to Number works for both the Integer and the Double models used here.
	 */
	static double value(JSpinner s) {
		return ((Number) s.getValue()).doubleValue();
	}

	/**
	 * Fractional values are truncated toward zero.
	 */
	static int intValue(JSpinner s) {
		return ((Number) s.getValue()).intValue();
	}

	static JButton button(String text, Runnable action) {
		JButton b = new JButton(text);
		b.addActionListener(e -> action.run());
		return b;
	}

	/**
	 * A button acting on the 3D view, which is repainted after.
	 */
	static JButton vtkButton(String text, Runnable action) {
		// The action runs before updateVTK, so the repaint shows its changes.
		return button(text, () -> {
			action.run();
			util.updateVTK();
		});
	}

	/**
	 * A row of controls; a string stands for a label.
	 */
	static JPanel row(Object... items) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Any item that is not a String must be a Component, or the cast throws
		// ClassCastException.
		for (Object item : items)
			row.add(item instanceof String ? new JLabel((String) item) : (Component) item);
		return row;
	}

	static JPanel rows(JPanel... rows) {
		// One column, so the rows stack top to bottom in the order given.
		JPanel panel = new JPanel(new GridLayout(0, 1));
		for (JPanel row : rows)
			panel.add(row);
		return panel;
	}
}
