/*
 * Drives a GraphPanel built with an EnduModel as Main.panel through its buttons and fields, then
 * checks the EnduModel statics, the camera, the rendered background and the plot ranges that
 * result. One panel is built for the class and shared by all tests, so tests that add measures
 * remove them again. Main.panel is cleared after the class. doClick and setValue run the listeners
 * at once, so the assertions can follow directly.
 */
package battery.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import battery.utility.Battery;
import battery.utility.Points;
import battery.utility.Stock;
import endu.EnduModel;
import endu.Main;
import endu.ReadCSV;
import ptolemy.plot.Plot;
import vtk.vtkActor;

public class GraphPanelTest {

	static GraphPanel panel;

	/**
	 * Main.panel must be set before the panel is built, or the constructor leaves out the 3D side.
	 */
	@BeforeClass
	public static void openEndurance() {
		Main.panel = new EnduModel();
		panel = new GraphPanel();
	}

	@AfterClass
	public static void closeEndurance() {
		Main.panel = null;
	}

	/**
	 * The colour index is the slot the measure is shown in; the selections must be made before the
	 * click, which reads them.
	 */
	static void add(int measure, int color) {
		panel.measureList.setSelectedIndex(measure);
		panel.colorList.setSelectedIndex(color);
		panel.addButton.doClick();
	}

	static void remove(int color) {
		panel.colorList.setSelectedIndex(color);
		panel.removeButton.doClick();
	}

	@Test
	public void addAndRemoveMeasures() {
		// Copied so the final state can be compared once everything is removed again.
		int[] before = EnduModel.colorMeasure.clone();
		// colorMeasure is indexed by colour and holds the measure; measureSlot is indexed by
		// measure and holds its slot, here 0.
		add(1, 6);
		assertEquals(1, EnduModel.colorMeasure[6]);
		assertEquals(0, EnduModel.measureSlot[1]);
		assertNotNull(EnduModel.actorArray[1][30]);
		assertNotNull(EnduModel.textActor[1][3]);

		// A measure already shown is ignored.
		add(1, 2);
		assertEquals(-1, EnduModel.colorMeasure[2]);

		// A colour in use is replaced.
		add(3, 6);
		assertEquals(3, EnduModel.colorMeasure[6]);
		assertEquals(-1, EnduModel.measureSlot[1]);
		assertEquals(0, EnduModel.measureSlot[3]);

		// An unused colour changes nothing.
		remove(4);
		assertEquals(3, EnduModel.colorMeasure[6]);

		// Removing the last colour in use restores the starting colours and frees slot 0.
		remove(6);
		assertArrayEquals(before, EnduModel.colorMeasure);
		assertEquals(-1, EnduModel.measureSlot[3]);
		assertEquals(-1, EnduModel.slotMeasure[0]);
	}

	@Test
	public void playRebuildsTheSpheresAndTurnsTheCamera() {
		// Measure 0 is shown so that spheres exist; Play must replace the sphere actor objects and
		// move the camera.
		add(0, 1);
		vtkActor first = EnduModel.actorArray[0][0];
		double[] start = EnduModel.camera.GetPosition();
		GraphPanel.simSpeed.setValue(2);
		panel.playButton.doClick();
		assertNotSame(first, EnduModel.actorArray[0][0]);
		double[] end = EnduModel.camera.GetPosition();
		assertTrue(!Arrays.equals(start, end));
		assertEquals(end[0], GraphPanel.value(GraphPanel.cameraX), 1e-9);
		remove(1);
	}

	@Test
	public void cameraFieldsAndZoom() {
		// Each setValue runs the listener, which sets the camera from all three spinners.
		GraphPanel.cameraX.setValue(0.5);
		GraphPanel.cameraY.setValue(0.5);
		GraphPanel.cameraZ.setValue(-1.9);
		assertArrayEquals(new double[] { 0.5, 0.5, -1.9 }, EnduModel.camera.GetPosition(), 1e-9);

		// The focal point is (0.5, 0.5, 0.5): a distance of 2.4, divided by 1.2.
		panel.zoomInButton.doClick();
		assertEquals(-1.5, EnduModel.camera.GetPosition()[2], 1e-9);
		// The spinner follows the camera after the zoom.
		assertEquals(-1.5, GraphPanel.value(GraphPanel.cameraZ), 1e-9);
		// Still above the surface, so the background keeps its above-surface colour.
		assertEquals(0xFFFFCC, background());
		// Zoom out divides by 0.8: the distance 2.0 becomes 2.5, so z = 0.5 - 2.5 = -2.0.
		panel.zoomOutButton.doClick();
		assertEquals(-2.0, GraphPanel.value(GraphPanel.cameraZ), 1e-9);

		// Below the lake surface the background turns blue.
		GraphPanel.cameraZ.setValue(1.0);
		// The spinner's listener only moves the camera and calls updateVTK, so updateControllers
		// is called here to update the background.
		endu.util.updateControllers();
		assertEquals(0xCCCCFF, background());
	}

