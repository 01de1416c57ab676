/*
 * Holds the enum of banner positions that AdBannerLoader accepts.
 */
package com.mivorio.dev660523.app722873;

/**
 * The places on a screen where a banner can go.
 */
final class AdSettings {
    enum BannerSlot {
        CONTENT
    }
}
