/*
 * Runnable that turns an error code from SpotListener into output on the handler thread. kind 0
 * shows a long toast with the error name and the spot id. Any other kind acts only when the spot
 * has a SpotView: it clears its activity's adLoading flag and logs the name. Codes 1 to 10 map to
 * names, for example 3 to RESPONSE. The listener's owner must be an AdSpot.
 */
package app.adview;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.consent.BaseActivity;
import app.consent.SpotView;

public final class ErrorNotifier implements Runnable
{

	public final int errorCode;
	public final SpotListener listener;
	public final int kind;

	public ErrorNotifier(final SpotListener listener,final int errorCode,final int kind)
	{
		this.kind = kind;
		this.listener = listener;
		this.errorCode = errorCode;
	}

	@Override
	public final void run()
	{
		final int code = this.errorCode;
		switch (this.kind)
		{
			case 0:
			{
				// test mode: the error is shown as a toast
				final Context context = AdConfig.instance.context;
				final StringBuilder builder = new StringBuilder("i-mobile Test Mode Message \n[error] ");
				String error = "null";
				// An unmapped code leaves the literal text null in the toast.
				switch (code)
				{
					case 1:
					{
						error = "PARAM";
						break;
					}
					case 2:
					{
						error = "AUTHORITY";
						break;
					}
					case 3:
					{
						error = "RESPONSE";
						break;
					}
					case 4:
					{
						error = "NETWORK_NOT_READY";
						break;
					}
					case 5:
					{
						error = "NETWORK";
						break;
					}
					case 6:
					{
						error = "UNKNOWN";
						break;
					}
					case 7:
					{
						error = "AD_NOT_READY";
						break;
					}
					case 8:
					{
						error = "NOT_DELIVERY_AD";
						break;
					}
					case 9:
					{
						error = "SHOW_TIMEOUT";
						break;
					}
					case 10:
					{
						error = "PERMISSION";
						break;
					}
				}
				// For code 4 the toast reads the fixed header, then [error] NETWORK_NOT_READY,
				// then [spot id] followed by the spot's id.
				Toast.makeText(context, builder.append(error).append("\n[spot id] ").append(((AdSpot)listener.owner).spotId).toString(), Toast.LENGTH_LONG).show();
				break;
			}
			default:
			{
				final AdSpot adSpot = (AdSpot)listener.owner;
				final SpotView view = adSpot.spotView;
				if( view != null )
				{
					final BaseActivity activity = view.activity;
					// Cleared before the name lookup, so the flag is reset even when the default
					// case throws.
					activity.adLoading = false;
					final int adState = BaseActivity.adState;
					String msg = "null";
					switch (code)
					{
						case 1:
						{msg = "PARAM";break;}
						case 2:
						{msg = "AUTHORITY";break;}
						case 3:
						{msg = "RESPONSE";break;}
						case 4:
						{msg = "NETWORK_NOT_READY";break;}
						case 5:
						{msg = "NETWORK";break;}
						case 6:
						{msg = "UNKNOWN";break;}
						case 7:
						{msg = "AD_NOT_READY";break;}
						case 8:
						{msg = "NOT_DELIVERY_AD";break;}
						case 9:
						{msg = "SHOW_TIMEOUT";break;}
						case 10:
						{msg = "PERMISSION";break;}
						// Unlike the toast branch, a code outside 1 to 10 throws listener of run here.
						default:
						{throw new NullPointerException();}
					}
					// Logged at debug level with the mapped name appended to a fixed prefix.
					Log.d("l",("ImobileSdkAd error:") + msg);
				}
				break;
			}
		}
	}
}
