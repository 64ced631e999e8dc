// Stand-in for VTK's vtkProp: base of the actors; keeps each actor's property.
package vtk;

public abstract class vtkProp {
    private final vtkProperty property = new vtkProperty();

    public vtkProperty GetProperty() {
        return property;
    }
}
