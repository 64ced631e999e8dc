/*
 * Static helpers that draw rows read by ReadCSV as colored spheres in a VTK scene, with a 2D
 * legend row for each shown measure. All shared state lives in EnduModel: the renderer, the actor
 * tables, and three index maps linking colors, measures and slots. addMeasure registers a measure
 * under a color and the first free slot, then builds one sphere per sampled row, colored by
 * getMin/getMax scaling through getRGB, and calls createLegend. removeMeasure clears the three
 * maps and removes those actors and the legend. repaintVTK keeps the registrations, removes every
 * measure's actors and then rebuilds them with addVTK.
 */
package endu;

import battery.graph.GraphPanel;

import vtk.vtkActor;
import vtk.vtkActor2D;
import vtk.vtkCellArray;
import vtk.vtkFloatArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;
import vtk.vtkPolyDataMapper;
import vtk.vtkPolyDataMapper2D;
import vtk.vtkSphereSource;
import vtk.vtkTextActor;
import vtk.vtkTextProperty;

/**
 * Every member is static, so all state is read from and written to EnduModel and ReadCSV.
 */
public class util
{
  /* Multiply: 3 by 3 matrix and a 3 vector */
  public static double[] multiplyMatrix(double[][] matrix, double[] vector)
  {
    // Each result entry is one row of the matrix dotted with the vector, and only the first three
    // rows and columns are read; the identity matrix returns a new array equal to the vector.
    double[] result = new double[3];
    result[0] = matrix[0][0]*vector[0]+matrix[0][1]*vector[1]+matrix[0][2]*vector[2];
    result[1] = matrix[1][0]*vector[0]+matrix[1][1]*vector[1]+matrix[1][2]*vector[2];
    result[2] = matrix[2][0]*vector[0]+matrix[2][1]*vector[1]+matrix[2][2]*vector[2];
    return result;
  }
  
  /**
   * Every row below ReadCSV.numRow is compared, including rows that hold missingValue; when numRow
   * is 0 the result stays negative infinity.
   */
  public static double getMax(vtkFloatArray array)
  {
    double max = Double.NEGATIVE_INFINITY;
    for(int i = 0; i < ReadCSV.numRow; i++)
      if(max < array.GetValue(i))
	max = array.GetValue(i);
    return max;
  }
  
  /* Returns the minimum value of an array, ignoring missing values */
  public static double getMin(vtkFloatArray array)
  {
    // The result stays positive infinity when numRow is 0 or every value equals missingValue.
    double min = Double.POSITIVE_INFINITY;
    for(int i = 0; i < ReadCSV.numRow; i++)
      if(min > array.GetValue(i) && array.GetValue(i)!= EnduModel.missingValue )
	min = array.GetValue(i);
    return min;
  }
  
  public static int isMeasureUsed(int measure)
  {
    // Scans the 11 color indexes, the same range getRGB handles, and returns the first color that
    // holds the measure, or -1 when none does.
    for(int color = 0; color < 11; color++)
      if(EnduModel.colorMeasure[color] == measure)
	return color;
    return -1;
  }
  /**********************************************
   * VTK components
   **********************************************/
  
  public static void updateVTK()
  {
    // Repaints the render window, then updates its lights.
    EnduModel.renWin.repaint();
    EnduModel.renWin.UpdateLight();
  }

  public static void updateControllers()
  {
    // Copies the camera position into the three GraphPanel controls, then chooses the background
    // from the sign of z.
    double[] vector = EnduModel.camera.GetPosition();
    GraphPanel.cameraX.setValue(vector[0]);
    GraphPanel.cameraY.setValue(vector[1]);
    GraphPanel.cameraZ.setValue(vector[2]);

    //This changes background color based on camera position.
    if(vector[2] < 0.0)
      EnduModel.ren.SetBackground(1.0, 1.0, 0.8);
    else
      EnduModel.ren.SetBackground(0.8, 0.8, 1.0);
  }

