/*
 * Builds eight custom palette targets that split lightness into equal eighths. Each aims at the
 * middle of its band with a saturation of 0.5; QUINARY, for example, spans 0.5 to 0.625 and aims
 * at 0.5625.
 */
package com.mivorio.dev660523.app722873;

import android.support.v7.graphics.Target;

/**
 * Eight targets added to the six default ones, from dark to light, each over its own lightness
 * band. SerializablePalette keys them by their values, so each keeps values of its own.
 */
final class PaletteTargets {
    /**
     * Neighbouring bands share their edges, so a swatch at exactly 0.125 lightness fits both
     * PRIMARY and SECONDARY.
     */
    static final Target PRIMARY = create(0.0F, 0.125F);
    static final Target SECONDARY = create(0.125F, 0.25F);
    static final Target TERTIARY = create(0.25F, 0.375F);
    static final Target QUATERNARY = create(0.375F, 0.5F);
    static final Target QUINARY = create(0.5F, 0.625F);
    static final Target SENARY = create(0.625F, 0.75F);
    static final Target SEPTENARY = create(0.75F, 0.875F);
    static final Target OCTONARY = create(0.875F, 1.0F);

    /**
     * Any saturation is accepted; a swatch may serve other targets too.
     */
    private static Target create(float minLightness, float maxLightness) {
        // The target lightness is the band's midpoint: PRIMARY aims at 0.0625 and OCTONARY at
        // 0.9375.
        return new Target.Builder()
                .setMinimumLightness(minLightness)
                .setTargetLightness((minLightness + maxLightness) / 2)
                .setMaximumLightness(maxLightness)
                .setMinimumSaturation(0.0F)
                .setTargetSaturation(0.5F)
                .setMaximumSaturation(1.0F)
                .setExclusive(false)
                .build();
    }
}
