import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class MyRectangle
{

    // The frame's size, name and position are already set on the frame by the caller; only the
    // rectangle and the frame to draw it in are kept.
    public MyRectangle(int width, int height, int x, int y, Color color, int frameSizeX, int frameSizeY,
            String frameName, int framePosX, int framePosY, JFrame frame)
    {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.color = color;
        this.frame = frame;
    }

    // Puts the filled rectangle into the frame's content area, where Swing draws it again on
    // every repaint of the frame.
    public void paint()
    {
        frame.getContentPane().add(new JComponent()
        {
            protected void paintComponent(Graphics g)
            {
                g.setColor(color);
                g.fillRect(x, y, width, height);
            }
        });
        frame.validate();
        frame.repaint();
    }

    private final int width;
    private final int height;
    private final int x;
    private final int y;
    private final Color color;
    private final JFrame frame;
}
