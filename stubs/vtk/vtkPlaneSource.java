// Stand-in for VTK's vtkPlaneSource: builds no geometry, its output stays empty.
package vtk;

public class vtkPlaneSource extends vtkAlgorithm {
    public void SetOrigin(double x, double y, double z) {}

    public void SetPoint1(double x, double y, double z) {}

    public void SetPoint2(double x, double y, double z) {}
}
