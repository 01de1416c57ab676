/*
 * Receives a generated Palette; PaletteTarget calls it when a load finishes.
 */
package com.mivorio.dev660523.app722873;

public interface PaletteListener {
    void onPalette(android.support.v7.graphics.Palette palette);
}
