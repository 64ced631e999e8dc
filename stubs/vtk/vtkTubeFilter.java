// Stand-in for VTK's vtkTubeFilter: computes nothing, its output stays empty.
package vtk;

public class vtkTubeFilter extends vtkAlgorithm {
    public void SetRadius(double radius) {}

    public void SetNumberOfSides(int sides) {}
}
