/*
 * Receives ad events for the AdSpot in owner and forwards them to its handler thread. Show, click,
 * load and dismiss become SpotRunnable kinds 0, 2, 3 and 4, and errors become ErrorNotifier runs.
 * Show is forwarded in any mode but 0, while load and dismiss are forwarded only in mode 1. Every
 * forward except the test toast needs a SpotView. Click and error always clear the spot's loading
 * flag; load clears it only in mode 1.
 */
package app.adview;

import java.util.ArrayList;

public final class SpotListener extends AdCallback
{

	public final int mode;
	public final Object owner;

	public SpotListener(final Object owner,final int mode)
	{
		this.mode = mode;
		this.owner = owner;
	}

	public void onClick()
	{
		final AdSpot spot = (AdSpot)this.owner;
		spot.loading.set(false);
		if (spot.spotView != null)
		{
			spot.handler.post(new SpotRunnable(this,2));}
	}

	@Override
	public void onDismiss()
	{
		switch (this.mode)
		{
			case 1:
			{
				final AdSpot spot = (AdSpot)this.owner;
				if (spot.spotView != null)
				{
					spot.handler.post(new SpotRunnable(this,4));}
				break;
			}
			default:
			{
				break;
			}
		}
	}

	public void onError(final int code)
	{
		final AdSpot spot = (AdSpot)this.owner;
		spot.loading.set(false);
		// Code 2, named AUTHORITY by ErrorNotifier, moves the spot to state 6, which also stamps
		// closedDate.
		if (code == 2){spot.setState(6);}
		if(AdConfig.instance.testMode && spot.state != 3 && spot.state != 4)
		{
			spot.handler.post(new ErrorNotifier(this,code,0));
		}
		// the error reaches the spot view only when no ad is loading or ready to display
		boolean noneUsable = true;
		for(final AdContainer container:(ArrayList<AdContainer>)spot.containers)
		{
			if(container.state != 3
			&&
			   container.state != 2){continue;}
			noneUsable = false;
		}
		if(noneUsable){
		if (spot.spotView != null)
		{
			spot.handler.post(new ErrorNotifier(this,code,1));}}
	}

	@Override
	public void onLoad()
	{
		switch (this.mode)
		{
			case 1:
			{
				final AdSpot spot = (AdSpot)this.owner;
				spot.loading.set(false);
				if (spot.spotView != null)
				{
					spot.handler.post(new SpotRunnable(this,3));}
				break;
			}
			default:
			{
				break;
			}
		}
	}

	@Override
	public final void onShow()
	{
		switch (this.mode)
		{
			case 0:
			{
				break;
			}
			default:
			{
				final AdSpot spot = (AdSpot)this.owner;
				if (spot.spotView != null)
				{
					spot.handler.post(new SpotRunnable(this,0));}
				break;
			}
		}
	}
}
