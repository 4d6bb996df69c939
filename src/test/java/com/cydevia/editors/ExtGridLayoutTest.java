/*
 * Lays out labels and text fields with ExtGridLayout and checks their bounds: labels share the
 * first column at the widest label's preferred width, and fields take what remains of each row.
 */
package com.cydevia.editors;

import static org.junit.Assert.*;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class ExtGridLayoutTest
{
    @Test
    public void labelsGetTheWidestLabelsWidthAndFieldsTheRestOfTheRow()
    {
        JPanel panel = new JPanel(new ExtGridLayout(2, 2, 5, 4));
        JLabel shortLabel = new JLabel("A");
        JLabel longLabel = new JLabel("A much longer label");
        JTextField first = new JTextField();
        JTextField second = new JTextField();
        panel.add(shortLabel);
        panel.add(first);
        panel.add(longLabel);
        panel.add(second);
        panel.setSize(300, 100);
        panel.doLayout();

        // With a 300-wide panel and gaps of 5 and 4, fields start where the label column ends and
        // stop 5 short of the right edge. The second row starts at 20 + 4 = 24, and rows keep a
        // height of 20 rather than filling the panel's 100.
        int label = longLabel.getPreferredSize().width;
        assertEquals(new Rectangle(0, 0, label, 20), shortLabel.getBounds());
        assertEquals(new Rectangle(0, 24, label, 20), longLabel.getBounds());
        assertEquals(new Rectangle(label, 0, 300 - label - 5, 20), first.getBounds());
        assertEquals(new Rectangle(label, 24, 300 - label - 5, 20), second.getBounds());
    }

    @Test
    public void noArgumentLayoutPutsLabelsAndFieldsInTwoColumns()
    {
        JPanel panel = new JPanel(new ExtGridLayout());
        JLabel label = new JLabel("A label");
        JTextField field = new JTextField();
        panel.add(label);
        panel.add(field);
        panel.add(new JLabel("A"));
        panel.add(new JTextField());
        panel.setSize(300, 100);
        panel.doLayout();

        int width = label.getPreferredSize().width;
        // Without arguments there are no gaps, so the field reaches x = 300 and the second row
        // starts at y = 20.
        assertEquals(new Rectangle(width, 0, 300 - width, 20), field.getBounds());
        assertEquals(new Rectangle(0, 20, width, 20), panel.getComponent(2).getBounds());
    }
}
