// Stand-in for VTK's vtkCellArray: takes cells and does nothing with them.
package vtk;

public class vtkCellArray {
    public void Allocate(int size, int extend) {}

    public void InsertNextCell(int pointCount) {}

    public void SetNumberOfCells(int count) {}

    public void InsertCellPoint(int id) {}
}