	/**
	 * Renders the window into a 4 by 4 image and reads the pixel at (2, 2); the mask drops the
	 * alpha byte that getRGB returns.
	 */
	static int background() {
		EnduModel.renWin.setSize(4, 4);
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		EnduModel.renWin.paint(image.getGraphics());
		return image.getRGB(2, 2) & 0xFFFFFF;
	}

	@Test
	public void rescaleAndPlane() {
		// A sphere must exist for its actor to be compared; Rescale should replace the axis label,
		// plane and sphere actors.
		add(2, 0);
		Object label = EnduModel.xTextActor[1], image = EnduModel.planeActor, sphere = EnduModel.actorArray[2][0];
		panel.scaleXYField.setValue(5.0);
		panel.scaleDepthField.setValue(25.0);
		panel.rescaleButton.doClick();
		assertEquals(5.0, EnduModel.scaleXY, 0);
		assertEquals(25.0, EnduModel.scaleDepth, 0);
		assertNotSame(label, EnduModel.xTextActor[1]);
		assertNotSame(image, EnduModel.planeActor);
		assertNotSame(sphere, EnduModel.actorArray[2][0]);
		remove(0);

		// With scaleDepth now 25, the default depths 10, 20 and 30 become 0.4, 0.8 and 1.2.
		panel.planeButton.doClick();
		assertNotNull(EnduModel.planeActor2);
		assertNotNull(EnduModel.planeSphereActor3);
	}

	@Test
	public void capacityAndAverageOfASensor() {
		// Index 1 is the second row of the Battery tables. Its capacity is flat, so the y range
		// collapses to one value.
		panel.sensorList.setSelectedIndex(1);
		panel.capacityButton.doClick();
		assertArrayEquals(new double[] { 2700, 2700 }, panel.plot.getYAutoRange(), 0);
		assertEquals(Battery.datetime2[1][0], panel.plot.getXAutoRange()[1], 0);

		// The average day spans minutes 0 to 1439. Its top value 2676 is the integer mean of 2660,
		// 2670 and 2700: 8030 / 3, truncated.
		panel.averageButton.doClick();
		assertArrayEquals(new double[] { 0, 1439 }, panel.plot.getXAutoRange(), 0);
		// The highest minutes, from 16:10: 2660, 2670 and 2730 capped at 2700.
		assertEquals(2676, panel.plot.getYAutoRange()[1], 0);
	}

	@Test
	public void clusteringSeparatesHighAndLowSensorsAndSteps() throws Exception {
		// With k = 2 the list holds Centroids plus two clusters, 3 items.
		panel.kField.setValue(2);
		panel.clusterButton.doClick();
		assertEquals(2, GraphPanel.jca.getKValue());
		assertEquals(3, panel.clusterList.getItemCount());
		// decode(last, c) gives the sensor IDs in cluster c after the final loop; the two-member
		// cluster is the one taken as high.
		int last = GraphPanel.jca.getLoopsNumber() - 1;
		int[] a = GraphPanel.jca.decode(last, 0), b = GraphPanel.jca.decode(last, 1);
		int[] high = a.length == 2 ? a : b;
		Arrays.sort(high);
		assertArrayEquals(new int[] { 101, 102 }, high);
		assertTrue(panel.plot.getYAutoRange()[1] > 0);
		// Only the two centroids are drawn, in datasets 11 apart.
		assertEquals(Set.of(0, 11), datasets());

		// Selecting an item runs show, which resets times to 0.
		panel.clusterList.setSelectedIndex(2);
		assertEquals(0, GraphPanel.times);
		// One click more than the last step, so times must stop at last.
		for (int i = 0; i <= last; i++)
			panel.nextButton.doClick();
		assertEquals(last, GraphPanel.times);
		assertTrue(panel.plot.getYAutoRange()[1] > 0);
	}

