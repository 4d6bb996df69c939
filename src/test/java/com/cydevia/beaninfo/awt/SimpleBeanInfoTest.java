/*
 * Checks the descriptor and icon helpers of SimpleBeanInfo through an anonymous subclass whose
 * only override is a bean descriptor for Component under a chosen name. One test works on arrays
 * of property descriptors, one asks for descriptors built from Component's own methods, and one
 * checks which image each name's bean info returns for each of the four icon kinds.
 */
package com.cydevia.beaninfo.awt;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

import org.junit.Test;

public class SimpleBeanInfoTest
{
    /** Bean info of Component under the given name, whose icons lie beside this test. */
    private static SimpleBeanInfo info(final String name)
    {
        return new SimpleBeanInfo() {
            public BeanDescriptor getBeanDescriptor() {
                BeanDescriptor descriptor = new BeanDescriptor(Component.class);
                descriptor.setName(name);
                return descriptor;
            }
        };
    }

    @Test
    public void descriptorsAreAddedFoundAndRemoved() throws Exception
    {
        SimpleBeanInfo info = info("Plain");
        PropertyDescriptor name = new PropertyDescriptor("name", Component.class);
        PropertyDescriptor font = new PropertyDescriptor("font", Component.class);

        // Nulls in either array are dropped, so the two inputs plus a null give exactly name then
        // font.
        PropertyDescriptor[] both = info.add(new PropertyDescriptor[] { name, null }, new PropertyDescriptor[] { font });
        assertArrayEquals(new PropertyDescriptor[] { name, font }, both);
        assertEquals(0, info.add(null, null).length);
        // Lookup and removal match names without regard to case, so "FONT" and "Font" both find
        // the descriptor named "font".
        assertSame(font, info.getPropertyDescriptor(both, "FONT"));
        assertNull(info.getPropertyDescriptor(both, "size"));
        assertArrayEquals(new PropertyDescriptor[] { name }, info.removePropertyDescriptor(both, "Font"));
    }

    @Test
    public void descriptorsAreMadeForTheBeanClass()
    {
        SimpleBeanInfo info = info("Plain");
        // Property names are passed capitalised; the read-only descriptor gets Component's
        // getWidth and no setter, and is marked bound.
        PropertyDescriptor width = info.getReadOnlyPropertyDescriptor("Width");
        assertEquals("getWidth", width.getReadMethod().getName());
        assertNull(width.getWriteMethod());
        assertTrue(width.isBound());
        PropertyDescriptor enabled = info.getWriteOnlyPropertyDescriptor("Enabled");
        assertNull(enabled.getReadMethod());
        assertEquals("setEnabled", enabled.getWriteMethod().getName());
        assertTrue(enabled.isBound());
        // A name with no accessors on Component fails with a RuntimeException rather than
        // returning null.
        assertThrows(RuntimeException.class, () -> info.getPropertyDescriptor("Nothing"));
    }

    @Test
    public void missingIconsFallBackToTheOthers()
    {
        SimpleBeanInfo plain = info("Plain");
        assertNull(plain.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertNull(plain.getIcon(BeanInfo.ICON_MONO_32x32));

        // Shared and Mono must each return one and the same image for all four kinds, so a kind
        // with no icon of its own falls back to one that exists.
        int[] kinds = { BeanInfo.ICON_COLOR_16x16, BeanInfo.ICON_COLOR_32x32, BeanInfo.ICON_MONO_16x16, BeanInfo.ICON_MONO_32x32 };
        SimpleBeanInfo shared = info("Shared");
        SimpleBeanInfo mono = info("Mono");
        Image sharedIcon = shared.getIcon(BeanInfo.ICON_COLOR_16x16);
        Image monoIcon = mono.getIcon(BeanInfo.ICON_MONO_16x16);
        assertNotNull(sharedIcon);
        assertNotNull(monoIcon);
        for (int i = 0; i < kinds.length; i++) {
            assertSame(sharedIcon, shared.getIcon(kinds[i]));
            assertSame(monoIcon, mono.getIcon(kinds[i]));
        }
    }
}
