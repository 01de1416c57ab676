package com.mivorio.dev660523.app722873;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class SerializablePalette implements Serializable {
    /**
     * Maps each keyOf string back to its instance: six library constants and eight PaletteTargets
     * values. A later entry with an equal key replaces an earlier one.
     */
    private static final Map<String, android.support.v7.d.c> swatchMap;

    static {
        swatchMap = new HashMap<>();
        swatchMap.put(keyOf(android.support.v7.d.c.b), android.support.v7.d.c.b);
        swatchMap.put(keyOf(android.support.v7.d.c.a), android.support.v7.d.c.a);
        swatchMap.put(keyOf(android.support.v7.d.c.c), android.support.v7.d.c.c);
        swatchMap.put(keyOf(android.support.v7.d.c.e), android.support.v7.d.c.e);
        swatchMap.put(keyOf(android.support.v7.d.c.f), android.support.v7.d.c.f);
        swatchMap.put(keyOf(android.support.v7.d.c.d), android.support.v7.d.c.d);
        swatchMap.put(keyOf(PaletteTargets.PRIMARY), PaletteTargets.PRIMARY);
        swatchMap.put(keyOf(PaletteTargets.SECONDARY), PaletteTargets.SECONDARY);
        swatchMap.put(keyOf(PaletteTargets.TERTIARY), PaletteTargets.TERTIARY);
        swatchMap.put(keyOf(PaletteTargets.QUATERNARY), PaletteTargets.QUATERNARY);
        swatchMap.put(keyOf(PaletteTargets.QUINARY), PaletteTargets.QUINARY);
        swatchMap.put(keyOf(PaletteTargets.SENARY), PaletteTargets.SENARY);
        swatchMap.put(keyOf(PaletteTargets.SEPTENARY), PaletteTargets.SEPTENARY);
        swatchMap.put(keyOf(PaletteTargets.OCTONARY), PaletteTargets.OCTONARY);
    }

    android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    /**
     * Joins one field and nine array entries with underscores in a fixed order. Instances with
     * equal values share a key, and reordering changes every key.
     */
    private static String keyOf(android.support.v7.d.c swatch) {
        StringBuilder key = new StringBuilder();
        key.append(swatch.j);
        key.append("_").append(swatch.i[2]);
        key.append("_").append(swatch.i[1]);
        key.append("_").append(swatch.h[0]);
        key.append("_").append(swatch.h[1]);
        key.append("_").append(swatch.h[2]);
        key.append("_").append(swatch.i[0]);
        key.append("_").append(swatch.g[0]);
        key.append("_").append(swatch.g[1]);
        key.append("_").append(swatch.g[2]);
        return key.toString();
    }
}
