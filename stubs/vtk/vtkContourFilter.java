// Stand-in for VTK's vtkContourFilter: computes nothing, its output stays empty.
package vtk;

public class vtkContourFilter extends vtkAlgorithm {
    public void SetValue(int index, double value) {}
}
