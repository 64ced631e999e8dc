// Stand-in for VTK's vtkSphereSource: builds no geometry, its output stays empty.
package vtk;

public class vtkSphereSource extends vtkAlgorithm {
    public void SetRadius(double radius) {}

    public void SetCenter(double x, double y, double z) {}
}
