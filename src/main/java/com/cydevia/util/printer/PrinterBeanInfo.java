/*
 * Describes Printer to bean builder tools. getPropertyDescriptors looks up a descriptor for each
 * named Printer property and attaches PaperTypeEditor to PaperType. It then merges these with the
 * superclass descriptors through the inherited add helper and marks every result as bound.
 * getBeanDescriptor names the bean "Printer" and gives it no customizer class.
 */
package com.cydevia.util.printer;

import com.cydevia.beaninfo.awt.SimpleBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

public class PrinterBeanInfo extends SimpleBeanInfo
{
	/**
	 * Holds no state; all the work happens in the overridden getters.
	 */
	public PrinterBeanInfo(){}

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Descriptors from the superclass are merged with the ones listed below before being
        // returned.
        PropertyDescriptor[] pdSuper = super.getPropertyDescriptors();

        PropertyDescriptor licenseKey = null;
        PropertyDescriptor printJobName = null;
        PropertyDescriptor paperType = null;
        PropertyDescriptor leftHeader = null;
        PropertyDescriptor centerHeader = null;
        PropertyDescriptor rightHeader = null;
        PropertyDescriptor leftFooter = null;
        PropertyDescriptor centerFooter = null;
        PropertyDescriptor rightFooter = null;
        PropertyDescriptor leftMargin = null;
        PropertyDescriptor rightMargin = null;
        PropertyDescriptor topMargin = null;
        PropertyDescriptor bottomMargin = null;
        PropertyDescriptor pageOrientation = null;
        PropertyDescriptor noOfCopies = null;
        PropertyDescriptor gapAboveFooter = null;
        PropertyDescriptor gapBelowHeader = null;
        PropertyDescriptor showLineBelowHeader = null;
        PropertyDescriptor showLineAboveFooter = null;
        PropertyDescriptor showPrintDialog = null;
        PropertyDescriptor scaleComponentToSinglePage = null;
        PropertyDescriptor port = null;
        PropertyDescriptor printBookIndividually = null;
        PropertyDescriptor bookSize = null;


        // Each string must name a Printer property as the inherited getPropertyDescriptor helper
        // expects it.
        licenseKey = getPropertyDescriptor("LicenseKey");
        printJobName = getPropertyDescriptor("PrintJobName");
        paperType = getPropertyDescriptor("PaperType");
        // paperType is used right away, so a null result for "PaperType" would throw
        // NullPointerException here. The editor lets tools offer the named paper types instead of
        // raw integers.
        paperType.setPropertyEditorClass(PaperTypeEditor.class);
        leftHeader = getPropertyDescriptor("LeftHeader");
        centerHeader = getPropertyDescriptor("CenterHeader");
        rightHeader = getPropertyDescriptor("RightHeader");
        leftFooter = getPropertyDescriptor("LeftFooter");
        centerFooter = getPropertyDescriptor("CenterFooter");
        rightFooter = getPropertyDescriptor("RightFooter");
        leftMargin = getPropertyDescriptor("LeftMargin");
        rightMargin = getPropertyDescriptor("RightMargin");
        topMargin = getPropertyDescriptor("TopMargin");
        bottomMargin = getPropertyDescriptor("BottomMargin");
        pageOrientation = getPropertyDescriptor("PageOrientation");
        noOfCopies = getPropertyDescriptor("NoOfCopies");
        gapAboveFooter = getPropertyDescriptor("GapAboveFooter");
        gapBelowHeader = getPropertyDescriptor("GapBelowHeader");
        showLineBelowHeader = getPropertyDescriptor("ShowLineBelowHeader");
        showLineAboveFooter = getPropertyDescriptor("ShowLineAboveFooter");
        showPrintDialog = getPropertyDescriptor("ShowPrintDialog");
        scaleComponentToSinglePage = getPropertyDescriptor("ScaleComponentToSinglePage");
        port = getPropertyDescriptor("Port");
        printBookIndividually = getPropertyDescriptor("PrintBookIndividually");
        bookSize = getPropertyDescriptor("BookSize");

        // Every descriptor looked up above must also appear in this array. Adding a property takes
        // both a lookup and an entry here.
        PropertyDescriptor[] pdOwn = { licenseKey, printJobName,
                                        paperType, leftHeader, centerHeader, rightHeader,
                                        leftFooter, centerFooter, rightFooter,
                                        leftMargin, rightMargin,
                                        topMargin, bottomMargin,
                                        pageOrientation,
                                        noOfCopies,
                                        gapAboveFooter, gapBelowHeader,
                                        showLineBelowHeader, showLineAboveFooter,
                                        showPrintDialog,
                                        scaleComponentToSinglePage,
                                        port,
                                        printBookIndividually,
                                        bookSize
                                     };

        // Combines the inherited descriptors with the ones listed here into the single array that
        // is returned.
        PropertyDescriptor[] pd = this.add(pdSuper, pdOwn);
        for(int x = 0; x < pd.length; x++)
        {
            // Marks every descriptor as bound, inherited ones included, which tells bean tools to
            // expect PropertyChangeEvent notifications. A null entry would throw here.
            pd[x].setBound(true);
        }
        return pd;
    }

	public BeanDescriptor getBeanDescriptor()
 	{
		// Ties the descriptor to Printer.class with no customizer class and sets "Printer" as the
		// name tools display.
		BeanDescriptor bd = new BeanDescriptor(Printer.class );
        bd.setDisplayName("Printer");
 		return bd;
 	}
}
