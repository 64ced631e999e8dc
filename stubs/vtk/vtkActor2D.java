// Stand-in for VTK's vtkActor2D: takes a 2D mapper; draws nothing.
package vtk;

public class vtkActor2D extends vtkProp {
    public void SetMapper(vtkPolyDataMapper2D mapper) {}

    public void VisibilityOn() {}
}
