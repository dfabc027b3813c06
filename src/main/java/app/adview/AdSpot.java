/*
 * Holds the state of one ad spot and drives its loading and display. load starts a background task
 * when the mapped state allows it. refreshIfExpired clears the spot and reloads once refreshDate
 * has passed. findNextAd picks a ready container to show. setState(3) runs and removes every
 * queued AdCallback, so callbacks queued before the ad is ready fire once it is. Listener events
 * come back through the SpotListener in callback, which posts its work to handler.
 */
package app.adview;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.consent.SpotView;
import log.AdLog;
import app.request.AdRequest;
import app.state.StateHelper;
import app.task.CallableTask;
import app.worker.TaskRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdSpot
{

	public AdCallback listener;

	public String adTag;
	public Date loadDate;
	public Date refreshDate;
	public String requestUrl;
	public String spotViewUrl;
	public Date showDate;
	/**
	 * Starts at 1 and is written by setState. It is volatile so that writes made on executor
	 * threads are visible to readers on other threads.
	 */
	public volatile int state = 1;

	public String publisherId = "";
	public String mediaId = "";
	public String spotId = "";
	public int index = 0;
	public int loadCount = 0;
	public int failCount = 0;
	public int refreshTime = 0;
	public int adCount;
	public boolean sdkRefresh = false;
	public int clickCount = 0;
	public int impressionCount = 0;
	public int priority = 0;
	/**
	 * Raw list of AdContainer; findNextAd and SpotListener.onError cast each element, so only
	 * AdContainer instances may be added.
	 */
	public final ArrayList containers = new ArrayList();
	public Date closedDate = null;

	/**
	 * Serializes the spot into the JSON from AdUtils.createResponseJson: ids, the test flag,
	 * optional iconParams, a nativeAdParams object with requestAdCount 1 when request is non-null,
	 * and info as showType. Any JSONException becomes AdException(3), which ErrorNotifier names
	 * RESPONSE. user is unboxed, so it must not be null.
	 */
	public final String buildAdJson(final IconParams iconParams,final AdRequest request,final Boolean user)throws AdException
	{
		final JSONObject json = AdUtils.createResponseJson();
		try
		{
			final JSONObject result = json.getJSONObject("result");
			result.put("pid",publisherId);
			result.put("mid",this.mediaId);
			result.put("sid",this.spotId);
			result.put("test",AdConfig.instance.testMode.toString());
			if(iconParams != null){result.put("iconParams",iconParams.toJson());}
			if(request != null)
			{
				final JSONObject obj = new JSONObject();
				try
				{
					obj.put("requestAdCount",1);}
				catch(final JSONException jsonexception)
				{
					jsonexception.getMessage();
					AdLog.log("NativeAdParams data to ad view data create.","parse");
					throw new AdException(3);
				}
				result.put("nativeAdParams",obj);
			}
			// a user-triggered request disables the automatic refresh
			if(user){result.put("refreshTime",0);}
			else{result.put("refreshTime",this.refreshTime);}
			result.put("sdkRefresh",this.sdkRefresh);
			result.put("spotViewUrl",this.spotViewUrl);
			result.put("showType",this.info);
			json.put(("status"),("succeed"));
		}
		catch(final JSONException jsonexception){
			jsonexception.getMessage();
			AdLog.log(("Spot data to ad view data create."),"parse");
			throw new AdException(3);}
		return json.toString();
	}

	public final void setState(final int newState)
	{
		AdLog.debug(null);
		if(newState == 6){this.closedDate = new Date();}
		this.state = newState;
		// state 3 releases the callbacks waiting for the ad
		if(3 == newState)
		{
			if(this.callbacks.size() > 0)
			{
				// Each callback is removed once it has run, so one added meanwhile stays queued.
				for(final AdCallback queued:(CopyOnWriteArrayList<AdCallback>)this.callbacks){
				queued.onShow();
				this.callbacks.remove(queued);}
			}
		}
		AdLog.debug(null);
	}

	public abstract void release();
	public abstract void show(Activity activity,Point point,ViewGroup viewGroup,IconParams iconParams,AdRequest request,boolean user,boolean safe);

	public final Component getInfo()
	{
		return this.info;
	}
	public Component info = null;
	public SpotView spotView;

	public final void load()
	{
		// errorMapping turns the StateHelper ordinal into a case. Ordinals 0 and 4 give 1 and 2
		// and start loading. Ordinal 3 gives 3 and re-fires setState(3) so queued callbacks run.
		// Every other ordinal maps to 0 and does nothing.
		switch(SwitchMaps.errorMapping[StateHelper.ordinal(state)])
		{
			case 1:
			case 2:
			{
				setState(2);
				// The state becomes 2 before submitting. The CallableTask does the work, and a
				// TaskRunnable on a second executor is handed its Future and code 11.
				final CallableTask task = new CallableTask(this,5);
				final Future future = Executors.newCachedThreadPool().submit(task);
				Executors.newCachedThreadPool().submit(new TaskRunnable(this,future,this,11));
				break;
			}
			case 3:
			{
				setState(3);
				break;
			}
		}
	}

	// picks the ready ad that expires first; expired ones are marked with state 8
	public final AdContainer findNextAd()
	{
		AdContainer adContainer = null;
		for(final Object item:this.containers)
		{
			// Only state-3 containers count; compareTo above 0 means now is past expireDate. The
			// strict after() keeps the first of two containers with equal expiry.
			if(((AdContainer)item).state == 3)
				if((new Date()).compareTo(((AdContainer)item).expireDate) > 0)
				{
					((AdContainer)item).state = 8;
				}
				else
					if(adContainer == null || adContainer.expireDate.after(((AdContainer)item).expireDate))
					{
						adContainer = ((AdContainer)item);
					}
		}
		if(adContainer != null)
		{
			return adContainer;
		}
		else
		{
			return null;
		}
	}

	public final void refreshIfExpired()
	{
		if(refreshDate != null)
		{
			// Resets to state 1 and empties containers before loading, so findNextAd cannot return
			// an ad from before the refresh.
			if((new Date()).compareTo(refreshDate) > 0)
			{
				Objects.toString(refreshDate);
				AdLog.debug(null);
				setState(1);
				containers.clear();
				this.load();
			}
		}
	}

	/**
	 * Mode 1 listener for this spot; mode 1 is what enables the onLoad and onDismiss forwarding in
	 * SpotListener.
	 */
	public final SpotListener callback = new SpotListener(this,1);
	/**
	 * Created without a Looper argument, so it binds to the constructing thread's Looper;
	 * SpotListener posts SpotRunnable and ErrorNotifier work to it.
	 */
	public final Handler handler = new Handler();
	/**
	 * Cleared by SpotListener on click and error, and on load in mode 1.
	 */
	public final AtomicBoolean loading = new AtomicBoolean();
	public final AtomicBoolean pending = new AtomicBoolean(false);
	/**
	 * Copy-on-write, so setState can remove entries while iterating over its snapshot.
	 */
	public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
}
