package com.cydevia.util.printer;

import java.util.EventObject;

/** This event is propagated to PrinterListener(s) just before a page is printed.
 *@see Printer
 */
public class PrinterEvent extends EventObject
{
	/**
	 * pageIndex is zero-based and identifies the page about to be printed.
	 */
	public PrinterEvent(Object source, int pageIndex)
	{
		super(source);
		this.pageIndex = pageIndex;
	}

	/** @return Gets a page index (starts from 0) which is about to be printed.
	 */
	public int getPageIndex()
	{
		return pageIndex;
	}

	int pageIndex;
	
}
