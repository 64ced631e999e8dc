// Stand-in for VTK's vtkBMPReader: reads nothing, its output stays empty.
package vtk;

public class vtkBMPReader extends vtkAlgorithm {
    public void SetFileName(String fileName) {}
}
