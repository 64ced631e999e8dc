// Stand-in for VTK's vtkAxes: builds no geometry, its output stays empty.
package vtk;

public class vtkAxes extends vtkAlgorithm {
    public void SetOrigin(double x, double y, double z) {}

    public void SetScaleFactor(double scaleFactor) {}
}
