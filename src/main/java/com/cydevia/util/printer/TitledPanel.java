/*
 * Draws an AWT panel framed by a one-pixel rectangle in the foreground colour, with an optional
 * title set into its top edge at the left, centre or right. getInsets reserves the title's height
 * so child components sit below it. paint draws the children first, then the border, then erases a
 * strip behind the title and draws the text over the line. Every constructor ends in the
 * three-argument one, which turns a null title into an empty one and checks the position.
 */
package com.cydevia.util.printer;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 *	A Panel with a rectangle border and an optional title.
 */
public class TitledPanel extends Panel {

	/**
	 *	Title position.
	 */
	public static final int		TITLE_LEFT = 0;
	public static final int		TITLE_CENTER = 1;
	public static final int		TITLE_RIGHT = 2;



	/**
	 *	Default constructor.
	 */
	public TitledPanel() {
		this(new FlowLayout(FlowLayout.CENTER));
	}

	/**
	 *	Constructor with the specified layout manager.
	 */
	public TitledPanel(LayoutManager layoutManager) {
		this(layoutManager, null, TITLE_LEFT);
	}

	/**
	 *	Constructor with the specified title.
	 */
	public TitledPanel(String title) {
		this(title, TITLE_LEFT);
	}

	/**
	 *	Constructor with the specified title and position.
	 */
	public TitledPanel(String title, int titlePosition) {
		this(null, title, titlePosition);
	}

	/**
	 *	Constructor with the specified layout manager, title and position.
	 */
	public TitledPanel(LayoutManager layoutManager, String title, int titlePosition) {
		super(layoutManager);
		// Must run before getInsets or paint, which call m_sTitle.equals and would fail on a null
		// field.
		setTitle(title);
		setTitlePosition(titlePosition);
	}



	/**
	 *	set the title to display
	 */
	public void setTitle(String title) {
		m_sTitle = title;
		if (m_sTitle == null) m_sTitle = "";
		else m_sTitle = m_sTitle.trim();
	}
	/**
	 *	get the title to display
	 */
	public String getTitle() {
		return m_sTitle;
	}

	/**
	 *	set the title position
	 */
	public void setTitlePosition(int position) {
		// Only 0 to 2 pass, so the switch in paintTitle always matches a case.
		if (position>=TITLE_LEFT && position<=TITLE_RIGHT) m_nTitlePosition = position;
		else throw new IllegalArgumentException("invalid title position");
	}
	/**
	 *	get the title position
	 */
	public int getTitlePosition() {
		return m_nTitlePosition;
	}

	/**
	 *	Overrides Container.getInsets()
	 */
	public Insets getInsets() {
		FontMetrics fm = getFontMetrics(getFont());
		int nLoM = fm.getMaxAscent();
		int nLoD = fm.getMaxDescent();
		int nSizeOfBorder = 1;
		// With no title the top inset is 5+1+0=6; with ascent 12 and descent 3 it is 20, while the
		// other sides stay at 3.
		if (m_sTitle.equals("")) {nLoM = 1; nLoD = 0;}
		return new Insets(
			5+nLoM+nLoD//top
		  , 2+nSizeOfBorder//left
		  , 2+nSizeOfBorder//bottom
		  , 2+nSizeOfBorder//right
		);
	}

	/**
	 *	Overrides Container.paint().
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// prepare.
		Font f = getFont();
		Color cForground = getForeground();

		g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		int nLoM = fm.getMaxAscent();
		int nLoD = fm.getMaxDescent();
		int nLoText = fm.stringWidth(m_sTitle);

		// An empty title passes zero heights, so the border's top edge sits at y=0.
		paintBorder(g, m_sTitle.equals("")? 0 : nLoM, m_sTitle.equals("")? 0 : nLoD, nLoText);
		if (!m_sTitle.equals("")) paintTitle(g, m_sTitle, f, cForground, nLoM, nLoD, nLoText);
	}

	private void paintBorder(Graphics g, int nLoM, int nLoD, int nLoText) {
		int nSizeOfBorder = 1;
		int nLoEachEdge = 1;
		int i = 0;

		Color cForground = getForeground();
		g.setColor(cForground);
		for (;i<nLoEachEdge;i++) {
			// The top edge is lowered by half the text height so it runs through the title; ascent
			// 12 and descent 3 put it at y=7.
			g.drawRect(
				0+i
			  , 0+i+(nLoM+nLoD)/2
			  , getSize().width-nSizeOfBorder
			  , getSize().height-nSizeOfBorder-(nLoM+nLoD)/2
			);
			nSizeOfBorder++;
			nSizeOfBorder++;
		}
	}
	private void paintTitle(Graphics g, String sTitle, Font f, Color c, int nLoM, int nLoD, int nLoText) {
		int nSizeOfBorder = 1;
		g.setFont(f);
		g.setColor(c);
		switch (m_nTitlePosition) {
			case TITLE_LEFT:
				// Clearing to the background removes the border line behind the text; a baseline
				// at the ascent puts the text's top at y=0.
				g.clearRect(nSizeOfBorder+5, 0, nLoText, (nLoM+nLoD));
				g.drawString(sTitle, nSizeOfBorder+5, nLoM);
				break;
			case TITLE_CENTER:
				// For a width of 200 and text 50 wide, the title starts at x=75.
				g.clearRect((getSize().width-nLoText)/2, 0, nLoText, (nLoM+nLoD));
				g.drawString(sTitle, (getSize().width-nLoText)/2, nLoM);
				break;
			case TITLE_RIGHT:
				g.clearRect(getSize().width-nSizeOfBorder-5-nLoText, 0, nLoText, (nLoM+nLoD));
				g.drawString(sTitle, getSize().width-nSizeOfBorder-5-nLoText, nLoM);
				break;
		}
	}



	private String		m_sTitle;
	private int			m_nTitlePosition;

} // end class TitledPanel
