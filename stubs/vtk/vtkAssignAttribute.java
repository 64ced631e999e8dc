// Stand-in for VTK's vtkAssignAttribute: computes nothing, its output stays empty.
package vtk;

public class vtkAssignAttribute extends vtkAlgorithm {
    public void Assign(String name, String attributeType, String attributeLocation) {}
}