  /* Rescale Depth Axis */
  public static void rescaleDepth()
  {
    // The bound is the larger of the X and Y maxima, so with max X 12.3 and max Y 8 the depth
    // labels at indexes 1 to 12 are removed before createTextDepth rebuilds them.
    for(int i = 1; i < Math.max(util.getMax(ReadCSV.arrayX), util.getMax(ReadCSV.arrayY)); i++)
      EnduModel.ren.RemoveActor(EnduModel.zTextActor[i]);
    EnduModel.createTextDepth();
  }

  /* Rescale X and Y Axis */
  public static void rescaleXY()
  {
    for(int i = 1; i < Math.max(util.getMax(ReadCSV.arrayX), util.getMax(ReadCSV.arrayY)); i++)
      {
	// Removes the X and Y labels at the same indexes as rescaleDepth, then the plane actor, before
	// the image and labels are rebuilt.
	EnduModel.ren.RemoveActor(EnduModel.xTextActor[i]);
	EnduModel.ren.RemoveActor(EnduModel.yTextActor[i]);
      }
    EnduModel.ren.RemoveActor(EnduModel.planeActor);
    EnduModel.createImage();
    EnduModel.createTextXY();
  }
  
 public static void repaintVTK()
 {
    // The first pass removes every registered measure among 0 to 7, and the second rebuilds each
    // one with its current color; colorMeasure and the slots are left unchanged.
    for(int m = 0; m < 8; m++)
      if(isMeasureUsed(m) >= 0)
	removeVTK(m);

    for(int m = 0; m < 8; m++)
      if(isMeasureUsed(m) >= 0)
	{
	  // The color is looked up again because isMeasureUsed returns it, not just whether the
	  // measure is used.
	  int color = util.isMeasureUsed(m);
	  addVTK(m, color);
	}
 }

 /**
  * Removes only the actors and legend; colorMeasure and the slot maps stay set, so addVTK can
  * rebuild at the same slot and color. Rows are visited at steps of dataReduction1.
  */
 public static void removeVTK(int m)
  {
    /* Remove from the renderer */
    for(int i = 0; i < ReadCSV.numRow; i+=EnduModel.dataReduction1)
      EnduModel.ren.RemoveActor(EnduModel.actorArray[m][i]);
    
    removeLegend(m);
  }

 /* *************************
    ADD VTK
    ************************* */

 public static void addVTK(int measure, int color)
 {
    // Builds actors for a measure that is already registered: it reads measureSlot but changes
    // none of the maps.
    vtkSphereSource s;
    vtkPolyDataMapper map;

    // min and max are computed once and then used to set the saturation of every row.
    double min = getMin(ReadCSV.arrayMeasure[measure]);
    double max = getMax(ReadCSV.arrayMeasure[measure]);

    for(int i = 0; i < ReadCSV.numRow; i+=EnduModel.dataReduction2)
      {
      	s = new vtkSphereSource();
	s.SetRadius(EnduModel.radius);
	// The scene x comes from arrayY and the scene y from arrayX. Each slot shifts the sphere by
	// one radius, so slot 2 with radius 0.5 moves it by 1.0 and measures sit side by side.
	s.SetCenter(ReadCSV.arrayY.GetValue(i)/EnduModel.scaleXY+EnduModel.radius*EnduModel.measureSlot[measure],
		    ReadCSV.arrayX.GetValue(i)/EnduModel.scaleXY,
		    ReadCSV.arrayDepth.GetValue(i)/EnduModel.scaleDepth);

	map  = new vtkPolyDataMapper();
	map.SetInputConnection(s.GetOutputPort());
	// The new actor replaces the reference stored at this index. An older actor there that is
	// still in the renderer could no longer be reached, which is why repaintVTK removes before it
	// adds.
	EnduModel.actorArray[measure][i] = new vtkActor();     
	EnduModel.actorArray[measure][i].SetMapper(map);

	double saturation = 0.0; 
	double[] rgb;
	
	// Missing values are drawn black and do not go through getRGB.
	if(ReadCSV.arrayMeasure[measure].GetValue(i)== EnduModel.missingValue)
	  {
	    saturation = 1.0;
	    EnduModel.actorArray[measure][i].GetProperty().SetColor(0,0,0);
	  }
	else
	  {
	    // Highest value gives 0 and lowest gives 1; with min 2 and max 10, a value of 4 gives
	    // (10-4)/8 = 0.75. When max equals min every value gives 0.
	    saturation = max == min ? 0 : (max-ReadCSV.arrayMeasure[measure].GetValue(i))/(max-min);
	    // The color index picks the hue, and saturation moves it toward EnduModel.colorRate.
	    rgb = getRGB(measure,color, saturation);
	    EnduModel.actorArray[measure][i].GetProperty().SetColor(rgb[0],rgb[1],rgb[2]);
	  }

	/* Add to the renderer */
	EnduModel.ren.AddActor(EnduModel.actorArray[measure][i]);
      }
    /* Add legend */
    createLegend(measure,color);
 }
  
