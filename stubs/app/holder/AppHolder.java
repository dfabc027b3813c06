// Stand-in for an ads SDK singleton (R8-renamed app.holder.AppHolder) holding the intent launcher.
package app.holder;

import app.share.IntentLauncher;

public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public final IntentLauncher intentLauncher = new IntentLauncher();
}
