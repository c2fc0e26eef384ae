/*
 * Switches for enabling visual-style and up-button controls, plus showing visual styles.
 */
package com.alrofen.TurboViewer;

interface VSEnabler
{
void	enableVisualStyles(boolean enabled);
void	enableUpButtons(boolean enabled);
void	showVisualStyles();
}