 public static void removeMeasure(int color)
  {
    // Debug output goes to standard output.
    System.out.println("");  
    System.out.println("REMOVEMeasure color: "+color);  
    // A negative color returns at once, and so does a color with no measure (m < 0).
    if(color < 0 ) return;
    int m = EnduModel.colorMeasure[color];
    System.out.println("m: "+m);  
  
    if(m < 0 ) return;
    // The slot is read before measureSlot is cleared, so slotMeasure can still be freed. After
    // this step the slot counts as empty in addMeasure's search.
    int slot = EnduModel.measureSlot[m];
  
    // Remove measure
    EnduModel.measureSlot[m] = -1;   //Disconnecting 
    EnduModel.slotMeasure[slot] = -1;
    EnduModel.colorMeasure[color] = -1;  //Disconnecting 
  
    for(int i = 0; i < ReadCSV.numRow; i+=EnduModel.dataReduction1)
      EnduModel.ren.RemoveActor(EnduModel.actorArray[m][i]);
      
    removeLegend(m);
  }
 
 public static void addMeasure(int measure, int color)
 {
    vtkSphereSource s;
    vtkPolyDataMapper map;

    System.out.println("");
    System.out.println("addMeasure color: "+color+" measure: "+measure);
    // Order matters: an already shown measure is ignored, and a color that is taken has its old
    // measure removed before a slot is chosen.
    System.out.println("EnduModel.colorMeasure[color]: "+ EnduModel.colorMeasure[color]);

    /* Return and do nothing if the measure is already added */
    if(isMeasureUsed(measure)>= 0 ) return;

    /* If color slot is used, remove the measure*/
    if(EnduModel.colorMeasure[color]>=0)
      removeMeasure(color);
    
    // Takes the lowest slot holding -1. If none of the eight is free, firstAvailableSlot stays 0.
    int firstAvailableSlot = 0;
    for(int i = 0; i < 8; i++) /* Find the first empty slot */
      if(EnduModel.slotMeasure[i] == -1){
	firstAvailableSlot = i;
	break;    
      }
    
    /* Measure registration */  
    EnduModel.colorMeasure[color] = measure;

    System.out.println("EnduModel.colorMeasure[color]: "+ EnduModel.colorMeasure[color]);

    // slotMeasure and measureSlot are kept as inverse maps. Putting measure 5 in slot 1 sets
    // slotMeasure[1]=5 and measureSlot[5]=1.
    EnduModel.slotMeasure[firstAvailableSlot] = measure;
    EnduModel.measureSlot[measure] = firstAvailableSlot;

    // The sphere building from here on matches addVTK and uses the slot just assigned.
    double min =  util.getMin(ReadCSV.arrayMeasure[measure]);
    double max = util.getMax(ReadCSV.arrayMeasure[measure]);

    for(int i = 0; i < ReadCSV.numRow; i+=EnduModel.dataReduction2)
      {
      	s = new vtkSphereSource();
	s.SetRadius(EnduModel.radius);
	s.SetCenter(ReadCSV.arrayY.GetValue(i)/EnduModel.scaleXY+EnduModel.radius*EnduModel.measureSlot[measure],
		    ReadCSV.arrayX.GetValue(i)/EnduModel.scaleXY,
		    ReadCSV.arrayDepth.GetValue(i)/EnduModel.scaleDepth);

	map  = new vtkPolyDataMapper();
	map.SetInputConnection(s.GetOutputPort());
	EnduModel.actorArray[measure][i] = new vtkActor();     
	EnduModel.actorArray[measure][i].SetMapper(map);

	double saturation = 0.0; 
	double[] rgb;

	// Missing values are painted black, and saturation keeps its initial 0.
	if(ReadCSV.arrayMeasure[measure].GetValue(i) == EnduModel.missingValue)
	  {
	    EnduModel.actorArray[measure][i].GetProperty().SetColor(0,0,0);
	  }
	else
	  {
	    // With min 2 and max 10, a value of 10 gives 0, the base hue, and a value of 2 gives 1.
	    saturation = max == min ? 0 : (max-ReadCSV.arrayMeasure[measure].GetValue(i))/(max-min);
	    rgb = getRGB(measure,color, saturation);
	    EnduModel.actorArray[measure][i].GetProperty().SetColor(rgb[0],rgb[1],rgb[2]);
	  }

	/* Add to the renderer */
	EnduModel.ren.AddActor(EnduModel.actorArray[measure][i]);
      }
    /* Add legend */
    createLegend(measure,color);
  }
  
