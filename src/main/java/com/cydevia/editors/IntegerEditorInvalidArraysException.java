/*
 * Signals that the value, display and initialization arrays passed to IntegerEditor do not match;
 * its message is fixed.
 */
package com.cydevia.editors;

public class IntegerEditorInvalidArraysException extends Exception {

    public IntegerEditorInvalidArraysException() { }
    
    public String getMessage()
    {
      return "The length of 3 arrays are different.";
    }
    public String toString () {
       return "IntegerEditorInvalidArraysException: " +
           this.getMessage();
    }
}
