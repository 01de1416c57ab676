/*
 * Runs a caller's pending action at the moment the subclass's currentState() selects: before the
 * ad is shown, right after the show request, when it is shown, or when it is shown or fails.
 * runPendingAction clears the action after running it, so it runs at most once per
 * showInterstitial call. Subclasses supply the ad calls and must call onShown or onFailed. A
 * static receiver separately records the last item the audio service reports as paused.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
  boolean enabled = true;

  public static class AudioServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // On a Paused report while audioPending is set, the item extra is stored in lastAudioItem
      // and the flag cleared; other states are ignored.
      if (intent != null && "".equals(intent.getAction())) {
        String action = intent.getStringExtra("");
        AudioPlayback.State status = AudioPlayback.State.valueOf(action);
        switch (status) {
          case Paused:
            if (audioPending) {
              lastAudioItem = intent.getParcelableExtra("");
              audioPending = false;
            }
            break;
          default:
            break;
        }
      }
    }

  }

  static Context appContext;

  /**
   * Last audio item reported by the audio service as paused.
   */
  static AudioItem lastAudioItem;
  static boolean audioPending;
  static InterstitialHelperBase.AudioServiceReceiver audioReceiver;

  private Runnable pendingAction;

  private void runPendingAction() {
    if (pendingAction != null) {
      pendingAction.run();
      pendingAction = null;
    }
  }


  /**
   * This method loads a new ad.
   */
  protected abstract void loadAd();

  /**
   * This method returns false if no ad can be displayed.
   */
  protected abstract boolean isReady();
  
  protected abstract boolean hasAd();

  protected abstract int currentState();

  /**
   * Tries to show an interstitial ad, and returns true if it succeeds and false if no ad is ready.
   */
  public final boolean showInterstitial(Runnable pendingAction) {
    // Replaces any action still pending from an earlier call without running it.
    this.pendingAction = pendingAction;
    if (currentState() == PendingActionTiming.BEFORE_SHOW) {
      runPendingAction();
      AdBannerLoader.onInterstitialFinished();
    }
    boolean result = isReady();
    // When no ad is ready the action still runs here, so the caller's next step is never lost; if
    // BEFORE_SHOW already ran it, this is a no-op.
    if (!result || currentState() == PendingActionTiming.AFTER_SHOW_REQUEST) {
      runPendingAction();
      AdBannerLoader.onInterstitialFinished();
    }
    return result;
  }

  protected final void onShown() {
    if (currentState() == PendingActionTiming.ON_SHOWN
        || currentState() == PendingActionTiming.ON_SHOWN_OR_FAILED) {
      runPendingAction();
    }
    // AdBannerLoader is notified on every shown ad, even when the timing leaves the action
    // pending.
    AdBannerLoader.onInterstitialFinished();
  }
  
  protected final void onFailed() {
    // Runs the action only for ON_SHOWN_OR_FAILED, so an ON_SHOWN action stays pending after a
    // failure.
    if (currentState() == PendingActionTiming.ON_SHOWN_OR_FAILED) {
      runPendingAction();
    }
    AdBannerLoader.onInterstitialFinished();
  }

  protected abstract boolean canShowFor(Activity activity);

  protected void onClosed() {
  }
}
