// Stand-in for an ads SDK share action owner (R8-renamed app.share.ShareHandler): the context to share from.
package app.share;

import android.content.Context;

public final class ShareHandler {
    public Context context;
}
