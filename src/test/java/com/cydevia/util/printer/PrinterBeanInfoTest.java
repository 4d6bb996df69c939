/*
 * Loads Printer's bean info through the Introspector and checks its display name and its 24
 * property descriptors, all bound. It also checks the PaperTypeEditor attached to PaperType, whose
 * tags name the paper type constants in order, ending with CUSTOM_TYPE.
 */
package com.cydevia.util.printer;

import static org.junit.Assert.*;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import org.junit.Test;

public class PrinterBeanInfoTest
{
    @Test
    public void beanInfoGivesTheBoundPropertiesAndThePaperTypeEditor() throws Exception
    {
        BeanInfo info = Introspector.getBeanInfo(Printer.class);
        assertEquals("Printer", info.getBeanDescriptor().getDisplayName());
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        assertEquals(24, properties.length);
        PropertyEditor editor = null;
        for (int i = 0; i < properties.length; i++) {
            assertTrue(properties[i].isBound());
            if (properties[i].getName().equals("PaperType")) {
                editor = properties[i].createPropertyEditor(new Printer());
            }
        }
        assertTrue(editor instanceof PaperTypeEditor);
        assertArrayEquals(new String[] { "LETTER_TYPE", "LEGAL_TYPE", "EXECUTIVE_TYPE", "A4_TYPE",
            "A5_TYPE", "B5_TYPE", "N010_ENVELOP_TYPE", "A2_ENVELOP_TYPE", "DL_ENVELOP_TYPE",
            "C6_ENVELOP_TYPE", "INDEX_CARD_4x6_TYPE", "INDEX_CARD_5x8_TYPE", "A6_CARD_TYPE",
            "HAGAKI_CARD_TYPE", "CUSTOM_TYPE" }, editor.getTags());
    }

    @Test
    public void paperTypeEditorTurnsTextIntoPaperTypesAndBack() throws Exception
    {
        PaperTypeEditor editor = new PaperTypeEditor();
        // Text is matched without regard to case and becomes the Integer constant; the Java
        // initialization string names the constant in full.
        editor.setAsText("a4_type");
        assertEquals(new Integer(Printer.A4_TYPE), editor.getValue());
        assertEquals("A4_TYPE", editor.getAsText());
        assertEquals("com.cydevia.util.printer.Printer.A4_TYPE", editor.getJavaInitializationString());

        // An unknown name leaves no value, and getAsText then falls back to LETTER_TYPE, the first
        // tag.
        editor.setAsText("A3_TYPE");
        assertNull(editor.getValue());
        assertEquals("LETTER_TYPE", editor.getAsText());
    }
}
