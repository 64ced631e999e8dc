// Stand-in for VTK's vtkPoints: takes points and does nothing with them.
package vtk;

public class vtkPoints {
    public void SetNumberOfPoints(int count) {}

    public void InsertPoint(int id, double x, double y, double z) {}
}
