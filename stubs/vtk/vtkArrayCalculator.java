// Stand-in for VTK's vtkArrayCalculator: computes nothing, its output stays empty.
package vtk;

public class vtkArrayCalculator extends vtkAlgorithm {
    public void SetAttributeModeToUsePointData() {}

    public void AddScalarVariable(String variable, String arrayName, int component) {}

    public void SetFunction(String function) {}

    public void SetResultArrayName(String name) {}
}