 /**********************************************
  * Legend 
  **********************************************/

 public static void removeLegend(int m)
  {
    // The four text actors (name plus three values) and the three bars match what createLegend
    // builds for measure m.
    for(int i = 0; i < 4; i++)
      EnduModel.ren.RemoveActor(EnduModel.textActor[m][i]);
    for(int i = 0; i < 3; i++)
      EnduModel.ren.RemoveActor(EnduModel.legendActor[m][i]);
  }

 public static void createLegend(int m, int color)
  {
    //m: measure c:color
    int slot = EnduModel.measureSlot[m];

    // Each slot gets a legend row 35 px high, raised by y = 12. The name sits at slot*35+42 (42
    // for slot 0, 77 for slot 1), the value labels at slot*35+28 because 35/2 is 17 in integer
    // math, and the bars at slot*35+47.
    int yOffset = 35;
    int y = 12;

    // The three bars are 60 px wide and start at x = 101, so they span 101-161, 161-221 and
    // 221-281.
    int xOffset = 101;
    int xLegend = 60;

    //Writing the measure name of the legend
        EnduModel.textActor[m][0] = new vtkTextActor();
	// The measure name is placed at the left edge, x = 0.
	EnduModel.textActor[m][0].SetDisplayPosition(0,slot*yOffset+yOffset-5+y);
	EnduModel.textActor[m][0].SetInput(ReadCSV.MEASURE[m]+"");  
	EnduModel.textActor[m][0].GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
	EnduModel.textActor[m][0].GetPosition2Coordinate().SetValue(0.2, 0.1);
	vtkTextProperty tprop = EnduModel.textActor[m][0].GetTextProperty();
	tprop.SetFontSize(16);
	tprop.SetFontFamilyToArial();
	tprop.SetJustificationToLeft();
	tprop.BoldOn();
	tprop.ItalicOn();
	tprop.ShadowOn();
	tprop.SetColor(0,0,0);
	EnduModel.ren.AddActor2D(EnduModel.textActor[m][0]);

	// The middle label is the midpoint of min and max, not the data mean; min 2 and max 10 give 6.
	double min = util.getMin(ReadCSV.arrayMeasure[m]);
	double max = util.getMax(ReadCSV.arrayMeasure[m]);
	double average = (max+min)/2.0;

	double[] value = new double[3];
	value[0] = min;
	value[1] = average;
	value[2] = max;

	for(int i = 1; i < 4; i++)
	  {
	    EnduModel.textActor[m][i] = new vtkTextActor();
	    // Each value label is offset 25 px into its bar, at x = 126, 186 and 246.
	    EnduModel.textActor[m][i].SetDisplayPosition(xOffset+(xLegend*(i-1)+25),slot*yOffset+yOffset-yOffset/2-2+y);
	    EnduModel.textActor[m][i].SetInput(util.formatDouble(value[i-1])+""); 
	    EnduModel.textActor[m][i].GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
	    EnduModel.textActor[m][i].GetPosition2Coordinate().SetValue(0.2, 0.1);
	    vtkTextProperty tprop2 = EnduModel.textActor[m][i].GetTextProperty();
	    tprop2.SetFontSize(12);
	    tprop2.SetFontFamilyToArial();
	    tprop2.SetJustificationToLeft();
	    tprop2.ItalicOn();
	    tprop2.ShadowOn();
	    tprop2.SetColor(0,0,0);
	    EnduModel.ren.AddActor2D(EnduModel.textActor[m][i]);
	  }

	//Three colored line segments for min, average and max
	int id=0;    
	vtkPoints points1 = new vtkPoints();
	vtkPoints points2 = new vtkPoints();
	vtkPoints points3 = new vtkPoints();
	    
	points1.SetNumberOfPoints(2);
	points2.SetNumberOfPoints(2);
	points3.SetNumberOfPoints(2);
	    
	// Each bar gets point 0 at its left end and point 1 at its right end. After the loop id is 2,
	// and that count is reused for the cells.
	for (; id < 2; id++) 
	  {
	    if (id==0)
	      {
		points1.InsertPoint(id, xOffset,yOffset * slot+yOffset+y ,0);
		points2.InsertPoint(id, xOffset+xLegend,yOffset * slot+yOffset+y ,0);
		points3.InsertPoint(id, xOffset+2*xLegend,yOffset * slot+yOffset+y,0);
	      } 
	    else
	      {
		points1.InsertPoint(id, xOffset+xLegend,yOffset * slot+yOffset+y,0);
		points2.InsertPoint(id, xOffset+2*xLegend,yOffset * slot+yOffset+y,0);
		points3.InsertPoint(id, xOffset+3*xLegend,yOffset * slot+yOffset+y,0);
	      }
	  }
	    
	vtkCellArray lines1 = new vtkCellArray();
	vtkCellArray lines2 = new vtkCellArray();
	vtkCellArray lines3 = new vtkCellArray();
	    
	lines1.Allocate(1, 1);
	// InsertNextCell(2) opens one cell of two points, which the loop below fills with point ids 0
	// and 1, making one line segment.
	lines1.InsertNextCell(id);
	lines1.SetNumberOfCells(1);
	lines2.Allocate(1, 1);
	lines2.InsertNextCell(id);
	lines2.SetNumberOfCells(1);
	lines3.Allocate(1, 1);
	lines3.InsertNextCell(id);
	lines3.SetNumberOfCells(1);
	    
	for(int k = 0; k < id; k ++) 
	  {
	    lines1.InsertCellPoint(k);
	    lines2.InsertCellPoint(k);
	    lines3.InsertCellPoint(k);
	  }
	    
	// Each polydata holds one of the three segments and is fed to its own 2D mapper.
	vtkPolyData c_polyData1 = new vtkPolyData();
	c_polyData1.ReleaseDataFlagOn();
	c_polyData1.Allocate(1, 1);
	c_polyData1.SetPoints(points1);
	c_polyData1.SetLines(lines1);
	    
	vtkPolyData c_polyData2 = new vtkPolyData();
	c_polyData2.ReleaseDataFlagOn();
	c_polyData2.Allocate(1, 1);
	c_polyData2.SetPoints(points2);
	c_polyData2.SetLines(lines2);
	    
	vtkPolyData c_polyData3 = new vtkPolyData();
	c_polyData3.ReleaseDataFlagOn();
	c_polyData3.Allocate(1, 1);
	c_polyData3.SetPoints(points3);
	c_polyData3.SetLines(lines3);

	vtkPolyDataMapper2D c_polyDataMapper[] = new vtkPolyDataMapper2D[3];
	c_polyDataMapper[0] = new vtkPolyDataMapper2D();
	c_polyDataMapper[0].SetInput(c_polyData1);
	    
	c_polyDataMapper[1] = new vtkPolyDataMapper2D();
	c_polyDataMapper[1].SetInput(c_polyData2);

	c_polyDataMapper[2] = new vtkPolyDataMapper2D();
	c_polyDataMapper[2].SetInput(c_polyData3);

	for(int j = 0; j < 3; j++)
	  {
	    EnduModel.legendActor[m][j] = new vtkActor2D();
	    // A line width of 20 turns each segment into a thick color bar.
	    EnduModel.legendActor[m][j].GetProperty().SetLineWidth(20.0);
	    EnduModel.legendActor[m][j].SetMapper(c_polyDataMapper[j]);
	    EnduModel.legendActor[m][j].VisibilityOn();
	    double saturation = 0;

	    // The bars for min, average and max get saturation 1, 0.5 and 0, the same mapping the
	    // spheres use, so bar colors match sphere colors.
	    saturation = max == min ? 0 : (max-value[j])/(max-min);
	    double[] rgb = getRGB(m, color, saturation);
	    EnduModel.legendActor[m][j].GetProperty().SetColor(rgb[0],rgb[1],rgb[2]);
	    EnduModel.ren.AddViewProp(EnduModel.legendActor[m][j]);
	  }
  }
  