	@Test
	public void networkTreeGrowsStepByStep() {
		panel.networkButton.doClick();
		assertEquals(0, GraphPanel.times);
		assertArrayEquals(new double[] { -0.05, 8.05 }, panel.plot.getXAutoRange(), 1e-9);
		// Two clicks too many; times must stop at Points.row - 1.
		for (int i = 0; i < Points.row + 2; i++)
			panel.nextButton.doClick();
		assertEquals(Points.row - 1, GraphPanel.times);
	}

	@Test
	public void stockSeriesAndBestDays() {
		// Stock 1 up to day 14; the x range must start at 0 and reach the chosen day.
		panel.stockField.setValue(1);
		panel.dayField.setValue(14);
		panel.stockButton.doClick();
		double[] x = panel.plot.getXAutoRange();
		assertEquals(0, x[0], 1e-9);
		assertTrue(x[1] >= 14);
		// Two steps move times to 2 and switch draw to drawStocks2.
		panel.nextButton.doClick();
		panel.nextButton.doClick();
		assertEquals(2, GraphPanel.times);
		assertEquals(Stock.stock[1][0], panel.plot.getYAutoRange()[1], 0);
	}

	@Test
	public void plotMenuZoomsAndRestores() throws Exception {
		panel.averageButton.doClick();
		// popup is private, so it is reached by reflection.
		Field f = WhatIfPlot.class.getDeclaredField("popup");
		f.setAccessible(true);
		WhatIfPlot.PlotPopupMenu menu = (WhatIfPlot.PlotPopupMenu) f.get(panel.plot);

		menu.zoomIn.doClick();
		// Zoom in halves the range about its centre 719.5: half of 719.5 is 359.75, giving 359.75
		// to 1079.25.
		assertArrayEquals(new double[] { 359.75, 1079.25 }, panel.plot.getXRange(), 1e-9);
		menu.zoomOut.doClick();
		assertArrayEquals(new double[] { 0, 1439 }, panel.plot.getXRange(), 1e-9);
		menu.zoomIn.doClick();
		// Restore returns to the full range from a zoomed state.
		menu.restore.doClick();
		assertArrayEquals(new double[] { 0, 1439 }, panel.plot.getXRange(), 1e-9);
	}

	@SuppressWarnings("unchecked")
	static Set<Integer> datasets() throws Exception {
		// The plot's dataset keys are private in Plot and read by reflection.
		Field f = Plot.class.getDeclaredField("datasets");
		f.setAccessible(true);
		return ((Map<Integer, ?>) f.get(panel.plot)).keySet();
	}

	@Test
	public void savedFileGetsTheExtensionOfItsFilter() {
		WhatIfPlot.PlotImagesFileFilter png = new WhatIfPlot.PlotImagesFileFilter(".png", "PNG");
		WhatIfPlot.PlotImagesFileChooser chooser = new WhatIfPlot.PlotImagesFileChooser(png);
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		chooser.setFileFilter(png);
		// The chooser opens in the working folder, so selecting there keeps its folder.
		File dir = new File(System.getProperty("user.dir"));
		chooser.setSelectedFile(new File(dir, "endurance-plot"));
		chooser.approveSelection();
		// approveSelection appends the chosen filter's extension.
		assertEquals(new File(dir, "endurance-plot.png"), chooser.getSelectedFile());

		// With the accept-all filter the default filter's extension is used.
		chooser.setFileFilter(chooser.getAcceptAllFileFilter());
		chooser.setSelectedFile(new File(dir, "endurance-plot"));
		chooser.approveSelection();
		assertEquals(new File(dir, "endurance-plot.png"), chooser.getSelectedFile());
	}

	@Test
	public void plotSideAloneWithoutTheEnduranceView() {
		// Main.panel is put back in finally, so the shared panel's tests are unaffected.
		EnduModel model = Main.panel;
		Main.panel = null;
		try {
			GraphPanel plotOnly = new GraphPanel();
			assertNull(plotOnly.addButton);
			// Only the plot side is added.
			assertEquals(1, plotOnly.getComponentCount());
			plotOnly.networkButton.doClick();
			assertTrue(plotOnly.plot.getXAutoRange()[1] > 0);
		} finally {
			Main.panel = model;
		}
	}
}
