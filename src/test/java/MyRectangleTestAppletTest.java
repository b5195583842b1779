/*
 * Tests a Swing form applet by building it fresh on the event thread before each test, filling its
 * ten text fields by position, clicking Apply and then checking which windows are on screen and
 * what the content of a new frame paints. The field(), applyButton() and shown() helpers rely on
 * the form's fixed component order and on the test's windows being the only ones. After each test
 * every window is disposed, so window counts in the next test start from none.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives the applet as its host does: created and init() on the event thread, then Apply clicked.
public class MyRectangleTestAppletTest
{

    @Before
    public void startApplet() throws Exception
    {
        SwingUtilities.invokeAndWait(() ->
        {
            applet = new MyRectangleTest();
            applet.init();
        });
    }

    @After
    public void closeOpenedWindows() throws Exception
    {
        // Disposal runs on the event thread, so no frame or message from this test is left for the
        // next test's shown() checks.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    @Test
    public void initShowsTheTenFieldsWithTheirDefaultsAndTheApplyButton()
    {
        StringBuilder form = new StringBuilder();
        // Labels sit at even positions and fields at the odd ones after them; for example, i = 4
        // reads label 4 and field(2), which is component 5.
        for (int i = 0; i < 20; i += 2)
        {
            form.append(((JLabel) applet.getContentPane().getComponent(i)).getText()).append('=')
                    .append(field(i / 2).getText()).append(';');
        }
        assertEquals("Rectangle width=10;Rectangle height=10;Rectangle position X=0;Rectangle position Y=0;"
                + "Rectangle Color=;Frame size X=100;Frame size Y=100;Frame position X=0;Frame position Y=0;"
                + "Frame name=;", form.toString());
        assertEquals("Apply", applyButton().getText());
    }

    @Test
    public void applyWithNumbersOpensAFrameWithTheRedRectangleWhereAsked() throws Exception
    {
        // The color entry at index 4 is left empty, yet the test expects a red rectangle.
        String[] entries = {"30", "20", "5", "7", "", "200", "150", "40", "60", "Box"};
        for (int i = 0; i < entries.length; i++)
        {
            field(i).setText(entries[i]);
        }
        SwingUtilities.invokeAndWait(applyButton()::doClick);

        assertEquals(1, shown(JFrame.class).size());
        JFrame frame = shown(JFrame.class).get(0);
        assertEquals("Box", frame.getTitle());
        // The frame's bounds come from the entries for frame position X and Y (40, 60) and frame
        // size X and Y (200, 150).
        assertEquals(new Rectangle(40, 60, 200, 150), frame.getBounds());

        // Paints the content area as a repaint does: red from (5, 7) to (34, 26) and nothing beside it.
        Container content = frame.getContentPane();
        BufferedImage image = new BufferedImage(content.getWidth(), content.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> content.paint(image.getGraphics()));
        int red = Color.RED.getRGB();
        assertEquals(red, image.getRGB(5, 7));
        assertEquals(red, image.getRGB(34, 26));
        // fillRect covers x from 5 to 5 + 30 - 1 = 34 and y from 7 to 7 + 20 - 1 = 26, so each
        // pixel checked here lies one step outside that range.
        assertNotEquals(red, image.getRGB(4, 7));
        assertNotEquals(red, image.getRGB(5, 6));
        assertNotEquals(red, image.getRGB(35, 26));
        assertNotEquals(red, image.getRGB(34, 27));

        // A second Apply opens another frame and leaves the first one showing.
        SwingUtilities.invokeAndWait(applyButton()::doClick);
        assertEquals(2, shown(JFrame.class).size());
        assertTrue(frame.isShowing());
    }

    @Test
    public void applyWithAWordShowsTheMessageAndOpensNoFrame() throws Exception
    {
        field(8).setText("low");
        // The message is modal and holds the click until it is closed, so the click runs later.
        SwingUtilities.invokeLater(applyButton()::doClick);

        List<JDialog> dialogs = shown(JDialog.class);
        // The check polls up to 100 times at 100 ms, about ten seconds in all, for the message to
        // appear.
        for (int tries = 0; dialogs.isEmpty() && tries < 100; tries++)
        {
            Thread.sleep(100);
            dialogs = shown(JDialog.class);
        }
        JDialog dialog = dialogs.get(0);
        assertEquals("Gack! Numbers dude!", ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(dialog::dispose);
        // This empty task waits until the held click has finished before the test checks that no
        // frame opened.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(shown(JFrame.class).isEmpty());
    }

    // The form's fields in order, from Rectangle width (0) to Frame name (9); Apply follows them.
    private JTextField field(int index)
    {
        // For example, index 9 (Frame name) gives component 19.
        return (JTextField) applet.getContentPane().getComponent(2 * index + 1);
    }

    private JButton applyButton()
    {
        // The button follows the twenty label and field components at positions 0 to 19.
        return (JButton) applet.getContentPane().getComponent(20);
    }

    // The windows of that type on screen; the test's own frames and messages are its only windows.
    private <T extends Window> List<T> shown(Class<T> type)
    {
        return Arrays.stream(Window.getWindows()).filter(window -> type.isInstance(window) && window.isShowing())
                .map(type::cast).toList();
    }

    private MyRectangleTest applet;
}
