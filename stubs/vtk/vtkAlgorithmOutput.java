// Stand-in for VTK's vtkAlgorithmOutput: the output port SetInputConnection takes.
package vtk;

public class vtkAlgorithmOutput {
    final vtkAlgorithm producer;

    vtkAlgorithmOutput(vtkAlgorithm producer) {
        this.producer = producer;
    }
}
