/*
 * Drives the modal page setup dialog of Printer from a DialogThread while pageSetup() blocks the
 * test thread, then reads the printer's getters to see which edits were applied. The thread must
 * be created before pageSetup() so that it is already waiting when the dialog appears, and check()
 * afterwards rethrows any assertion it failed. Cancel, and OK with a bad field, must leave the
 * printer as it was. A valid OK copies margins, headers, footer, orientation, copies and paper
 * type or custom size into it.
 */
package com.cydevia.util.printer;

import static com.cydevia.util.printer.PrintTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Dialog;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PageSetupDialogTest
{
    @Test
    public void dialogShowsTheSettingsAndOkAppliesThem() throws Throwable
    {
        Printer printer = new Printer();
        printer.setCenterHeader("old");

        DialogThread cancelled = new DialogThread("Page Setup", d -> {
            PageSetupDialog dialog = (PageSetupDialog)d;
            // The dialog opens on the printer's current values: a new printer shows Letter, a
            // one-inch left margin and portrait, plus the header set just before.
            assertEquals("Letter (8.5 x 11 in.)", dialog.paperSizeComboBox.getSelectedItem());
            assertEquals("1.0", dialog.leftMarginTextField.getText());
            assertEquals("old", dialog.centerHeaderComboBox.getSelectedItem());
            assertTrue(dialog.portraitRadioButton.isSelected());
            // Edits are made on the event thread, as Swing components require, and are later
            // thrown away by Cancel.
            onEdt(() -> {
                dialog.centerHeaderComboBox.setSelectedItem("new");
                dialog.landscapeRadioButton.setSelected(true);
                dialog.leftMarginTextField.setText("-1");
            });
            // A negative margin and a non-numeric one each stop OK with their own message, and the
            // dialog stays open, so Cancel can still close it.
            okShowsError(dialog, "Left margin must be greater than or equal to zero.");
            onEdt(() -> dialog.leftMarginTextField.setText("one"));
            okShowsError(dialog, "Margins, gaps and no. of copies must be numbers.");
            click(dialog.cancelButton);
        });
        printer.pageSetup();
        cancelled.check();
        assertEquals("old", printer.getCenterHeader());
        assertEquals(Printer.PORTRAIT, printer.getPageOrientation());
        assertEquals(1, printer.getLeftMargin(), 0);

        DialogThread confirmed = new DialogThread("Page Setup", d -> {
            PageSetupDialog dialog = (PageSetupDialog)d;
            onEdt(() -> {
                dialog.leftMarginTextField.setText("0.5");
                dialog.rightMarginTextField.setText("0.6");
                dialog.topMarginTextField.setText("0.7");
                dialog.bottomMarginTextField.setText("0.8");
                dialog.leftHeaderComboBox.setSelectedItem("L");
                dialog.centerHeaderComboBox.setSelectedItem("C");
                dialog.rightHeaderComboBox.setSelectedItem("R");
                dialog.centerFooterComboBox.setSelectedItem("F");
                dialog.landscapeRadioButton.setSelected(true);
                dialog.noOfCopiesTextField.setText("3");
                // Index 3 of the paper list is A4, the same place A4_TYPE holds in the PaperType
                // editor's tags.
                dialog.paperSizeComboBox.setSelectedIndex(3);
            });
            assertEquals("A4 (210 x 297 mm)", dialog.paperSizeComboBox.getSelectedItem());
            click(dialog.okButton);
            // A valid OK closes the dialog, so pageSetup() returns and the getters can be checked.
            assertFalse(dialog.isShowing());
        });
        printer.pageSetup();
        confirmed.check();
        assertEquals(0.5, printer.getLeftMargin(), 0);
        assertEquals(0.6, printer.getRightMargin(), 0);
        assertEquals(0.7, printer.getTopMargin(), 0);
        assertEquals(0.8, printer.getBottomMargin(), 0);
        assertEquals("L", printer.getLeftHeader());
        assertEquals("C", printer.getCenterHeader());
        assertEquals("R", printer.getRightHeader());
        assertEquals("F", printer.getCenterFooter());
        assertEquals(Printer.LANDSCAPE, printer.getPageOrientation());
        assertEquals(3, printer.getNoOfCopies());
        assertEquals(Printer.A4_TYPE, printer.getPaperType());
    }

    @Test
    public void customPaperSizeIsShownAndApplied() throws Throwable
    {
        Printer printer = new Printer();
        printer.setPaperType(Printer.CUSTOM_TYPE);
        printer.setPaperSize(5, 7);
        DialogThread custom = new DialogThread("Page Setup", d -> {
            PageSetupDialog dialog = (PageSetupDialog)d;
            // A custom paper type shows its width and height as doubles in fields that are enabled
            // for editing.
            assertEquals("Custom", dialog.paperSizeComboBox.getSelectedItem());
            assertEquals("5.0", dialog.paperSizeWidthTextField.getText());
            assertEquals("7.0", dialog.paperSizeHeightTextField.getText());
            assertTrue(dialog.paperSizeWidthTextField.isEnabled());
            assertTrue(dialog.paperSizeHeightTextField.isEnabled());
            onEdt(() -> {
                dialog.paperSizeWidthTextField.setText("6");
                dialog.paperSizeHeightTextField.setText("9");
            });
            click(dialog.okButton);
            assertFalse(dialog.isShowing());
        });
        printer.pageSetup();
        custom.check();
        assertEquals(Printer.CUSTOM_TYPE, printer.getPaperType());
        assertEquals(6, printer.getPaperWidth(), 0);
        assertEquals(9, printer.getPaperHeight(), 0);

        DialogThread empty = new DialogThread("Page Setup", d -> {
            PageSetupDialog dialog = (PageSetupDialog)d;
            onEdt(() -> dialog.paperSizeComboBox.setSelectedItem("Custom"));
            // A new printer switched to Custom in the dialog fails OK with this message; the
            // driver leaves the dialog open, and the DialogThread disposes of it afterwards.
            okShowsError(dialog, "Invalid paper size.");
        });
        new Printer().pageSetup();
        empty.check();
    }

    /** Clicks OK, checks the error message it shows and that the dialog stays open. */
    private static void okShowsError(PageSetupDialog dialog, String text) throws Exception
    {
        // invokeLater lets this thread go on while the click is handled, so it can find and close
        // the error dialog that the click brings up.
        SwingUtilities.invokeLater(() -> dialog.okButton.doClick());
        Dialog error = waitForDialog("Error");
        JOptionPane message = (JOptionPane)all(error, JOptionPane.class).get(0);
        assertEquals(text, message.getMessage());
        click(button(error, "OK"));
        assertTrue(dialog.isShowing());
    }
}
