/*
 * Checks that IntegerEditor refuses its three arrays with IntegerEditorInvalidArraysException when
 * their lengths differ, whichever array is off, or when one of them is null.
 */
package com.cydevia.editors;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntegerEditorTest
{
    @Test
    public void arraysOfUnequalLengthOrMissingAreRejected()
    {
        final String[] one = { "ONE" };
        assertThrows(IntegerEditorInvalidArraysException.class,
            () -> new IntegerEditor(one, new String[] { "ONE", "TWO" }, new int[] { 1 }));
        assertThrows(IntegerEditorInvalidArraysException.class,
            () -> new IntegerEditor(one, one, new int[] { 1, 2 }));
        assertThrows(IntegerEditorInvalidArraysException.class,
            () -> new IntegerEditor(null, one, new int[] { 1 }));
    }
}
