/*
 * Checks how Printer's paper type, size, margins, gaps and orientation combine into the page
 * format and printable area. It also checks that out-of-range arguments throw
 * IllegalArgumentException and leave earlier values in place, and which property-change events
 * each setter fires. JUnit builds a new test instance for each test method, so every test starts
 * from a fresh Printer with its defaults, such as Letter paper and a one-inch left margin.
 */
package com.cydevia.util.printer;

import static org.junit.Assert.*;

import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class PrinterSettingsTest
{
    private final Printer printer = new Printer();

    @Test
    public void paperMarginsGapsAndOrientationGiveThePageFormat()
    {
        printer.setPaperType(Printer.A4_TYPE);
        // A4 comes back in points, 595.3 by 841.9, so sizes are reported in units of 1/72 inch.
        assertEquals(595.3, printer.getPageWidth(), 0.1);
        assertEquals(841.9, printer.getPageHeight(), 0.1);

        printer.setPaperType(Printer.CUSTOM_TYPE);
        printer.setPaperSize(5, 7);
        printer.setLeftMargin(0.5);
        printer.setRightMargin(0.25);
        printer.setTopMargin(0.5);
        printer.setBottomMargin(0.5);
        printer.setGapBelowHeader(0);
        printer.setGapAboveFooter(0.5);
        // Sizes and margins set in inches become points: 5 by 7 inches is 360 by 504, and the
        // 0.5-inch left margin puts the imageable area at x 36.
        PageFormat format = printer.getPageFormat();
        assertEquals(360, format.getWidth(), 0.01);
        assertEquals(504, format.getHeight(), 0.01);
        assertEquals(36, format.getImageableX(), 0.01);
        // Usable width drops both side margins, (0.5 + 0.25) × 72 = 54. Usable height drops the
        // top and bottom margins (72), the 0.5-inch gap above the footer (36) and a further 32
        // points, while the zero header gap takes nothing.
        assertEquals(360 - 54, printer.getActualPaperWidth(), 0.01);
        assertEquals(504 - 72 - 32 - 36, printer.getActualPaperHeight(), 0.01);

        // Landscape swaps the reported page width and height to 504 by 360 on the same custom
        // paper.
        printer.setPageOrientation(Printer.LANDSCAPE);
        assertEquals(PageFormat.LANDSCAPE, printer.getPageFormat().getOrientation());
        assertEquals(504, printer.getPageWidth(), 0.01);
        assertEquals(360, printer.getPageHeight(), 0.01);
    }

    private static void assertRejected(ThrowingRunnable setting)
    {
        assertThrows(IllegalArgumentException.class, setting);
    }

    @Test
    public void outOfRangeValuesAreRejected()
    {
        // With the default Letter paper, a custom size is refused. So are a paper type outside the
        // range up to CUSTOM_TYPE, any negative margin or gap, orientation 2, zero copies, a zero
        // book size and a blank port.
        assertRejected(() -> printer.setPaperSize(5, 7));
        assertRejected(() -> printer.setPaperType(Printer.CUSTOM_TYPE + 1));
        assertRejected(() -> printer.setPaperType(-1));
        assertRejected(() -> printer.setLeftMargin(-0.1));
        assertRejected(() -> printer.setRightMargin(-0.1));
        assertRejected(() -> printer.setTopMargin(-0.1));
        assertRejected(() -> printer.setBottomMargin(-0.1));
        assertRejected(() -> printer.setGapBelowHeader(-0.1));
        assertRejected(() -> printer.setGapAboveFooter(-0.1));
        assertRejected(() -> printer.setPageOrientation(2));
        assertRejected(() -> printer.setNoOfCopies(0));
        assertRejected(() -> printer.setBookSize(0));
        assertRejected(() -> printer.setPort(" "));
        // None of the rejected calls changed anything, so the paper is still Letter and the left
        // margin is still 1.
        assertEquals(Printer.LETTER_TYPE, printer.getPaperType());
        assertEquals(1, printer.getLeftMargin(), 0);
    }

    @Test
    public void eachSetterFiresItsPropertyChange()
    {
        // Records the property name of every event in the order the events arrive.
        final List names = new ArrayList();
        printer.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                names.add(evt.getPropertyName());
            }
        });
        printer.setPaperType(Printer.LEGAL_TYPE);
        printer.setLeftHeader("a");
        printer.setCenterHeader("b");
        printer.setRightHeader("c");
        printer.setLeftFooter("d");
        printer.setCenterFooter("e");
        printer.setRightFooter("f");
        printer.setLeftMargin(2);
        printer.setRightMargin(2);
        printer.setTopMargin(2);
        printer.setBottomMargin(2);
        printer.setPageOrientation(Printer.LANDSCAPE);
        printer.setNoOfCopies(2);
        printer.setGapBelowHeader(1);
        printer.setGapAboveFooter(1);
        printer.setShowLineBelowHeader(false);
        printer.setShowLineAboveFooter(false);
        printer.setShowPrintDialog(false);
        printer.setPrintJobName("job");
        printer.setLicenseKey("key");
        printer.setScaleComponentToSinglePage(true);
        printer.setPort("port");
        printer.setPrintBookIndividually(true);
        printer.setBookSize(2);
        // the same values again change nothing
        printer.setPaperType(Printer.LEGAL_TYPE);
        printer.setLeftMargin(2);
        printer.setPort("port");

        // Moving from Letter to Legal fires PaperHeight before PaperType and no width event. The
        // three repeated settings add nothing, so 25 names arrive: PaperHeight plus one for each
        // setter.
        assertEquals(Arrays.asList(new String[] { "PaperHeight", "PaperType",
            "LeftHeader", "CenterHeader", "RightHeader", "LeftFooter", "CenterFooter", "RightFooter",
            "LeftMargin", "RightMargin", "TopMargin", "BottomMargin", "PageOrientation", "NoOfCopies",
            "GapBelowHeader", "GapAboveFooter", "ShowLineBelowHeader", "ShowLineAboveFooter",
            "ShowPrintDialog", "PrintJobName", "LicenseKey", "ScaleComponentToSinglePage", "Port",
            "PrintBookIndividually", "BookSize" }), names);
    }
}