  //Legend entry for missing values
  public static void createLegendMissingValue()
  {
    vtkTextActor textActor;
    vtkTextProperty tprop;

    // Draws a fixed label at y = 8 and a black bar from x 106 to 282 at y 13. Neither actor is
    // stored in EnduModel, so removeLegend does not remove them.
    textActor = new vtkTextActor();
    textActor.SetDisplayPosition(0,8);
    textActor.SetInput("MissingValue");        
    textActor.GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
    textActor.GetPosition2Coordinate().SetValue(0.2, 0.1);
    tprop = textActor.GetTextProperty();
    tprop.SetFontSize(16);
    tprop.SetFontFamilyToArial();
    tprop.SetJustificationToLeft();
    tprop.BoldOn();
    tprop.ItalicOn();
    tprop.ShadowOn();
    tprop.SetColor(0,0,0);
    EnduModel.ren.AddActor2D(textActor);
    
    int id = 0;    

    vtkPoints points1 = new vtkPoints();
    
    points1.SetNumberOfPoints(2);
    
    for (; id < 2; id++) 
      {
	if (id==0)
	  {
	    points1.InsertPoint(id, 106,13.0,0.0);
	  }
	else
	  {
	    points1.InsertPoint(id, 282,13.0,0.0);
	  }
      }
    
    vtkCellArray lines1 = new vtkCellArray();
    
    lines1.Allocate(1, 1);
    lines1.InsertNextCell(id);
    lines1.SetNumberOfCells(1);
    
    for(int k = 0; k < id; k ++) {
      lines1.InsertCellPoint(k);
    }
    
    vtkPolyData c_polyData1 = new vtkPolyData();
    c_polyData1.ReleaseDataFlagOn();
    c_polyData1.Allocate(1, 1);
    c_polyData1.SetPoints(points1);
    c_polyData1.SetLines(lines1);      
    
    vtkPolyDataMapper2D c_polyDataMapper = new vtkPolyDataMapper2D();
    c_polyDataMapper.SetInput(c_polyData1);
    
    vtkActor2D legendActor = new vtkActor2D();
    legendActor.GetProperty().SetLineWidth(20.0);
    legendActor.SetMapper(c_polyDataMapper);
    legendActor.VisibilityOn();
    legendActor.GetProperty().SetColor(0,0,0);
    EnduModel.ren.AddViewProp(legendActor);
    
  }
  


