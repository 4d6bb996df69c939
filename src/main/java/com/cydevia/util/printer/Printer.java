package com.cydevia.util.printer;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TextArea;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.text.Utilities;

/**
 * This is a printing utility which can print a <code>Component</code>, <code>JTable</code>,
 * <code>JTextPane</code>, <code>JTextArea</code> or AWT <code>TextArea</code>. It can show
 * a preview of the pages on the screen and provides a page setup dialog.
 * It supports left, center and right aligned headers and footers, which can
 * contain the current date, time, page number and total number of pages.<br><br>
 *
 * Example: <br><br>
 *
 * <pre><code>
 *
 *      Printer printer = new Printer();
 *
 *      printer.setPageOrientation(Printer.LANDSCAPE);
 *      printer.setPrintJobName("Report");
 *
 *      // User can change the paper type by using following code.
 *      printer.setPaperType(Printer.LETTER_TYPE); // default
 *
 *      printer.setLeftHeader("Left Header");
 *      printer.setCenterHeader("Center Header");
 *      printer.setRightHeader("Right Header");
 *      printer.setLeftFooter("Left Footer");
 *      printer.setCenterFooter("Center Footer");
 *      printer.setRightFooter("Right Footer");
 *
 *      // // Add the listener on the printer.
 *
 *      printer.addPrinterListener(new PrinterListener() {
 *
 *          public void printing(PrinterEvent event) {
 *
 *          }
 *      });
 *
 *      // // Add the property change listener on the printer.
 *
 *      printer.addPropertyChangeListener(new PropertyChangeListener() {
 *
 *          public void propertyChange(PropertyChangeEvent evt) {
 *
 *          }
 *      });
 *
 *      // // If user wants to see the preview of the pages using a frame.
 *
 *      JFrame jframe = new JFrame();
 *      jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
 *      jframe.pack();
 *      jframe.setVisible(true);
 *
 *      printer.preview(jframe);
 *
 *
 *      // // 1. User can print the all pages of the component.
 *
 *      // // To print the all the pages
 *      printer.print();
 *
 *
 *      // // 2. User can print the only one page by specifying the page
 *              index to be printed.
 *
 *      // // To print only specified page of the component.
 *      printer.print(2); // specify the page index to be printed.
 *
 *
 *      // // 3. User can print pages from start page index to end page index.
 *
 *      // // To print one book with start and end page indexes.
 *      printer.print(2, 5); // specifiy the start page index and end page index to be printed.
 *
 *
 *      // // 4. User can print book individually, i.e. only one book can be
 *              printed at time. And user can enter size of the book.
 *
 *      // // To print individual books.
 *      printer.setPrintBookIndividually(true);
 *      printer.setBookSize(10);
 *
 *      // following statement will print 10 (size of book) pages at a time.
 *      printer.print();
 *
 *
 *      printer = null;
 *      jframe = null;
 *
 * </code></pre>
 *
 * <br><br>
 */

public class Printer implements Printable {

    // DO NOT CHANGE THE ORDER OF PAPER_SIZE

    /**
     * Letter type of paper having size 612 x 792 points.
     */
    public static int LETTER_TYPE = 0;

    /**
     * Legal type of paper having size 612 x 1008 points.
     */
    public static int LEGAL_TYPE = 1;

    /**
     * Executive type of paper having size 522 x 756 points.
     */
    public static int EXECUTIVE_TYPE = 2;

    /**
     * A4 type of paper having size (210 x 297) mm.
     */
    public static int A4_TYPE = 3;

    /**
     * A5 type of paper having size (148.5 x 210) mm.
     */
    public static int A5_TYPE = 4;

    /**
     * B5 type of paper having size (182 x 257) mm.
     */
    public static int B5_TYPE = 5;

    /**
     * No.10 envelope having size 296.64 x 684 points.
     */
    public static int N010_ENVELOP_TYPE = 6;

    /**
     * A2 envelope having size 315.36 x 414 points.
     */
    public static int A2_ENVELOP_TYPE = 7;

    /**
     * DL envelope having size (220 x 110) mm.
     */
    public static int DL_ENVELOP_TYPE = 8;

    /**
     * C6 envelope having size (114 x 162) mm.
     */
    public static int C6_ENVELOP_TYPE = 9;

    /**
     * 4 x 6 index card having size 288 x 432 points.
     */
    public static int INDEX_CARD_4x6_TYPE = 10;

    /**
     * 5 x 8 index card having size 360 x 576 points.
     */
    public static int INDEX_CARD_5x8_TYPE = 11;

    /**
     * A6 card having size (105 x 148.5) mm.
     */
    public static int A6_CARD_TYPE = 12;

    /**
     * Hagaki card having size (100 x 148) mm.
     */
    public static int HAGAKI_CARD_TYPE = 13;

    /**
     * Custom size of paper can be set. Default size of this paper is
     * 612 x 792 points.
     */
    public static int CUSTOM_TYPE = 14;

    /**
     * Landscape page orientation.
     */
    public static int LANDSCAPE = 0;

    /**
     * Portrait page orientation.
     */
    public static int PORTRAIT = 1;

    /**
     * Constant for adding current date in header or footer. It has the value "\u0001".
     */
    public static String CURRENT_DATE = "\u0001";

    /**
     * Constant for adding current time in header or footer. It has the value "\u0002".
     */
    public static String CURRENT_TIME = "\u0002";

    /**
     * Constant for adding printing page no in header or footer. It has value "\u0003".
     */
    public static String PAGE_NO = "\u0003";

    /**
     * Constant for adding total no of pages in header or footer. It has value "\u0004".
     */
    public static String TOTAL_PAGES = "\u0004";

    /**
     * Constant for converting millimeter to inches.
     */
    private static double MM_TO_INCH = 0.03937007874015748;

    /**
     * support for the property change listeners
     */
    private PropertyChangeSupport propertyChangeSupport;

    /**
     * component to be printed
     */
    private Component component;

    /**
     * table to be printed
     */
    private JTable table;

    /**
     * JTextPane to be printed.
     */
    private JTextPane textPane;

    /**
     * text area set by the user, its text is printed
     */
    private JTextArea userJTextArea;

    /**
     * internal text area which gets the contents of the user's text area for printing
     */
    private JTextArea jtextArea;

    /**
     * TextArea and its related information to be printed.
     */
    private TextArea AWTTextArea;
    private java.util.List AWTTextAreaInfoVector = new ArrayList();

    /**
     * landscape or portrait mode
     */
    protected int pageOrientation;

    /**
     * no of copies to print for each page
     */
    protected int noOfCopies;

    /**
     * true if you want to draw the line below header.
     */
    protected boolean showLineBelowHeader;

    /**
     * true if you want to draw the line above footer.
     */
    protected boolean showLineAboveFooter;

    /**
     * true if you want to show print dialog, this is last dialog before the
     * printing of the jobs.
     */
    protected boolean showPrintDialog;

    /**
     * string to print in the left of the header
     */
    protected String leftHeader;

    /**
     * string to print in the center of the header
     */
    protected String centerHeader;

    /**
     * string to print in the right of the header
     */
    protected String rightHeader;

    /**
     * string to print in the left of the footer
     */
    protected String leftFooter;

    /**
     * string to print in the center of the footer
     */
    protected String centerFooter;

    /**
     * string to print in the right of the footer
     */
    protected String rightFooter;

    /**
     * the space between the left border of the page and the text, in inches
     */
    protected double leftMarginDInch;

    /**
     * the space between the left border of the page and the text, in points
     */
    protected double leftMargin;

    /**
     * the space between the right border of the page and the text, in inches
     */
    protected double rightMarginDInch;

    /**
     * the space between the right border of the page and the text, in points
     */
    protected double rightMargin;

    /**
     * the space between the top border of the page and the text, in inches
     */
    protected double topMarginDInch;

    /**
     * the space between the top border of the page and the text, in points
     */
    protected double topMargin;

    /**
     * the space between the bottom border of the page and the text, in inches
     */
    protected double bottomMarginDInch;

    /**
     * the space between the bottom border of the page and the text, in points
     */
    protected double bottomMargin;

    /**
     * the gap between the header and the contents, in inches
     */
    protected double gapBelowHeaderDInch;

    /**
     * the gap between the header and the contents, in points
     */
    protected double gapBelowHeader;

    /**
     * the gap between the footer and the contents, in inches
     */
    protected double gapAboveFooterDInch;

    /**
     * the gap between the footer and the contents, in points
     */
    protected double gapAboveFooter;

    /**
     * width of the page
     */
    private double pageWidth;

    /**
     * height of the page
     */
    private double pageHeight;

    /**
     * current date
     */
    private String dateString;

    /**
     * current time
     */
    private String timeString;

    /**
     * name of the print job
     */
    private String printerJobName;

    /**
     * licence key of the printer
     */
    private String licenseKey;

    /**
     * type of component to be printed, it may be component, table, textpane, jtextarea or awttextarea
     */
    private String componentNameString;

    /**
     * instance of the printerjob
     */
    private PrinterJob printerJob;

    /**
     * paper layout information
     */
    private PageFormat pageFormat;

    /**
     * user can see this dialog to modify the page
     */
    private Dialog pageSetupDialog;

    /**
     * print preview
     */
    private Preview preview;

    /**
     * Hashtable of paper size.
     */
    private Hashtable paperSizeHashtable;

    /**
     * It has the type of the paper to be printed. May be LETTER_TYPE, LEGAL_TYPE etc.
     */
    protected int paperType;

    /**
     * width of the paper, in inches
     */
    protected double paperWidthDInch;

    /**
     * width of the paper, in points
     */
    protected double paperWidth;

    /**
     * height of the paper, in inches
     */
    protected double paperHeightDInch;

    /**
     * height of the paper, in points
     */
    protected double paperHeight;

    /**
     * page widths, if component contains larger than one page.
     */
    private java.util.List pageWidthsVector =  new ArrayList();

    /**
     * added page widths required for calculation of starting offset of x axis
     */
    private java.util.List addedPageWidthsVector =  new ArrayList();

    /**
     * page heights, if component contains larger than one page.
     */
    private java.util.List pageHeightsVector =  new ArrayList();

    /**
     * added page heights required for calculation of start offset of y axis,
     * and end of the page at y axis.
     */
    private java.util.List addedPageHeightsVector =  new ArrayList();

