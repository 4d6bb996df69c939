/*
 * Shows a modal print preview of a Printer's pages, one page at a time, with page navigation and
 * zoom. The constructor builds a toolbar, a status label and a scroll pane around a panel, then
 * calls show(). show() resets the zoom to 100 and draws page 0. Because the dialog is modal, the
 * call blocks until the dialog is closed. actionPerformed sends toolbar events to setPage and
 * adjustZoom, which share currentPageIndex and currentZoomSize. setPage draws one page into an
 * image through printer.printPreview and wraps it in a PreviewPage. It then refreshes the button
 * states and the status text.
 */
package com.cydevia.util.printer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class Preview extends JDialog implements ActionListener
{
	/** Create a Print preview.
	 * @param frm Create with a parent Container
	 * @param p Uses a Printer object to persist all the values
	 * @see Printer
	 */
	public Preview(Frame frm, Printer p)
	{
		// The modal flag makes the show() call at the end of this constructor block until the
		// dialog is disposed.
		super(frm, "Print Preview", true /*it's modal always*/);
		this.setResizable(true);
		this.currentPageIndex=0;	// by default show first page of document
		// This 50 never reaches the screen: show() sets the zoom to 100 before the first page is
		// drawn.
		this.currentZoomSize = 50;
		this.frame = frm;
		this.printer = p;
		// This later call overrides the setResizable(true) above, so the dialog keeps the size set
		// in show().
		this.setResizable(false);
		this.previewContainerPanel = new JPanel();
		this.previewContainerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		this.toolBar = new JToolBar();
		this.toolBar.setFloatable(false);
		this.toolBar.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 5));
		this.getContentPane().add(this.toolBar, BorderLayout.NORTH);
		// Every toolbar button uses this anonymous override: it keeps the default top and bottom
		// insets and forces the left and right padding to 5 pixels.
		this.printButton = new JButton(" Print ")
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.printButton.setMnemonic('P');
		this.printButton.addActionListener(this);
		this.toolBar.add(printButton);
		this.firstPageButton = new JButton(new ImageIcon(Preview.class.getResource("first.gif")))
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.firstPageButton.addActionListener(this);
		this.toolBar.add(this.firstPageButton);
		this.previousPageButton = new JButton(new ImageIcon(Preview.class.getResource("previous.gif")))
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.previousPageButton.addActionListener(this);
		this.toolBar.add(previousPageButton);
		this.nextPageButton = new JButton(new ImageIcon(Preview.class.getResource("next.gif")))
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.nextPageButton.addActionListener(this);
		this.toolBar.add(nextPageButton);
		this.lastPageButton = new JButton(new ImageIcon(Preview.class.getResource("last.gif")))
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.lastPageButton.addActionListener(this);
		this.toolBar.add(lastPageButton);
		this.scrollToButton = new JButton(" Scroll To ")
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.scrollToButton.setMnemonic('S');
		this.scrollToButton.addActionListener(this);
		this.toolBar.add(scrollToButton);
		// The field is fixed at 35 pixels wide and as tall as the Scroll To button. Its minimum
		// and maximum sizes return the preferred size, so the toolbar cannot stretch or shrink it.
		this.scrollToTextField = new JTextField("")
			{
				public Dimension getPreferredSize()
				{
					return new Dimension(35, Preview.this.scrollToButton.getPreferredSize().height);
				}
				public Dimension getMinimumSize()
				{
					return this.getPreferredSize();
				}
				public Dimension getMaximumSize()
				{
					return this.getPreferredSize();
				}
			};
		this.scrollToTextField.addActionListener(this);
		this.toolBar.add(scrollToTextField);
		this.zoomInButton = new JButton(" Zoom In ")
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.zoomInButton.setMnemonic('I');
		this.zoomInButton.addActionListener(this);
		this.toolBar.add(zoomInButton);
		this.zoomOutButton = new JButton(" Zoom Out ")
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.zoomOutButton.setMnemonic('O');
		this.zoomOutButton.addActionListener(this);
		this.toolBar.add(zoomOutButton);
		this.closeButton = new JButton(" Close ")
			{
				public Insets getInsets()
				{
					return new Insets(super.getInsets().top, 5, super.getInsets().bottom, 5);
				}
			};
		this.closeButton.setMnemonic('C');
		this.closeButton.addActionListener(this);
		this.toolBar.add(closeButton);
		this.statusLabel = new JLabel("   Status   ", JLabel.CENTER);
		this.statusLabel.setForeground(Color.black);
		this.getContentPane().add(statusLabel, BorderLayout.SOUTH);
		this.previewContainerPanel.setBounds(0, 0, previewContainerPanel.getPreferredSize().width, previewContainerPanel.getPreferredSize().height);
		this.scrollPane = new JScrollPane(previewContainerPanel);
		this.getContentPane().add(scrollPane, BorderLayout.CENTER);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Calling show() here means the whole preview runs inside the constructor, which returns
		// only after the user closes the dialog.
		this.show();
	}

	public void show()
	{
		// Each call starts again at 100% and page 1, whatever was shown last.
		this.currentZoomSize = 100;
		this.zoomInButton.setEnabled(true);
		this.zoomOutButton.setEnabled(true);
		setPage(0);
		// setPage runs first so a PreviewPage exists for adjustZoom to resize and lay out.
		adjustZoom(this.currentZoomSize);
		Dimension dm =  Toolkit.getDefaultToolkit().getScreenSize();
		// Both orientations get 800x600. Any other orientation value leaves the size unchanged.
		if(this.printer.getPageOrientation() == Printer.PORTRAIT){
			this.setSize(800, 600);
		}else if(this.printer.getPageOrientation() == Printer.LANDSCAPE){
			this.setSize(800, 600);
		}
		// Centers the dialog on screen. For example, on a 1920x1080 screen an 800x600 dialog is
		// placed at (560, 240).
		this.setLocation( (dm.width - this.getWidth() ) / 2, (dm.height - this.getHeight() ) / 2);
		super.show();
	}

	public void actionPerformed(ActionEvent e)
	{
		// The source is either a JButton or the scroll-to text field. Casting the text field to
		// JButton throws ClassCastException, which sends it to the catch branch.
		try{
			//Detach the listener while the event is handled
			((JButton)e.getSource()).removeActionListener(this);
		}catch(Exception ex){
			((JTextField)e.getSource()).removeActionListener(this);
		}
		if(e.getSource() == this.printButton){
			printer.print();
		}else if(e.getSource() == this.firstPageButton){
			setPage(0);
		}else if(e.getSource() == this.previousPageButton){
			// setPage(-1) can be reached only if the button is enabled on page 0. setPage leaves
			// the index alone when printPreview reports no such page.
			setPage(currentPageIndex-1);
		}else if(e.getSource() == this.nextPageButton){
			setPage(currentPageIndex+1);
		}else if(e.getSource() == this.lastPageButton){
			setPage(printer.getNoOfPages()-1);
		}else if(e.getSource() == this.scrollToButton){
			// The -1 sentinel makes empty or non-numeric text fail the range check below.
			int numb = -1;
			try{
				numb = Integer.parseInt(this.scrollToTextField.getText());
			}catch(Exception ex){
				numb = -1;
			}
			int pages = printer.getNoOfPages();
			// The user types a 1-based page number. With 5 pages, "3" calls setPage(2), while "0",
			// "6" and "abc" are ignored. Asking for the current page again is skipped.
			if(pages> 0 && numb>= 1 && numb<= pages){
				if(numb-1!=currentPageIndex){
					setPage(numb-1);
				}
			}
		}else if(e.getSource() == this.scrollToTextField){
			// Pressing Enter in the field does the same as clicking Scroll To.
			int numb = -1;
			try{
				numb = Integer.parseInt(this.scrollToTextField.getText());
			}catch(Exception ex){
				numb = -1;
			}
			int pages = printer.getNoOfPages();
			if(pages> 0 && numb>= 1 && numb<= pages){
				if(numb-1!=currentPageIndex){
					setPage(numb-1);
				}
			}
		}else if(e.getSource() == this.zoomInButton){
			// Zoom moves in steps of 25 percent. From the starting 100 it takes four clicks to
			// reach 200 and three to reach 25, where setButtonsEnability disables the matching
			// button.
			this.currentZoomSize = this.currentZoomSize+25;
			adjustZoom(this.currentZoomSize);
			setButtonsEnability();
		}else if(e.getSource() == this.zoomOutButton){
			this.currentZoomSize = this.currentZoomSize-25;
			adjustZoom(this.currentZoomSize);
			setButtonsEnability();
		}else if(e.getSource() == this.closeButton){
			// Disposing ends the modal show(), which lets the constructor return. The listener is
			// still re-added below.
			this.dispose();
		}
		try{
			//Re-register the listener
			((JButton)e.getSource()).addActionListener(this);
		}catch(Exception ex){
			((JTextField)e.getSource()).addActionListener(this);
		}

	}//END method

	private void setPage(int iPage)
	{
		// The panel holds at most one PreviewPage, so the old page is removed before the new one
		// is drawn.
		if(previewContainerPanel.getComponentCount()>0){
			previewContainerPanel.removeAll();
		}
		int pagew = (int)printer.getPageWidth();
		int pageh = (int)printer.getPageHeight();
		// The multiplication comes before the division so integer math keeps precision. A
		// 612-point-wide page at 50% gives 612*50/100 = 306.
		int scaledWidth = pagew * currentZoomSize/100;
		int scaledHeight = pageh * currentZoomSize/100;
		// The image is drawn at full, unscaled page size, and PreviewPage scales it for display. A
		// new TYPE_INT_RGB image starts black, so it is filled white first.
		BufferedImage buff = new BufferedImage(pagew, pageh, BufferedImage.TYPE_INT_RGB);
		Graphics go = buff.getGraphics();
		go.setColor(Color.white);
		go.fillRect(0,0, pagew, pageh);
		// If the printer reports that the page does not exist, the method returns early.
		// currentPageIndex, the buttons and the status text stay as they were.
		if(printer.printPreview(go, printer.getPageFormat(), iPage) != Printable.PAGE_EXISTS){
			//Deallocate Graphics object to free up memory
			go.dispose();
			go = null;
			buff.flush();
			buff = null;
			return;
		}

		try{
			// The index is updated before createPreviewPage runs, so it already points at iPage
			// even if creating the page throws.
			currentPageIndex = iPage;
			PreviewPage pp = printer.createPreviewPage(scaledWidth, scaledHeight, buff, iPage);
			this.previewContainerPanel.add(pp);
			//Deallocate Graphics object to free up memory
			go.dispose();
			go = null;
			buff.flush();
			buff = null;
		}catch(Exception ex){
			ex.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Error occured during preview", "Error", JOptionPane.INFORMATION_MESSAGE);
		}
		if(previewContainerPanel.getComponentCount()>0){
			previewContainerPanel.getComponent(0).setVisible(true);
		}
		setButtonsEnability();
		setStatus();
	}

	/**
	 * Uses the same scaled-size formula as setPage and resizes every child in place. Each child of
	 * the panel must be a PreviewPage, or the cast throws.
	 */
	private void adjustZoom(int percentZoom)
	{
		int scaledWidth = (int)printer.getPageWidth() * percentZoom/100;
		int scaledHeight = (int)printer.getPageHeight() * percentZoom/100;
		for(int x=0;x<previewContainerPanel.getComponentCount();x++){
			((PreviewPage)this.previewContainerPanel.getComponent(x)).setScaledSize(scaledWidth, scaledHeight, percentZoom);
		}
		if(scrollPane!=null){
			// Invalidate followed by validate re-runs the layout, so the scroll pane picks up the
			// new page size.
			scrollPane.invalidate();
			scrollPane.validate();
		}
		if(previewContainerPanel!=null){
			previewContainerPanel.invalidate();
			previewContainerPanel.validate();
		}
	}

	private void setStatus()
	{
		// The index is 0-based, so the text adds 1. Index 2 of 5 pages reads "Page 3 of 5".
		statusLabel.setText("Page " + (this.currentPageIndex + 1) + " of " + printer.getNoOfPages());
	}

	/**
	 * Enables or disables navigation and zoom buttons from the current page, the page count and
	 * the zoom level.
	 */
	private void setButtonsEnability()
	{
		if(currentPageIndex==0){
			firstPageButton.setEnabled(false);
		}else{
			firstPageButton.setEnabled(true);
		}

		// With zero pages, getNoOfPages()-1 is -1, so this check never matches and Last stays
		// enabled. Next and Previous are disabled by the checks that follow.
		if(currentPageIndex==printer.getNoOfPages()-1){
			lastPageButton.setEnabled(false);
		}else{
			lastPageButton.setEnabled(true);
		}

		if(printer.getNoOfPages() > 0 && currentPageIndex<printer.getNoOfPages()-1){
			nextPageButton.setEnabled(true);
		}else{
			nextPageButton.setEnabled(false);
		}

		if(printer.getNoOfPages() > 0 && currentPageIndex>0){
			previousPageButton.setEnabled(true);
		}else{
			previousPageButton.setEnabled(false);
		}
		// The zoom limits use exact equality. This works because zoom starts at 100 and moves in
		// steps of 25, so it lands exactly on 25 and on 200.
		if(currentZoomSize  == 25){
			//Lowest zoom is 25%
			zoomOutButton.setEnabled(false);
		}else{
			zoomOutButton.setEnabled(true);
		}
		if(currentZoomSize == 200){
			zoomInButton.setEnabled(false);
		}else{
			zoomInButton.setEnabled(true);
		}

		// This second block sets the final state: Zoom Out is disabled only at 25, Zoom In only at
		// 200, and both are enabled otherwise.
		if(currentZoomSize == 25){
			zoomInButton.setEnabled(true);
			zoomOutButton.setEnabled(false);
		}else if(currentZoomSize == 200){
			zoomInButton.setEnabled(false);
			zoomOutButton.setEnabled(true);
		}else if(currentZoomSize<200 && currentZoomSize>25){
			zoomInButton.setEnabled(true);
			zoomOutButton.setEnabled(true);
		}else{
			zoomInButton.setEnabled(true);
			zoomOutButton.setEnabled(true);
		}

	}

	private Frame frame;
	private Printer printer;
	private JPanel previewContainerPanel;
	private JScrollPane scrollPane;
	private JButton printButton;
	private JButton firstPageButton;
	private JButton previousPageButton;
	private JButton nextPageButton;
	private JButton lastPageButton;
	private JButton scrollToButton;
	private JTextField scrollToTextField;
	private JButton zoomInButton;
	private JButton zoomOutButton;
	private JButton closeButton;
	private JToolBar toolBar;
	private JLabel statusLabel;
	/**
	 * 0-based index of the page shown, kept in step by setPage.
	 */
	private int currentPageIndex;
	/**
	 * Zoom as a percentage of the full page size, from 25 to 200 through the buttons.
	 */
	private int currentZoomSize;
}//End class
