// Stand-in for VTK's vtkTextProperty: takes font settings and colour; does nothing with them.
package vtk;

public class vtkTextProperty {
    public void SetFontSize(int size) {}

    public void SetFontFamilyToArial() {}

    public void SetJustificationToLeft() {}

    public void SetJustificationToRight() {}

    public void BoldOn() {}

    public void ItalicOn() {}

    public void ShadowOn() {}

    public void SetColor(double r, double g, double b) {}
}
