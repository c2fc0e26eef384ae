/*
 * Callbacks that mark the start and end of vectorizing work.
 */
package com.alrofen.TurboViewer;

interface VectorizeState
{
void	startVectorizing();
void	stopVectorizing();
}
