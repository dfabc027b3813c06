/*
 * Click handler for dialog buttons whose mode picks the action. Modes 0 and 1 call a JavaScript
 * function named by text in the AdWebView owner. Any other mode offers text to a system share
 * chooser through the ShareHandler owner's context. owner must be the type its mode expects, or
 * the cast throws.
 */
package app.adview;

import android.content.DialogInterface;
import android.content.Intent;

import app.holder.AppHolder;
import app.share.IntentLauncher;
import app.share.ShareHandler;

public final class DialogClickListener implements DialogInterface.OnClickListener
{

	public final Object owner;
	public final String text;
	public final int mode;
	public DialogClickListener(final int mode,final Object owner,final String text)
	{
		this.mode = mode;
		this.owner = owner;
		this.text = text;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		switch(this.mode)
		{
			case 0:
			{
				final AdWebView webView = (AdWebView)this.owner;
				final String callback = this.text;
				// A text of onOk becomes javascript:onOk();, so text must be a bare function name.
				webView.loadAdUrl(("javascript:" + callback + "();"));
				break;
			}
			case 1:
			{
				final AdWebView webView = (AdWebView)this.owner;
				webView.loadAdUrl(("javascript:" + text + "();"));
				break;
			}
			default:
			{
				final ShareHandler handler = (ShareHandler)this.owner;
				final String share = this.text;
				final IntentLauncher launcher = AppHolder.instance.intentLauncher;
				// An ACTION_SEND intent of type text/plain, wrapped in a chooser titled Share via.
				final Intent intent = Intent.createChooser((new Intent("android.intent.action.SEND")).setType("text/plain").putExtra("android.intent.extra.TEXT",share),"Share via");
				IntentLauncher.launch(handler.context,intent);
				break;
			}
		}
	}
}
