/*
 * Makes a Palette storable through Java serialization by writing its swatch colours and
 * populations, plus one text key per target. Reading rebuilds a Palette from those swatches and
 * re-adds the targets, found again through their keys. Targets are matched by their parameters,
 * not by identity, through a static map filled with the six standard targets and the eight
 * PaletteTargets targets.
 */
package com.mivorio.dev660523.app722873;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SerializablePalette implements Serializable {
    /**
     * Key-to-target lookup used by readObject; two targets with identical parameters share a key,
     * and the one put later replaces the earlier.
     */
    private static final Map<String, android.support.v7.graphics.Target> swatchMap;

    static {
        swatchMap = new HashMap<>();
        swatchMap.put(keyOf(android.support.v7.graphics.Target.VIBRANT), android.support.v7.graphics.Target.VIBRANT);
        swatchMap.put(keyOf(android.support.v7.graphics.Target.LIGHT_VIBRANT), android.support.v7.graphics.Target.LIGHT_VIBRANT);
        swatchMap.put(keyOf(android.support.v7.graphics.Target.DARK_VIBRANT), android.support.v7.graphics.Target.DARK_VIBRANT);
        swatchMap.put(keyOf(android.support.v7.graphics.Target.MUTED), android.support.v7.graphics.Target.MUTED);
        swatchMap.put(keyOf(android.support.v7.graphics.Target.DARK_MUTED), android.support.v7.graphics.Target.DARK_MUTED);
        swatchMap.put(keyOf(android.support.v7.graphics.Target.LIGHT_MUTED), android.support.v7.graphics.Target.LIGHT_MUTED);
        swatchMap.put(keyOf(PaletteTargets.PRIMARY), PaletteTargets.PRIMARY);
        swatchMap.put(keyOf(PaletteTargets.SECONDARY), PaletteTargets.SECONDARY);
        swatchMap.put(keyOf(PaletteTargets.TERTIARY), PaletteTargets.TERTIARY);
        swatchMap.put(keyOf(PaletteTargets.QUATERNARY), PaletteTargets.QUATERNARY);
        swatchMap.put(keyOf(PaletteTargets.QUINARY), PaletteTargets.QUINARY);
        swatchMap.put(keyOf(PaletteTargets.SENARY), PaletteTargets.SENARY);
        swatchMap.put(keyOf(PaletteTargets.SEPTENARY), PaletteTargets.SEPTENARY);
        swatchMap.put(keyOf(PaletteTargets.OCTONARY), PaletteTargets.OCTONARY);
    }

    // Palette is not Serializable: writeObject and readObject store it by its parts.
    transient android.support.v7.graphics.Palette palette;

    public SerializablePalette(android.support.v7.graphics.Palette palette) {
        this.palette = palette;
    }

    /**
     * Joins the exclusive flag and the nine weight, lightness and saturation values with
     * underscores, as in "true_<population weight>_<lightness weight>_...", so equal parameters
     * always give equal keys.
     */
    private static String keyOf(android.support.v7.graphics.Target swatch) {
        StringBuilder key = new StringBuilder();
        key.append(swatch.isExclusive());
        key.append("_").append(swatch.getPopulationWeight());
        key.append("_").append(swatch.getLightnessWeight());
        key.append("_").append(swatch.getMinimumLightness());
        key.append("_").append(swatch.getTargetLightness());
        key.append("_").append(swatch.getMaximumLightness());
        key.append("_").append(swatch.getSaturationWeight());
        key.append("_").append(swatch.getMinimumSaturation());
        key.append("_").append(swatch.getTargetSaturation());
        key.append("_").append(swatch.getMaximumSaturation());
        return key.toString();
    }

    /**
     * Writes each swatch's colour and population, then the key of each target in order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The class has no non-transient fields, so this writes no field data; it is kept to pair
        // with defaultReadObject as serialization expects.
        out.defaultWriteObject();
        // Requires a non-null palette. The swatch count comes first, then rgb and population per
        // swatch, so three swatches give 3 followed by six ints; readObject must read in this same
        // order.
        List<android.support.v7.graphics.Palette.Swatch> swatches = this.palette.getSwatches();
        out.writeInt(swatches.size());
        for (android.support.v7.graphics.Palette.Swatch swatch : swatches) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        List<android.support.v7.graphics.Target> targets = this.palette.getTargets();
        out.writeInt(targets.size());
        for (android.support.v7.graphics.Target target : targets) {
            // Each target goes out as its key text; readObject maps it back through swatchMap.
            out.writeUTF(keyOf(target));
        }
    }

    /**
     * Rebuilds the palette from the stored swatches with the same targets, which pick the same
     * swatches again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int swatchCount = in.readInt();
        List<android.support.v7.graphics.Palette.Swatch> swatches = new ArrayList<>(swatchCount);
        for (int i = 0; i < swatchCount; i++) {
            // Each Swatch is rebuilt from an rgb int and then a population int, matching the write
            // order, since Java evaluates the two reads left to right.
            swatches.add(new android.support.v7.graphics.Palette.Swatch(in.readInt(), in.readInt()));
        }
        android.support.v7.graphics.Palette.Builder builder = new android.support.v7.graphics.Palette.Builder(swatches);
        int targetCount = in.readInt();
        for (int i = 0; i < targetCount; i++) {
            // A key not in swatchMap, such as one from a custom target registered nowhere here, is
            // skipped, so the rebuilt palette lacks that target.
            android.support.v7.graphics.Target target = swatchMap.get(in.readUTF());
            if (target != null) {
                builder.addTarget(target);
            }
        }
        // generate runs target matching again over the stored swatches and restores the transient
        // palette field.
        this.palette = builder.generate();
    }
}
