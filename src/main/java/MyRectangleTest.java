/*
 * A Swing applet that builds a two-column form of labelled text fields with default values and an
 * Apply button. Pressing Apply reads the fields, opens a new JFrame sized and placed from the
 * numbers, and builds a MyRectangle for that frame before calling its paint. The fields are
 * instance members, so init creates them and the button's listener reads them later.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class MyRectangleTest extends JApplet
{

    public void init()
    {

        // Adds components to the content pane using GridLayout
        Container c = getContentPane();
        // Ten label/field pairs fill 20 cells and the button takes the 21st, leaving the last cell
        // empty; cells fill row by row, so each label sits beside its field.
        c.setLayout(new GridLayout(11, 2));
        c.add(new JLabel("Rectangle width"));
        rectWidthField = new JTextField("10");
        c.add(rectWidthField);
        c.add(new JLabel("Rectangle height"));
        rectHeightField = new JTextField("10");
        c.add(rectHeightField);
        c.add(new JLabel("Rectangle position X"));
        rectXField = new JTextField("0");
        c.add(rectXField);
        c.add(new JLabel("Rectangle position Y"));
        rectYField = new JTextField("0");
        c.add(rectYField);
        c.add(new JLabel("Rectangle Color"));
        rectColorField = new JTextField("");
        c.add(rectColorField);
        c.add(new JLabel("Frame size X"));
        frameSizeXField = new JTextField("100");
        c.add(frameSizeXField);
        c.add(new JLabel("Frame size Y"));
        frameSizeYField = new JTextField("100");
        c.add(frameSizeYField);
        c.add(new JLabel("Frame position X"));
        framePosXField = new JTextField("0");
        c.add(framePosXField);
        c.add(new JLabel("Frame position Y"));
        framePosYField = new JTextField("0");
        c.add(framePosYField);
        c.add(new JLabel("Frame name"));
        frameNameField = new JTextField("");
        c.add(frameNameField);

        // Adds the Apply button
        final JButton button = new JButton("Apply");
        c.add(button);


        // The listener reads the fields only when the button is pressed, so each press uses the
        // current text and opens a fresh frame.
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int rectWidth, rectHeight,rectX, rectY, frameSizeX, frameSizeY, framePosX, framePosY;
                String frameName;

                try
                {
                    // Integer.parseInt throws NumberFormatException on blank text, spaces,
                    // decimals such as "10.5", or values beyond int range, so any one bad field
                    // cancels the whole press.
                    rectWidth = Integer.parseInt(rectWidthField.getText());
                    rectHeight = Integer.parseInt(rectHeightField.getText());
                    rectX = Integer.parseInt(rectXField.getText());
                    rectY = Integer.parseInt(rectYField.getText());
                    frameSizeX = Integer.parseInt(frameSizeXField.getText());
                    frameSizeY = Integer.parseInt(frameSizeYField.getText());
                    framePosX = Integer.parseInt(framePosXField.getText());
                    framePosY = Integer.parseInt(framePosYField.getText());
                    // The frame name is taken as typed, so an empty name is accepted.
                    frameName = frameNameField.getText();
                }
                catch (NumberFormatException nfe)
                {
                    JOptionPane.showMessageDialog(null, "Gack! Numbers dude!");
                    // Returning here means no frame is opened when any number is invalid.
                    return;
                }

                final JFrame frame = new JFrame(frameName);
                // Set properties
                frame.setSize(frameSizeX,frameSizeY);
                frame.setLocation(framePosX,framePosY);
                // Sets JFrame to be visible
                frame.setVisible(true);

                // Each press replaces rect, so it refers only to the latest rectangle while
                // earlier frames stay open.
                rect = new MyRectangle(rectWidth, rectHeight, rectX, rectY, Color.RED,frameSizeX ,frameSizeY, frameName,framePosX,framePosY,frame);
                rect.paint();

            }
        });
    }
        /**
         * These fields are set in init and read through the enclosing applet instance by the
         * anonymous listener.
         */
        MyRectangle rect;
        JTextField rectWidthField;
        JTextField rectHeightField;
        JTextField rectXField;
        JTextField rectYField;
        JTextField rectColorField;
        JTextField frameSizeXField;
        JTextField frameSizeYField;
        JTextField framePosXField;
        JTextField framePosYField;
        JTextField frameNameField;
}
