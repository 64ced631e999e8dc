// Stand-in for VTK's vtkCamera: keeps position, focal point, view up and clipping range.
package vtk;

/**
 * Keeps only the camera pose; VTK's camera also derives view and projection transforms from it,
 * which nothing in this stub computes.
 */
public class vtkCamera {
    private final double[] position = {0, 0, 1};
    private final double[] focalPoint = new double[3];
    private final double[] viewUp = {0, 1, 0};
    private final double[] clippingRange = {0.01, 1000};

    static void set(double[] a, double x, double y, double z) {
        a[0] = x;
        a[1] = y;
        a[2] = z;
    }

    public void SetPosition(double x, double y, double z) {
        set(position, x, y, z);
    }

    public void SetFocalPoint(double x, double y, double z) {
        set(focalPoint, x, y, z);
    }

    public void SetViewUp(double x, double y, double z) {
        set(viewUp, x, y, z);
    }

    public void SetClippingRange(double near, double far) {
        clippingRange[0] = near;
        clippingRange[1] = far;
    }

    public double[] GetPosition() {
        return position.clone();
    }

    public void Azimuth(double angle) {
        double n = Math.sqrt(viewUp[0] * viewUp[0] + viewUp[1] * viewUp[1] + viewUp[2] * viewUp[2]);
        if (n == 0) {
            return;
        }
        double[] k = {viewUp[0] / n, viewUp[1] / n, viewUp[2] / n};
        double[] v = new double[3];
        for (int i = 0; i < 3; i++) {
            v[i] = position[i] - focalPoint[i];
        }
        double c = Math.cos(Math.toRadians(angle));
        double s = Math.sin(Math.toRadians(angle));
        double kv = (k[0] * v[0] + k[1] * v[1] + k[2] * v[2]) * (1 - c);
        // Rodrigues: v cos + (k x v) sin + k (k . v) (1 - cos)
        for (int i = 0, j = 1, l = 2; i < 3; i++, j = (j + 1) % 3, l = (l + 1) % 3) {
            position[i] = focalPoint[i] + v[i] * c + (k[j] * v[l] - k[l] * v[j]) * s + k[i] * kv;
        }
    }

    public void Dolly(double factor) {
        if (factor > 0) {
            for (int i = 0; i < 3; i++) {
                position[i] = focalPoint[i] + (position[i] - focalPoint[i]) / factor;
            }
        }
    }
}
