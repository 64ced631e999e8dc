// Stand-in for VTK's vtkVectorText: builds no geometry, its output stays empty.
package vtk;

public class vtkVectorText extends vtkAlgorithm {
    public void SetText(String text) {}
}
