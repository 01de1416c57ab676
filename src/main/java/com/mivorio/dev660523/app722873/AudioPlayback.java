/*
 * Wraps the enum of playback states, of which only Paused exists.
 */
package com.mivorio.dev660523.app722873;

/**
 * Playback states that the audio service reports to InterstitialHelperBase.AudioServiceReceiver.
 */
final class AudioPlayback {
    enum State {
        Paused
    }
}
