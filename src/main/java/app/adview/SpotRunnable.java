/*
 * Work posted by SpotListener to the spot's handler, picked by kind. Kind 0 tells the SpotView the
 * ad was shown, and kind 2 records the click time. Kinds 1, 3 and any other only read the view and
 * do nothing. Each kind reaches the AdSpot through listener.owner.
 */
package app.adview;

import storage.SettingsStore;

import app.consent.SpotView;

public final class SpotRunnable implements Runnable
{

	public final SpotListener listener;
	public final int kind;

	public SpotRunnable(final SpotListener listener,final int kind)
	{
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
			case 0:
			{
				final AdSpot adSpot = (AdSpot)this.listener.owner;
				final SpotView view = adSpot.spotView;
				if (view != null)
				{
					view.onAdShown();}
				break;
			}
			case 1:
			{
				final AdSpot adSpot = (AdSpot)this.listener.owner;
				final SpotView view = adSpot.spotView;
				break;
			}
			case 2:
			{
				final AdSpot adSpot = (AdSpot)this.listener.owner;
				final SpotView view = adSpot.spotView;
				// stores the time of the click
				if (view != null)
				{
					final SettingsStore util = new SettingsStore(view.activity.adContext);
					// Wall-clock epoch milliseconds, stored as a decimal string under
					// AD_CLICKED_TIME.
					final String millis = String.valueOf(System.currentTimeMillis());
					util.put(view.context, "AD_CLICKED_TIME", millis);
				}
				break;
			}
			case 3:
			{
				final AdSpot adSpot = (AdSpot)this.listener.owner;
				final SpotView view = adSpot.spotView;
				break;
			}
			default:
			{
				final AdSpot adSpot = (AdSpot)this.listener.owner;
				final SpotView view = adSpot.spotView;
				break;
			}
		}
	}
}
