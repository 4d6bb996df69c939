/*
 * Gives bean tools an editor for the Printer paper-type integer property. Three static arrays run
 * in parallel: nValues holds each Printer paper-type constant, strInit its initialization name and
 * strDisplay the text shown for it. The constructor hands all three to IntegerEditor and then sets
 * the prefix that goes before an initialization name.
 */
package com.cydevia.util.printer;

import com.cydevia.editors.IntegerEditor;
import com.cydevia.editors.IntegerEditorInvalidArraysException;

public class PaperTypeEditor extends IntegerEditor
{
    static String[]	strInit = null;
    static String[]	strDisplay = null;
    static int[] 	nValues = null;

    static{
        // Index i must describe the same paper type in nValues, strInit and strDisplay, so any
        // paper type added, removed or reordered has to change all three arrays the same way.
        if(nValues == null){
            nValues = new int[]{Printer.LETTER_TYPE, Printer.LEGAL_TYPE,
                                Printer.EXECUTIVE_TYPE, Printer.A4_TYPE,
                                Printer.A5_TYPE, Printer.B5_TYPE,
                                Printer.N010_ENVELOP_TYPE, Printer.A2_ENVELOP_TYPE,
                                Printer.DL_ENVELOP_TYPE, Printer.C6_ENVELOP_TYPE,
                                Printer.INDEX_CARD_4x6_TYPE, Printer.INDEX_CARD_5x8_TYPE,
                                Printer.A6_CARD_TYPE, Printer.HAGAKI_CARD_TYPE,
                                Printer.CUSTOM_TYPE};
        }
        if(strInit == null){
            // Each entry is the name of the matching Printer constant. With the prefix set in the
            // constructor, the entry A4_TYPE spells com.cydevia.util.printer.Printer.A4_TYPE.
            strInit = new String[]{"LETTER_TYPE", "LEGAL_TYPE",
                                    "EXECUTIVE_TYPE", "A4_TYPE",
                                    "A5_TYPE", "B5_TYPE",
                                    "N010_ENVELOP_TYPE", "A2_ENVELOP_TYPE",
                                    "DL_ENVELOP_TYPE", "C6_ENVELOP_TYPE",
                                    "INDEX_CARD_4x6_TYPE", "INDEX_CARD_5x8_TYPE",
                                    "A6_CARD_TYPE", "HAGAKI_CARD_TYPE",
                                    "CUSTOM_TYPE"};
        }
        if(strDisplay == null){
            // The display texts match strInit entry for entry, so the editor shows the raw
            // constant names.
            strDisplay = new String[]{"LETTER_TYPE", "LEGAL_TYPE",
                                    "EXECUTIVE_TYPE", "A4_TYPE",
                                    "A5_TYPE", "B5_TYPE",
                                    "N010_ENVELOP_TYPE", "A2_ENVELOP_TYPE",
                                    "DL_ENVELOP_TYPE", "C6_ENVELOP_TYPE",
                                    "INDEX_CARD_4x6_TYPE", "INDEX_CARD_5x8_TYPE",
                                    "A6_CARD_TYPE", "HAGAKI_CARD_TYPE",
                                    "CUSTOM_TYPE"};
        }
    }

    public PaperTypeEditor() throws IntegerEditorInvalidArraysException
    {
        // The arrays go to the superclass first, and that call can throw
        // IntegerEditorInvalidArraysException. The prefix below can only be set after super
        // returns.
        super(strInit, strDisplay, nValues);
        strJavaInitializationStringPrefix = Printer.class.getName() + ".";
    }


}
