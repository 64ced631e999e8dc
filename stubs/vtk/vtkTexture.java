// Stand-in for VTK's vtkTexture: takes its image input; maps nothing.
package vtk;

public class vtkTexture {
    public void SetInput(vtkPolyData input) {}

    public void InterpolateOn() {}
}
