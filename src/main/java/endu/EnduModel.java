/*
 * Builds a Swing component that shows a 3D VTK scene of endurance data. A programmable source
 * reads a scalar column from a text file and takes X, Y and depth arrays from ReadCSV, and a chain
 * of VTK filters turns them into normalized point data and a Gaussian-splatted contour. The
 * constructor also adds axes, tick labels, tick balls and a half-transparent textured image plane
 * to the panel's renderer. The renderer, camera and most actors are static, so the static label,
 * image and plane helpers work only after a constructor has set ren and camera. createPlane can be
 * called afterwards to add a tilted blue plane with coloured corner markers.
 */
package endu;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;

import javax.swing.JComponent;

import vtk.util.VtkPanelContainer;
import vtk.util.VtkUtil;
import vtk.vtkActor;
import vtk.vtkActor2D;
import vtk.vtkArrayCalculator;
import vtk.vtkAssignAttribute;
import vtk.vtkAxes;
import vtk.vtkBMPReader;
import vtk.vtkCamera;
import vtk.vtkContourFilter;
import vtk.vtkDataObjectToDataSetFilter;
import vtk.vtkFieldData;
import vtk.vtkFloatArray;
import vtk.vtkFollower;
import vtk.vtkGaussianSplatter;
import vtk.vtkPanel;
import vtk.vtkPlaneSource;
import vtk.vtkPolyDataMapper;
import vtk.vtkProgrammableDataObjectSource;
import vtk.vtkRearrangeFields;
import vtk.vtkRenderer;
import vtk.vtkSphereSource;
import vtk.vtkTextActor;
import vtk.vtkTexture;
import vtk.vtkTubeFilter;
import vtk.vtkVectorText;

public class EnduModel extends JComponent implements VtkPanelContainer {

	// Definitions of camera position and focal Position
	public static vtkCamera camera;
	/**
	 * Default eye position; together with the focal point at (0.5, 0.5, 0.5) it looks at the
	 * middle of the unit cube from negative Y and Z.
	 */
	public static double cameraX = 0.5;
	public static double cameraY = -1;
	public static double cameraZ = -2.5;
	public static double focalX = 0.5;
	public static double focalY = 0.5;
	public static double focalZ = 0.5;

	// The attribute descriptions required by the file's headers
	private static final String NUMBER_POINTS = "NUMBER_POINTS";
	private static final String X_AXIS = "X";
	private static final String Y_AXIS = "Y";
	private static final String Z_AXIS = "Depth (m)";
	/**
	 * Serves both as the keyword that readArray searches for in the file and as the name of the
	 * scalar array moved to point data and fed to the calculator.
	 */
	private static final String scalar = "SCA";
	public static vtkPanel renWin;
	public static vtkRenderer ren;
	public static vtkActor[][] actorArray;

	/**
	 * Not read by the code shown here.
	 */
	public static double zoomStep = 0.2;

	// Parameter
	public static double scaleXY = 10;
	/**
	 * Only used for depth label text: tick i shows round(i * 50 / 10), so tick 3 reads 15.
	 */
	public static double scaleDepth = 50;
	public static double radius = 0.02;
	public static int dataReduction1 = 10;
	public static int dataReduction2 = 10;
	public static double missingValue = -999;
	public static String missingDate = "0/0/0";
	/**
	 * Radius of the black tick balls placed along the three axes.
	 */
	public static double radius2 = 0.012;
	public static double colorRate = 1;
	public static int[] colorMeasure = { -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1 };
	public static int[] slotMeasure = { -1, -1, -1, -1, -1, -1, -1, -1 };

	// Which slot is reserved for each measurement
	public static int[] measureSlot = { -1, -1, -1, -1, -1, -1, -1, -1 };

	private vtkProgrammableDataObjectSource dos;
	private vtkGaussianSplatter popSplatter;
	private vtkFollower xActor;
	private vtkFollower yActor;
	private vtkFollower zActor;
	private vtkActor axesActor;

	public static vtkActor planeSphereActor1;
	public static vtkActor planeSphereActor2;
	public static vtkActor planeSphereActor3;

	/**
	 * Label slots are filled from index 1 upward by createTextXY and createTextDepth, so the loop
	 * bound there must stay below 1000.
	 */
	public static vtkFollower xTextActor[] = new vtkFollower[1000];
	public static vtkFollower yTextActor[] = new vtkFollower[1000];
	public static vtkFollower zTextActor[] = new vtkFollower[1000];
	public static vtkActor planeActor;
	public static vtkActor planeActor2;

