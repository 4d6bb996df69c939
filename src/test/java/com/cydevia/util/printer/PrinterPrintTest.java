/*
 * Prints text areas, a text pane, a panel and a table through Printer and checks which page
 * indexes its listeners receive, where each page's clip starts, and what pages drawn into images
 * look like. Each printer made by printer(Pages) skips the print dialog and also stores in current
 * the index being drawn, so paint overrides that act only on PrinterGraphics can tag what they see
 * with that page. render() needs a print() first to lay out the pages. The last test writes raw
 * bytes to a file used as the port.
 */
package com.cydevia.util.printer;

import static com.cydevia.util.printer.PrintTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterGraphics;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * Prints through the default printer (CUPS with cups-pdf here) and reads the
 * page indexes that the printer's listeners receive.
 */
public class PrinterPrintTest
{
    /** The page index that the printer is drawing now. */
    private final int[] current = { -1 };

    /**
     * Adds a second listener that stores each page index in current before that page is painted,
     * which the paint overrides below read.
     */
    private Printer printer(Pages pages)
    {
        Printer printer = PrintTestSupport.printer(pages);
        printer.addPrinterListener(evt -> current[0] = evt.getPageIndex());
        return printer;
    }

    @Test
    public void componentIsSplitAcrossAndDownOrScaledToOnePage() throws Exception
    {
        final Map origins = new HashMap();
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Only printing graphics count, so screen repaints of the shown panel don't
                // overwrite the clip stored for a page.
                if (g instanceof PrinterGraphics)
                    origins.put(new Integer(current[0]), g.getClipBounds().getLocation());
            }
        };
        panel.setPreferredSize(new Dimension(1000, 1500));
        show(panel);
        Pages pages = new Pages();
        Printer printer = printer(pages);
        printer.setComponent(panel);

        // Letter with 1 inch margins holds 468 x 587.2 points of the panel
        printer.print();
        // A 1000 x 1500 panel needs ceil(1000 / 468) = 3 pages across and ceil(1500 / 587.2) = 3
        // down, nine in all, numbered across each row first. Page 5 is row 1, column 2, at (936,
        // 587); page 7 is row 2, column 1, at (468, 1174), which is 587.2 x 2 truncated.
        assertEquals(range(0, 8), pages.take());
        assertEquals(new Point(936, 587), origins.get(new Integer(5)));
        assertEquals(new Point(468, 1174), origins.get(new Integer(7)));

        printer.setScaleComponentToSinglePage(true);
        printer.print();
        assertEquals(range(0, 0), pages.take());
        // Scaling to one page yields only page 0, and after printing the panel's repaint manager
        // must still have double buffering on.
        assertTrue(RepaintManager.currentManager(panel).isDoubleBufferingEnabled());
    }

    @Test
    public void tableHeaderIsOnEveryPageAndColumnsSplitOverPages() throws Exception
    {
        final Map headerStarts = new TreeMap();
        JTable table = new JTable(50, 10);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        for (int i = 0; i < 10; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(i == 0 ? 600 : 100);
        }
        table.setTableHeader(new JTableHeader(table.getColumnModel()) {
            public void paint(Graphics g) {
                if (g instanceof PrinterGraphics)
                    headerStarts.put(new Integer(current[0]), new Integer(g.getClipBounds().x));
                super.paint(g);
            }
        });
        show(table);
        Pages pages = new Pages();
        Printer printer = printer(pages);
        printer.setJTable(table);

        printer.print();

        // the first column narrowed to the page, then 4, 4 and 1 columns
        // across, and 50 rows of 20 points down two pages
        assertEquals(range(0, 7), pages.take());
        // Expected clip x of the header on each page. page % 4 picks the column group, so both
        // rows of four pages repeat the same starts, and each later group begins 400 points, four
        // columns, after the one before.
        int[] starts = { 0, 467, 867, 1267 };
        Map expected = new TreeMap();
        for (int page = 0; page < 8; page++) {
            expected.put(new Integer(page), new Integer(starts[page % 4]));
        }
        assertEquals(expected, headerStarts);
    }

    @Test
    public void textComponentsPrintOverTheirPages() throws Exception
    {
        Font font = new Font("Monospaced", Font.PLAIN, 12);
        Pages pages = new Pages();
        Printer printer = printer(pages);
        FontMetrics fm = new JPanel().getFontMetrics(font);
        // This is how many lines fit one page at this font. The text holds three and a half pages
        // of them, which makes four pages, 0 to 3, for each of the three components.
        int perPage = (int)(printer.getActualPaperHeight() / fm.getHeight());
        String text = lines(perPage * 3 + perPage / 2);

        JTextPane textPane = new JTextPane();
        JTextArea textArea = new JTextArea(text);
        TextArea awtTextArea = new TextArea(text);
        textPane.setText(text);
        JComponent[] swing = { textPane, textArea };
        for (int i = 0; i < swing.length; i++) {
            swing[i].setFont(font);
            show(swing[i]);
        }
        awtTextArea.setFont(font);
        show(awtTextArea);

        // the printer resizes the shown pane, so it prints on the event thread
        printer.setJTextPane(textPane);
        onEdt(() -> printer.print());
        assertEquals(range(0, 3), pages.take());

        printer.setJTextArea(textArea);
        printer.print();
        assertEquals(range(0, 3), pages.take());

        printer.setAWTTextArea(awtTextArea);
        printer.print();
        assertEquals(range(0, 3), pages.take());
    }

    @Test
    public void awtTextAreaWrapsLongLinesAtSpacesAndPrintsTabsAsSpaces() throws Exception
    {
        TextArea area = new TextArea();
        area.setFont(new Font("Monospaced", Font.PLAIN, 12));
        show(area);
        Printer printer = printer(new Pages());
        printer.setAWTTextArea(area);
        StringBuffer words = new StringBuffer();
        for (int i = 0; i < 40; i++) {
            words.append("word").append(i).append(' ');
        }
        // The line starts with a tab and is far wider than the page, so the printer must wrap it.
        area.setText("\t" + words);
        printer.print();
        BufferedImage wrapped = render(printer, 0);

        // the same line broken by hand after the last whole word that fits
        FontMetrics fm = area.getFontMetrics(area.getFont());
        double width = printer.getActualPaperWidth();
        // The tab is written as four spaces. Each pass cuts after the last space whose text up to
        // it fits the actual paper width, searching from past the four leading spaces so they stay
        // with the first word.
        String rest = "    " + words;
        StringBuffer broken = new StringBuffer();
        while (fm.stringWidth(rest) > width) {
            int cut = rest.indexOf(' ', 4);
            int next;
            while ((next = rest.indexOf(' ', cut + 1)) > 0 && fm.stringWidth(rest.substring(0, next)) <= width) {
                cut = next;
            }
            broken.append(rest.substring(0, cut + 1)).append('\n');
            rest = rest.substring(cut + 1);
        }
        area.setText(broken + rest);
        printer.print();

        assertTrue(broken.toString().indexOf('\n') > 0);
        // The hand-broken text must hold at least one break and must render the same page as the
        // original.
        assertTrue(same(render(printer, 0), wrapped));
    }

    @Test
    public void awtTextAreaPrintsFromTheTopOfItsRegionAndReadsCrLfAsOneLineEnd() throws Exception
    {
        TextArea area = new TextArea("MMMM\nMMMM");
        area.setFont(new Font("Monospaced", Font.PLAIN, 12));
        show(area);
        Printer printer = printer(new Pages());
        printer.setAWTTextArea(area);
        printer.setShowLineBelowHeader(false);
        printer.print();
        BufferedImage page = render(printer, 0);

        // the first line's capitals lie within its ascent below the header
        int top = (int)(printer.getPageFormat().getImageableY() + Printer.ASCENT + Printer.DESCENT + printer.gapBelowHeader);
        int ascent = area.getFontMetrics(area.getFont()).getMaxAscent();
        boolean inked = false;
        for (int y = top; y < top + ascent; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                inked |= (page.getRGB(x, y) & 0xffffff) != 0xffffff;
            }
        }
        assertTrue(inked);

        area.setText("MMMM\r\nMMMM");
        printer.print();
        // CR LF must print as one line end, giving the same page as plain LF.
        assertTrue(same(render(printer, 0), page));
    }

    private static String stamp()
    {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    private static boolean isBlack(BufferedImage page, int x, int y)
    {
        return (page.getRGB(x, y) & 0xffffff) == 0;
    }

    @Test
    public void headersAndFootersAreFilledInAndTheirLinesFollowTheSettings() throws Exception
    {
        JTextArea area = new JTextArea(lines(100));
        show(area);
        Printer printer = printer(new Pages());
        printer.setJTextArea(area);
        printer.setLeftHeader(Printer.CURRENT_DATE + " " + Printer.CURRENT_TIME);
        printer.setRightFooter("Page " + Printer.PAGE_NO + " of " + Printer.TOTAL_PAGES);
        String stamp;
        // Printing is repeated until the time is the same before and after, so the date and time
        // filled into the header match stamp.
        do {
            stamp = stamp();
            printer.print();
        } while (!stamp.equals(stamp()));
        // 100 lines make three pages.
        assertEquals(3, printer.getNoOfPages());
        BufferedImage page = render(printer, 1);

        printer.setLeftHeader(stamp);
        printer.setRightFooter("Page 2 of 3");
        // With the placeholders replaced by the literal texts they are expected to produce, page
        // index 1 renders identically; render draws with the new texts without another print().
        assertTrue(same(render(printer, 1), page));

        int x = (int)(printer.getPageWidth() / 2);
        int headerLine = (int)printer.getPageFormat().getImageableY() + Printer.ASCENT + Printer.DESCENT;
        // The header line is expected one ascent and descent below the imageable top, and the
        // footer line the same distance above the imageable bottom. The middle of the page is
        // black at both until the lines are switched off.
        int footerLine = (int)(printer.getPageFormat().getImageableY() + printer.getImageablePaperHeight()) - Printer.ASCENT - Printer.DESCENT;
        assertTrue(isBlack(page, x, headerLine));
        assertTrue(isBlack(page, x, footerLine));
        printer.setShowLineBelowHeader(false);
        printer.setShowLineAboveFooter(false);
        page = render(printer, 1);
        assertFalse(isBlack(page, x, headerLine));
        assertFalse(isBlack(page, x, footerLine));
    }

    @Test
    public void printerListenersAreCalledForEachPageUntilRemoved() throws Exception
    {
        JTextArea area = new JTextArea(lines(60));
        show(area);
        Pages first = new Pages();
        Pages second = new Pages();
        Printer printer = printer(first);
        printer.addPrinterListener(second);
        printer.setJTextArea(area);

        printer.print();
        // 60 lines make two pages, and every registered listener hears both of them.
        assertEquals(range(0, 1), first.take());
        assertEquals(range(0, 1), second.take());

        printer.removePrinterListener(first);
        printer.print();
        assertEquals(Collections.EMPTY_SET, first.take());
        assertEquals(range(0, 1), second.take());
    }

    @Test
    public void printShowsThePrintDialogAndCancelPrintsNothing() throws Throwable
    {
        JTextArea area = new JTextArea(lines(10));
        show(area);
        Pages pages = new Pages();
        Printer printer = new Printer();
        printer.addPrinterListener(pages);
        printer.setJTextArea(area);

        // Without setShowPrintDialog(false) the print dialog appears, and Cancel must leave the
        // listeners with no pages.
        DialogThread dialog = new DialogThread("Print", d -> click(button(d, "Cancel")));
        printer.print();
        dialog.check();

        assertEquals(Collections.EMPTY_SET, pages.take());
    }

    @Test
    public void pagesAndPageRangesPrintOnlyTheirPages() throws Exception
    {
        JTextArea area = new JTextArea(lines(120));
        show(area);
        Pages pages = new Pages();
        Printer printer = printer(pages);
        printer.setJTextArea(area);

        printer.print(1);
        assertEquals(4, printer.getNoOfPages());
        // print(1) prints only page index 1 yet still counts all four pages; print(1, 2) includes
        // both ends.
        assertEquals(range(1, 1), pages.take());
        printer.print();
        assertEquals(range(0, 3), pages.take());

        printer.print(1, 2);
        assertEquals(range(1, 2), pages.take());
        printer.print();
        assertEquals(range(0, 3), pages.take());

        printer.setPrintBookIndividually(true);
        printer.setBookSize(3);
        printer.print();
        // Printing the book individually, three pages to a book, still reports pages 0 to 3.
        assertEquals(range(0, 3), pages.take());
        printer.setPrintBookIndividually(false);
        printer.print();
        assertEquals(range(0, 3), pages.take());

        try {
            printer.print(99);
            fail("page 99 of 4");
        } catch (IllegalArgumentException expected) {
        }
        try {
            printer.print(2, 1);
            fail("range 2 to 1");
        } catch (IllegalArgumentException expected) {
        }
        // A page past the last and a reversed range both throw IllegalArgumentException before any
        // page is printed.
        assertEquals(Collections.EMPTY_SET, pages.take());
    }

    @Test
    public void rawDataIsWrittenToThePort() throws Exception
    {
        File port = File.createTempFile("port", ".prn");
        File source = File.createTempFile("data", ".prn");
        port.deleteOnExit();
        source.deleteOnExit();
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // 3000 bytes that cycle through every byte value.
            data[i] = (byte)i;
        }
        Printer printer = new Printer();

        printer.print(data, port.getPath());
        assertArrayEquals(data, Files.readAllBytes(port.toPath()));

        byte[] stream = new byte[2500];
        for (int i = 0; i < stream.length; i++) {
            stream[i] = (byte)(i * 7);
        }
        Files.write(source.toPath(), stream);
        printer.setPort(port.getPath());
        FileInputStream in = new FileInputStream(source);
        printer.print(in);
        in.close();
        // The 2500-byte stream replaces the earlier 3000 bytes rather than following them, so the
        // port file is rewritten on each print.
        assertArrayEquals(stream, Files.readAllBytes(port.toPath()));
    }
}
