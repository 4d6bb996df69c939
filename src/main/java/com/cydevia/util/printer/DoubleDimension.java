/*
 * Holds a width and a height as doubles, read back through the two getters.
 */
package com.cydevia.util.printer;

class DoubleDimension
{
	double width = 0;
	double height = 0;

	public DoubleDimension(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return this.width;
	}

	public double getHeight()
	{
		return this.height;
	}


}
