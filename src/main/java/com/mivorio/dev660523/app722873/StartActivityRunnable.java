/*
 * Starts the given Intent from the given Context when run, so an activity launch can be posted or
 * deferred; the context is held until then.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {

    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.context.startActivity(this.intent);
    }
}