	public static vtkTextActor textActor[][] = new vtkTextActor[8][4];
	public static vtkActor2D legendActor[][] = new vtkActor2D[8][3];

	public EnduModel() {

		renWin = new vtkPanel();
		this.dos = new vtkProgrammableDataObjectSource();
		// The source runs parseFile by reflection whenever its output must be updated, not here.
		this.dos.SetExecuteMethod(this, "parseFile");

		// Convert them to structured data
		vtkDataObjectToDataSetFilter do2ds = new vtkDataObjectToDataSetFilter();
		do2ds.SetInput(this.dos.GetOutput());

		// Specify the dimensions of the data
		do2ds.SetDataSetTypeToPolyData();
		do2ds.DefaultNormalizeOn();
		// Point coordinates are picked from field arrays by name, so the arrays parseFile adds
		// must be called X, Y and Depth (m).
		do2ds.SetPointComponent(0, X_AXIS, 0);
		do2ds.SetPointComponent(1, Y_AXIS, 0);
		do2ds.SetPointComponent(2, Z_AXIS, 0);

		// rearrange fields: put population into a common data set
		vtkRearrangeFields rf = new vtkRearrangeFields();
		rf.SetInput(do2ds.GetOutput());
		rf.AddOperation("MOVE", scalar, "DATA_OBJECT", "POINT_DATA");
		// Forcing execution here runs parseFile, so the SCA array exists before its range is read
		// on the next line.
		rf.Update();

		// now operate on the common data
		// normalize the population data
		double maxRange = (rf.GetOutput().GetPointData().GetArray(scalar)
				.GetRange())[1];
		vtkArrayCalculator calc = new vtkArrayCalculator();
		calc.SetInput(rf.GetOutput());
		calc.SetAttributeModeToUsePointData();
		calc.AddScalarVariable("s", scalar, 0);
		// Scales SCA into the range up to 1, e.g. with a largest value of 250 a reading of 50
		// becomes 0.2.
		calc.SetFunction("s / " + maxRange);
		calc.SetResultArrayName("resArray");

		// assign the common data to the active scalars
		vtkAssignAttribute aa = new vtkAssignAttribute();
		aa.SetInput(calc.GetOutput());
		aa.Assign("resArray", "SCALARS", "POINT_DATA");
		aa.Update();

		// create contour surfaces at the threshold values
		popSplatter = new vtkGaussianSplatter();
		popSplatter.SetInput(aa.GetOutput());
		popSplatter.SetSampleDimensions(50, 50, 50);
		// Each point is splatted onto a 50x50x50 grid with radius 0.02, and the surface below is
		// taken where the splatted value equals 0.01.
		popSplatter.SetRadius(0.02);
		popSplatter.ScalarWarpingOff();

		vtkContourFilter popSurface = new vtkContourFilter();
		popSurface.SetInput(popSplatter.GetOutput());
		popSurface.SetValue(0, 0.01);

		vtkPolyDataMapper popMapper = new vtkPolyDataMapper();
		popMapper.SetInput(popSurface.GetOutput());
		popMapper.ScalarVisibilityOff();

		// Actor renderer
		ren = renWin.GetRenderer();
		camera = new vtkCamera();

		// Must precede the AddActor calls below because it creates axesActor and the three
		// axis-label followers.
		createAxes();
		createTextXY();
		createTextDepth();
		createImage();
		util.createLegendMissingValue();

		// Render the axes
		ren.AddActor(axesActor);

		// Render the X, Y and Z text
		ren.AddActor(xActor);
		ren.AddActor(yActor);
		ren.AddActor(zActor);

		// Render the (0,0,0)
		vtkSphereSource s = new vtkSphereSource();
		s.SetRadius(radius2);
		s.SetCenter(0, 0, 0);

		vtkPolyDataMapper sphereMapper = new vtkPolyDataMapper();
		sphereMapper.SetInputConnection(s.GetOutputPort());
		vtkActor sphereActor0 = new vtkActor();
		sphereActor0.SetMapper(sphereMapper);
		sphereActor0.GetProperty().SetColor(0, 0, 0);
		ren.AddActor(sphereActor0);

		// Render (x,0,0), like (1,0,0),(2,0,0)....
		for (int i1 = 0; i1 <= Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i1++) {

			vtkSphereSource s2 = new vtkSphereSource();
			s2.SetRadius(radius2);
			s2.SetCenter(i1 / scaleXY, 0, 0);

			vtkPolyDataMapper sphereMapper2 = new vtkPolyDataMapper();
			sphereMapper2.SetInputConnection(s2.GetOutputPort());
			vtkActor sphereActor2 = new vtkActor();
			sphereActor2.SetMapper(sphereMapper2);
			sphereActor2.GetProperty().SetColor(0, 0, 0);
			ren.AddActor(sphereActor2);
		}

		// Render (0,y,0), like(0,1,0),(0,2,0)....
		for (int i1 = 0; i1 <= Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i1++) {

			vtkSphereSource s2 = new vtkSphereSource();
			s2.SetRadius(radius2);
			s2.SetCenter(0, i1 / scaleXY, 0);

			vtkPolyDataMapper sphereMapper2 = new vtkPolyDataMapper();
			sphereMapper2.SetInputConnection(s2.GetOutputPort());
			vtkActor sphereActor2 = new vtkActor();
			sphereActor2.SetMapper(sphereMapper2);
			sphereActor2.GetProperty().SetColor(0, 0, 0);
			ren.AddActor(sphereActor2);
		}

		// Render (0,0,z), like(0,0,1),(0,0,2)....
		for (int i1 = 0; i1 <= Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i1++) {

			vtkSphereSource s2 = new vtkSphereSource();
			s2.SetRadius(radius2);
			s2.SetCenter(0, 0, i1 / scaleXY);

			vtkPolyDataMapper sphereMapper2 = new vtkPolyDataMapper();
			sphereMapper2.SetInputConnection(s2.GetOutputPort());
			vtkActor sphereActor2 = new vtkActor();
			sphereActor2.SetMapper(sphereMapper2);
			sphereActor2.GetProperty().SetColor(0, 0, 0);
			ren.AddActor(sphereActor2);
		}

		ren.SetBackground(1, 1, 0.8);

		// The near and far clipping distances are fixed and are not recomputed from the scene
		// bounds.
		camera.SetClippingRange(0.274, 13.72);
		camera.SetFocalPoint(focalX, focalY, focalZ);
		camera.SetPosition(cameraX, cameraY, cameraZ);
		// Makes the world X direction point up on screen.
		camera.SetViewUp(10, 0, 0);
		ren.SetActiveCamera(camera);
		// Followers turn to face this camera, so the axis labels stay readable as the view moves.
		xActor.SetCamera(camera);
		yActor.SetCamera(camera);
		zActor.SetCamera(camera);

		// attach to the container
		setLayout(new BorderLayout());
		add(renWin, BorderLayout.CENTER);
	}