    /**
     * width of every printed page.
     */
    private java.util.List finalWidthsVector =  new ArrayList();

    /**
     * height of every printed page.
     */
    private java.util.List finalHeightsVector =  new ArrayList();

    /**
     * x offset in the component where every printed page starts.
     */
    private java.util.List finalWidthsStartVector =  new ArrayList();

    /**
     * y offset in the component where every printed page starts.
     */
    private java.util.List finalHeightsStartVector =  new ArrayList();


    /**
     * no of pages required to print the component.
     */
    private int noOfPages;

    /**
     * no pages required to print the component or table horizontally if it
     * does not fit in the width of one page.
     */
    private int noOfHorizontalPages;

    /**
     * height of the table's header
     */
    private int headerHeightOfTable;

    /**
     * width of the paper available for the contents, i.e. without margins.
     */
    private double actualPaperWidth;

    /**
     * height of the paper available for the contents, i.e. without margins, header and footer.
     */
    private double actualPaperHeight;

    /**
     * the imageable width of the paper.
     */
    private double imageablePaperWidth;

    /**
     * the imageable height of the paper.
     */
    private double imageablePaperHeight;

    /**
     * Printer listeners to fire the printer event.
     */
    private java.util.List printerListenerVector =  new ArrayList();

    /**
     * if it is true component larger than one page will be scaled to
     * single page.
     */
    private boolean isScaleComponentToSinglePage;

    /**
     * Its port name, this port will be used to write the byte data which is to
     * be sent directly to the printing device.
     */
    private String port;

    /**
     * By default this value is false. If user set this value to true then book
     * individually i.e. only one book will be printed at a time. And size of
     * the book is given by the bookSize.
     */
    private boolean isPrintBookIndividually;

    /**
     * It is size of the book.
     */
    private int bookSize;

    /**
     * It has a value 0, that means user calls the default print() method, which
     * will print all the pages of components.
     */
    private static int PRINT_NORMAL = 0;

    /**
     * It has a value 1, that means user calls the individual book printing,
     * which will print the pages set according to book size.
     */
    private static int PRINT_INDIVIDUAL_BOOK = 1;

    /**
     * It has a value 2, that means user calls single page printing, which
     * will print only one page.
     */
    private static int PRINT_SINGLE_PAGE = 2;

    /**
     * It has a value 3, that means user calls page range printing, which
     * will print the pages according to given range.
     */
    private static int PRINT_PAGES_RANGE = 3;

    /**
     * It is the options of the print, which may be PRINT_NORMAL, PRINT_INDIVIDUAL_BOOK,
     * PRINT_SINGLE_PAGE, PRINT_PAGES_RANGE.
     */
    private int printFrom;

    /**
     * start page index from where print starts.
     */
    private int startPageIndex;

    /**
     * last page index where the printing ends.
     */
    private int endPageIndex;


    /**
     * ascent and descent of the header and footer lines
     */
    protected static int ASCENT = 13;

    protected static int DESCENT = 3;


