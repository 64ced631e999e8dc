// Stand-in for VTK's vtkFollower: an actor; takes the camera it would face.
package vtk;

public class vtkFollower extends vtkActor {
    public void SetCamera(vtkCamera camera) {}
}
