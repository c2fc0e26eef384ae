/*
 * Resets the engine's loaded and vectorized scenes separately.
 */
package com.alrofen.TurboViewer;

interface SceneClearer
{
void	resetLoadedScene();
void	resetVectorizedScene();
}
