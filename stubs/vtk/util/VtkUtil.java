// Stand-in for VTK's vtk.util.VtkUtil: tells where VTK's data files are.
package vtk.util;

public class VtkUtil {
    public static String getVtkDataRoot() {
        String root = System.getenv("VTK_DATA_ROOT");
        return root != null ? root : ".";
    }
}
