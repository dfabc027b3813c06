/*
 * Forwards the o() callback to the a field of the wrapped ol.
 */
package com.google.android.gms.internal.ads;

import events.EventCallback;

public final class ll implements EventCallback
{
  public final ol v;
  
  public ll(ol target)
  {
    v = target;
  }
  
  @Override
  public final void o()
  {
    v.a.o();
  }
}
