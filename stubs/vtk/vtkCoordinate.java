// Stand-in for VTK's vtkCoordinate: takes a coordinate and does nothing with it.
package vtk;

public class vtkCoordinate {
    public void SetCoordinateSystemToNormalizedViewport() {}

    public void SetValue(double x, double y) {}
}
