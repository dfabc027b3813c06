/*
 * Holds a request key and an integer mode fixed at construction, plus a mutable params map that
 * only the three-argument constructor fills.
 */
package app.worker;

import java.util.HashMap;

public final class KeyedRequest
{
    public final String key;
    public HashMap params;
    public final int mode;

    public KeyedRequest(String key, int mode)
    {
        this.key = key;
        this.mode = mode;
    }

    public KeyedRequest(String key, HashMap params, int mode)
    {
        this.key = key;
        this.params = params;
        this.mode = mode;
    }
}
