// Stand-in for VTK's vtkPolyData: the one data class; holds field data and point data; takes points and lines.
package vtk;

public class vtkPolyData {
    final vtkAlgorithm producer;
    final vtkFieldData fieldData = new vtkFieldData();
    final vtkFieldData pointData = new vtkFieldData();

    public vtkPolyData() {
        this(null);
    }

    vtkPolyData(vtkAlgorithm producer) {
        this.producer = producer;
    }

    public vtkFieldData GetFieldData() {
        return fieldData;
    }

    public vtkFieldData GetPointData() {
        return pointData;
    }

    public void ReleaseDataFlagOn() {}

    public void Allocate(int size, int extend) {}

    public void SetPoints(vtkPoints points) {}

    public void SetLines(vtkCellArray lines) {}
}
