// Stand-in for VTK's vtkProperty: takes colour, opacity and line width (2D actors too).
package vtk;

public class vtkProperty {
    public void SetColor(double r, double g, double b) {}

    public void SetOpacity(double opacity) {}

    public void SetLineWidth(double width) {}
}
