/*
 * An abstract type whose subclasses each supply their own display method.
 */
package com.alrofen.FileView;

public abstract class DirectoryEntry
{
	public abstract void display(		);
}
