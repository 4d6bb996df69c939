package com.cydevia.editors;

import java.beans.PropertyEditorSupport;

/**
 
 <P>
 Property editor for an integer property whose values are chosen
 from a fixed list, each value having a display name and a
 Java initialization string. <BR>
 
 */
public class IntegerEditor
   extends PropertyEditorSupport
{   



    /**
       Java initialization strings of the values, used by
     {@link #getJavaInitializationString()}. If null, the display
     strings are used instead. <BR>
       The order of the elements in the 3 arrays should be parallel. <BR>
       The default is set to null. <BR>
     */
    protected String[]                           strInit;

    /**
       The strings in this list should be display name of 
        each element in the integer list. <BR>
       A call to {@link #getTags} should return the content 
        of this list. <BR>
       The default value is set to null. <BR>  */
    protected String[]                           strDisplay;

    /**
       The content of this field is the list of integers. <BR>
       The default value is set to null. <BR>
     */
    protected int[]                               nValues;

    /** Prefix prepended to the Java initialization string. */
    protected   String                                  strJavaInitializationStringPrefix = "";


public
IntegerEditor ( 
    String[]   initArray, 
    String[]   displayArray, 
       int[]        valueArray ) 
       throws IntegerEditorInvalidArraysException
{
    // All three arrays must be given and of equal length, or all three null; index i in each
    // describes the same value.
    if ( ( valueArray == null &&
               ( initArray != null || displayArray != null ) )

           ||
           ( valueArray != null &&
               ( initArray == null || displayArray == null ) )

           ||
           ( valueArray != null &&
               ( valueArray.length != initArray.length
           ||
            valueArray.length != displayArray.length ) ) )
    {
        throw new IntegerEditorInvalidArraysException();
    }

        strInit   = initArray;
        strDisplay           = displayArray;
        nValues           = valueArray;
}


public
IntegerEditor ( )
{
        strInit   = null;
        strDisplay           = null;
        nValues           = null;
}

public String 
getJavaInitializationString()
{
        int[]   nValues = getValueArray();

        // A subclass may supply the arrays through the getters; a null return falls back to the
        // fields.
        if ( nValues == null ) nValues = this.nValues;

        String[]  strInitList = getInitArray();

        if ( strInitList == null ) strInitList = getDisplayArray();

        Integer   nVal       = getIntValue ();
        String    strValue   = "";

        // A value that is not in the list yields only the prefix; a value that is not an Integer
        // yields the first init string.
        if ( nVal != null )
        {
                int    n = nVal.intValue();

                for ( int i=0; i < nValues.length; i++ )
                {      
                        if ( n == nValues[ i ] )
                        {
                                strValue = strInitList[ i ];

                                break;
                        }
                }
        }

        else
        {
                strValue = strInitList[ 0 ];
        }

        return strJavaInitializationStringPrefix + strValue;
}

public String[] 
getTags()
{
        String[]   aTag = getDisplayArray();

        if ( aTag == null ) aTag = strDisplay;

        // A copy is returned, so a caller changing the tags cannot change the editor's list.
        aTag = (String[])aTag.clone();

        return  aTag;
}

public void 
setAsText( String strText )
{
        String[]  displayArray = getDisplayArray();

    if ( displayArray == null ) displayArray = strDisplay;

        int    [] nValues = getValueArray();

    if ( nValues == null ) nValues = this.nValues;

        // Matching ignores case and the first equal display name wins; unknown text clears the
        // value to null.
        strText = strText.toLowerCase();
        for ( int i=0; i < displayArray.length; i++ )
        {              
                if ( (displayArray[ i ]).toLowerCase().equals( strText ) )
                {
                        setIntValue ( new Integer( nValues[ i ] ) );
                        return;
                }
        }

        setIntValue ( null );
}

public String 
getAsText()
{
        String[]  displayArray = getDisplayArray();

        if ( displayArray == null ) displayArray = strDisplay;

        int[]           nValues     = getValueArray();
        if ( nValues    == null )  nValues  = this.nValues;

        Integer         nVal     = getIntValue ();

        if ( nVal != null )
        {
                int    n = nVal.intValue();

                for ( int i=0; i < nValues.length; i++ )
                {      
                        if ( n == nValues[ i ] )
                                return   displayArray[ i ];
                }
        }

        // A null, non-Integer or unlisted value is shown as the first display name, so the list
        // must not be empty.
        return   displayArray[ 0 ];
}


protected void
setIntValue( Integer   value )
{
        // Goes through PropertyEditorSupport so property change listeners are notified.
        super.setValue ( value );
}

protected Integer
getIntValue()
{
        Object     obj = this.getValue();

        // Any value that is not an Integer reads as null.
        if ( obj instanceof Integer )
              return (Integer) obj;
        else
           return null;
}


/**
 * Hook for subclasses supplying the lists; returning null falls back to the matching field.
 */
protected String[]
getDisplayArray ( )
{
        return strDisplay;
}


protected int[]
getValueArray()
{
        return nValues;
}

protected String[]
getInitArray()
{
        return strInit;
}

}
