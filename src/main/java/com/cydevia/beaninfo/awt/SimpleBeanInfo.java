/*
 * Base for bean info classes that loads icon images named after the bean and builds or edits
 * property descriptors for its class. The constructor reads the name from the subclass's
 * getBeanDescriptor, tries four sized icons, and fills missing slots from the others; getIcon then
 * returns them by icon kind. The descriptor helpers reach the bean class through the same
 * getBeanDescriptor, so every subclass must supply it. Name lookups and removals match property
 * names without regard to case.
 */
package com.cydevia.beaninfo.awt;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Common BeanInfo super-class that loads the bean icons named after the
 * bean and offers helpers for building property descriptors.
 */
public
abstract class SimpleBeanInfo extends java.beans.SimpleBeanInfo
{
    
public
SimpleBeanInfo()
{
    // For a descriptor named "Button", the files tried through loadImage are
    // ButtonIconColor16.gif, ButtonIconColor32.gif, ButtonIconMono16.gif and ButtonIconMono32.gif.
    String strClassName = getBeanDescriptor().getName();

    iconColor16 = loadImage(strClassName + "IconColor16.gif");

    iconColor32 = loadImage(strClassName + "IconColor32.gif");

    iconMono16 = loadImage(strClassName + "IconMono16.gif");

    iconMono32 = loadImage(strClassName + "IconMono32.gif");


    Image iconAllSize = null;



// The single shared file, such as ButtonIcon.gif, is tried only when none of the four sized icons
// loaded, and its result, possibly null, goes into all four slots.
if (iconColor16 == null && iconColor32 == null && 
    iconMono16 == null && iconMono32 == null)
{
    iconAllSize = loadImage(strClassName + "Icon.gif");

    iconColor16   = iconAllSize;
    iconColor32   = iconAllSize;
    iconMono16 = iconAllSize;
    iconMono32 = iconAllSize;
}
else
{
    // Gaps are filled in order: colour 16 borrows mono 16, then mono 16 borrows colour 16, and
    // each 32 slot borrows the 16 icon of its own kind only when its own file was missing.
    if (iconColor16 == null) 
    {
        iconColor16 = ((iconMono16 == null) 
                          ? iconAllSize 
                          : iconMono16);
    }

    if (iconMono16  == null) 
         iconMono16 = iconColor16;

    if (iconColor32 == null) 
         iconColor32 =  iconColor16;

    if (iconMono32  == null) 
         iconMono32 =  iconMono16;
}
}

/**
 * Copies the first array and then the second into an array sized by findTotalLen, keeping order
 * and dropping null entries; a null array counts as empty, so add(null, null) gives a zero-length
 * array.
 */
public PropertyDescriptor[] 
add(PropertyDescriptor[] psdArr1, 
     PropertyDescriptor[] psdArr2)
{
        int n = this.findTotalLen(psdArr1, psdArr2);
        PropertyDescriptor[] result = 
            new PropertyDescriptor[ n ];

        int k=0, i;

    if (psdArr1 != null)
        for (i=0; i<psdArr1.length; i++)
        {
            if (psdArr1[i] != null)
                result[k++] = psdArr1[i];
        }

    if (psdArr2 != null)
        for (i=0; i<psdArr2.length; i++)
        {
            if (psdArr2[i] != null)
                result[k++] = psdArr2[i];
        }

        return result;
}

/**
 * Counts only non-null entries, so every slot of the array built by add gets filled.
 */
private  int 
findTotalLen(Object[] objAll1, 
     Object[] objAll2)
{
    int n=0;
    if (objAll1 != null)
        for (int i=0; i< objAll1.length; i++)
        {
          if (objAll1[i] != null) ++n;
        }

    if (objAll2 != null)
        for (int i=0; i<objAll2.length; i++)
        {
          if (objAll2[i] != null)  ++n;
        }

    return n;
}

/**
 * Keys are lower-cased names and the lookup is lower-cased too, so "Width" finds "width"; if two
 * descriptors share a name ignoring case the later one wins, and an unknown name returns null.
 */
public PropertyDescriptor
getPropertyDescriptor(
    PropertyDescriptor[] psdArr, 
    String strName)
{
    Hashtable ht= new Hashtable();
    for (int i=0; i<psdArr.length; i++)
    {
        ht.put(psdArr[i].getName().toLowerCase(),
                          psdArr[i]);
    }

    Object obj = ht.get(strName.toLowerCase());

    return (PropertyDescriptor)obj;
}

public PropertyDescriptor[] 
removePropertyDescriptor(
    PropertyDescriptor[] psdArr, 
    String strProperty)
{
    return removePropertyDescriptors(
                    psdArr, new String[] { strProperty });
}

/**
 * Requested names absent from the array are ignored, and input descriptors whose names match
 * ignoring case collapse to the last one; the result's order comes from the Hashtable, not from
 * the input.
 */
public   PropertyDescriptor[] 
removePropertyDescriptors(
    PropertyDescriptor[] psdArr, 
    String[] strsProperty)
{
    Hashtable   htResult            = new Hashtable();
    for (int i=0; i<psdArr.length; i++)
    {
        htResult.put(psdArr[i].getName().toLowerCase(),
                                         psdArr[i]);
    }

    for (int j = 0; j < strsProperty.length; j++)
    {
        htResult.remove ( strsProperty[j].toLowerCase() );
    }

    Collection clt = htResult.values();

    return (PropertyDescriptor[])clt.toArray( 
        new PropertyDescriptor[0] );
}

/**
 * Introspects the bean class for the property's standard accessors, rethrows an
 * IntrospectionException as a RuntimeException that keeps the cause, and marks the descriptor
 * bound.
 */
protected final PropertyDescriptor
getPropertyDescriptor(
    String strPropertyName)
{
    Class clsBean   = this.getBeanClass();
    PropertyDescriptor psd = null;

    try {
        psd = new PropertyDescriptor(
                    strPropertyName, clsBean);
        }
    catch (IntrospectionException e)
    {
        throw new RuntimeException(
                  "Unable to get PropertyDescriptor for "
                   + strPropertyName 
                   + " in class " 
                   + clsBean.getName(), e);
    }

    psd.setBound(true);

    return psd;
}

/**
 * Same steps as getPropertyDescriptor, but the class must offer indexed accessors for the
 * property.
 */
protected final IndexedPropertyDescriptor
getIndexedPropertyDescriptor(
    String strPropertyName)
{
    Class clsBean   = this.getBeanClass();
    IndexedPropertyDescriptor psd = null;

    try {
        psd = new IndexedPropertyDescriptor(
                      strPropertyName, clsBean);
        }
    catch (IntrospectionException e)
    {
        throw new RuntimeException(
                      "Unable to get IndexedPropertyDescriptor for "
                       + strPropertyName 
                       + " in class " 
                       + clsBean.getName(), e);
    }

    psd.setBound(true);

    return psd;
}

/**
 * The getter name is "get" plus the name exactly as passed, so "Count" uses getCount; no setter is
 * set.
 */
protected final PropertyDescriptor getReadOnlyPropertyDescriptor(String strPropertyName)
{
    Class beanClass = this.getBeanClass();
    PropertyDescriptor pd = null;
    try {
            pd = new PropertyDescriptor(strPropertyName, beanClass,
            "get" + strPropertyName, null);
    }
    catch (IntrospectionException introspectionException)
    {
        throw new RuntimeException("Unable to get ReadOnlyIndexedPropertyDescriptor for "
            + strPropertyName + " in class " + beanClass.getName(), introspectionException);
    }
    pd.setBound(true);
    return pd;
}

/**
 * The setter name is "set" plus the name as passed; no getter is set.
 */
protected final PropertyDescriptor getWriteOnlyPropertyDescriptor(String propertyName)
{
    Class beanClass = this.getBeanClass();
    PropertyDescriptor pd = null;
    try {
        pd = new PropertyDescriptor(propertyName, beanClass,
            null, "set" + propertyName);
    }
    catch (IntrospectionException introspectionException)
    {
        throw new RuntimeException("Unable to get WriteOnlyPropertyDescriptor for " + propertyName + " in class " +
            beanClass.getName(), introspectionException);
    }
    pd.setBound(true);
    return pd;
}

private Class
getBeanClass()
{
    BeanDescriptor beanDescriptor = this.getBeanDescriptor();
    return beanDescriptor.getBeanClass();
}

public abstract BeanDescriptor getBeanDescriptor();

public PropertyDescriptor[] getPropertyDescriptors() {
    return  new PropertyDescriptor[0];
}

/**
 * Return an image object that can be used to characterize the bean.
 *
 * Each bean infomation class is allowed to return four icons
     1.  A 16 x 16 color icon.
     2.  A 32 x 32 color icon.
     3.  A 16 x 16 mono-chrome icon.
     4.  A 32 x 32 mono-chrome icon.
 *
 * The bean info super class provides slots for each of these
 * four icons. Missing sizes fall back to the other loaded icons,
 * or to a single common icon when none of them could be loaded.
 *
 * @param iconType  one of the BeanInfo icon kinds:
 *   ICON_COLOR_16x16, ICON_COLOR_32x32,
 *   ICON_MONO_16x16 or ICON_MONO_32x32
 */
public Image getIcon(int iconType)
{
    // Any other icon kind goes to the inherited method, which returns null.
    if      (iconType == BeanInfo.ICON_COLOR_16x16) return iconColor16;
    else if (iconType == BeanInfo.ICON_COLOR_32x32) return iconColor32;
    else if (iconType == BeanInfo.ICON_MONO_16x16 ) return iconMono16;
    else if (iconType == BeanInfo.ICON_MONO_32x32 ) return iconMono32;
    else return super.getIcon(iconType);
}

    /**
     * Set once by the constructor after the fallback rules; any of them may still be null.
     */
    private Image   iconColor16;
    private Image   iconColor32;
    private Image   iconMono16;
    private Image   iconMono32;

}
