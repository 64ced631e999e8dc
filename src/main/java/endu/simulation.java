/*
 * Replays the loaded rows as an animation in EnduModel's renderer. startSim clears the existing
 * spheres of each shown measure, then walks the rows, adding one coloured sphere per shown
 * measure. On rows that fall on the speed read from GraphPanel, it also redraws a progress-bar
 * segment and each measure's value and date text, renders and turns the camera. endSim then
 * removes the bar, the texts and the Process label, and the spheres stay in the scene. It needs
 * ReadCSV.readEndurance to have filled the arrays and sized EnduModel.actorArray first.
 */
package endu;

import battery.graph.GraphPanel;

import vtk.vtkActor;
import vtk.vtkActor2D;
import vtk.vtkCellArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;
import vtk.vtkPolyDataMapper;
import vtk.vtkPolyDataMapper2D;
import vtk.vtkSphereSource;
import vtk.vtkTextActor;
import vtk.vtkTextProperty;

/**
 * Plays back the measured data point by point in the render window.
 */

public class simulation
{
  /**
   * Display x of the Process label; the value and date texts sit 38 and 60 pixels to its right.
   */
  public static int textOffset = 300;
  public static vtkActor2D[] percentActor;
  public static vtkTextActor processTextActor = new vtkTextActor();
  /**
   * One text actor per measure. startSim removes the previous actor before adding its replacement,
   * so each measure shows a single value at a time.
   */
  public static vtkTextActor[] valueActor = new vtkTextActor[8];
  public static vtkTextActor[] dateActor = new vtkTextActor[8];

/**
 * Makes an individual point for each data point (one lap)
 * removes the line connecting all points in each measure
 */
  public static void startSim()
  {

    System.out.println("");
    for(int j=0; j<8; j++)
    {
        // A non-negative result from util.isMeasureUsed marks measure j as shown, and startSim
        // also passes that value on as the measure's colour argument.
        if(util.isMeasureUsed(j)>=0)
        {
            for(int i=0; i<ReadCSV.numRow; i+=EnduModel.dataReduction1)
            {
                EnduModel.ren.RemoveActor(EnduModel.actorArray[j][i]);
            }
        }
    }

    // The spinner value must be a nonzero integer, because it is used as a divisor below and in
    // addSimPercent.
    String speedText = GraphPanel.simSpeed.getValue().toString();
    int speed = Integer.parseInt(speedText);

    System.out.println("++++++++ SIMULATION STARTED at SPEED "+speed);
    percentActor = new vtkActor2D[ReadCSV.numRow];
    addPercentText();

    for(int i=0; i<ReadCSV.numRow; i+=EnduModel.dataReduction2)
    {
        int numOfMeasure = 0;
        for(int j=0; j<8; j++)
        {
            if(util.isMeasureUsed(j)>=0)
            {
                int colorData = util.isMeasureUsed(j);
                // Min and max span the whole measure column and are recomputed for every row and
                // measure.
                double minData = util.getMin(ReadCSV.arrayMeasure[j]);
                double maxData = util.getMax(ReadCSV.arrayMeasure[j]);

                // Only rows that are multiples of speed refresh the overlay and render. With
                // dataReduction2 of 2 and speed 3, the rows visited are 0, 2, 4, 6 and so on, and
                // the refreshes fall on 0, 6, 12.
                if(i%speed==0)
                {
                    // numOfMeasure is 0 only for the first shown measure of the row, so the bar
                    // gains one segment per refresh rather than one per measure.
                    if(numOfMeasure==0)
                    {
                        addSimPercent(i,speed);
                    }
                    numOfMeasure++;
                    EnduModel.ren.RemoveActor(valueActor[j]);
                    EnduModel.ren.RemoveActor(dateActor[j]);
                    addMeasureValue(j,util.isMeasureUsed(j),i);
                    addMeasureTime(j,util.isMeasureUsed(j),i);
                    EnduModel.renWin.Render();
                    EnduModel.ren.GetActiveCamera().Azimuth(0.1);
                    util.updateVTK();
                }

                vtkSphereSource s = new vtkSphereSource();
                s.SetRadius(EnduModel.radius);
                // x comes from arrayY and y from arrayX, both divided by scaleXY, and z is depth
                // over scaleDepth. Shifting x by radius times the measure's slot places each
                // measure's sphere beside the others at the same point.
                s.SetCenter(ReadCSV.arrayY.GetValue(i)/EnduModel.scaleXY+EnduModel.radius*EnduModel.measureSlot[j],ReadCSV.arrayX.GetValue(i)/EnduModel.scaleXY,ReadCSV.arrayDepth.GetValue(i)/EnduModel.scaleDepth);
                vtkPolyDataMapper sphereMapper = new vtkPolyDataMapper();
                sphereMapper.SetInputConnection(s.GetOutputPort());
                EnduModel.actorArray[j][i] = new vtkActor();
                EnduModel.actorArray[j][i].SetMapper(sphereMapper);
                //figure out which color here.
                double saturation = 0.0;
                if(ReadCSV.arrayMeasure[j].GetValue(i) == EnduModel.missingValue)
                {
                    EnduModel.actorArray[j][i].GetProperty().SetColor(0.0,0.0,0.0);
                }
                else
                {
                    // Saturation is 0 at the measure's maximum and 1 at its minimum: with min 10,
                    // max 20 and value 15 it is 0.5. Equal min and max give 0 instead of a
                    // division by zero.
                    saturation = maxData == minData ? 0 : (maxData-ReadCSV.arrayMeasure[j].GetValue(i))/(maxData-minData);
                    double[] rgb = util.getRGB(j, colorData, saturation);
                    EnduModel.actorArray[j][i].GetProperty().SetColor(rgb[0], rgb[1], rgb[2]);
                }

                EnduModel.ren.AddActor(EnduModel.actorArray[j][i]);
            }
        }
    }
    endSim(speed);
  }

/**
 * removes the progress bar segments
 * removes the value and date texts from each measure
 */
  public static void endSim(int speed)
  {
      for(int i=0; i<ReadCSV.numRow; i+=EnduModel.dataReduction2)
      {
          EnduModel.ren.RemoveActor(percentActor[i]);
      }

      //remove text symbols
      for(int j=0; j<8; j++)
      {
          if(util.isMeasureUsed(j)>=0)
          {
              EnduModel.ren.RemoveActor(valueActor[j]);
              EnduModel.ren.RemoveActor(dateActor[j]);
          }
      }
      EnduModel.ren.RemoveActor(processTextActor);
  }

/**
 * Draw Percent text and result
 */
  public static void addPercentText()
  {
    processTextActor = new vtkTextActor();
    // Placed at display x 300, y 8, just left of where addSimPercent starts the bar at x 364.
    processTextActor.SetDisplayPosition(textOffset,8);
    processTextActor.SetInput("Process:");
    processTextActor.GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
    processTextActor.GetPosition2Coordinate().SetValue(0.2, 0.1);
    vtkTextProperty tprop = processTextActor.GetTextProperty();
    tprop.SetFontSize(16);
    tprop.SetFontFamilyToArial();
    tprop.SetJustificationToLeft();
    tprop.BoldOn();
    tprop.ItalicOn();
    tprop.ShadowOn();
    tprop.SetColor(0.0,0.0,0.0);

    EnduModel.ren.AddActor2D(processTextActor);
  }
/**
 * simPercent draws one segment of the progress bar,
 * colored from green to red as the simulation advances
 * @param i - simulation data point
 * @param speed - simulation speed
 */
  public static void addSimPercent(int i,int speed)
  {
    int xOffset = 364;
    // index numbers this refresh and total counts the refreshes in the run. With dataReduction2 of
    // 1, speed 5 and 100 rows, the refresh at i 15 has index 3 of 20, spans 3/20 to 4/20 of the
    // width, and is coloured (0.15, 0.85, 0).
    int index = i/(EnduModel.dataReduction2*speed);
    int total = ReadCSV.numRow/(EnduModel.dataReduction2*speed);
    double saturation = index/(double)total;
    // The bar ends at the panel's right edge, since width is what remains after the 364-pixel
    // offset.
    double width = Main.panel.getWidth()-xOffset;

    System.out.println("simPercent index: "+index+" Total: "+total);
    System.out.println("simPercent width: "+width);

    int id = 0;
    vtkPoints points1 = new vtkPoints();
    points1.SetNumberOfPoints(2);
    for(;id<2;id++)
    {
        if(id == 0) points1.InsertPoint(id, xOffset+(double)index/total*width, 13, 0);
        else points1.InsertPoint(id, xOffset+(double)(index+1)/total*width, 13, 0);
    }
    vtkCellArray lines1 = new vtkCellArray();
    lines1.Allocate(1, 1);
    // After the loop id is 2, the number of point ids in this single line cell.
    lines1.InsertNextCell(id);
    lines1.SetNumberOfCells(1);
    for (int k=0; k<id; k++) lines1.InsertCellPoint(k);

    vtkPolyData c_polyData1 = new vtkPolyData();
    c_polyData1.ReleaseDataFlagOn();
    c_polyData1.Allocate(1, 1);
    c_polyData1.SetPoints(points1);
    c_polyData1.SetLines(lines1);

    vtkPolyDataMapper2D c_polyDataMapper = new vtkPolyDataMapper2D();
    c_polyDataMapper.SetInput(c_polyData1);

    percentActor[i] = new vtkActor2D();
    // A 20-pixel line width turns the two-point line into a bar segment.
    percentActor[i].GetProperty().SetLineWidth(20);
    percentActor[i].SetMapper(c_polyDataMapper);
    percentActor[i].VisibilityOn();
    percentActor[i].GetProperty().SetColor(saturation,1-saturation,0);
    EnduModel.ren.AddViewProp(percentActor[i]);
  }

/**
 * Draw Measure values text for each data point
 * @param m - measure
 * @param color - measure color
 * @param i - simulation data point
 */
  public static void addMeasureValue(int m, int color, int i)
  {
      int slot = EnduModel.measureSlot[m];
      int yOffset = 35;
      int y = 12;

      valueActor[m] = new vtkTextActor();
      // Text rows sit 35 pixels apart by slot, with y equal to slot*35+42, so slot 0 is at 42 and
      // slot 2 at 112. The value is right-justified at x 338, so it ends just before the date
      // text, which starts at 360.
      valueActor[m].SetDisplayPosition(textOffset+38, slot*yOffset+yOffset-5+y);
      valueActor[m].SetInput(""+util.formatDouble(ReadCSV.arrayMeasure[m].GetValue(i)));
      valueActor[m].GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
      valueActor[m].GetPosition2Coordinate().SetValue(0.2, 0.1);
      vtkTextProperty tprop = valueActor[m].GetTextProperty();
      tprop.SetFontSize(16);
      tprop.SetFontFamilyToArial();
      tprop.SetJustificationToRight();
      tprop.BoldOn();
      tprop.ItalicOn();
      tprop.ShadowOn();
      // A missing value is drawn in black, as its spheres are.
      if(ReadCSV.arrayMeasure[m].GetValue(i) == EnduModel.missingValue) tprop.SetColor(0.0,0.0,0.0);
      else
      {
        // Saturation 0 gives the colour that this measure's spheres take at the measure's maximum
        // value.
        double[] c = util.getRGB(m,color,0.0);
        tprop.SetColor(c[0], c[1], c[2]);
      }

      EnduModel.ren.AddActor2D(valueActor[m]);
  }

