// Stand-in for VTK's vtkFloatArray: a named, growable array of floats.
package vtk;

import java.util.Arrays;
import java.util.Objects;

public class vtkFloatArray {
    private String name;
    private float[] values = new float[16];
    private int size;

    public void SetName(String name) {
        this.name = name;
    }

    /**
     * Package-private here; public in VTK.
     */
    String GetName() {
        return name;
    }

    public void InsertNextValue(double value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = (float) value;
    }

    public float GetValue(int index) {
        // Checks the index, unlike VTK's unchecked GetValue.
        return values[Objects.checkIndex(index, size)];
    }

    public double[] GetRange() {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < size; i++) {
            min = Math.min(min, values[i]);
            max = Math.max(max, values[i]);
        }
        return new double[] {min, max};
    }
}