    /**
     * This constructor creates the printer object which can print the
     * component, table etc using printer.
     */
    public Printer() {
      // set default values
      propertyChangeSupport = new PropertyChangeSupport(this);
      pageOrientation = PORTRAIT;
      noOfCopies = 1;
      showLineBelowHeader = true;
      showLineAboveFooter = true;
      showPrintDialog = true;
      leftHeader = "";
      centerHeader = "";
      rightHeader = "";
      leftFooter = "Fecha: " + CURRENT_DATE;
      centerFooter = "";
      rightFooter = "Hoja " + PAGE_NO + " de " +TOTAL_PAGES;

      leftMarginDInch = 1;
      leftMargin = leftMarginDInch * 72;
      rightMarginDInch = 1;
      rightMargin = rightMarginDInch * 72;
      topMarginDInch = 1;
      topMargin = topMarginDInch * 72;
      bottomMarginDInch = 1;
      bottomMargin = bottomMarginDInch * 72;
      gapBelowHeaderDInch = 0.2;
      gapBelowHeader = gapBelowHeaderDInch * 72;
      gapAboveFooterDInch = 0.2;
      gapAboveFooter = gapAboveFooterDInch * 72;

      dateString = "";
      timeString = "";
      printerJobName = "Informe Cyrius";
      licenseKey = "";
      componentNameString = "";
      pageSetupDialog = null;
      preview = null;
      paperType = LETTER_TYPE;
      paperWidthDInch = 8.5;
      paperWidth = paperWidthDInch * 72;
      paperHeightDInch = 11;
      paperHeight = paperHeightDInch * 72;
      noOfPages = -1;
      noOfHorizontalPages = -1;
      headerHeightOfTable = -1;
      isScaleComponentToSinglePage = false;
      port = "LPT1";
      isPrintBookIndividually = false;
      bookSize = 1;
      printFrom = PRINT_NORMAL;
      startPageIndex = -1;
      endPageIndex = -1;

      printerJob = PrinterJob.getPrinterJob();
      paperSizeHashtable = new Hashtable();
      paperSizeHashtable.put(new Integer(LETTER_TYPE), new DoubleDimension(612, 792));
      paperSizeHashtable.put(new Integer(LEGAL_TYPE), new DoubleDimension(612, 1008));
      paperSizeHashtable.put(new Integer(EXECUTIVE_TYPE), new DoubleDimension(522, 756));
      paperSizeHashtable.put(new Integer(A4_TYPE), new DoubleDimension((210 * MM_TO_INCH) * 72, (297 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(A5_TYPE), new DoubleDimension((148.5 * MM_TO_INCH) * 72, (210 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(B5_TYPE), new DoubleDimension((182 * MM_TO_INCH) * 72, (257 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(N010_ENVELOP_TYPE), new DoubleDimension(296.64, 684));
      paperSizeHashtable.put(new Integer(A2_ENVELOP_TYPE), new DoubleDimension(315.36, 414));
      paperSizeHashtable.put(new Integer(DL_ENVELOP_TYPE), new DoubleDimension((220 * MM_TO_INCH) * 72, (110 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(C6_ENVELOP_TYPE), new DoubleDimension((114 * MM_TO_INCH) * 72, (162 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(INDEX_CARD_4x6_TYPE), new DoubleDimension(288, 432));
      paperSizeHashtable.put(new Integer(INDEX_CARD_5x8_TYPE), new DoubleDimension(360, 576));
      paperSizeHashtable.put(new Integer(A6_CARD_TYPE), new DoubleDimension((105 * MM_TO_INCH) * 72, (148.5 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(HAGAKI_CARD_TYPE), new DoubleDimension((100 * MM_TO_INCH) * 72, (148 * MM_TO_INCH) * 72));
      paperSizeHashtable.put(new Integer(CUSTOM_TYPE), new DoubleDimension(612, 792));

      // intialize jtextpane
      textPane = new PrinterTextPane();

      // intialize jtextarea
      jtextArea = new JTextArea();
      jtextArea.setBorder(BorderFactory.createEmptyBorder());
      jtextArea.setLineWrap(true); // Set line wrapping on
      jtextArea.setWrapStyleWord(true); // Set word wrapping on

      // clear already added printer listeners
      printerListenerVector.clear();

      // update paper wdiths and heights
      updatePaperWidthsHeights();
    }


    /**
     * This method must be called before printer calls its any other methods.
     * This method should be called only if user want to print only component,
     * not JTable and JTextPane.
     * @param component a <code>Component</code> value, specify the component you like to set.
     */
    public void setComponent(final Component component) {
      this.component = component;
      this.componentNameString = "component";
    }

    /**
     * This method must be called before printer calls its any other methods
     * This method should be called only if user like to print JTable.
     * @param table a <code>JTable</code> value, specify the component you like to set.
     */
    public void setJTable(final JTable table) {
      this.table = table;
      this.componentNameString = "table";
    }


    /**
     * This method must be called before printer calls its any other methods
     * This method should be called only if user like to print JTextPane.
     * @param jtextPane a <code>JTextPane</code> value, specify the component you like to set.
     */
    public void setJTextPane(final JTextPane jtextPane) {
      this.componentNameString = "textpane";
      this.textPane = jtextPane;
    }

    /**
     * This method must be called before printer calls its any other methods
     * This method should be called only if user like to print JTextArea.
     * @param jtextArea a <code>JTextArea</code> value, specify the component you like to set.
     */
    public void setJTextArea(final JTextArea jtextArea) {
      this.componentNameString = "jtextarea";
      this.userJTextArea = jtextArea;
    }

    /**
     * This method must be called before printer calls its any other methods
     * This method should be called only if user like to print an AWT TextArea.
     * @param AWTTextArea a <code>TextArea</code> value, specify the component you like to set.
     */
    public void setAWTTextArea(final TextArea AWTTextArea) {
      this.componentNameString = "awttextarea";
      this.AWTTextArea = AWTTextArea;
    }

    /**
     * By calling this method user can set the page setup properties like
     * landscape, portrait etc. If no frame is given, a frame will be created
     * internally as the owner of the page setup dialog.
     */
    public void pageSetup() {
        pageSetup(createNewFrame());
    }

    public void pageSetup(Frame frame) {

      if (frame == null) {
        frame = createNewFrame();
      }

      if (pageSetupDialog == null) {
        pageSetupDialog = createPageSetupDialog(frame);
      }

      pageSetupDialog.show();
    }


    /**
     * A page setup dialog.
     */
    protected Dialog createPageSetupDialog(final Frame frame) {
      return new PageSetupDialog(frame, this);
    }

    /**
     * This method is used to display the preview of the component.
     * If no frame is given, a frame will be created internally as the owner
     * of the preview.
     */
    public void preview() {
      preview(this.createNewFrame());
    }

    private JFrame createNewFrame() {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        return frame;
    }

    public void preview(Frame frame) {

        if (frame == null) {
          frame = this.createNewFrame();
        }

        calculationBeforePrint();

        if (preview == null) {
          preview = new Preview(frame, this);
        } else {
            try {
                preview.show();
            } catch(Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error occured during preview", "Error", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    // Sets the current date and time and calculates the no of pages and the
    // page widths and heights before a preview or print.
    private void calculationBeforePrint() {

        // set current date
        GregorianCalendar gc = new GregorianCalendar();
        dateString = new SimpleDateFormat("dd/MM/yyyy").format(gc.getTime());

        // set current time
        timeString = new SimpleDateFormat("HH:mm:ss").format(gc.getTime());


        if (componentNameString.equals("component")) {

          if (isScaleComponentToSinglePage) {

            noOfPages = 1;

          } else {

            noOfHorizontalPages = getNoOfHorizontalPages();

            noOfPages = calculateNoOfPages();

            makePageWidthsVector();

            makePageHeightsVector();

            makeAllPageVector();
          }

        } else if (componentNameString.equals("table")) {

            // columns wider than the actual paper width are narrowed to fit in one page

            int columnCount = table.getColumnModel().getColumnCount();

            for(int i = 0; i < columnCount; i++) {

                if (table.getColumnModel().getColumn(i).getPreferredWidth() >=  actualPaperWidth) {

                    table.getColumnModel().getColumn(i).setPreferredWidth((int)actualPaperWidth - 1);
                }
            }

            noOfHorizontalPages = getNoOfHorizontalPages();

            noOfPages = calculateNoOfPages();

            makePageWidthsVector();

            makePageHeightsVector();

            makeAllPageVector();

        } else if (componentNameString.equals("textpane")) {

            noOfPages = calculateNoOfPages();

        } else if (componentNameString.equals("jtextarea")) {

            // copy the properties of the user's text area into the internal text area
            jtextArea.setFont(userJTextArea.getFont());
            jtextArea.setForeground(userJTextArea.getForeground());
            jtextArea.setBackground(userJTextArea.getBackground());
            jtextArea.setTabSize(userJTextArea.getTabSize());
            jtextArea.setText(userJTextArea.getText());

            noOfPages = calculateNoOfPages();

        } else if (componentNameString.equals("awttextarea")) {

            noOfPages = calculateNoOfPages();

        } else {

            noOfPages = getNoOfPages();
        }
    }


    public void print() {

        calculationBeforePrint();

        if (isPrintBookIndividually()) {
          printFrom = PRINT_INDIVIDUAL_BOOK;

          if (bookSize > noOfPages) {
            bookSize = noOfPages;
          }

          int tmpNoOfPages = noOfPages;
          startPageIndex = 0;

          while(tmpNoOfPages > 0) {
            tmpNoOfPages = tmpNoOfPages - bookSize;

            Book book = new Book();
            book.append(this, pageFormat, (tmpNoOfPages < 0) ? (tmpNoOfPages + bookSize) : bookSize);
            printerJob.setPageable(book);
            printerJob.setJobName(getPrintJobName());
            printerJob.setCopies(getNoOfCopies());

            try {
                printerJob.print();
            } catch(Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
            }

            startPageIndex = startPageIndex + ((tmpNoOfPages < 0) ? (tmpNoOfPages + bookSize) : bookSize);
          }

        } else {
            printFrom = PRINT_NORMAL;

            Book book = new Book();
            book.append(this, pageFormat, noOfPages);
            printerJob.setPageable(book);
            printerJob.setJobName(getPrintJobName());
            printerJob.setCopies(getNoOfCopies());

            if (isShowPrintDialog()) {

                if (printerJob.printDialog()) {

                    try {
                        printerJob.print();
                    } catch(Exception e) {
                        e.printStackTrace();
                        JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
                    }
                }

            } else {

                try {
                    printerJob.print();
                } catch(Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }


    public void print(int pageNo) {

        calculationBeforePrint();

        // check the page number
        if (pageNo < 0 || pageNo >= noOfPages) {
          throw new IllegalArgumentException("invalid page index, should be >= 0 and < no of pages.");
        }

        printFrom = PRINT_SINGLE_PAGE;

        startPageIndex = pageNo;

        Book book = new Book();
        book.append(this, pageFormat, 1);
        printerJob.setPageable(book);
        printerJob.setJobName(getPrintJobName());
        printerJob.setCopies(getNoOfCopies());

        try {
            printerJob.print();
        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
        }
    }


    public void print(final int startPageNo, final int endPageNo) {

        calculationBeforePrint();

        // check the start and end page number
        if (startPageNo < 0 || startPageNo >= noOfPages) {
          throw new IllegalArgumentException("invalid start page index, should be >= 0 and < no of pages.");
        }

        if (endPageNo < 0 || endPageNo >= noOfPages) {
          throw new IllegalArgumentException("invalid end page index, should be >= 0 and < no of pages.");
        }

        if (endPageNo < startPageNo) {
          throw new IllegalArgumentException("end page index should be >= start page index.");
        }

        printFrom = PRINT_PAGES_RANGE;

        startPageIndex = startPageNo;

        endPageIndex = endPageNo;

        Book book = new Book();
        book.append(this, pageFormat, endPageNo - startPageNo + 1);
        printerJob.setPageable(book);
        printerJob.setJobName(getPrintJobName());
        printerJob.setCopies(getNoOfCopies());

        try {
            printerJob.print();
        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
        }
    }


    /**
     * Paints a page of the preview, with headers and footers.
     */
    protected int printPreview(final Graphics graphics, final PageFormat pageFormat, final int pageIndex) {

        final Graphics2D g2D = (Graphics2D)graphics;
        g2D.setColor(Color.black);

        // translate the origin to 0,0 for the top left corner
        g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

        // set a clipping
        Shape clipShape = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), pageFormat.getImageableHeight());
        g2D.setClip(clipShape);

        // draw headers
        drawHeaders(g2D, pageIndex);

        // translate the graphics so printing start in the component region
        g2D.translate(0, ASCENT + DESCENT + gapBelowHeader);

        // return printing of the component region
        return Print(graphics, pageFormat, pageIndex);
    }


    /**
     * Overrides the Printable method
     */
    public int print(final Graphics graphics, final PageFormat pageFormat, int pageIndex) {

        if (printFrom != PRINT_NORMAL) {

            if (printFrom == PRINT_INDIVIDUAL_BOOK) {

                pageIndex = startPageIndex + pageIndex;

                if (pageIndex > (startPageIndex + bookSize)) {
                    return Printable.NO_SUCH_PAGE;
                }

            } else if (printFrom == PRINT_SINGLE_PAGE) {

                if (pageIndex != 0) {
                    return Printable.NO_SUCH_PAGE;
                }

                pageIndex = startPageIndex;

            } else if (printFrom == PRINT_PAGES_RANGE) {

                pageIndex = startPageIndex + pageIndex;

                if (pageIndex > endPageIndex) {
                    return Printable.NO_SUCH_PAGE;
                }
            }
        }


        // fire the printer event
        firePrinterEvent(new PrinterEvent(this, pageIndex));

        final Graphics2D g2D = (Graphics2D)graphics;
        g2D.setColor(Color.black);

        // translate the origin to 0,0 for the top left corner
        g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

        // set a clipping
        Shape clipShape = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), pageFormat.getImageableHeight());
        g2D.setClip(clipShape);

        // draw headers
        drawHeaders(g2D, pageIndex);

        // translate the graphics so printing start in the component region
        g2D.translate(0, ASCENT + DESCENT + gapBelowHeader);

        // return printing of the component region
        return Print(graphics, pageFormat, pageIndex);
    }


    /**
     * Prints the pages of component, editor, table etc, according to the pageIndex passed by
     * PrinterJob object
     */
    protected int Print(final Graphics graphics, final PageFormat pageFormat, final int pageIndex) {

        Graphics2D g2D = (Graphics2D)graphics;

        if (componentNameString.equals("component")) {

          if (isScaleComponentToSinglePage) {

            if (pageIndex > 0) {
              g2D.dispose();
              g2D = null;

              return Printable.NO_SUCH_PAGE;
            }

            // calculate scale for component
            double scaleX = 1.0;
            double scaleY = 1.0;

            // get component width and height
            double componentWidth  = component.getSize().width;
            double componentHeight = component.getSize().height;

            // if component width is larger than actual paper width then scale it.
            if (componentWidth > actualPaperWidth) {
              scaleX = actualPaperWidth / componentWidth;
            }

            // if component height is larger than actual paper height then scale it.
            if (componentHeight > actualPaperHeight) {
              scaleY = actualPaperHeight / componentHeight;
            }

            component.addNotify();

            // scale
            g2D.scale(scaleX, scaleY);

            // turn off the double buffering while printing
            RepaintManager.currentManager(component).setDoubleBufferingEnabled(false);

            try {
              // print entire component
              component.printAll(g2D);
            } catch(Exception e) {
              e.printStackTrace();
              JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
            }

            // turn on the double buffering at the end of printing
            RepaintManager.currentManager(component).setDoubleBufferingEnabled(true);

            return Printable.PAGE_EXISTS;
          }

          if (pageIndex >= 0 && pageIndex < noOfPages) {

            // get the start x and y coordinates of the component.
            int startX = (int)((Double)finalWidthsStartVector.get(pageIndex)).doubleValue();
            int startY = (int)((Double)finalHeightsStartVector.get(pageIndex)).doubleValue();

            // turn off double buffering while printing
            RepaintManager.currentManager(component).setDoubleBufferingEnabled(false);

            // translate the origin to the portion of the component
            g2D.translate(0 - startX, 0 - startY);

            // set a clipping
            g2D.setClip(0 + startX, 0 + startY, (int)((Double)finalWidthsVector.get(pageIndex)).doubleValue(), (int)((Double)finalHeightsVector.get(pageIndex)).doubleValue());

            // JComponents are painted directly, other components are printed with printAll()
            if (component instanceof JComponent) {

              // paint entire component
              component.paint(g2D);

            } else {

              // print entire component
              component.printAll(g2D);
            }

            // turn on the double buffering at the end of printing
            RepaintManager.currentManager(component).setDoubleBufferingEnabled(true);

            return Printable.PAGE_EXISTS;

          } else {

            g2D.dispose();
            g2D = null;

            return Printable.NO_SUCH_PAGE;
          }

        } else if (componentNameString.equals("table")) {

            if (pageIndex >= noOfPages) {
              g2D.dispose();
              g2D = null;

              return Printable.NO_SUCH_PAGE;
              
            } else if (pageIndex < 0) {

                g2D.dispose();
                g2D = null;
                
              return Printable.NO_SUCH_PAGE;
            }

            // get the start x and y coordinates of the component.
            int startX = (int)((Double)finalWidthsStartVector.get(pageIndex)).doubleValue();
            int startY = (int)((Double)finalHeightsStartVector.get(pageIndex)).doubleValue();

            // turn off double buffering while printing
            RepaintManager.currentManager(table).setDoubleBufferingEnabled(false);

            // translate to the horizontal portion of the table
            g2D.translate(0 - startX, 0);

            // set a clipping
            g2D.setClip(0 + startX, 0, (int)((Double)finalWidthsVector.get(pageIndex)).doubleValue(), headerHeightOfTable);

            // print table's header
            table.getTableHeader().paint(g2D);

            // translate below the header to the vertical portion of the table
            g2D.translate(0, headerHeightOfTable - startY);

            // set a clipping
            g2D.setClip(0 + startX, 0 + startY, (int)((Double)finalWidthsVector.get(pageIndex)).doubleValue(), (int)((Double)finalHeightsVector.get(pageIndex)).doubleValue());

            // paint entire component
            table.paint(g2D);

            // turn on the double buffering at the end of printing
            RepaintManager.currentManager(table).setDoubleBufferingEnabled(true);

            return Printable.PAGE_EXISTS;

        } else if (componentNameString.equals("textpane")) {


            if (pageIndex >= noOfPages) {
              g2D.dispose();
              g2D = null;

              return Printable.NO_SUCH_PAGE;
              
            } else if (pageIndex < 0) {

                g2D.dispose();
                g2D = null;
                
              return Printable.NO_SUCH_PAGE;
            }

            Dimension oldSize = textPane.getSize();

            // fit the text pane to the width of the page
            textPane.setSize((int)actualPaperWidth, oldSize.height);

            // set a clipping
            if (pageIndex == 0) {

                g2D.setClip(0, 0, (int)pageFormat.getImageableWidth(), (int)((Double)addedPageHeightsVector.get(pageIndex)).doubleValue());
            } else {
                g2D.setClip(0, 0, (int)pageFormat.getImageableWidth(), (int)((Double)addedPageHeightsVector.get(pageIndex)).doubleValue() - (int)((Double)addedPageHeightsVector.get(pageIndex - 1)).doubleValue());
            }

            // turn off the double buffering while printing
            RepaintManager.currentManager(textPane).setDoubleBufferingEnabled(false);

            if (pageIndex > 0)
            // translate the component to the next page portion
            g2D.translate(0, -((Double)addedPageHeightsVector.get(pageIndex - 1)).doubleValue());

            // paint entire component to screen surface
            textPane.paint(g2D);

            // turn on the double buffering at the end of printing
            RepaintManager.currentManager(textPane).setDoubleBufferingEnabled(true);

                return Printable.PAGE_EXISTS;

        } else if (componentNameString.equals("jtextarea")) {

            if (pageIndex >= noOfPages) {
              g2D.dispose();
              g2D = null;

              return Printable.NO_SUCH_PAGE;

            } else if (pageIndex < 0) {

                g2D.dispose();
                g2D = null;

              return Printable.NO_SUCH_PAGE;
            }

            // set a clipping
            if (pageIndex == 0) {

                g2D.setClip(0, 0, (int)pageFormat.getImageableWidth(), (int)((Double)addedPageHeightsVector.get(pageIndex)).doubleValue());
            } else {
                g2D.setClip(0, 0, (int)pageFormat.getImageableWidth(), (int)((Double)addedPageHeightsVector.get(pageIndex)).doubleValue() - (int)((Double)addedPageHeightsVector.get(pageIndex - 1)).doubleValue());
            }

            // turn off the double buffering while printing
            RepaintManager.currentManager(jtextArea).setDoubleBufferingEnabled(false);

            if (pageIndex > 0)
            // translate the component to the next page portion
            g2D.translate(0, -((Double)addedPageHeightsVector.get(pageIndex - 1)).doubleValue());

            // paint entire component to screen surface
            jtextArea.paint(g2D);

            // turn on the double buffering at the end of printing
            RepaintManager.currentManager(jtextArea).setDoubleBufferingEnabled(true);

                return Printable.PAGE_EXISTS;

        } else if (componentNameString.equals("awttextarea")) {

            if (pageIndex >= noOfPages) {
              g2D.dispose();
              g2D = null;

               return Printable.NO_SUCH_PAGE;

            } else if (pageIndex < 0) {

                g2D.dispose();
                g2D = null;

               return Printable.NO_SUCH_PAGE;
            }

            g2D.setFont(AWTTextArea.getFont());
            g2D.setColor(AWTTextArea.getForeground());

            // lines of the page and their x and y positions, calculated in calculateNoOfPages()
            ArrayList pageInfo = (ArrayList)AWTTextAreaInfoVector.get(pageIndex);

            ArrayList textList = (ArrayList)pageInfo.get(0);
            ArrayList xList = (ArrayList)pageInfo.get(1);
            ArrayList yList = (ArrayList)pageInfo.get(2);

            for (int i = 0; i < textList.size(); i++) {

              g2D.drawString(textList.get(i).toString(), ((Integer)xList.get(i)).intValue(), ((Integer)yList.get(i)).intValue());
            }

            return Printable.PAGE_EXISTS;

        } else {

            return Printable.NO_SUCH_PAGE;
        }
    }


    /**
     * This method is used to send the FileInputStream to printing device
     * directly without any converting the data in the machine specific code.
     * If the data stream has cr and nl character then printing device will
     * print the page according to that. User can also set the port such as
     * "LPT1" by using <code>setPort()</code> method.
     */
    public void print(final FileInputStream fileInputStream) {
      print(fileInputStream, this.port);
    }


    /**
     * This method is used to send the FileInputStream to printing device
     * directly without any converting the data in the machine specific code.
     * If the data stream has cr and nl character then printing device will
     * print the page according to that. User can also pass the port name
     * such as "LPT1" to it. This method does not any other operation i.e.
     * does not calculate the no of pages, therefoe we cannot have preview.
     */
    public void print(final FileInputStream fileInputStream, final String portName) {

      FileOutputStream fos = null;

      try {

        fos = new FileOutputStream(portName);

        byte[] byteArray = new byte[1024];

        int length = fileInputStream.available();
        
        while(length > 1024) {
        
          int read = fileInputStream.read(byteArray);

          if (read > 0) {
            fos.write(byteArray, 0, read);
          }
          
          fos.flush();

          length = fileInputStream.available();
        }
        
        if (length > 0) {
            
            // initialize byte array with remaining length
            byteArray = new byte[length];
            
            int read = fileInputStream.read(byteArray);

            if (read > 0) {
              fos.write(byteArray, 0, read);
            }
            
            fos.flush();

        }
      } catch(Exception e) {

        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
      } finally {

        try {
          fos.close();
        } catch(Exception e) {}
        fos = null;
      }
    }


    /**
     * This method is used to send the byte data to printing device
     * directly without any converting the data in the machine specific code.
     * If the data stream has cr and nl character then printing device will
     * print the page according to that. User can also set the port such as
     * "LPT1" by using <code>setPort(String)</code> method. This method does not
     * any other operation i.e. does not calculate the no of pages, therefoe
     * we cannot have preview.
     */
    public void print(final byte[] data) {

      print(data, this.port);
    }


    /**
     * This method is used to send the byte data to printing device
     * directly without any converting the data in the machine specific code.
     * If the data stream has cr and nl character then printing device will
     * print the page according to that.  User can also pass the port name
     * such as "LPT1" to it.
     */
    public void print(final byte[] data, final String portName) {

      FileOutputStream fos = null;

      try {

        fos = new FileOutputStream(portName);

        fos.write(data);
        
        fos.flush();

      } catch(Exception e) {

        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
      } finally {

        try {
          fos.close();
        } catch(Exception e) {}
        fos = null;
      }
    }


    /**
     * Calculates the widths of the horizontal pages of the component or table
     * and returns the no of horizontal pages.
     */
    private int getNoOfHorizontalPages() {


        pageWidthsVector.clear();

        if ((componentNameString.equals("component") && (!isScaleComponentToSinglePage))) {

            // get the width of the component
            int tmpWidth = component.getSize().width;

            while(tmpWidth > 0) {

                if (tmpWidth >= actualPaperWidth) {
                    // fill the pagesVector with the width

                    pageWidthsVector.add(new Double(actualPaperWidth));
                    tmpWidth = (int)(tmpWidth - actualPaperWidth);
                } else {
                    pageWidthsVector.add(new Double(tmpWidth));
                    tmpWidth -= tmpWidth;
                }
            }

            return pageWidthsVector.size();

        } else if (componentNameString.equals("table")) {

            final int columnCount = table.getColumnModel().getColumnCount();

            int noOfHorizontalPages = 0;

            double columnWidth = 0;

            for(int i = 0; i < columnCount; i++) {

                if (columnWidth + table.getColumnModel().getColumn(i).getPreferredWidth() <= actualPaperWidth) {
                    columnWidth = columnWidth + table.getColumnModel().getColumn(i).getPreferredWidth();

                } else {
                  pageWidthsVector.add(noOfHorizontalPages, new Double(columnWidth));
                  noOfHorizontalPages = noOfHorizontalPages + 1;
                  columnWidth = table.getColumnModel().getColumn(i).getPreferredWidth();
                }
            }

            pageWidthsVector.add(noOfHorizontalPages, new Double(columnWidth));
            noOfHorizontalPages = noOfHorizontalPages + 1;

            return noOfHorizontalPages;
        }

        return 0;
    }


    /**
     * Returns the no of pages calculated for the last preview or print.
     */
    public int getNoOfPages() {
        return noOfPages;
    }


    private int calculateNoOfPages() {

        if (componentNameString.equals("component")) {

            if (isScaleComponentToSinglePage) {

              noOfPages = 1;
              return noOfPages;
            }

            pageHeightsVector.clear();

            // get the height of the component
            int tmpHeight = component.getSize().height;

            while(tmpHeight > 0) {

              if (tmpHeight >= actualPaperHeight) {
                // fill the pagesVector with the height

                pageHeightsVector.add(new Double(actualPaperHeight));
                tmpHeight = (int)(tmpHeight - actualPaperHeight);
              } else {
                pageHeightsVector.add(new Double(tmpHeight));
                tmpHeight -= tmpHeight;
              }

            }

            return pageHeightsVector.size() * noOfHorizontalPages;

        } else if (componentNameString.equals("table")) {

            pageHeightsVector.clear();

            int numberOfPages = 0;

            // get the height of the table header
            headerHeightOfTable = table.getTableHeader().getHeight() + table.getRowMargin();

            double rowHeight = 0;

            int tableRowCount = table.getRowCount();

            int i;

            for(i = 0; i < tableRowCount; i++) {

                if (rowHeight + table.getRowHeight(i) <= actualPaperHeight - headerHeightOfTable) {

                    rowHeight = rowHeight + table.getRowHeight(i);

                } else {

                    pageHeightsVector.add(numberOfPages, new Double(rowHeight));
                    numberOfPages = numberOfPages + 1;
                    rowHeight = table.getRowHeight(i);
                }
            }

            pageHeightsVector.add(numberOfPages, new Double(rowHeight));
            numberOfPages = numberOfPages + 1;

            numberOfPages = numberOfPages * noOfHorizontalPages;

            noOfPages = numberOfPages;
            return noOfPages;

        } else if (componentNameString.equals("textpane")) {

            // set the border margins
            textPane.setBorder(BorderFactory.createEmptyBorder());

            // first set the JTextPane width so that its height can be found
            // as it depends on the width of the JTextPane
            textPane.setSize((int)actualPaperWidth, 1);

            Rectangle spot = null;

            try {
              spot = textPane.modelToView(textPane.getDocument().getLength());
            } catch(Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
            }

            // specify the new size of JTextPane
            textPane.setSize((int)actualPaperWidth, spot.y + spot.height);

            textPane.invalidate();
            textPane.doLayout();
            textPane.revalidate();

            // reset the vector
            addedPageHeightsVector.clear();

            // increase the variable to calculate the no of pages
            int tmpNoOfPages = 0;

            // end of the first page
            int height = (int)actualPaperHeight;

            // check the component height with actual paper height
            if (textPane.getHeight() <= (int)actualPaperHeight) {

              addedPageHeightsVector.add(new Double(textPane.getHeight()));
              tmpNoOfPages = tmpNoOfPages + 1;
              noOfPages = tmpNoOfPages;
              return noOfPages;
            }

            // end every page at the start of the last line that fits in it
            do {

              // find the point corresponds to the end of the page
              Point p = new Point(0, height);

              // returns the nearest document offset
              int offset = textPane.viewToModel(p);

              // find the line
              int startIndex = 0;

              try {
                  startIndex = Utilities.getRowStart(textPane, offset);
              } catch(Exception e) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
              }

              // get the rectangle coordinates of the character
              int newY = 0;

              try {
                  newY = textPane.modelToView(startIndex - 1).y;
              } catch(Exception e) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
              }

              // add the y position to vector
              addedPageHeightsVector.add(new Double(newY));

              // increase the no of pages;
              tmpNoOfPages = tmpNoOfPages + 1;

              // add one page height to the last added page height
              height = ((int)((Double)addedPageHeightsVector.get(addedPageHeightsVector.size() - 1)).doubleValue()) + ((int)actualPaperHeight);

            } while(height <= textPane.getHeight());

            addedPageHeightsVector.add(new Double(height));
            tmpNoOfPages = tmpNoOfPages + 1;

            // set the page no
            noOfPages = tmpNoOfPages;
            return noOfPages;

        } else if (componentNameString.equals("jtextarea")) {

            jtextArea.setLineWrap(true); // Set line wrapping on
            jtextArea.setWrapStyleWord(true); // Set word wrapping on

            // first set the JTextArea width so that its height can be found
            // as it depends on the width of the JTextArea
            jtextArea.setSize((int)actualPaperWidth, 1);

            Rectangle spot = null;

            try {
              spot = jtextArea.modelToView(jtextArea.getDocument().getLength());
            } catch(Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
            }

            // specify the new size of JTextArea
            jtextArea.setSize((int)actualPaperWidth, spot.y + spot.height);

            // reset the vector
            addedPageHeightsVector.clear();

            // increase the variable to calculate the no of pages
            int tmpNoOfPages = 0;

            // end of the first page
            int height = (int)actualPaperHeight;

            // check the component height with actual paper height
            if (jtextArea.getHeight()  <= (int)actualPaperHeight) {

              addedPageHeightsVector.add(new Double(jtextArea.getHeight()));
              tmpNoOfPages = tmpNoOfPages + 1;
              noOfPages = tmpNoOfPages;
              return noOfPages;
            }

            // end every page at the start of the last line that fits in it
            do {

              // find the point corresponds to the end of the page
              Point p = new Point(0, height);

              // returns the nearest document offset
              int offset = jtextArea.viewToModel(p);

              // find the line
              int startIndex = 0;

              try {
                  startIndex = Utilities.getRowStart(jtextArea, offset);
              } catch(Exception e) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
              }

              // get the rectangle coordinates of the character
              int newY = 0;

              try {
                  newY = jtextArea.modelToView(startIndex - 1).y;
              } catch(Exception e) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
              }

              // add the y position to vector
              addedPageHeightsVector.add(new Double(newY));

              // increase the no of pages;
              tmpNoOfPages = tmpNoOfPages + 1;

              // add one page height to the last added page height
              height = ((int)((Double)addedPageHeightsVector.get(addedPageHeightsVector.size() - 1)).doubleValue()) + ((int)actualPaperHeight);

            } while(height <= jtextArea.getHeight()); // check the remaining portion of the last page

            addedPageHeightsVector.add(new Double(height));
            tmpNoOfPages = tmpNoOfPages + 1;

            // set the page no
            noOfPages = tmpNoOfPages;
            return noOfPages;

        } else if (componentNameString.equals("awttextarea")) {

            // reset the vector
            AWTTextAreaInfoVector.clear();

            // lines of the current page
            ArrayList textList = new ArrayList();
            // x positions of the lines
            ArrayList xList = new ArrayList();
            // y positions of the lines
            ArrayList yList = new ArrayList();

            Font textAreaFont = AWTTextArea.getFont();

            java.util.List tokenList = new ArrayList();
            Button layoutButton = new Button();

            // Obtain metrics for this Font.
            FontMetrics fontMetrics = layoutButton.getFontMetrics(textAreaFont);

            // Determine the normal height of a line of text in this font.
            int maxAscent = fontMetrics.getMaxAscent();
            int maxDescent = fontMetrics.getMaxDescent();

            // height used in the current page
            int usedHeight = 0;

            String text = AWTTextArea.getText();

            // Replace a tab character with four spaces.
            String spaces = "    ";
            int len = text.length();

            StringBuffer textBuffer = new StringBuffer();

            for(int i = 0; i < len; i++) {

                if (text.charAt(i) == '\t')
                    textBuffer.append(spaces);
                else
                    textBuffer.append(text.charAt(i));
            }

            // re-assign the string after replacing spaces for tabs
            text = textBuffer.toString();

            // the delimiters "\r" and "\n" are returned as tokens too
            String delims = "\r\n";
            StringTokenizer tokenizer = new StringTokenizer(text, delims, true);

            // previous token, used to detect empty lines
            String previousToken = "";

            while (tokenizer.hasMoreElements()) {

              String token = tokenizer.nextElement().toString();

              if (token.equals("\n")) {

                // two new lines in a row make an empty line
                if (previousToken.equals("\n")) {
                  tokenList.add("");
                  previousToken = "\n";

                } else {

                  previousToken = "\n";
                }

              } else if (!token.equals("\r")) {

                  // add strings to the list
                  tokenList.add(token);
                  previousToken = token;

              }

            }

            // break the lines according to the actual paper width

            String remainingLine = "";

            for(int i = 0; i < tokenList.size(); i++) {

                String inLine = (String)tokenList.get(i);

                // true when the rest of the line fits in the actual paper width
                boolean isLineCompatible = false;

                while(!isLineCompatible) {

                    usedHeight = usedHeight + (maxAscent + maxDescent);

                    if (usedHeight > actualPaperHeight) {
                       // add the lines of the full page to the pages vector
                       ArrayList pageInfo = new ArrayList();
                       pageInfo.add(textList);
                       pageInfo.add(xList);
                       pageInfo.add(yList);
                       AWTTextAreaInfoVector.add(pageInfo);

                       // start a new page
                       usedHeight = maxAscent + maxDescent;
                       textList = new ArrayList();
                       xList = new ArrayList();
                       yList = new ArrayList();
                    }

                    // get the width of the string
                    int lineWidth = fontMetrics.stringWidth(inLine);

                    if (lineWidth > actualPaperWidth) {

                        // get the part of the line which fits in the width
                        int compIndex = checkWidth(inLine, (int)actualPaperWidth, fontMetrics);

                        String compatibleLine = inLine.substring(0, compIndex);
                        remainingLine = inLine.substring(compIndex);

                        inLine = compatibleLine;

                    } else {

                        isLineCompatible = true;
                    }

                    textList.add(inLine);

                    int yLineIndex = textList.size();

                    // add the x and y coordinates
                    xList.add(new Integer(0));
                    yList.add(new Integer(((yLineIndex - 1) * maxAscent) + ((yLineIndex - 1) * maxDescent) + maxAscent));

                    inLine = remainingLine;
                }

            }

            // add the last page to the pages vector
            ArrayList pageInfo = new ArrayList();
            pageInfo.add(textList);
            pageInfo.add(xList);
            pageInfo.add(yList);
            AWTTextAreaInfoVector.add(pageInfo);

            // no of pages is set
            noOfPages = AWTTextAreaInfoVector.size();
            return noOfPages;

        } else {

            return -1;
        }
    }

    /*
     * Returns the index up to which the given string fits in the given width,
     * moved back to after the last space if there is one.
     */
    private synchronized int checkWidth(final String text, final int compatibleWidth, final FontMetrics fontMetrics) {

        for(int i = 0; i < text.length(); i++) {

            String checkString = text.substring(0, i + 1);

            // get the width of the line
            int stringWidth = fontMetrics.charsWidth(checkString.toCharArray(), 0, checkString.length());

            // check the string width
            if (stringWidth > compatibleWidth) {

                // check if there is any space in the given string
                int spaceIndex = checkString.lastIndexOf(" ");

                if (spaceIndex != -1)
                   i = spaceIndex + 1;

                return i;
            }
        }

        return text.length() - 1;
    }

    private void makePageHeightsVector() {

      addedPageHeightsVector.clear();

        // accumulate the page heights
        if (componentNameString.equals("table") || ((componentNameString.equals("component") && (!isScaleComponentToSinglePage)))) {

          for(int i = 0; i < pageHeightsVector.size(); i++) {

                if (i == 0) {

                  addedPageHeightsVector.add(pageHeightsVector.get(i));

                } else {

                  addedPageHeightsVector.add(new Double(((Double)pageHeightsVector.get(i)).doubleValue() + ((Double)addedPageHeightsVector.get(i - 1)).doubleValue()));
              }
          }
        }
    }

    private void makePageWidthsVector() {

      addedPageWidthsVector.clear();

        // accumulate the page widths
        if (componentNameString.equals("table") || ((componentNameString.equals("component") && (!isScaleComponentToSinglePage)))) {

          for(int i = 0; i < pageWidthsVector.size(); i++) {

                if (i == 0) {

                  addedPageWidthsVector.add(pageWidthsVector.get(i));

                } else {

                  addedPageWidthsVector.add(new Double(((Double)pageWidthsVector.get(i)).doubleValue() + ((Double)addedPageWidthsVector.get(i - 1)).doubleValue()));
              }
          }
        }
    }

    // make the widths, heights and start offsets of every printed page, row by row
    private void makeAllPageVector() {

      finalWidthsVector.clear();
      finalHeightsVector.clear();
      finalWidthsStartVector.clear();
      finalHeightsStartVector.clear();

      int pageHeightsVectorSize = pageHeightsVector.size();

      // final widths
      for(int i = 0; i < pageHeightsVectorSize; i++) {

          for(int j = 0; j < noOfHorizontalPages; j++) {

            // make the final width vector
            finalWidthsVector.add(pageWidthsVector.get(j));

            if (j == 0) {
              finalWidthsStartVector.add(new Double(0));
            } else {
              finalWidthsStartVector.add(addedPageWidthsVector.get(j - 1));
            }
          }
      }

      // final heights
      for(int i = 0; i < pageHeightsVectorSize; i++) {

          for(int j = 0; j < noOfHorizontalPages; j++) {

            // make the final height vector
            finalHeightsVector.add(pageHeightsVector.get(i));

            if (i == 0) {
              finalHeightsStartVector.add(new Double(0));
            } else {
              finalHeightsStartVector.add(addedPageHeightsVector.get(i - 1));
            }
          }
      }

      pageWidthsVector.clear();
      addedPageWidthsVector.clear();
      pageHeightsVector.clear();
      addedPageHeightsVector.clear();
    }


    /**
     * Draws the required strings in the header and footer
     */
    protected void drawHeaders(Graphics2D g2D, int pageIndex) {

      final FontMetrics fontMetrics = g2D.getFontMetrics();

      String aLeftHeader = reformHeaderOrFooter(leftHeader, pageIndex);
      String aCenterHeader = reformHeaderOrFooter(centerHeader, pageIndex);
      String aRightHeader = reformHeaderOrFooter(rightHeader, pageIndex);
      String aLeftFooter = reformHeaderOrFooter(leftFooter, pageIndex);
      String aCenterFooter = reformHeaderOrFooter(centerFooter, pageIndex);
      String aRightFooter = reformHeaderOrFooter(rightFooter, pageIndex);

      try {

      // draw headers
      g2D.drawString(aLeftHeader, (float)0, (ASCENT + 0));
      g2D.drawString(aCenterHeader, (float)(0 + ((imageablePaperWidth - fontMetrics.stringWidth(aCenterHeader)) / 2)), (ASCENT + 0));
      g2D.drawString(aRightHeader, (float)(0 + (imageablePaperWidth - fontMetrics.stringWidth(aRightHeader))), (ASCENT + 0));

      // draw below line
      if (isShowLineBelowHeader()) {

        g2D.drawLine(0, (ASCENT + 0 + DESCENT), (int)(0 + imageablePaperWidth), (ASCENT + 0 + DESCENT));
      }

      // draw above line
      if (isShowLineAboveFooter()) {

        g2D.drawLine(0, (int)(imageablePaperHeight - ASCENT - DESCENT),  (int)(0 + imageablePaperWidth), (int)(imageablePaperHeight - ASCENT - DESCENT));
      }

      // draw footers
      g2D.drawString(aLeftFooter, (float)0, (float)(imageablePaperHeight - DESCENT));
      g2D.drawString(aCenterFooter, (float)(0 + ((imageablePaperWidth - fontMetrics.stringWidth(aCenterFooter)) / 2)), (float)(imageablePaperHeight - DESCENT));
      g2D.drawString(aRightFooter, (float)(0 + (imageablePaperWidth - fontMetrics.stringWidth(aRightFooter))), (float)(imageablePaperHeight - DESCENT));

      } catch(Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error occured during printing", "Error", JOptionPane.INFORMATION_MESSAGE);
      }
    }


    /**
     * Replaces the date, time, page no and total pages constants in the header or footer
     */
    private String reformHeaderOrFooter(String str, int actualPageNo) {

      String aString = str;

      if (aString == null) {
        aString = "";
      }

      int index = -1;

      // set current date
      if ((index = aString.indexOf(CURRENT_DATE)) >= 0) {

        aString = new StringBuffer(aString).replace(index, index + 1, this.dateString).toString();
      }

      // set current time
      if ((index = aString.indexOf(CURRENT_TIME)) >= 0) {

        aString = new StringBuffer(aString).replace(index, index + 1, this.timeString).toString();
      }

      // set current page no
      if ((index = aString.indexOf(PAGE_NO)) >= 0) {

        aString = new StringBuffer(aString).replace(index, index + 1, "" + (actualPageNo + 1)).toString();
      }

      // set total pages
      if ((index = aString.indexOf(TOTAL_PAGES)) >= 0) {

        aString = new StringBuffer(aString).replace(index, index + 1, "" + this.noOfPages).toString();
      }

      return aString;
    }


    /**
     * Returns the Dimension of the Printer
     */
    public Dimension getPreferredSize() {
      return new Dimension(60, 25);
    }


    /**
     * Returns the top frame in the component's hierarchy
     */
    public JFrame findFrame(Component comp) {

      Component component = comp;

      while(!(component.getParent() == null)) {

        if (component.getParent() instanceof JFrame) {
          break;
        }

        component = component.getParent();
      }

      final JFrame jframe = (JFrame)component.getParent();

      if (jframe == null) {
        return new JFrame("");
      }

      return jframe;
    }

    // GETTER AND SETTER METHODS

    /**
     * Sets the value of paperType. This paper type should be one of the constants of the printer object.
     * Such as LETTER_TYPE, LEGAL_TYPE etc. Default value of paperType is LETTER_TYPE. Any other value
     * throws an IllegalArgumentException. To change the size of paper from the predefined sizes use
     * CUSTOM_TYPE constant and set the size of paper by calling setPaperSize(double, double) method.
     *
     * @param type The value to assign to paperType.
     */
    public void setPaperType(final int type) {

        if (type < LETTER_TYPE || type > CUSTOM_TYPE) {
          throw new IllegalArgumentException("setPaperType() : paper type is invalid");
        }

        int oldType = getPaperType();

        if (oldType == type) {
          return;
        }

        final DoubleDimension dimension = (DoubleDimension)paperSizeHashtable.get(new Integer(type));

        if (dimension == null) {
          return;
        }

        final double paperWidth = dimension.getWidth();
        final double paperHeight = dimension.getHeight();

        final double oldPaperWidth = getPaperWidth();

        if (!(oldPaperWidth == paperWidth / 72)) {

          this.paperWidthDInch = paperWidth / 72;
          this.paperWidth = paperWidth;
          firePropertyChange("PaperWidth", new Double(oldPaperWidth), new Double(paperWidthDInch));
        }

        final double oldPaperHeight = getPaperHeight();

        if (!(oldPaperHeight == paperHeight / 72)) {

          this.paperHeightDInch = paperHeight / 72;
          this.paperHeight = paperHeight;
          firePropertyChange("PaperHeight", new Double(oldPaperHeight), new Double(paperHeightDInch));
        }

        this.paperType = type;

        // update all widths and heights
        updatePaperWidthsHeights();

        firePropertyChange("PaperType", new Integer(oldType), new Integer(type));
    }

    /**
     * Gets the value of paperType.
     * @return Returns the paper type.
     */
    public int getPaperType() {
        return this.paperType;
    }


    /**
     * This method is used to set the paper size in inches. This method
     * is valid only if paper type is "custom" paper type.
     * @param paperWidth a <code>double</code> value
     * @param paperHeight a <code>double</code> value
     */
    public void setPaperSize(final double paperWidth, final double paperHeight) {

        if (paperType != CUSTOM_TYPE) {

            throw new IllegalArgumentException("Paper size sets only if the paper type is \"Custom\" returned.");
        }

        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(getPageOrientation());

        final Paper paper = new Paper();
        // multiple width and height by 72 because it is in points
        paper.setSize(paperWidth * 72, paperHeight * 72);
        paper.setImageableArea(leftMargin, topMargin, (paper.getWidth() - leftMargin - rightMargin), (paper.getHeight() - topMargin - bottomMargin));

        pageFormat.setPaper(paper);
        pageFormat = printerJob.validatePage(pageFormat);

        if (pageFormat.getWidth() <= 0 || pageFormat.getHeight() <= 0) {
          
          throw new IllegalArgumentException("setPaperSize() : Invalid paper width or height");
        }

        this.paperWidthDInch = paperWidth;
        this.paperWidth = this.paperWidthDInch * 72;
        this.paperHeightDInch = paperHeight;
        this.paperHeight = this.paperHeightDInch * 72;

        updatePaperWidthsHeights();
    }


    /**
     * Gets the paper width in inch
     * @return a <code>double</code> value
     */
    public double getPaperWidth() {
      return paperWidthDInch;
    }

    /**
     * Gets the paper height in inch
     * @return a <code>double</code> value
     */
    public double getPaperHeight() {
      return paperHeightDInch;
    }

    /**
     * Gets the imageable paper width in points
     * @return a <code>double</code> value
     */
    public double getImageablePaperWidth() {
      return imageablePaperWidth;
    }

    /**
     * Gets the imageable paper height in points
     * @return a <code>double</code> value
     */
    public double getImageablePaperHeight() {
      return imageablePaperHeight;
    }

    /**
     * Gets actual paper width = paper width - (left margin + right margin)
     * @return a <code>double</code> value
     */
    public double getActualPaperWidth() {
      return actualPaperWidth;
    }

    /**
     * Gets actual paper height = imageable height - (header and footer height + gapBelowHeader + gapAboveFooter)
     * @return a <code>double</code> value
     */
    public double getActualPaperHeight() {
      return actualPaperHeight;
    }

    /**
     * Sets the value of leftHeader.
     * @param leftHeader The value to assign to leftHeader.
     */
    public void setLeftHeader(String leftHeader) {

        if (leftHeader == null) {
          leftHeader = "";
        }

        String oldLeftHeader = getLeftHeader();

        if (oldLeftHeader.equals(leftHeader)) {
          return;
        }

        this.leftHeader = leftHeader;
        firePropertyChange("LeftHeader", oldLeftHeader, leftHeader);
    }
    /**
     * Gets the value of leftHeader.
     * @return Returns the leftHeader.
     */
    public String getLeftHeader() {
        return leftHeader;
    }


    /**
     * Sets the value of centerHeader.
     * @param centerHeader The value to assign to centerHeader.
     */
    public void setCenterHeader(String centerHeader) {

        if (centerHeader == null) {
          centerHeader = "";
        }

        String oldCenterHeader = getCenterHeader();

        if (oldCenterHeader.equals(centerHeader)) {
          return;
        }

        this.centerHeader = centerHeader;
        firePropertyChange("CenterHeader", oldCenterHeader, centerHeader);
    }
    /**
     * Gets the value of centerHeader.
     * @return Returns the centerHeader.
     */
    public String getCenterHeader() {
        return centerHeader;
    }


    /**
     * Sets the value of rightHeader.
     * @param rightHeader The value to assign to rightHeader.
     */
    public void setRightHeader(String rightHeader) {

        if (rightHeader == null) {
          rightHeader = "";
        }

        String oldRightHeader = getRightHeader();

        if (oldRightHeader.equals(rightHeader)) {
          return;
        }

        this.rightHeader = rightHeader;
        firePropertyChange("RightHeader", oldRightHeader, rightHeader);
    }
    public String getRightHeader() {
        return rightHeader;
    }


    /**
     * Sets the value of leftFooter.
     * @param leftFooter The value to assign to leftFooter.
     */
    public void setLeftFooter(String leftFooter) {

        if (leftFooter == null) {
          leftFooter = "";
        }

        String oldLeftFooter = getLeftFooter();

        if (oldLeftFooter.equals(leftFooter)) {
          return;
        }

        this.leftFooter = leftFooter;
        firePropertyChange("LeftFooter", oldLeftFooter, leftFooter);
    }
    /**
     * Gets the value of leftFooter.
     * @return Returns the leftFooter.
     */
    public String getLeftFooter() {
        return leftFooter;
    }


    /**
     * Sets the value of centerFooter.
     * @param centerFooter The value to assign to centerFooter.
     */
    public void setCenterFooter(String centerFooter) {

        if (centerFooter == null) {
          centerFooter = "";
        }

        String oldCenterFooter = getCenterFooter();

        if (oldCenterFooter.equals(centerFooter)) {
          return;
        }

        this.centerFooter = centerFooter;
        firePropertyChange("CenterFooter", oldCenterFooter, centerFooter);
    }
    /**
     * Gets the value of centerFooter.
     * @return Returns the centerFooter.
     */
    public String getCenterFooter() {
        return centerFooter;
    }


    /**
     * Sets the value of rightFooter.
     * @param rightFooter The value to assign to rightFooter.
     */
    public void setRightFooter(String rightFooter) {

        if (rightFooter == null) {
          rightFooter = "";
        }

        String oldRightFooter = getRightFooter();

        if (oldRightFooter.equals(rightFooter)) {
          return;
        }

        this.rightFooter = rightFooter;
        firePropertyChange("RightFooter", oldRightFooter, rightFooter);
    }
    /**
     * Gets the value of rightFooter.
     * @return Returns the rightFooter.
     */
    public String getRightFooter() {
        return rightFooter;
    }


    /**
     * Sets the value of leftMargin.
     * @param leftMargin The value to assign to leftMargin.
     */
    public void setLeftMargin(double leftMargin) {

        if (leftMargin < 0) {
          throw new IllegalArgumentException("setLeftMargin() : leftMargin must be greater than or equal to zero.");
        }

        double oldLeftMargin = getLeftMargin();

        if (oldLeftMargin == leftMargin) {
          return;
        }

        this.leftMarginDInch = leftMargin;
        this.leftMargin = this.leftMarginDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("LeftMargin", new Double(oldLeftMargin), new Double(leftMarginDInch));
    }
    /**
     * Gets the value of leftMargin.
     * @return a <code>double</code> value
     */
    public double getLeftMargin() {
        return leftMarginDInch;
    }


    /**
     * Sets the value of rightMargin.
     * @param rightMargin The value to assign to rightMargin.
     */
    public void setRightMargin(double rightMargin) {

        if (rightMargin < 0) {
          throw new IllegalArgumentException("setRightMargin() : rightMargin must be greater than or equal to zero.");
        }

        double oldRightMargin= getRightMargin();

        if (oldRightMargin == rightMargin) {
          return;
        }

        this.rightMarginDInch = rightMargin;
        this.rightMargin = this.rightMarginDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("RightMargin", new Double(oldRightMargin), new Double(rightMarginDInch));
    }
    /**
     * Gets the value of rightMargin.
     * @return a <code>double</code> value
     */
    public double getRightMargin() {
        return rightMarginDInch;
    }


    /**
     * Sets the value of topMargin.
     * @param topMargin The value to assign to topMargin.
     */
    public void setTopMargin(double topMargin) {

        if (topMargin < 0) {
          throw new IllegalArgumentException("setTopMargin() : topMargin must be greater than or equal to zero.");
        }

        double oldTopMargin = getTopMargin();

        if (oldTopMargin == topMargin) {
          return;
        }

        this.topMarginDInch = topMargin;
        this.topMargin = this.topMarginDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("TopMargin", new Double(oldTopMargin), new Double(topMarginDInch));
    }
    /**
     * Gets the value of topMargin.
     * @return a <code>double</code> value
     */
    public double getTopMargin() {
        return topMarginDInch;
    }


    /**
     * Sets the value of bottomMargin.
     * @param bottomMargin The value to assign to bottomMargin.
     */
    public void setBottomMargin(double bottomMargin) {

        if (bottomMargin < 0) {
          throw new IllegalArgumentException("setBottomMargin() : bottomMargin must be greater than or equal to zero.");
        }

        double oldBottomMargin = getBottomMargin();

        if (oldBottomMargin == bottomMargin) {
          return;
        }

        this.bottomMarginDInch = bottomMargin;
        this.bottomMargin = this.bottomMarginDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("BottomMargin", new Double(oldBottomMargin), new Double(bottomMarginDInch));
    }
    /**
     * Gets the value of bottomMargin.
     * @return a <code>double</code> value
     */
    public double getBottomMargin() {
        return bottomMarginDInch;
    }


    /**
     * Sets the value of pageOrientation.
     * @param pageOrientation The value to assign to pageOrientation.
     */
    public void setPageOrientation(int pageOrientation) {

        if (pageOrientation != LANDSCAPE && pageOrientation != PORTRAIT) {
          throw new IllegalArgumentException("setPageOrientation() : invalid pageOrientation, Possible vlaues are LANDSCAPE or PORTRAIT");
        }

        int oldPageOrientation = getPageOrientation();

        if (oldPageOrientation == pageOrientation) {
          return;
        }

        this.pageOrientation = pageOrientation;

        updatePaperWidthsHeights();

        firePropertyChange("PageOrientation", new Integer(oldPageOrientation), new Integer(pageOrientation));
    }
    /**
     * Gets the value of pageOrientation.
     * @return Returns the pageOrientation.
     */
    public int getPageOrientation() {
        return pageOrientation;
    }


    /**
     * Sets the value of noOfCopies.
     * @param noOfCopies The value to assign to noOfCopies.
     */
    public void setNoOfCopies(int noOfCopies) {

        if (noOfCopies < 1) {
          throw new IllegalArgumentException("setNoOfCopies() : noOfCopies must be greater than or equal to one.");
        }

        int oldNoOfCopies = getNoOfCopies();

        if (oldNoOfCopies == noOfCopies) {
          return;
        }

        this.noOfCopies = noOfCopies;
        firePropertyChange("NoOfCopies", new Integer(oldNoOfCopies), new Integer(noOfCopies));
    }
    /**
     * Gets the value of noOfCopies.
     * @return Returns the noOfCopies.
     */
    public int getNoOfCopies() {
        return noOfCopies;
    }


    /**
     * Sets the value of gapBelowHeader.
     * @param gapBelowHeader The value to assign to gapBelowHeader.
     */
    public void setGapBelowHeader(double gapBelowHeader) {

        if (gapBelowHeader < 0) {
          throw new IllegalArgumentException("setGapBelowHeader() : gapBelowHeader must be greater than or equal to zero.");
        }

        double oldGapBelowHeader = getGapBelowHeader();

        if (oldGapBelowHeader == gapBelowHeader) {
          return;
        }

        this.gapBelowHeaderDInch = gapBelowHeader;
        this.gapBelowHeader = this.gapBelowHeaderDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("GapBelowHeader", new Double(oldGapBelowHeader), new Double(gapBelowHeaderDInch));
    }
    /**
     * Gets the value of gapBelowHeader.
     * @return Returns the gapBelowHeader.
     */
    public double getGapBelowHeader() {
        return gapBelowHeaderDInch;
    }


    /**
     * Sets the value of gapAboveFooter.
     * @param gapAboveFooter The value to assign to gapAboveFooter.
     */
    public void setGapAboveFooter(double gapAboveFooter) {

        if (gapAboveFooter < 0) {
          throw new IllegalArgumentException("setGapAboveFooter() : gapAboveFooter must be greater than or equal to zero.");
        }

        double oldGapAboveFooter = getGapAboveFooter();

        if (oldGapAboveFooter == gapAboveFooter) {
          return;
        }

        this.gapAboveFooterDInch = gapAboveFooter;
        this.gapAboveFooter = this.gapAboveFooterDInch * 72;

        updatePaperWidthsHeights();

        firePropertyChange("GapAboveFooter", new Double(oldGapAboveFooter), new Double(gapAboveFooterDInch));
    }
    /**
     * Gets the value of gapAboveFooter.
     * @return Returns the gapAboveFooter.
     */
    public double getGapAboveFooter() {
        return gapAboveFooterDInch;
    }


    /**
     * Sets the value of showLineBelowHeader.
     * @param showLineBelowHeader The value to assign to showLineBelowHeader.
     */
    public void setShowLineBelowHeader(boolean showLineBelowHeader) {

        boolean oldShowLineBelowHeader = isShowLineBelowHeader();

        if (oldShowLineBelowHeader == showLineBelowHeader) {
          return;
        }

        this.showLineBelowHeader = showLineBelowHeader;
        firePropertyChange("ShowLineBelowHeader", new Boolean(oldShowLineBelowHeader), new Boolean(showLineBelowHeader));
    }
    /**
     * Gets the value of showLineBelowHeader.
     * @return Returns the showLineBelowHeader.
     */
    public boolean isShowLineBelowHeader() {
        return showLineBelowHeader;
    }


    /**
     * Sets the value of showLineAboveFooter.
     * @param showLineAboveFooter The value to assign to showLineAboveFooter.
     */
    public void setShowLineAboveFooter(boolean showLineAboveFooter) {

        boolean oldShowLineAboveFooter = isShowLineAboveFooter();

        if (oldShowLineAboveFooter == showLineAboveFooter) {
          return;
        }

        this.showLineAboveFooter = showLineAboveFooter;
        firePropertyChange("ShowLineAboveFooter", new Boolean(oldShowLineAboveFooter), new Boolean(showLineAboveFooter));
    }
    /**
     * Gets the value of showLineAboveFooter.
     * @return Returns the showLineAboveFooter.
     */
    public boolean isShowLineAboveFooter() {
        return showLineAboveFooter;
    }


    /**
     * Sets the value of showPrintDialog.
     * @param showPrintDialog The value to assign to showPrintDialog.
     */
    public void setShowPrintDialog(boolean showPrintDialog) {

        boolean oldShowPrintDialog = isShowPrintDialog();

        if (oldShowPrintDialog == showPrintDialog) {
          return;
        }

        this.showPrintDialog = showPrintDialog;
        firePropertyChange("ShowPrintDialog", new Boolean(oldShowPrintDialog), new Boolean(showPrintDialog));
    }
    /**
     * Gets the value of showPrintDialog.
     * @return Returns the showPrintDialog.
     */
    public boolean isShowPrintDialog() {
        return showPrintDialog;
    }


    /**
     * Sets the value of printerJobName.
     * @param printerJobName The value to assign to printerJobName.
     */
    public void setPrintJobName(String printerJobName) {

        String oldPrinterJobName = getPrintJobName();

        if (oldPrinterJobName.equals(printerJobName)) {
          return;
        }

        this.printerJobName = printerJobName;
        firePropertyChange("PrintJobName", oldPrinterJobName, printerJobName);
    }
    /**
     * Gets the value of printerJobName.
     * @return Returns the printerJobName.
     */
    public String getPrintJobName() {
        return printerJobName;
    }


    /**
     * Sets the value of licenseKey.
     * @param licenseKey The value to assign to licenseKey.
     */
    public void setLicenseKey(String licenseKey) {

        String oldLicenseKey = getLicenseKey();

        if (oldLicenseKey.equals(licenseKey)) {
          return;
        }

        this.licenseKey = licenseKey;
        firePropertyChange("LicenseKey", oldLicenseKey, licenseKey);
    }
    /**
     * Gets the value of licenseKey.
     * @return Returns the licenseKey.
     */
    public String getLicenseKey() {
        return licenseKey;
    }


    /**
     * Sets the value of isScaleComponentToSinglePage. If it is true then it scales the component
     * larger than one page to single page else prints two or more pages to print component
     * according to its size.
     * @param isScaleComponentToSinglePage true to set it
     */
    public void setScaleComponentToSinglePage(boolean isScaleComponentToSinglePage) {

        boolean oldIsScaleComponentToSinglePage = isScaleComponentToSinglePage();

        this.isScaleComponentToSinglePage = isScaleComponentToSinglePage;
        firePropertyChange("ScaleComponentToSinglePage", new Boolean(oldIsScaleComponentToSinglePage), new Boolean(isScaleComponentToSinglePage));
    }
    /**
     * Gets the value of isScaleComponentToSinglePage. If it is true then it scales the component
     * larger than one page to single page else prints two or more pages to print component
     * according to its size.
     * @return Returns the value of isScaleComponentToSinglePage.
     */
    public boolean isScaleComponentToSinglePage() {
        return isScaleComponentToSinglePage;
    }


    /**
     * This method is used to set the port which is to be used to send the
     * byte data directly to the printing device without converting in the
     * machine specific code. Possible values may be "LPT1". Default value
     * for the port is "LPT1".
     */
    public void setPort(String port) {

      if (port == null || port.trim().equals("")) {

        throw new IllegalArgumentException("Invalid port, Please enter valid value for the port.");
      }

      String oldPort = getPort();

      if (oldPort.equals(port)) {
        return;
      }

      this.port = port;
      firePropertyChange("Port", oldPort, port);
    }
    /**
     * This method is used to get the value of port which is to be used to send the
     * byte data directly to the printing device without converting in the
     * machine specific code. Possible values may be "LPT1".
     */
    public String getPort() {
      return port;
    }


    /**
     * This method is used to set the printing of book individually i.e.
     * only one book will be printed at a time and size of the book is given
     * by <code>setBookSize()</code>. Default value of it is <code>false</code>.
     * Default value for the bookSize is 1.
     */
    public void setPrintBookIndividually(boolean isPrintBookIndividually) {

      boolean oldIsPrintBookIndividually = isPrintBookIndividually();

      if (oldIsPrintBookIndividually == isPrintBookIndividually) {
        return;
      }

      this.isPrintBookIndividually = isPrintBookIndividually;
      firePropertyChange("PrintBookIndividually", new Boolean(oldIsPrintBookIndividually), new Boolean(isPrintBookIndividually));
    }
    /**
     * This method is used to get the value whether book will be printed individually
     * i.e. only one book will be printed at a time and size of the book is given
     * by <code>getBookSize()</code>. Default value of it is <code>false</code>
     */
    public boolean isPrintBookIndividually() {
      return isPrintBookIndividually;
    }


    /**
     * Set the size of the book. If it value is set and object is not set
     * to print individual book, then full component will be printed.
     */
    public void setBookSize(int bookSize) {

        if (bookSize < 1) {
          throw new IllegalArgumentException("invalid book size, should be greater than zero.");
        }

        int oldBookSize = getBookSize();

        if (oldBookSize == bookSize) {
          return;
        }

        this.bookSize = bookSize;
        firePropertyChange("BookSize", new Integer(oldBookSize), new Integer(bookSize));
    }
    /**
     * Get the size of the book. If it value is set and object is not set
     * to print individual book, then full component will be printed.
     */
    public int getBookSize() {
      return bookSize;
    }


    /**
     * Prepare the page format according to the following properties.
     * pageOrientation, paperWidth, paperHeight, leftMargin, topMargin, rightMargin, bottomMargin,
     * gapBelowHeader, gapAboveFooter,
     */
    private void updatePaperWidthsHeights() {

      pageFormat = new PageFormat();
      pageFormat.setOrientation(getPageOrientation());

      final Paper paper = new Paper();
      paper.setSize(paperWidth, paperHeight);
      paper.setImageableArea(leftMargin, topMargin, (paper.getWidth() - leftMargin - rightMargin), (paper.getHeight() - topMargin - bottomMargin));

      pageFormat.setPaper(paper);
      pageFormat = printerJob.validatePage(pageFormat);

      this.pageWidth = pageFormat.getWidth();
      this.pageHeight = pageFormat.getHeight();
      this.imageablePaperWidth = pageFormat.getImageableWidth();
      this.imageablePaperHeight = pageFormat.getImageableHeight();
      this.actualPaperWidth = this.imageablePaperWidth;
      this.actualPaperHeight = pageFormat.getImageableHeight() - (ASCENT * 2) - (DESCENT * 2) - gapBelowHeader - gapAboveFooter;
    }


    /**
     * A factory method which creates the PreviewPage. This method can be
     * overridden to creates the user defined objects which extends the
     * <code>PreviewPage</code>.
     */
    protected PreviewPage createPreviewPage(int paperWidth, int paperHeight, Image previewPageImage, int pageIndex) {

      return new PreviewPage(paperWidth, paperHeight, previewPageImage, pageIndex);
    }


    /**
     * add listeners on Printer object.
     */
    public void addPrinterListener(PrinterListener printerListener) {

      if (printerListener != null) {

        if (!printerListenerVector.contains(printerListener)) {

          printerListenerVector.add(printerListener);
        }
      }
    }


    /**
     * remove listeners from printer object.
     */
    public void removePrinterListener(PrinterListener printerListener) {

      if (printerListener != null) {

        // check if collection contains the printerListener else not to
        // remove the listener
        if (printerListenerVector.contains(printerListener)) {

          printerListenerVector.remove(printerListener);
        }
      }
    }


    /**
     * fire printer event on printer object.
     */
    public void firePrinterEvent(PrinterEvent printerEvent) {

      for(int i = 0; i < printerListenerVector.size(); i++) {

        ((PrinterListener)printerListenerVector.get(i)).printing(printerEvent);
      }
    }


    /**
     * Add property change listener on the printer.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {

      if (propertyChangeSupport == null) {
        propertyChangeSupport = new PropertyChangeSupport(this);
      }

      if (listener != null) {

        propertyChangeSupport.addPropertyChangeListener(listener);
      }
    }


    /**
     * remove property change listener from the printer.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {

      if (propertyChangeSupport == null) {
        propertyChangeSupport = new PropertyChangeSupport(this);
      }

      if (listener != null) {

        propertyChangeSupport.removePropertyChangeListener(listener);
      }
    }


    /**
     * It is used by subclasses to propagate the property
     * changes done on the printer to the subscribers.
     */
    public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {

      if (propertyChangeSupport == null) {
        propertyChangeSupport = new PropertyChangeSupport(this);
      }

      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);

    }

    public double getPageHeight() {
      return this.pageHeight;
    }


    public double getPageWidth() {
      return this.pageWidth;
    }


    public PageFormat getPageFormat() {
      return this.pageFormat;
    }


}
