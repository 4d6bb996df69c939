package com.cydevia.util.printer;

import java.util.EventListener;

/** The listener interface for receiving Printer events.
 */
public interface PrinterListener extends EventListener
{
	/**Event occurs for the every page that is printed.
	 * @param evt A PrinterEvent
	 */
	public void printing(PrinterEvent evt);
}
