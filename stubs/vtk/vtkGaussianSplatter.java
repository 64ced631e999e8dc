// Stand-in for VTK's vtkGaussianSplatter: computes nothing, its output stays empty.
package vtk;

public class vtkGaussianSplatter extends vtkAlgorithm {
    public void SetSampleDimensions(int i, int j, int k) {}

    public void SetRadius(double radius) {}

    public void ScalarWarpingOff() {}
}
