// Stand-in for VTK's vtkDataObjectToDataSetFilter: passes its input's field data on; no geometry.
package vtk;

public class vtkDataObjectToDataSetFilter extends vtkAlgorithm {
    public void SetDataSetTypeToPolyData() {}

    public void DefaultNormalizeOn() {}

    public void SetPointComponent(int component, String arrayName, int arrayComponent) {}

    @Override
    void Execute() {
        output.fieldData.arrays.clear();
        if (input != null) {
            output.fieldData.arrays.addAll(input.fieldData.arrays);
        }
    }
}
