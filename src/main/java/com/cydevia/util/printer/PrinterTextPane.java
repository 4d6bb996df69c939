/*
 * A JTextPane that reports itself as never focus traversable.
 */
package com.cydevia.util.printer;

import javax.swing.JTextPane;

public class PrinterTextPane extends JTextPane
	 {
	 
		public boolean isFocusTraversable(){
			return false;
		}
	}
