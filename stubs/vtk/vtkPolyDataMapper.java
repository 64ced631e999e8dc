// Stand-in for VTK's vtkPolyDataMapper: takes its input; maps nothing.
package vtk;

public class vtkPolyDataMapper {
    public void SetInput(vtkPolyData input) {}

    public void SetInputConnection(vtkAlgorithmOutput port) {}

    public void ScalarVisibilityOff() {}
}
