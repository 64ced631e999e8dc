// Stand-in for VTK's vtkRearrangeFields: moves named field-data arrays into point data.
package vtk;

import java.util.ArrayList;
import java.util.List;

public class vtkRearrangeFields extends vtkAlgorithm {
    private final List<String> moved = new ArrayList<>();

    public void AddOperation(String operation, String name, String from, String to) {
        // Only MOVE from DATA_OBJECT to POINT_DATA; VTK also allows COPY and cell data instead of
        // throwing.
        if (!"MOVE".equals(operation) || !"DATA_OBJECT".equals(from) || !"POINT_DATA".equals(to)) {
            throw new UnsupportedOperationException(operation + " " + from + " " + to);
        }
        moved.add(name);
        Modified();
    }

    @Override
    void Execute() {
        output.fieldData.arrays.clear();
        output.pointData.arrays.clear();
        if (input != null) {
            output.pointData.arrays.addAll(input.pointData.arrays);
            for (vtkFloatArray a : input.fieldData.arrays) {
                if (moved.contains(a.GetName())) {
                    output.pointData.AddArray(a);
                } else {
                    output.fieldData.AddArray(a);
                }
            }
        }
    }
}
