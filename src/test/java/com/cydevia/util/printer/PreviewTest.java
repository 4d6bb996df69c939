/*
 * Opens the print preview of a 120-line text area from a DialogThread while preview() blocks. It
 * checks paging, the page-number field and zooming through the preview's label, buttons and page
 * size. A second test checks that a PreviewPage given a new scaled size is laid out again by its
 * parent.
 */
package com.cydevia.util.printer;

import static com.cydevia.util.printer.PrintTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class PreviewTest
{
    /** Whether First, Previous, Next and Last are enabled, as "+" or "-". */
    private static String paging(List buttons)
    {
        // Button 0 is skipped; buttons 1 to 4, in the order all() finds them, are read as First,
        // Previous, Next and Last.
        String states = "";
        for (int i = 1; i <= 4; i++) {
            states += ((JButton)buttons.get(i)).isEnabled() ? "+" : "-";
        }
        return states;
    }

    private static void enter(final JTextField field, final String text) throws Exception
    {
        onEdt(() -> {
            // postActionEvent fires the field's action listeners as pressing Enter would.
            field.setText(text);
            field.postActionEvent();
        });
    }

    @Test
    public void previewPagesThroughTheDocumentAndZooms() throws Throwable
    {
        JTextArea area = new JTextArea(lines(120));
        show(area);
        Printer printer = new Printer();
        printer.setJTextArea(area);

        DialogThread preview = new DialogThread("Print Preview", dialog -> {
            List buttons = all(dialog, JButton.class);
            JLabel status = (JLabel)all(dialog, JLabel.class).get(0);
            // 120 lines fill four Letter pages, so page 1 enables only Next and Last, and page 4
            // only First and Previous.
            assertEquals("Page 1 of 4", status.getText());
            assertEquals("--++", paging(buttons));
            click((JButton)buttons.get(3));
            assertEquals("Page 2 of 4", status.getText());
            assertEquals("++++", paging(buttons));
            click((JButton)buttons.get(4));
            assertEquals("Page 4 of 4", status.getText());
            assertEquals("++--", paging(buttons));
            click((JButton)buttons.get(2));
            assertEquals("Page 3 of 4", status.getText());
            click((JButton)buttons.get(1));
            assertEquals("Page 1 of 4", status.getText());

            JTextField field = (JTextField)all(dialog, JTextField.class).get(0);
            enter(field, "3");
            assertEquals("Page 3 of 4", status.getText());
            enter(field, "x");
            // Text that is not a page number leaves the preview on its current page.
            assertEquals("Page 3 of 4", status.getText());

            PreviewPage page = (PreviewPage)all(dialog, PreviewPage.class).get(0);
            JButton zoomIn = (JButton)button(dialog, "Zoom In");
            JButton zoomOut = (JButton)button(dialog, "Zoom Out");
            // The page starts 612 points wide, Letter's 8.5 inches at 72 per inch. One Zoom In
            // gives 765, and after four more it is 1224, twice the width, with Zoom In disabled.
            // Eight Zoom Outs then reach 153, a quarter of 612, where Zoom Out is disabled.
            assertEquals(612, page.getPreferredSize().width);
            click(zoomIn);
            assertEquals(765, page.getPreferredSize().width);
            for (int i = 0; i < 4; i++) {
                click(zoomIn);
            }
            assertEquals(1224, page.getPreferredSize().width);
            assertFalse(zoomIn.isEnabled());
            for (int i = 0; i < 8; i++) {
                click(zoomOut);
            }
            assertEquals(153, page.getPreferredSize().width);
            assertFalse(zoomOut.isEnabled());

            click((JButton)button(dialog, "Close"));
            assertFalse(dialog.isShowing());
        });
        printer.preview();
        preview.check();
    }

    @Test
    public void zoomedPageIsLaidOutAgainInItsParent() throws Exception
    {
        PreviewPage page = new PreviewPage(50, 50, new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), 0);
        JPanel parent = new JPanel();
        parent.add(page);
        show(parent);
        onEdt(() -> page.setScaledSize(120, 120, 100));
        // An empty task waits until the layout work queued by setScaledSize has run, since the
        // event queue handles tasks in order.
        onEdt(() -> {});
        assertEquals(new Dimension(120, 120), page.getSize());
    }
}
