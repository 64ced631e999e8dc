/*
 * Creates the shared EnduModel, then opens a 1400 by 870 window titled ENDURANCE whose tabbed pane
 * holds one GraphPanel.
 */
package endu;

import battery.graph.GraphPanel;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Main entry point class for application
 */
public class Main
{
    /**
     * Read by simulation.addSimPercent, which sizes its progress bar from this panel's width.
     */
    public static EnduModel panel;
    
    public static void main(String[] args) 
    {
        panel = new EnduModel();
        JTabbedPane jtp = new JTabbedPane();

        JFrame solutionWindow = new JFrame("ENDURANCE");

        solutionWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        solutionWindow.getContentPane().add(jtp);
        jtp.add(new GraphPanel());
        solutionWindow.setBounds(0,0,1400,870);
        solutionWindow.show();        
    }


}
