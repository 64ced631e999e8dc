// Stand-in for VTK's vtkRenderer: keeps props, background colour and active camera; draws nothing.
package vtk;

import java.util.ArrayList;
import java.util.List;

public class vtkRenderer {
    private final List<vtkProp> props = new ArrayList<>();
    final double[] background = new double[3];
    private vtkCamera camera;

    public void AddActor(vtkActor actor) {
        AddViewProp(actor);
    }

    public void AddActor2D(vtkActor2D actor) {
        AddViewProp(actor);
    }

    public void AddViewProp(vtkProp prop) {
        if (prop != null && !props.contains(prop)) {
            props.add(prop);
        }
    }

    public void RemoveActor(vtkProp prop) {
        props.remove(prop);
    }

    public void SetBackground(double r, double g, double b) {
        vtkCamera.set(background, r, g, b);
    }

    public void SetActiveCamera(vtkCamera camera) {
        this.camera = camera;
    }

    /**
     * A camera made here is not fitted to the props, unlike VTK, which resets a new one.
     */
    public vtkCamera GetActiveCamera() {
        if (camera == null) {
            camera = new vtkCamera();
        }
        return camera;
    }
}