  /**
 * Draw date and time text for each data point
 * @param m - measure
 * @param color - measure color
 * @param i - simulation data point
 */
  public static void addMeasureTime(int m, int color, int i)
  {
      int slot = EnduModel.measureSlot[m];
      int yOffset = 35;
      int y = 12;

      dateActor[m] = new vtkTextActor();
      dateActor[m].SetDisplayPosition(textOffset+60, slot*yOffset+yOffset-5+y);
      dateActor[m].SetInput(ReadCSV.strDate[i]+" "+ReadCSV.strTime[i]);
      dateActor[m].GetPosition2Coordinate().SetCoordinateSystemToNormalizedViewport();
      dateActor[m].GetPosition2Coordinate().SetValue(0.2, 0.1);
      vtkTextProperty tprop = dateActor[m].GetTextProperty();
      tprop.SetFontSize(16);
      tprop.SetFontFamilyToArial();
      tprop.SetJustificationToLeft();
      tprop.BoldOn();
      tprop.ItalicOn();
      tprop.ShadowOn();
      // Dates containing EnduModel.missingDate are drawn in black, like missing measure values.
      if(ReadCSV.strDate[i].contains(EnduModel.missingDate)) tprop.SetColor(0.0,0.0,0.0);
      else
      {
        double[] c = util.getRGB(m,color,0.0);
        tprop.SetColor(c[0], c[1], c[2]);
      }

      EnduModel.ren.AddActor2D(dateActor[m]);
  }
}