	public vtkPanel getRenWin() {
		return this.renWin;
	}

	/**
	 * Skips any number of line-end tokens, so values may be spread over several lines. It returns
	 * the value only for a number token and throws IOException otherwise, with the line number for
	 * word or other tokens.
	 */
	private static double readNumber(StreamTokenizer st) throws IOException {
		int tokenType = st.nextToken();

		while (tokenType == StreamTokenizer.TT_EOL) {
			tokenType = st.nextToken();
		}

		if (tokenType == StreamTokenizer.TT_NUMBER) {
			return st.nval;
		} else if (tokenType == StreamTokenizer.TT_EOF) {
			throw new IOException("Unexpected end of file.");
		} else if (tokenType == StreamTokenizer.TT_WORD) {
			throw new IOException("Line " + st.lineno()
					+ ". Looking for number got word '" + st.sval + "'.");
		} else {
			throw new IOException("Line " + st.lineno()
					+ ". Looking for number unknow token type " + tokenType
					+ ".");
		}
	}

	public void parseFile() throws Exception {
		// Open a reader to read endurance.txt
		String fileName = VtkUtil.getVtkDataRoot() + "/Data/endurance.txt";
		BufferedReader reader = new BufferedReader(new FileReader(fileName));
		// The reader is closed when parsing ends, also when it fails.
		try (reader) {
			StreamTokenizer st = new StreamTokenizer(reader);
			st.eolIsSignificant(true);
			// Making all printable non-space ASCII word characters lets keywords such as
			// NUMBER_POINTS come through as single word tokens; parseNumbers afterwards gives
			// digits, '.' and '-' back to number parsing.
			st.wordChars('!', '~');
			st.parseNumbers();

			// Read the number of particles
			st.nextToken(); // skip keyword
			if (!NUMBER_POINTS.equals(st.sval)) {
				throw new Exception("Expeting a keword " + NUMBER_POINTS
						+ ", got '" + st.sval + "'.");
			}
			if (st.nextToken() != StreamTokenizer.TT_NUMBER) {
				throw new Exception("Expeting a number of points, got '" + st.sval
						+ "'.");
			}

			// A fractional count is truncated, e.g. 12.7 gives 12 values to read.
			int numPoints = (int) st.nval;

			vtkFieldData fieldData = this.dos.GetOutput().GetFieldData();
			// Room for the four arrays added below: SCA, then X, Y and depth.
			fieldData.AllocateArrays(4);

			fieldData.AddArray(readArray(st, scalar, numPoints));
			// Called only after SCA has been read from the file, and it fills the three ReadCSV
			// arrays that are attached right after.
			ReadCSV.readEndurance();
			fieldData.AddArray(ReadCSV.arrayX);
			fieldData.AddArray(ReadCSV.arrayY);
			fieldData.AddArray(ReadCSV.arrayDepth);
		}

	}

