/*
 * Lays out a container as label-and-field pairs on a grid, with every row a fixed 20 pixels tall.
 * Even columns share a single width taken from their components' preferred widths, and odd columns
 * begin right after that width and stretch over the rest. The rows and columns given to the
 * constructor work as in GridLayout, where one of the two is derived from the component count.
 */
package com.cydevia.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;

public class ExtGridLayout extends GridLayout
{
    /**
     * Two columns and as many rows as the components need, with no gaps.
     */
    public 
    ExtGridLayout() 
    { 
      this( 0, 2, 0, 0 ); 
    } 

    public ExtGridLayout(int rows, int cols) 
    { 
      this( rows, cols, 0, 0 ); 
    } 

    public ExtGridLayout(int rows, int cols, int hgap, int vgap) 
    { 
        super( rows, cols, hgap, vgap );
        cw = 0; 
    } 
  
    public void layoutContainer( Container parent )
    {
        Insets insets;
        int ncomponents;
        int nrows;
        int ncols;

        // Insets, count and grid size are read under the AWT tree lock, and an empty container
        // returns before any division by the row or column count.
        synchronized (parent.getTreeLock())
        {
            insets = parent.getInsets();
            ncomponents = parent.getComponentCount();

            nrows = getRows();
            ncols = getColumns();

            if ( ncomponents == 0 )
            {
                return;
            }
        }

            // A positive row count decides and the column count is derived; otherwise the rows
            // follow from the columns, so 5 components in 2 columns give (5+2-1)/2 = 3 rows.
            if ( nrows > 0 )
            {
                ncols = (ncomponents + nrows - 1) / nrows;
            }
            else
            {
                nrows = (ncomponents + ncols - 1) / ncols;
            }

            int w = parent.getSize().width - (insets.left + insets.right);
            int h = parent.getSize().height - (insets.top + insets.bottom);

            int totalWidth = w;

            w = (w - (ncols - 1) * getHgap()) / ncols;
            h = (h - (nrows - 1) * getVgap()) / nrows;

            int h1 = 20;

            // The cw field ends as the widest preferred width in the last even column scanned,
            // never narrower than component 0's; labels of 80 and 120 pixels give cw 120.
            for ( int c = 0; c < ncols; c += 2 )
            {
                int maxW = parent.getComponent(0).getPreferredSize().width;
                for ( int r = 0; r < nrows; r++ )
                {
                    int i = r * ncols + c;

                    if (i < ncomponents) 
                    {
                        cw = parent.getComponent(i).getPreferredSize().width;
                        if ( cw > maxW )
                        {
                            maxW = cw;
                        }
                    }
                }
                cw = maxW;
            }

            for ( int c = 0, x = insets.left; c < ncols; c += 2 )
            {
                for ( int r = 0, y = insets.top; r < nrows; r++, y += h1 + getVgap() )
                {
                    int i = r * ncols + c;
                    if ( i < ncomponents )
                    {
                        parent.getComponent(i).setBounds(x, y, cw, h1);
                    }
                }
            }

            // odd columns start right after the label column and take the remaining width
            for ( int c = 1, x = insets.left + cw; c < ncols; c += 2 )
            {
                for ( int r = 0, y = insets.top; r < nrows; r++, y += h1 + getVgap() )
                {
                    int i = r * ncols + c;
                    if ( i < ncomponents )
                    {
                        // With a 300-pixel inner width and cw 120, each field is 300 - 120 - hgap
                        // pixels wide.
                        parent.getComponent(i).setBounds(x, y, totalWidth - cw - getHgap(), h1);
                    }
                }
            }
}

    int[] cwidth            = new int[1];
    int cw;
}
