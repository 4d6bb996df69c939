/*
 * Checks that TitledPanel draws its title near the left edge, in the middle or near the right edge
 * to match its title position, and that it rejects positions outside that range.
 */
package com.cydevia.util.printer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TitledPanelTest
{
    /** The first column with ink above the border's top edge, where only the title is. */
    private static int titleStart(TitledPanel panel)
    {
        BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setBackground(Color.white);
        g.clearRect(0, 0, 200, 60);
        panel.paint(g);
        FontMetrics fm = panel.getFontMetrics(panel.getFont());
        // Rows above half the font's full height lie above the border's top line, so any non-white
        // pixel there belongs to the title. Columns are scanned left to right, and -1 means no
        // title pixel was found.
        int border = (fm.getMaxAscent() + fm.getMaxDescent()) / 2;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < border; y++) {
                if (image.getRGB(x, y) != Color.white.getRGB()) {
                    return x;
                }
            }
        }
        return -1;
    }

    @Test
    public void titleIsDrawnAtItsPositionAndOtherPositionsAreRejected()
    {
        TitledPanel panel = new TitledPanel("MM", TitledPanel.TITLE_LEFT);
        panel.setFont(new Font("Dialog", Font.BOLD, 14));
        panel.setForeground(Color.black);
        panel.setSize(200, 60);
        int width = panel.getFontMetrics(panel.getFont()).stringWidth("MM");
        // These are the expected first columns for positions 0, 1 and 2, which the loop uses as
        // indexes. A 30-pixel title would start at 6, 85 and 164, and the tolerance of 2 allows
        // for glyph side bearings.
        int[] starts = { 6, (200 - width) / 2, 200 - 1 - 5 - width };
        for (int position = TitledPanel.TITLE_LEFT; position <= TitledPanel.TITLE_RIGHT; position++) {
            panel.setTitlePosition(position);
            assertEquals(starts[position], titleStart(panel), 2);
        }
        assertThrows(IllegalArgumentException.class, () -> panel.setTitlePosition(3));
        assertThrows(IllegalArgumentException.class, () -> new TitledPanel("T", -1));
    }
}
