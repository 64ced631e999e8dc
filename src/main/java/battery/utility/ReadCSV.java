package battery.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads the battery, network and stock files into the tables of Battery, Readings, Points and
 * Stock.
 */
public class ReadCSV
{
  public static String sensorsFileName = "sensors.csv";
  public static String readingsFileName = "readings.csv";
  public static String pointsFileName = "points.csv";
  public static String stockFileName = "stock.csv";

  /**
   * Reads the four files, then runs the analysis in order: readings, battery levels, spanning
   * tree.
   */
  public static void readFiles()
  {
    readSensors();
    readReadings();
    readPoints();
    readStock();

    Readings.PrintReadings();
    Battery.PrintBattery();
    Battery.print();
    Points.Prim();
  }

  /**
   * sensorID, capacity a line.
   */
  public static void readSensors()
  {
    Battery.row = 0;
    for (String[] v : readLines(sensorsFileName))
    {
      Battery.sensorID[Battery.row] = Long.parseLong(v[0]);
      Battery.capacity[Battery.row] = Long.parseLong(v[1]);
      Battery.row++;
    }
  }

  /**
   * Keeps the readings whose datetime lies between Readings.earlyDate and Readings.lateDate.
   */
  public static void readReadings()
  {
    Readings.row = 0;
    SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy  HH:mm");
    try
    {
      Date early = format.parse(Readings.earlyDate);
      Date late = format.parse(Readings.lateDate);
      Readings.minDate = format.parse(Readings.lateDate);
      Readings.maxDate = format.parse(Readings.earlyDate);

      for (String[] v : readLines(readingsFileName))
      {
        Date datetime = format.parse(v[3]);
        if (datetime.before(early) || datetime.after(late))
          continue;

        int i = Readings.row;
        Readings.reading[i] = Long.parseLong(v[0]);
        Readings.transmission[i] = Long.parseLong(v[1]);
        Readings.sensor[i] = Long.parseLong(v[2]);
        Readings.datetime[i] = datetime;
        Readings.date[i] = Long.parseLong(v[4]);
        Readings.weekday[i] = Long.parseLong(v[5]);
        Readings.time[i] = Long.parseLong(v[6]);
        Readings.transmissionTime[i] = format.parse(v[7]);
        Readings.batteryLevel[i] = Long.parseLong(v[8]);
        Readings.col = v.length;
        Readings.row++;
      }
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * x, y a line.
   */
  public static void readPoints()
  {
    Points.row = 0;
    for (String[] v : readLines(pointsFileName))
    {
      Points.x[Points.row] = Integer.parseInt(v[0]);
      Points.y[Points.row] = Integer.parseInt(v[1]);
      Points.row++;
    }
  }

  /**
   * One stock a line, its daily prices across.
   */
  public static void readStock()
  {
    Stock.row = 0;
    for (String[] v : readLines(stockFileName))
    {
      for (int day = 0; day < v.length; day++)
        Stock.stock[Stock.row][day] = Integer.parseInt(v[day]);
      Stock.col = v.length;
      Stock.row++;
    }
  }

  /**
   * The comma-separated fields of each line after the header; blank lines are skipped. A missing
   * file gives no lines.
   */
  private static Vector<String[]> readLines(String fileName)
  {
    Vector<String[]> lines = new Vector<String[]>();
    try
    {
      BufferedReader bufRdr = new BufferedReader(new FileReader(new File(fileName)));
      try
      {
        // skip the header line
        String line = bufRdr.readLine();
        while ((line = bufRdr.readLine()) != null)
        {
          StringTokenizer st = new StringTokenizer(line, ",");
          String[] fields = new String[st.countTokens()];
          for (int i = 0; i < fields.length; i++)
            fields[i] = st.nextToken().trim();
          if (fields.length > 0)
            lines.add(fields);
        }
        bufRdr.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    return lines;
  }
}
