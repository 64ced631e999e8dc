/*
 * Loads a comma-separated measurement file, with a header followed by one data row per line, into
 * VTK float arrays held in static fields. These hold position and depth, the eight measures
 * indexed 0 to 7 in MEASURE order together with a named twin of each, the scan number, and date
 * and time strings. readEndurance sets numRow and sizes EnduModel.actorArray to eight by numRow,
 * which simulation fills with sphere actors. parseDate turns a combined date and time string into
 * a Date.
 */
package endu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import vtk.vtkActor;
import vtk.vtkFloatArray;

/**
 * Reads the Endurance CSV file into VTK arrays.
 */

public class ReadCSV
{

  static {
      // Static initialization follows text order, so this block runs before the field initializers
      // below and the native VTK libraries are loaded before the first vtkFloatArray is
      // constructed.
      System.loadLibrary("vtkCommonJava");
      System.loadLibrary("vtkIOJava");
      System.loadLibrary("vtkImagingJava");
      System.loadLibrary("vtkGraphicsJava");
      System.loadLibrary("vtkRenderingJava");
  }

  public static String fileName = "endurance.csv";
  public static int numRow=0;

  /**
   * Element k receives the same values as the named array for MEASURE entry k, for k from 0 to 7;
   * scan number has no element here.
   */
  public static vtkFloatArray[] arrayMeasure = new vtkFloatArray[8];
  public static vtkFloatArray[][] arrayMeasure2 = new vtkFloatArray[8][3];
  public static int[][] arrayMeasure2Lenght = new int[8][3];
  public static vtkFloatArray arrayX;
  public static vtkFloatArray arrayY;
  public static vtkFloatArray arrayDepth;
  public static vtkFloatArray arrayConductivity = new vtkFloatArray();
  public static vtkFloatArray arrayTemperature = new vtkFloatArray();
  public static vtkFloatArray arrayCDOM = new vtkFloatArray();
  public static vtkFloatArray arrayChl = new vtkFloatArray();
  public static vtkFloatArray arrayREDOX = new vtkFloatArray();
  public static vtkFloatArray arrayPAR = new vtkFloatArray();
  public static vtkFloatArray arrayPH = new vtkFloatArray();
  public static vtkFloatArray arrayTurbidity = new vtkFloatArray();
  public static vtkFloatArray arrayScanNumber = new vtkFloatArray();
  public static Date[] arrayDate;
  /**
   * Indexed by row number, which must stay below 100000.
   */
  public static String[] strDate = new String[100000];
  public static String[] strTime = new String[100000];

  public static final String X = "X";
  public static final String Y = "Y";
  public static final String DEPTH = "Depth (m)";
  public static final String COND = "Conductivity";
  public static final String TEMP = "Temperature";
  public static final String CDOM = "CDOM";
  public static final String CHL = "Chl-a";
  public static final String REDOX = "REDOX";
  public static final String PAR = "PAR";
  public static final String PH = "pH";
  public static final String TURB = "Turbidity";
  public static final String SCAN = "Scan number";
  public static final String[] MEASURE = {COND, TEMP, CDOM, CHL, REDOX, PAR, PH, TURB, SCAN};


/**
 * Reads Endurance input file
 * Inserts values into arrays
 */
  public static void readEndurance()
  {
    // Resets the row count so that a repeated call indexes dates and actors from zero.
    numRow=0;
    File file = new File(fileName);
    arrayX = new vtkFloatArray();
    arrayY = new vtkFloatArray();
    arrayDepth = new vtkFloatArray();
    for(int i=0; i<8; i++)
    {
        arrayMeasure[i] = new vtkFloatArray();
    }

    arrayX.SetName(X);
    arrayY.SetName(Y);
    arrayDepth.SetName(DEPTH);
    arrayConductivity.SetName(COND);
    arrayTemperature.SetName(TEMP);
    arrayCDOM.SetName(CDOM);
    arrayChl.SetName(CHL);
    arrayREDOX.SetName(REDOX);
    arrayPAR.SetName(PAR);
    arrayPH.SetName(PH);
    arrayTurbidity.SetName(TURB);
    arrayScanNumber.SetName(SCAN);


    try
    {
        BufferedReader bufRdr  = new BufferedReader(new FileReader(file));
        String line = null;
        int col=0;

        // The try-with-resources closes the reader whether the loop ends normally or by exception.
        try (bufRdr)
        {
            // skip the header line
            line = bufRdr.readLine();
            // Tokens are counted from 1: columns 1 to 3 are x, y and depth, 4 to 11 are the eight
            // measures, 12 is the scan number, 13 the date and 14 the time, and later tokens are
            // ignored. StringTokenizer drops empty fields, so two adjacent commas shift every
            // later value one column left.
            while((line = bufRdr.readLine()) != null)
            {
              
                StringTokenizer st = new StringTokenizer(line,",");

                /***** Reading line by line    *****/
                while (st.hasMoreTokens())
                {
                    col++;

                    // A non-numeric token makes Double.parseDouble throw NumberFormatException,
                    // which neither catch here handles, so the exception leaves readEndurance.
                    String s = st.nextToken();

                    /***** Parsing Each Column    *****/

                    switch(col)
                    {
                        case 1://x
                          arrayX.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 2://y
                          arrayY.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 3://depth
                          arrayDepth.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 4://COND
                          arrayMeasure[0].InsertNextValue(Double.parseDouble(s));
                          arrayConductivity.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 5://TEMP
                          arrayMeasure[1].InsertNextValue(Double.parseDouble(s));
                          arrayTemperature.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 6://CDOM
                          arrayMeasure[2].InsertNextValue(Double.parseDouble(s));
                          arrayCDOM.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 7://CHL
                          arrayMeasure[3].InsertNextValue(Double.parseDouble(s));
                          arrayChl.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 8://REDOX
                          arrayMeasure[4].InsertNextValue(Double.parseDouble(s));
                          arrayREDOX.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 9://PAR
                          arrayMeasure[5].InsertNextValue(Double.parseDouble(s));
                          arrayPAR.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 10://PH
                          arrayMeasure[6].InsertNextValue(Double.parseDouble(s));
                          arrayPH.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 11://Turbidity
                          arrayMeasure[7].InsertNextValue(Double.parseDouble(s));
                          arrayTurbidity.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 12://Scan Number
                          arrayScanNumber.InsertNextValue(Double.parseDouble(s));
                          break;
                        case 13://date
                          strDate[numRow] = s;
                          break;
                        case 14://time
                          strTime[numRow] = s;
                          break;
                        default:
                          break;
                    }
                }
                // Restarting the counter keeps column numbers per line, and numRow counts every
                // data line, including lines with fewer than 14 fields.
                col=0;
                numRow++;
            }
            System.out.println("numRow: "+numRow);
            // One actor slot per measure and row. This line is not reached when opening or reading
            // the file fails.
            EnduModel.actorArray = new vtkActor[8][numRow];
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    catch(FileNotFoundException e)
    {
        // If the file is missing, only the trace is printed; numRow stays 0 and the new X, Y,
        // depth and measure arrays stay empty.
        e.printStackTrace();
    }
  }

  /**
   * Expects month/day/year followed by a 24-hour time, for example a date string and a time string
   * joined by a space. On any parse failure it prints the trace and returns the current time from
   * new Date().
   */
  public static Date parseDate(String s)
  {
      Date d = new Date();
      try
      {
          d = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(s);
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      return d;
  }

}
