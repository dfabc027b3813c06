// Stand-in for Google Mobile Ads' VideoOptions (obfuscated w1_2), held by the native-ad options.
package com.google.android.gms.internal.ads;

public final class w1_2 {
}
