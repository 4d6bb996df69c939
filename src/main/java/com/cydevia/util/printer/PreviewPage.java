package com.cydevia.util.printer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel showing one rendered page image, scaled to a given size.
 */
public class PreviewPage extends JPanel
{
	public PreviewPage(int width, int height, Image image, int pageNumber)
	{
	      previewPageWidth = width;
	      previewPageHeight = height;
	    this.defaultImage = image;
	    // Area averaging gives smoother downscaling. The scaled image may finish loading later,
	    // which is why paint passes this component as the image observer so it repaints when
	    // ready.
	    this.scaledImage = defaultImage.getScaledInstance(previewPageWidth, previewPageHeight, Image.SCALE_AREA_AVERAGING);
	    this.pageIndex = pageNumber;
	    this.setBackground(Color.white);
	}

	/**
	 * The size is the scaled page plus the border insets. Minimum and maximum return the same
	 * value, so the layout keeps it exact.
	 */
	public Dimension getPreferredSize()
	{
	  Insets i = getInsets();
	  return new Dimension(previewPageWidth + i.left + i.right,
	    previewPageHeight + i.top + i.bottom);
	}

	public Dimension getMinimumSize() { return getPreferredSize(); }
	public Dimension getMaximumSize() { return getPreferredSize(); }

	/** Returns the page number represented by this <code>PreviewPage</code>.
	 *@return Returns page number (starts from zero) represented by this <code>PreviewPage</code>.
	 */
	public int getPageIndex()
	{
		return this.pageIndex;
	}

	public void paint(Graphics g)
	{
	    g.setColor(this.getBackground());
	    g.fillRect(0, 0, this.getWidth(), this.getHeight());
	    // The image is drawn over the white fill. The black outline is drawn last, at w - 1 and h
	    // - 1, so it stays inside the component.
	    g.drawImage(this.scaledImage, 0, 0, this);
	    g.setColor(Color.black);
	    int w = this.getWidth();
	    int h = this.getHeight();
	    g.drawRect(0, 0, w - 1, h - 1);
	}

	/**
	 * @param width Width of the component a the point of return
	 * @param height Height of the component a the point of return
	 */
	protected void setScaledSize(int width, int height, int percentZoom)
	{
		this.previewPageWidth = width;
		this.previewPageHeight = height;
		// Always scaled from the original image rather than the previous scaled one, so repeated
		// zooming does not lose quality.
		this.scaledImage = this.defaultImage.getScaledInstance(this.previewPageWidth, this.previewPageHeight, Image.SCALE_AREA_AVERAGING);
		//Following statements will recalculate and relayout the JComponent and its parent
		this.setPreferredSize(this.getPreferredSize());
		this.revalidate();
		this.repaint();
	}

	int previewPageWidth;
	int previewPageHeight;
    Image defaultImage;
	Image scaledImage;
	int pageIndex;
}
