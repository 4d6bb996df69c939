/*
 * Builds a modal Swing dialog that edits the page settings held by a Printer: margins, header and
 * footer texts, the gaps next to them, orientation, number of copies, the two separator lines and
 * the paper size. Each call to show first copies the printer's current values into the controls
 * through setPreviousProperties, then centers the dialog and blocks until it is disposed. OK runs
 * setPrinterProperties, which parses and checks the fields one by one and writes each to the
 * printer in turn, closing the dialog only when every step succeeds. Cancel reloads the controls
 * from the printer and closes. The six header and footer combo boxes share oldStringOfComboBox, so
 * choosing a placeholder item appends it to the text that was there before.
 */
package com.cydevia.util.printer;

import com.cydevia.editors.ExtGridLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Displays page setup Dialog.
 * 
 */
public class PageSetupDialog extends JDialog implements ActionListener,
		FocusListener, ItemListener {
	/**
	 * Printer read by setPreviousProperties and written by setPrinterProperties; the same object
	 * serves every showing of the dialog.
	 */
	Printer printer;

	/**
	 * Owner window, kept so every error message box is placed over it.
	 */
	private Frame frame;

	JPanel marginPanel;

	JLabel leftMarginLabel;

	JLabel rightMarginLabel;

	JLabel topMarginLabel;

	JLabel bottomMarginLabel;

	JTextField leftMarginTextField;

	JTextField rightMarginTextField;

	JTextField topMarginTextField;

	JTextField bottomMarginTextField;

	JPanel headerPanel;

	JLabel leftHeaderLabel;

	JLabel centerHeaderLabel;

	JLabel rightHeaderLabel;

	JComboBox leftHeaderComboBox;

	JComboBox centerHeaderComboBox;

	JComboBox rightHeaderComboBox;

	JPanel footerPanel;

	JLabel leftFooterLabel;

	JLabel centerFooterLabel;

	JLabel rightFooterLabel;

	JComboBox leftFooterComboBox;

	JComboBox centerFooterComboBox;

	JComboBox rightFooterComboBox;

	JPanel miscPanel;

	JCheckBox showLineBelowHeaderCheckBox;

	JCheckBox showLineAboveFooterCheckBox;

	JPanel noOfCopiesPanel;

	JLabel noOfCopiesLabel;

	JTextField noOfCopiesTextField;

	JPanel orientationPanel;

	ButtonGroup orientationButtonGroup;

	JRadioButton portraitRadioButton;

	JRadioButton landscapeRadioButton;

	JPanel gapsPanel;

	JLabel gapBelowHeaderLabel;

	JLabel gapAboveFooterLabel;

	JTextField gapBelowHeaderTextField;

	JTextField gapAboveFooterTextField;

	JPanel paperSizePanel;

	JLabel paperSizeLabel;

	JComboBox paperSizeComboBox;

	JLabel paperSizeWidthLabel;

	JTextField paperSizeWidthTextField;

	JLabel paperSizeHeightLabel;

	JTextField paperSizeHeightTextField;

	JPanel okCancelButtonPanel;

	JButton okButton;

	JButton cancelButton;

	/**
	 * Shared by all six header and footer combo boxes: it holds the text that the most recent
	 * setSelectedItem call on any of them replaced.
	 */
	String oldStringOfComboBox = "";

	/**
	 * Two arg. constructor, useful for creating this dialog.
	 */
	public PageSetupDialog(Frame frame, Printer printer) {
		// The true flag makes the dialog modal, so show does not return until dispose is called
		// from the OK or Cancel branch.
		super(frame, "Page Setup", true);

		this.frame = frame;
		this.printer = printer;

		setResizable(false);
		// With no layout manager, every panel is placed by the setBounds calls at the end of this
		// constructor, and setResizable(false) keeps those fixed positions valid.
		getContentPane().setLayout(null);

		marginPanel = new JPanel();
		marginPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black),
						" Margins (in Inches) ", TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		marginPanel.setLayout(new ExtGridLayout(4, 2, 5, 4));

		leftMarginLabel = new JLabel(" Left ");
		leftMarginLabel.setOpaque(true);
		leftMarginLabel.setForeground(Color.black);

		rightMarginLabel = new JLabel(" Right ");
		rightMarginLabel.setOpaque(true);
		rightMarginLabel.setForeground(Color.black);

		topMarginLabel = new JLabel(" Top ");
		topMarginLabel.setOpaque(true);
		topMarginLabel.setForeground(Color.black);

		bottomMarginLabel = new JLabel(" Bottom ");
		bottomMarginLabel.setOpaque(true);
		bottomMarginLabel.setForeground(Color.black);

		leftMarginTextField = new JTextField();
		// Focus events from each text field go to focusGained, which selects the whole value so
		// typing replaces it.
		leftMarginTextField.addFocusListener(this);

		rightMarginTextField = new JTextField();
		rightMarginTextField.addFocusListener(this);

		topMarginTextField = new JTextField();
		topMarginTextField.addFocusListener(this);

		bottomMarginTextField = new JTextField();
		bottomMarginTextField.addFocusListener(this);

		marginPanel.add(leftMarginLabel);
		marginPanel.add(leftMarginTextField);
		marginPanel.add(rightMarginLabel);
		marginPanel.add(rightMarginTextField);
		marginPanel.add(topMarginLabel);
		marginPanel.add(topMarginTextField);
		marginPanel.add(bottomMarginLabel);
		marginPanel.add(bottomMarginTextField);

		headerPanel = new JPanel();
		headerPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black), " Headers ",
						TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		headerPanel.setLayout(new ExtGridLayout(3, 2, 5, 4));

		leftHeaderLabel = new JLabel(" Left ");
		leftHeaderLabel.setOpaque(true);
		leftHeaderLabel.setForeground(Color.black);

		centerHeaderLabel = new JLabel(" Center ");
		centerHeaderLabel.setOpaque(true);
		centerHeaderLabel.setForeground(Color.black);

		rightHeaderLabel = new JLabel(" Right ");
		rightHeaderLabel.setOpaque(true);
		rightHeaderLabel.setForeground(Color.black);

		// Each box is built by createComboBox, so it is editable and offers the four placeholder
		// items.
		leftHeaderComboBox = createComboBox();
		centerHeaderComboBox = createComboBox();
		rightHeaderComboBox = createComboBox();

		headerPanel.add(leftHeaderLabel);
		headerPanel.add(leftHeaderComboBox);
		headerPanel.add(centerHeaderLabel);
		headerPanel.add(centerHeaderComboBox);
		headerPanel.add(rightHeaderLabel);
		headerPanel.add(rightHeaderComboBox);

		footerPanel = new JPanel();
		footerPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black), " Footers ",
						TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		footerPanel.setLayout(new ExtGridLayout(3, 2, 5, 4));

		leftFooterLabel = new JLabel(" Left ");
		leftFooterLabel.setOpaque(true);
		leftFooterLabel.setForeground(Color.black);

		centerFooterLabel = new JLabel(" Center ");
		centerFooterLabel.setOpaque(true);
		centerFooterLabel.setForeground(Color.black);

		rightFooterLabel = new JLabel(" Right ");
		rightFooterLabel.setOpaque(true);
		rightFooterLabel.setForeground(Color.black);

		leftFooterComboBox = createComboBox();
		centerFooterComboBox = createComboBox();
		rightFooterComboBox = createComboBox();

		footerPanel.add(leftFooterLabel);
		footerPanel.add(leftFooterComboBox);
		footerPanel.add(centerFooterLabel);
		footerPanel.add(centerFooterComboBox);
		footerPanel.add(rightFooterLabel);
		footerPanel.add(rightFooterComboBox);

		miscPanel = new JPanel();
		miscPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black), " Miscelleneous ",
						TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		// Three rows in one column: the copies row, then the two line check boxes.
		miscPanel.setLayout(new GridLayout(3, 1, 5, 4));

		showLineBelowHeaderCheckBox = new JCheckBox(
				"Show Line Below Header", true);
		showLineBelowHeaderCheckBox.addItemListener(this);
		showLineAboveFooterCheckBox = new JCheckBox(
				"Show Line Above Footer", true);
		showLineAboveFooterCheckBox.addItemListener(this);

		noOfCopiesPanel = new JPanel();
		noOfCopiesPanel.setLayout(new ExtGridLayout(1, 2, 5, 4));

		noOfCopiesLabel = new JLabel(" No of Copies   ");
		noOfCopiesLabel.setOpaque(true);
		noOfCopiesLabel.setForeground(Color.black);

		noOfCopiesTextField = new JTextField();
		noOfCopiesTextField.addFocusListener(this);

		noOfCopiesPanel.add(noOfCopiesLabel);
		noOfCopiesPanel.add(noOfCopiesTextField);

		miscPanel.add(noOfCopiesPanel);
		miscPanel.add(showLineBelowHeaderCheckBox);
		miscPanel.add(showLineAboveFooterCheckBox);

		orientationPanel = new JPanel();
		orientationPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black),
						" Orientation ", TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		orientationPanel.setLayout(new ExtGridLayout(2, 1, 5, 4));

		// The button group below allows only one of the two to be selected at a time;
		// setPreviousProperties later selects the one that matches the printer.
		portraitRadioButton = new JRadioButton(" Portrait", true);
		portraitRadioButton.addItemListener(this);
		landscapeRadioButton = new JRadioButton(" Landscape", true);
		landscapeRadioButton.addItemListener(this);

		orientationButtonGroup = new ButtonGroup();
		orientationButtonGroup.add(portraitRadioButton);
		orientationButtonGroup.add(landscapeRadioButton);

		orientationPanel.add(portraitRadioButton);
		orientationPanel.add(landscapeRadioButton);

		gapsPanel = new JPanel();
		gapsPanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black),
						" Gaps (in inches) ", TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		gapsPanel.setLayout(new ExtGridLayout(2, 1, 5, 4));

		gapBelowHeaderLabel = new JLabel(" Below Header   ");
		gapBelowHeaderLabel.setOpaque(true);
		gapBelowHeaderLabel.setForeground(Color.black);

		gapAboveFooterLabel = new JLabel(" Above Footer   ");
		gapAboveFooterLabel.setOpaque(true);
		gapAboveFooterLabel.setForeground(Color.black);

		gapBelowHeaderTextField = new JTextField();
		gapBelowHeaderTextField.addFocusListener(this);

		gapAboveFooterTextField = new JTextField();
		gapAboveFooterTextField.addFocusListener(this);

		gapsPanel.add(gapBelowHeaderLabel);
		gapsPanel.add(gapBelowHeaderTextField);
		gapsPanel.add(gapAboveFooterLabel);
		gapsPanel.add(gapAboveFooterTextField);

		paperSizePanel = new JPanel();
		paperSizePanel.setBorder(BorderFactory
				.createTitledBorder(BorderFactory
						.createLineBorder(Color.black),
						" Paper Size (in inches) ",
						TitledBorder.LEFT,
						TitledBorder.TOP, new Font("Dialog",
								Font.BOLD, 12), Color.black));
		paperSizePanel.setLayout(new ExtGridLayout(3, 2, 5, 4));

		paperSizeLabel = new JLabel(" Paper Size   ");
		paperSizeLabel.setOpaque(true);
		paperSizeLabel.setForeground(Color.black);

		paperSizeComboBox = new JComboBox();
		// The listener is attached before any items are added and before the width and height
		// fields exist; actionPerformed guards against that with its null checks.
		paperSizeComboBox.addActionListener(this);
		paperSizeComboBox.setEditable(false);
		// The position of each item is the paper type passed to the printer.
		paperSizeComboBox.addItem("Letter (8.5 x 11 in.)");
		paperSizeComboBox.addItem("Legal (8.5 x 14 in.)");
		paperSizeComboBox.addItem("Executive (7.25 x 10.5 in.)");
		paperSizeComboBox.addItem("A4 (210 x 297 mm)");
		paperSizeComboBox.addItem("A5 (148.5 x 210 mm)");
		paperSizeComboBox.addItem("B5 (182 x 257 mm)");
		paperSizeComboBox.addItem("No. 10 Envelop (4.12 x 9.5 in.)");
		paperSizeComboBox.addItem("A2 Envelop (4.38 x 5.75 in.)");
		paperSizeComboBox.addItem("DL Envelop (220 x 110 mm)");
		paperSizeComboBox.addItem("C6 Envelop (114 x 162 mm)");
		paperSizeComboBox.addItem("Index Card (4 x 6 in.)");
		paperSizeComboBox.addItem("Index Card (5 x 8 in.)");
		paperSizeComboBox.addItem("A6 Card (105 x 148.5 mm)");
		paperSizeComboBox.addItem("Hagaki Card (100 x 148 mm)");
		paperSizeComboBox.addItem("Custom");

		paperSizeWidthLabel = new JLabel(" Width ");
		paperSizeWidthLabel.setOpaque(true);
		paperSizeWidthLabel.setForeground(Color.black);

		paperSizeWidthTextField = new JTextField();
		// Width and height can only be edited while Custom is selected; actionPerformed turns them
		// on and off.
		paperSizeWidthTextField.setEnabled(false);

		paperSizeHeightLabel = new JLabel(" Height ");
		paperSizeHeightLabel.setOpaque(true);
		paperSizeHeightLabel.setForeground(Color.black);

		paperSizeHeightTextField = new JTextField();
		paperSizeHeightTextField.setEnabled(false);

		paperSizePanel.add(paperSizeLabel);
		paperSizePanel.add(paperSizeComboBox);
		paperSizePanel.add(paperSizeWidthLabel);
		paperSizePanel.add(paperSizeWidthTextField);
		paperSizePanel.add(paperSizeHeightLabel);
		paperSizePanel.add(paperSizeHeightTextField);

		okCancelButtonPanel = new JPanel();
		okCancelButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		okButton = new JButton("OK") {
			// overrriding method getPreferredSize() to set the
			// height of the button.
			public Dimension getPreferredSize() {
				return new Dimension(super.getPreferredSize().width, 24);
			}
		};

		okButton.setMnemonic('O');
		okButton.addActionListener(this);

		cancelButton = new JButton("Cancel") {
			// overrriding method getPreferredSize() to set the
			// height of the button.
			public Dimension getPreferredSize() {
				return new Dimension(super.getPreferredSize().width, 24);
			}
		};

		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(this);

		okCancelButtonPanel.add(okButton);
		okCancelButtonPanel.add(cancelButton);

		// Left column at x 5, 150 wide: margins from y 5 to 130, gaps to 210, orientation to 290.
		// Right column at x 160, 170 wide: headers, footers and misc panels, each 100 high, down
		// to 305. Paper size spans both columns from 305 to 405.
		marginPanel.setBounds(5, 5, 150, 125);
		getContentPane().add(marginPanel);
		gapsPanel.setBounds(5, 130, 150, 80);
		getContentPane().add(gapsPanel);
		orientationPanel.setBounds(5, 210, 150, 80);
		getContentPane().add(orientationPanel);

		headerPanel.setBounds(160, 5, 170, 100);
		getContentPane().add(headerPanel);
		footerPanel.setBounds(160, 105, 170, 100);
		getContentPane().add(footerPanel);
		miscPanel.setBounds(160, 205, 170, 100);

		getContentPane().add(miscPanel);

		paperSizePanel.setBounds(5, 305, 325, 100);

		getContentPane().add(paperSizePanel);

		// The button row is 342 wide, the same width show gives the dialog.
		okCancelButtonPanel.setBounds(0, 405, 342, 30);
		getContentPane().add(okCancelButtonPanel);
	}

	/**
	 * Creates an editable header/footer combo box offering the placeholder
	 * items. The text selected before each change is kept in
	 * oldStringOfComboBox.
	 * 
	 * @return JComboBox the new combo box
	 */
	private JComboBox createComboBox() {
		// The override records the replaced text before delegating, which is how actionPerformed
		// knows what to prepend to a chosen placeholder.
		JComboBox comboBox = new JComboBox() {
			public void setSelectedItem(Object object) {
				// Reads the current selection before super changes it; toString is called on it
				// directly.
				oldStringOfComboBox = getSelectedItem().toString();
				super.setSelectedItem(object);
			}
		};
		// Action events from the box reach actionPerformed; they match a header or footer branch
		// only after the returned box has been stored in its field.
		comboBox.addActionListener(this);
		comboBox.addItemListener(this);
		// Editable, so the user can type literal text as well as pick a placeholder.
		comboBox.setEditable(true);

		// These four names are the values actionPerformed recognises and swaps for the matching
		// Printer constants.
		comboBox.addItem("CURRENT_DATE");
		comboBox.addItem("CURRENT_TIME");
		comboBox.addItem("PAGE_NO");
		comboBox.addItem("TOTAL_PAGES");

		return comboBox;
	}

	/**
	 * Overrides show method to show the dialog in the center of the screen
	 */
	public void show() {
		// Runs before every showing so the controls reflect the printer's current values,
		// including any changes made through other code since the last showing.
		setPreviousProperties();
		Dimension screenRes = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(342, 470);
		// Centers on the screen: on a 1920 x 1080 screen the 342 x 470 dialog goes to (789, 305).
		setLocation((screenRes.width - getSize().width) / 2,
				(screenRes.height - getSize().height) / 2);
		// Blocks here, because the dialog is modal, until OK succeeds or Cancel is pressed.
		super.show();
	}

	/**
	 * Event handler for the paper size combo box, the header and footer combo
	 * boxes and the OK and Cancel buttons
	 * 
	 * @param ae
	 *            event that occurs
	 */
	public void actionPerformed(ActionEvent ae) {
		// Picking a paper size only switches the custom width and height fields; the choice
		// reaches the printer only when OK is pressed.
		if (ae.getSource() == paperSizeComboBox) {
			if (paperSizeComboBox.getSelectedItem().toString().equals("Custom")) {
				// Adding the first item selects it and fires this handler while the constructor
				// has not yet created the width and height fields, so they can still be null at
				// that point.
				if (paperSizeWidthTextField != null) {
					paperSizeWidthTextField.setEnabled(true);
					paperSizeWidthTextField.setBackground(Color.white);
				}
				if (paperSizeHeightTextField != null) {
					paperSizeHeightTextField.setEnabled(true);
					paperSizeHeightTextField.setBackground(Color.white);
				}
			} else {
				if (paperSizeWidthTextField != null) {
					paperSizeWidthTextField.setEnabled(false);
					paperSizeWidthTextField.setBackground(Color.lightGray);
				}
				if (paperSizeHeightTextField != null) {
					paperSizeHeightTextField.setEnabled(false);
					paperSizeHeightTextField.setBackground(Color.lightGray);
				}
			}
		} else if (ae.getSource() == leftHeaderComboBox
				|| ae.getSource() == centerHeaderComboBox
				|| ae.getSource() == rightHeaderComboBox
				|| ae.getSource() == leftFooterComboBox
				|| ae.getSource() == centerFooterComboBox
				|| ae.getSource() == rightFooterComboBox) {
			// a chosen placeholder is appended to the previous text
			String strObj = ((JComboBox) ae.getSource()).getSelectedItem()
					.toString();
			// Example: the left header reads "Page " and the user picks PAGE_NO. The override has
			// stored "Page " before the selection changed, so this branch selects "Page " +
			// Printer.PAGE_NO. The joined text matches none of the four names, so it stays as it
			// is.
			if (strObj.equals("CURRENT_DATE")) {
				((JComboBox) ae.getSource()).setSelectedItem(oldStringOfComboBox
						+ Printer.CURRENT_DATE);
			} else if (strObj.equals("CURRENT_TIME")) {
				((JComboBox) ae.getSource()).setSelectedItem(oldStringOfComboBox
						+ Printer.CURRENT_TIME);
			} else if (strObj.equals("PAGE_NO")) {
				((JComboBox) ae.getSource()).setSelectedItem(oldStringOfComboBox
						+ Printer.PAGE_NO);
			} else if (strObj.equals("TOTAL_PAGES")) {
				((JComboBox) ae.getSource()).setSelectedItem(oldStringOfComboBox
						+ Printer.TOTAL_PAGES);
			}
		} else if (ae.getSource() == okButton) {
			try {
				// A false result means setPrinterProperties has already shown its own message; the
				// dialog stays open with the user's text unchanged.
				if (setPrinterProperties()) {
					dispose();
				}
			} catch (NumberFormatException e) {
				// Parse failures in the margin, gap and copies fields arrive here. Values written
				// to the printer before the failing field stay applied.
				JOptionPane.showMessageDialog(frame,
						"Margins, gaps and no. of copies must be numbers.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
			}
		} else if (ae.getSource() == cancelButton) {
			// Puts the controls back to the printer's values, so edits that were never accepted
			// disappear.
			setPreviousProperties();
			dispose();
		}
	}

	/**
	 * Selects the text of the text field that gains focus
	 * 
	 * @param fe
	 *            event that occurs
	 */
	public void focusGained(FocusEvent fe) {
		// The cast holds because only the JTextFields created in the constructor register this
		// listener.
		JTextField jt = (JTextField) fe.getSource();

		if (jt.getText() != null && !jt.getText().equals("")) {
			// Select-all happens only when there is text to select.
			jt.select(0, jt.getText().length());
		}
	}

	/**
	 * Event handler for different text fields in dialog
	 * 
	 * @param fe
	 *            event that occurs
	 */
	public void focusLost(FocusEvent fe) {
		if (fe.getSource() == leftMarginTextField
				|| fe.getSource() == rightMarginTextField
				|| fe.getSource() == topMarginTextField
				|| fe.getSource() == bottomMarginTextField) {

		} else if (fe.getSource() == gapBelowHeaderTextField
				|| fe.getSource() == gapAboveFooterTextField) {

		}
	}

	/**
	 * Event handler for check box that signify if a 'line' should be printed or
	 * not
	 * 
	 * @param ie
	 *            event that occurs
	 */
	public void itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == showLineBelowHeaderCheckBox) {
		}
		if (ie.getSource() == showLineAboveFooterCheckBox) {
		}
	}

	/**
	 * Sets printer's property. This function assignes values to different
	 * variables of the Printer class depending on values set in the dialog box.
	 * 
	 * @return boolean true, if values are valid and set and false otherwise.
	 */
	private boolean setPrinterProperties() {
		// set the left margin
		double margin = new Double(leftMarginTextField.getText()).doubleValue();
		// Empty or non-numeric text makes the Double constructor above throw
		// NumberFormatException, which propagates to actionPerformed. Zero passes; only negatives
		// stop here.
		if (margin < 0) {
			JOptionPane.showMessageDialog(frame,
					"Left margin must be greater than or equal to zero.",
					"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {

			try {
				// Any exception from the printer's own setter is reported as an invalid value, and
				// nothing after this step is applied.
				printer.setLeftMargin(margin);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Invalid left margin.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set the right margin
		margin = new Double(rightMarginTextField.getText()).doubleValue();
		if (margin < 0) {
			JOptionPane.showMessageDialog(frame,
					"Right margin must be greater than or equal to zero.",
					"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setRightMargin(margin);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Invalid right margin.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set the top margin
		margin = new Double(topMarginTextField.getText()).doubleValue();
		if (margin < 0) {
			JOptionPane.showMessageDialog(frame,
					"Top margin must be greater than or equal to zero.",
					"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setTopMargin(margin);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Invalid top margin.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set the bottom margin
		margin = new Double(bottomMarginTextField.getText()).doubleValue();
		if (margin < 0) {
			JOptionPane.showMessageDialog(frame,
					"Bottom margin must be greater than or equal to zero.",
					"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setBottomMargin(margin);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Invalid bottom margin.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set the headers
		printer.setLeftHeader(leftHeaderComboBox.getSelectedItem().toString());
		// Header and footer texts go to the printer without checks, placeholder tokens included,
		// and stay applied even if a later gap or copies check fails.
		printer.setCenterHeader(centerHeaderComboBox.getSelectedItem().toString());
		printer.setRightHeader(rightHeaderComboBox.getSelectedItem().toString());

		// set the footers
		printer.setLeftFooter(leftFooterComboBox.getSelectedItem().toString());
		printer
				.setCenterFooter(centerFooterComboBox.getSelectedItem()
						.toString());
		printer.setRightFooter(rightFooterComboBox.getSelectedItem().toString());
		// set gap below header
		double gapBelowHeader = new Double(gapBelowHeaderTextField.getText())
				.doubleValue();
		// Gaps follow the same rule as margins: zero allowed, negatives rejected, and parse errors
		// left to the caller's catch.
		if (gapBelowHeader < 0) {
			JOptionPane
					.showMessageDialog(frame,
							"Gap below header must be greater than or equal to zero.",
							"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setGapBelowHeader(gapBelowHeader);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame,
						"Invalid gap below header.", "Error",
						JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set gap above footer
		double gapAboveFooter = new Double(gapAboveFooterTextField.getText())
				.doubleValue();
		if (gapAboveFooter < 0) {
			JOptionPane
					.showMessageDialog(frame,
							"Gap above footer must be greater than or equal to zero.",
							"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setGapAboveFooter(gapAboveFooter);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame,
						"Invalid gap above footer.", "Error",
						JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// set the page orientation
		if (portraitRadioButton.isSelected()) {
			// The button group allows at most one of these two to be selected, so at most one
			// setter runs; if neither is selected the printer keeps its orientation.
			printer.setPageOrientation(Printer.PORTRAIT);
		}
		if (landscapeRadioButton.isSelected()) {
			printer.setPageOrientation(Printer.LANDSCAPE);
		}

		// set the no of copies
		int noOfCopies = new Integer(noOfCopiesTextField.getText()).intValue();
		// Integer parsing rejects text such as "1.5" before this check; 0 and negative counts are
		// stopped here.
		if (noOfCopies < 1) {
			JOptionPane.showMessageDialog(frame,
					"No. of copies must be greater than or equal to one.",
					"Error", JOptionPane.INFORMATION_MESSAGE);
			return false;
		} else {
			try {
				printer.setNoOfCopies(noOfCopies);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame,
						"Invalid no. of copies.", "Error",
						JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// The check box states are copied as they are; no check can fail at this step.
		printer
				.setShowLineBelowHeader(showLineBelowHeaderCheckBox
						.isSelected());
		printer
				.setShowLineAboveFooter(showLineAboveFooterCheckBox
						.isSelected());

		// Set the paper size
		printer.setPaperType(paperSizeComboBox.getSelectedIndex());
		// The paper type is written first, as the selected index; only the Custom entry also sends
		// explicit dimensions.
		if (paperSizeComboBox.getSelectedItem().toString().equals("Custom")) {
			// This catch covers Exception, so unparsable width or height text shows "Invalid paper
			// size" here rather than the numbers message in actionPerformed.
			try {
				printer.setPaperSize(new Double(paperSizeWidthTextField.getText())
						.doubleValue(), new Double(paperSizeHeightTextField
						.getText()).doubleValue());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Invalid paper size.",
						"Error", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		// Reached only when every step above succeeded.
		return true;
	}

	/**
	 * Sets previous properties, if any to different elements of the dilog box.
	 */
	protected void setPreviousProperties() {
		// Numbers are turned into text by string concatenation, so a margin of 1 shows as "1.0".
		leftMarginTextField.setText("" + printer.getLeftMargin());
		rightMarginTextField.setText("" + printer.getRightMargin());
		topMarginTextField.setText("" + printer.getTopMargin());
		bottomMarginTextField.setText("" + printer.getBottomMargin());

		// These calls go through the createComboBox override, which updates oldStringOfComboBox,
		// and they fire actionPerformed for each box.
		leftHeaderComboBox.setSelectedItem("" + printer.getLeftHeader());
		centerHeaderComboBox.setSelectedItem("" + printer.getCenterHeader());
		rightHeaderComboBox.setSelectedItem("" + printer.getRightHeader());

		leftFooterComboBox.setSelectedItem("" + printer.getLeftFooter());
		centerFooterComboBox.setSelectedItem("" + printer.getCenterFooter());
		rightFooterComboBox.setSelectedItem("" + printer.getRightFooter());

		gapBelowHeaderTextField.setText("" + printer.getGapBelowHeader());
		gapAboveFooterTextField.setText("" + printer.getGapAboveFooter());

		// Orientation values other than these two constants leave the radio buttons as they are.
		if (printer.getPageOrientation() == Printer.PORTRAIT) {
			portraitRadioButton.setSelected(true);
		} else if (printer.getPageOrientation() == Printer.LANDSCAPE) {
			landscapeRadioButton.setSelected(true);
		}

		// Copies are shown as a plain integer, which setPrinterProperties later parses back with
		// Integer.
		noOfCopiesTextField.setText("" + printer.getNoOfCopies());

		// Both line check boxes take the printer's flags directly, overriding the true they were
		// built with.
		showLineBelowHeaderCheckBox.setSelected(printer
				.isShowLineBelowHeader());
		showLineAboveFooterCheckBox.setSelected(printer
				.isShowLineAboveFooter());

		// The index must lie between 0 and 14 (Printer.CUSTOM_TYPE), matching the item list, or
		// JComboBox throws IllegalArgumentException. The selection change also fires
		// actionPerformed, which enables or disables the width and height fields before the check
		// below.
		paperSizeComboBox.setSelectedIndex(printer.getPaperType());
		// A custom size shows the stored dimensions; any other type clears the width and height
		// fields, which are disabled in that case.
		if (paperSizeComboBox.getSelectedItem().toString().equals("Custom")) {
			paperSizeWidthTextField.setText("" + printer.getPaperWidth());
			paperSizeHeightTextField.setText("" + printer.getPaperHeight());
		} else {
			paperSizeWidthTextField.setText("");
			paperSizeHeightTextField.setText("");
		}
	}
}