  //Assign color to 3D plot
  public static double[] getRGB(int measure, int color, double saturation)
  {
    // Any color outside 0 to 10 matches no branch and returns black, the default zeros.
    double[] rgb = new double[3];

    // Scaling by 0.75 maps the input range 0 to 1 onto 0 to 0.75. Red at input 1 then gives green
    // and blue of 0.75*colorRate.
    saturation *= 0.75;
    /* RED */
    if(color == 0) /* Red plots */
      {

      rgb[0] = 1;
      rgb[1] = saturation*EnduModel.colorRate;
      rgb[2] = saturation*EnduModel.colorRate;

      }

/* BLUE */
    if(color == 1) /* blue area */
      {	
      rgb[0] = saturation*EnduModel.colorRate;
      rgb[1] = saturation*EnduModel.colorRate;
      rgb[2] = 1;
      }


    /* LIGHT BLUE */
    if(color == 2) /* blue area */
      {	
	rgb[0] = saturation*EnduModel.colorRate;
	// Green and blue start at 0.6 when saturation is 0 and move linearly toward colorRate.
	rgb[1] = (EnduModel.colorRate-0.6)*saturation+0.6;
	rgb[2] = (EnduModel.colorRate-0.6)*saturation+0.6;
      }
    
    /* GREY for paper figures */
    if(color == 3)
  {	
    rgb[0] = saturation*EnduModel.colorRate;
    rgb[1] = saturation*EnduModel.colorRate;
    rgb[2] = saturation*EnduModel.colorRate;
  }
    
    /* YELLOW */
    if(color == 4)
      {
        rgb[0] = 1;
        rgb[1] = 1;
        // Yellow does not use colorRate: blue equals the scaled saturation.
        rgb[2] = saturation;
    	}

    /* DARK BLUE */
    if(color == 5)
      {
	// At saturation 0 this is the base color (34,112,128)/255; each channel then moves linearly
	// toward colorRate.
	rgb[0] = (EnduModel.colorRate-34.0/255.0)*saturation+34.0/255.0;
	rgb[1] = (EnduModel.colorRate-112.0/255.0)*saturation+112.0/255.0;
	rgb[2] = (EnduModel.colorRate-128.0/255.0)*saturation+128.0/255.0;
      }

    /* ORANGE */
    if(color == 6)
      {
	rgb[0] = (EnduModel.colorRate-253/255.0)*saturation+253.0/255.0;
	rgb[1] = (EnduModel.colorRate-72/255.0)*saturation+72.0/255.0;
	rgb[2] = (EnduModel.colorRate-41/255.0)*saturation+41/255.0;
      }
    
    /* GREEN */
    if(color == 7)
      {
	rgb[0] = (EnduModel.colorRate-49/255.0)*saturation+49.0/255.0;
	rgb[1] = (EnduModel.colorRate-0.5)*saturation+0.5;
	rgb[2] = (EnduModel.colorRate-43/255.0)*saturation+43/255.0;
      }

    /* BROWN */
    if(color == 8)
      {
	rgb[0] = (EnduModel.colorRate-0.5)*saturation+0.5;
	rgb[1] = (EnduModel.colorRate-0.16)*saturation+0.16;
	rgb[2] = (EnduModel.colorRate-0.05)*saturation+0.05;
      }

   /* GRAY */
    if(color == 9)
      {
	// All three channels start at 0.5 and move together toward colorRate.
	rgb[0] = saturation*(EnduModel.colorRate-0.5)+0.5;
	rgb[1] = saturation*(EnduModel.colorRate-0.5)+0.5;
	rgb[2] = saturation*(EnduModel.colorRate-0.5)+0.5;
      }

    /* BRIGHT GREEN */
    if(color == 10)
      {
	rgb[0] = saturation*EnduModel.colorRate;
	rgb[1] = 1;
	rgb[2] = saturation*EnduModel.colorRate;
      }

    return rgb;
  }

  public static String formatDouble(double d)
  {
    // Both parts are cut toward zero, so the single decimal is truncated, not rounded: 3.87 gives
    // 3 and 8, so "3.8", and -2.35 gives -2 and |-3|, so "-2.3".
    int num = (int)d;
    int num2 = (int)((d-num)*10.0);
    num2 = Math.abs(num2);
    // Between -1 and 0 num is 0, so the minus sign is put back: -0.5 gives "-0.5".
    return (d < 0 && num == 0 ? "-" : "")+num+"."+num2;
  } 
}
