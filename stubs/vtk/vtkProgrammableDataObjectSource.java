// Stand-in for VTK's vtkProgrammableDataObjectSource: runs a named public no-argument method to fill its output.
package vtk;

import java.lang.reflect.InvocationTargetException;

public class vtkProgrammableDataObjectSource extends vtkAlgorithm {
    private Object target;
    private String methodName;

    public void SetExecuteMethod(Object target, String methodName) {
        this.target = target;
        this.methodName = methodName;
        Modified();
    }

    @Override
    void Execute() {
        if (target == null) {
            return;
        }
        try {
            target.getClass().getMethod(methodName).invoke(target);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
