// Stand-in for VTK's vtkPanel: a JPanel with one renderer, filled with its background colour.
package vtk;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.JPanel;

public class vtkPanel extends JPanel {
    private final vtkRenderer renderer = new vtkRenderer();

    public vtkRenderer GetRenderer() {
        return renderer;
    }

    public void Render() {
        repaint();
    }

    public void UpdateLight() {
        repaint();
    }

    /**
     * Fills only the background colour; VTK's panel draws the renderer's props too.
     */
    @Override
    protected void paintComponent(Graphics g) {
        float[] rgb = new float[3];
        for (int i = 0; i < 3; i++) {
            rgb[i] = (float) Math.max(0, Math.min(1, renderer.background[i]));
        }
        g.setColor(new Color(rgb[0], rgb[1], rgb[2]));
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
