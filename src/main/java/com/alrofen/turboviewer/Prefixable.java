/*
 * Declares a single method that maps one string to another.
 */
package com.alrofen.TurboViewer;

interface Prefixable
{
String prefixThis(String s);
}
