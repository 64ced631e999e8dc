// Stand-in for VTK's vtkTextActor: keeps its second coordinate and text property; draws no text.
package vtk;

public class vtkTextActor extends vtkActor2D {
    private final vtkCoordinate position2 = new vtkCoordinate();
    private final vtkTextProperty textProperty = new vtkTextProperty();

    public void SetDisplayPosition(int x, int y) {}

    public void SetInput(String text) {}

    public vtkCoordinate GetPosition2Coordinate() {
        return position2;
    }

    public vtkTextProperty GetTextProperty() {
        return textProperty;
    }
}
