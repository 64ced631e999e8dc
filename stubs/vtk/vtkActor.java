// Stand-in for VTK's vtkActor: takes a mapper, texture, scale and position; draws nothing.
package vtk;

public class vtkActor extends vtkProp {
    public void SetMapper(vtkPolyDataMapper mapper) {}

    public void SetTexture(vtkTexture texture) {}

    public void SetScale(double x, double y, double z) {}

    public void SetPosition(double x, double y, double z) {}
}
