// Stand-in for VTK's vtkPolyDataMapper2D: takes its input; maps nothing.
package vtk;

public class vtkPolyDataMapper2D {
    public void SetInput(vtkPolyData input) {}
}