	/**
	 * Scans tokens until one whose word equals arrayName, testing the current token before
	 * advancing, then reads exactly numPoints numbers after it. Reaching end of file without a
	 * match throws; fewer numbers than numPoints make readNumber throw.
	 */
	private static vtkFloatArray readArray(StreamTokenizer st, String arrayName,
			int numPoints) throws Exception {

		do {
			if (arrayName.equals(st.sval)) {
				vtkFloatArray array = new vtkFloatArray();
				array.SetName(arrayName);

				for (int i = 0; i < numPoints; i++) {
					array.InsertNextValue(readNumber(st));
				}
				return array;
			}
		} while (st.nextToken() != StreamTokenizer.TT_EOF);

		throw new Exception("Unexpected end of file looking for '" + arrayName
				+ "'.");
	}

	private void createAxes() {
		// Updating the splatter pulls data through the whole pipeline, parseFile included, before
		// any ReadCSV array is used below.
		popSplatter.Update();

		// Create the axes
		vtkAxes axes = new vtkAxes();
		axes.SetOrigin(0, 0, 0);
		// Axis length is the larger util.getMax result over scaleXY, e.g. 17 gives 1.7.
		axes.SetScaleFactor(Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)) / scaleXY);

		vtkTubeFilter axesTubes = new vtkTubeFilter();
		axesTubes.SetInput(axes.GetOutput());
		axesTubes.SetRadius(0.01);
		axesTubes.SetNumberOfSides(10);

		// Map the axes tubes
		vtkPolyDataMapper axesMapper = new vtkPolyDataMapper();
		axesMapper.SetInput(axesTubes.GetOutput());
		axesActor = new vtkActor();
		axesActor.SetMapper(axesMapper);

		// Create the 3D text for the X
		vtkVectorText xText = new vtkVectorText();
		xText.SetText("X");

		vtkPolyDataMapper xTextMapper = new vtkPolyDataMapper();
		xTextMapper.SetInput(xText.GetOutput());
		this.xActor = new vtkFollower();
		this.xActor.SetMapper(xTextMapper);
		this.xActor.SetScale(0.04, 0.04, 0.04);
		// The X label sits just past the end of the world Y axis, offset by -0.05 in X and Z.
		this.xActor.SetPosition(-0.05,
				Math.max(util.getMax(ReadCSV.arrayX),
						util.getMax(ReadCSV.arrayY))
						/ scaleXY, -0.05);
		this.xActor.GetProperty().SetColor(0.6, 0.6, 0);

		// Create the 3D text for the Y
		vtkVectorText yText = new vtkVectorText();
		yText.SetText("Y");
		vtkPolyDataMapper yTextMapper = new vtkPolyDataMapper();
		yTextMapper.SetInput(yText.GetOutput());
		this.yActor = new vtkFollower();
		this.yActor.SetMapper(yTextMapper);
		this.yActor.SetScale(0.04, 0.04, 0.04);
		// The Y label sits at the end of the world X axis instead.
		this.yActor.SetPosition(Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY))
				/ scaleXY, -0.05, -0.05);
		this.yActor.GetProperty().SetColor(1, 0, 0);

		// Create the 3D text for the Z
		vtkVectorText zText = new vtkVectorText();
		zText.SetText("Depth (m)");
		vtkPolyDataMapper zTextMapper = new vtkPolyDataMapper();
		zTextMapper.SetInput(zText.GetOutput());
		this.zActor = new vtkFollower();
		this.zActor.SetMapper(zTextMapper);
		this.zActor.SetScale(0.04, 0.04, 0.04);
		this.zActor.SetPosition(-0.05, -0.05,
				Math.max(util.getMax(ReadCSV.arrayX),
						util.getMax(ReadCSV.arrayY))
						/ scaleXY);
		this.zActor.GetProperty().SetColor(0, 1, 0);

	}

	public static void createTextXY() {

		// Create the text for the X axes
		for (int i = 1; i < Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i++) {

			// Builds a one-decimal label from tenths: with scaleXY 10, i = 3 gives d = 3.0 and
			// "3.0"; with scaleXY 5 it gives 1.5 and "1.5".
			double d = i * scaleXY / 10;
			int num = (int) d;
			int num2 = (int) (10 * (d - num));
			String str = num + "." + num2;
			vtkVectorText xText1 = new vtkVectorText();

			xText1.SetText(str);

			vtkPolyDataMapper xTextMapper1 = new vtkPolyDataMapper();
			xTextMapper1.SetInput(xText1.GetOutput());
			xTextActor[i] = new vtkFollower();
			xTextActor[i].SetMapper(xTextMapper1);
			xTextActor[i].SetScale(0.02, 0.02, 0.02);
			// When the maximum is a floating value the offset reduces to i / 10, e.g. 0.3 for i =
			// 3, on the world Y axis.
			xTextActor[i]
					.SetPosition(
							-0.05,
							Math.max(util.getMax(ReadCSV.arrayX),
									util.getMax(ReadCSV.arrayY))
									* (i / Math.max(util.getMax(ReadCSV.arrayX),
											util.getMax(ReadCSV.arrayY)))
									/ 10, -0.05);
			xTextActor[i].GetProperty().SetColor(0, 0, 0);
			ren.AddActor(xTextActor[i]);
			xTextActor[i].SetCamera(camera);
		}

		// Create the text for the Y axes
		for (int i = 1; i < Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i++) {

			double d = i * scaleXY / 10;
			int num = (int) d;
			int num2 = (int) (10 * (d - num));
			String str = num + "." + num2;

			vtkVectorText xText1 = new vtkVectorText();
			xText1.SetText(str);

			vtkPolyDataMapper xTextMapper1 = new vtkPolyDataMapper();
			xTextMapper1.SetInput(xText1.GetOutput());
			yTextActor[i] = new vtkFollower();
			yTextActor[i].SetMapper(xTextMapper1);
			yTextActor[i].SetScale(0.02, 0.02, 0.02);
			// Same position rule as above, but along the world X axis.
			yTextActor[i]
					.SetPosition(
							Math.max(util.getMax(ReadCSV.arrayX),
									util.getMax(ReadCSV.arrayY))
									* (i / Math.max(util.getMax(ReadCSV.arrayX),
											util.getMax(ReadCSV.arrayY)))
									/ 10, -0.05, -0.05);
			yTextActor[i].GetProperty().SetColor(0, 0, 0);
			ren.AddActor(yTextActor[i]);
			yTextActor[i].SetCamera(camera);

		}

	}

	public static void createTextDepth() {
		// Create the text for the Z axes
		for (int i = 1; i < Math.max(util.getMax(ReadCSV.arrayX),
				util.getMax(ReadCSV.arrayY)); i++) {

			vtkVectorText xText1 = new vtkVectorText();
			// Depth text is rounded to a whole number, e.g. i = 3 gives 15 with scaleDepth 50.
			xText1.SetText(""
					+ (int) Math.round(i * scaleDepth / 10));

			vtkPolyDataMapper xTextMapper1 = new vtkPolyDataMapper();
			xTextMapper1.SetInput(xText1.GetOutput());
			zTextActor[i] = new vtkFollower();
			zTextActor[i].SetMapper(xTextMapper1);
			zTextActor[i].SetScale(0.02, 0.02, 0.02);
			zTextActor[i]
					.SetPosition(
							-0.05,
							-0.05,
							Math.max(util.getMax(ReadCSV.arrayX),
									util.getMax(ReadCSV.arrayY))
									* (i / Math.max(util.getMax(ReadCSV.arrayX),
											util.getMax(ReadCSV.arrayY)))
									/ 10);
			zTextActor[i].GetProperty().SetColor(0, 0, 0);
			ren.AddActor(zTextActor[i]);
			zTextActor[i].SetCamera(camera);

		}

	}

	public static void createImage() {
		// Create the aerial image on XY plane
		vtkBMPReader bmpReader = new vtkBMPReader();
		// The file name has no directory, so it is resolved against the working directory.
		bmpReader.SetFileName("endu2.bmp");

		vtkTexture atext = new vtkTexture();
		atext.SetInput(bmpReader.GetOutput());
		atext.InterpolateOn();

		vtkPlaneSource plane = new vtkPlaneSource();

		vtkPolyDataMapper planeMapper = new vtkPolyDataMapper();
		planeMapper.SetInput(plane.GetOutput());
		planeActor = new vtkActor();
		planeActor.SetMapper(planeMapper);
		planeActor.SetTexture(atext);
		planeActor.GetProperty().SetOpacity(0.5);

		// Change the size of the plane
		plane.SetOrigin(0, 0, 0);
		// Image corners span 19 units along world Y and 17 along world X, i.e. 1.9 by 1.7 with
		// scaleXY 10.
		plane.SetPoint1(0, 19 / scaleXY, 0);
		plane.SetPoint2(17 / scaleXY, 0, 0);

		// Add the actor
		ren.AddActor(planeActor);

	}

	/**
	 * Each call adds a new plane and three balls and overwrites the static actor fields, and this
	 * method removes nothing, so actors from earlier calls stay in the renderer.
	 */
	public static void createPlane(double depth1, double depth2, double depth3) {
		// Create a plane through the three given depths at the image corners

		vtkPlaneSource plane = new vtkPlaneSource();

		vtkPolyDataMapper planeMapper = new vtkPolyDataMapper();
		planeMapper.SetInput(plane.GetOutput());
		planeActor2 = new vtkActor();
		planeActor2.SetMapper(planeMapper);
		planeActor2.GetProperty().SetOpacity(0.5);
		planeActor2.GetProperty().SetColor(0, 0, 1);

		// Change the size of the plane
		plane.SetOrigin(0, 0, depth1);
		plane.SetPoint1(0, 19 / scaleXY, depth2);
		plane.SetPoint2(17 / scaleXY, 0, depth3);

		// Add the actor
		ren.AddActor(planeActor2);

		// Create a small green ball
		vtkSphereSource s = new vtkSphereSource();
		s.SetRadius(0.02);
		// The green ball marks the origin corner at depth1, the yellow one below marks the Y
		// corner at depth2 and the red one the X corner at depth3.
		s.SetCenter(0, 0, depth1);

		vtkPolyDataMapper sphereMapper = new vtkPolyDataMapper();
		sphereMapper.SetInputConnection(s.GetOutputPort());
		planeSphereActor1 = new vtkActor();
		planeSphereActor1.SetMapper(sphereMapper);
		planeSphereActor1.GetProperty().SetColor(0, 1, 0);
		ren.AddActor(planeSphereActor1);

		// Create a small yellow ball
		vtkSphereSource s2 = new vtkSphereSource();
		s2.SetRadius(0.02);
		s2.SetCenter(0, 19 / scaleXY, depth2);

		vtkPolyDataMapper sphereMapper2 = new vtkPolyDataMapper();
		sphereMapper2.SetInputConnection(s2.GetOutputPort());
		planeSphereActor2 = new vtkActor();
		planeSphereActor2.SetMapper(sphereMapper2);
		planeSphereActor2.GetProperty().SetColor(1, 1, 0);
		ren.AddActor(planeSphereActor2);

		// Create a small red ball
		vtkSphereSource s3 = new vtkSphereSource();
		s3.SetRadius(0.02);
		s3.SetCenter(17 / scaleXY, 0, depth3);

		vtkPolyDataMapper sphereMapper3 = new vtkPolyDataMapper();
		sphereMapper3.SetInputConnection(s3.GetOutputPort());
		planeSphereActor3 = new vtkActor();
		planeSphereActor3.SetMapper(sphereMapper3);
		planeSphereActor3.GetProperty().SetColor(1, 0, 0);
		ren.AddActor(planeSphereActor3);

	}

}
