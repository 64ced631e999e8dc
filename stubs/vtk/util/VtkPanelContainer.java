// Stand-in for VTK's vtk.util.VtkPanelContainer: something holding a vtkPanel.
package vtk.util;

import vtk.vtkPanel;

public interface VtkPanelContainer {
    vtkPanel getRenWin();
}
