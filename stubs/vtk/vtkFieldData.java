// Stand-in for VTK's vtkFieldData: a list of named float arrays.
package vtk;

import java.util.ArrayList;

public class vtkFieldData {
    /**
     * Holds only float arrays, whereas VTK's field data takes any data array type.
     */
    final ArrayList<vtkFloatArray> arrays = new ArrayList<>();

    public void AllocateArrays(int count) {
        arrays.ensureCapacity(count);
    }

    public void AddArray(vtkFloatArray array) {
        vtkFloatArray old = GetArray(array.GetName());
        if (old == null) {
            arrays.add(array);
        } else {
            arrays.set(arrays.indexOf(old), array);
        }
    }

    public vtkFloatArray GetArray(String name) {
        for (vtkFloatArray a : arrays) {
            if (name != null && name.equals(a.GetName())) {
                return a;
            }
        }
        return null;
    }
}
