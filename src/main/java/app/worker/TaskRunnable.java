/*
 * Runs one of several unrelated background jobs chosen by taskType, using the public owner,
 * payload and extra fields as untyped inputs whose real types depend on that number. Types 0 to 3
 * pass measurement events to an EventDispatcher's processor. Type 4 performs an HTTP request and
 * hands the outcome to deliverResponse. Types 5 to 9 talk to the app instance id service, a job
 * service or a listener, and type 10 feeds an asynchronous string into a web view script. Any
 * other value parses an ad spot configuration from a Future. Each constructor fixes the type and
 * fills the three fields in its own argument order, so a mismatched pairing fails with a
 * ClassCastException inside run.
 */
package app.worker;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.adview.AdConfig;
import app.adview.AdException;
import app.adview.AdSpot;
import app.adview.AdWebView;
import adview.ScreenInfo;
import job.JobHandle;
import listener.ListenerHolder;
import log.AdLog;
import parcel.ParcelWriter;
import util.Validator;

import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.na;
import storage.SettingsStore;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.w_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the branch in run; values 0 to 10 have dedicated cases and every other value falls
     * into the ad spot parsing default branch.
     */
    public final int taskType;

    /**
     * payload, extra and owner are cast differently per branch; in type 4, for example, payload is
     * the URL, extra the callback and owner the UrlRequestSender. They are not final, and the
     * no-argument constructor leaves them null, so they must be assigned before run.
     */
    public Object payload;
    public Object extra;
    public Object owner;

    @Override
    public final void run()
    {
        switch(taskType)
        {
            case 0:
                EventDispatcher dispatcher0 = (EventDispatcher) owner;
                dispatcher0.processor.ensureStarted();
                final QueuedEvent queuedEvent0 = (QueuedEvent) payload;
                // The event's gate is resolved first: a null gate sends the event at once through
                // sendNow, and anything else defers it through sendLater.
                final Object gate0 = queuedEvent0.gate.resolve();
                final AppRequestInfo requestInfo0 = (AppRequestInfo) extra;

                if(gate0 == null)
                {
                    dispatcher0.processor.sendNow(queuedEvent0, requestInfo0);
                }
                else
                {
                    dispatcher0.processor.sendLater(queuedEvent0, requestInfo0);
                }

                return;
            case 1:
                EventDispatcher dispatcher1 = (EventDispatcher) owner;
                MeasurementEvent event1 = (MeasurementEvent) payload;
                // _cmp events are checked for their _cis source before any other handling, so a
                // renamed event goes through the rest of this path under its new name.
                final boolean isCampaign1 = "_cmp".equals(event1.name);
                final EventProcessor processor1 = dispatcher1.processor;

                if(isCampaign1)
                {
                    final EventParams eventParams1 = event1.params;

                    if(eventParams1 != null)
                    {
                        final BaseBundle bundle1 = eventParams1.bundle;

                        // An empty bundle skips the source check and leaves the event named _cmp.
                        if(bundle1.size() != 0)
                        {
                            final String campaignSource1 = bundle1.getString("_cis");

                            // Campaign events coming from the install referrer are re-tagged as "_cmpx"
                            if("referrer broadcast".equals(campaignSource1) || "referrer API".equals(campaignSource1))
                            {
                                final AppLogger logger1 = processor1.logger();
                                final String eventText1 = event1.toString();
                                logger1.infoLogger.f(eventText1, "Event has been filtered ");
                                // The rebuilt event keeps params, origin and timestamp and changes
                                // only the name; a _cmp whose source is referrer API continues as
                                // _cmpx.
                                event1 = new MeasurementEvent("_cmpx", event1.params, event1.origin, event1.timestamp);
                            }
                        }
                    }
                }

                // Captured after any rename, so the logging and translation below use _cmpx for
                // re-tagged campaigns.
                final String eventName1 = event1.name;
                final ConfigStore configStore1 = processor1.configStore;
                final MeasurementUtils utils1 = processor1.utils;
                EventProcessor.ensureInitialized(configStore1);
                final AppRequestInfo requestInfo1 = (AppRequestInfo) extra;
                final String appKey1 = requestInfo1.appKey;

                // The extra processing applies only when the request has a non-empty appKey and a
                // stored config whose o() is non-zero; otherwise control reaches the plain
                // handleEvent at the end of this case.
                if(!TextUtils.isEmpty(appKey1))
                {
                    final N0_2 eesConfig1 = (N0_2) configStore1.eesConfigs.getOrDefault(appKey1, null);

                    if(eesConfig1 != null && eesConfig1.o() != 0)
                    {
                        final ib debugLogger1 = processor1.logger().debugLogger;
                        final String configKey1 = requestInfo1.appKey;
                        debugLogger1.f(configKey1, "EES config found for");
                        final ConfigStore eesStore1 = processor1.configStore;
                        EventProcessor.ensureInitialized(eesStore1);
                        final w_2 evaluator1;

                        if(TextUtils.isEmpty(configKey1))
                        {
                            evaluator1 = null;
                        }
                        else
                        {
                            evaluator1 = (w_2) eesStore1.eesCache.get(configKey1);
                        }

                        // Without a cached entry in eesCache, the event is handed on unchanged, so
                        // a config alone is not enough.
                        if(evaluator1 == null)
                        {
                            processor1.logger().debugLogger.f(configKey1, "EES not loaded for");
                            dispatcher1.handleEvent(event1, requestInfo1);
                            return;
                        }

                        boolean applied1 = false;

                        try
                        {
                            EventProcessor.ensureInitialized(utils1);
                            // Params are converted to a map, and the name is translated through
                            // the paired SOURCE_NAMES and TARGET_NAMES tables, falling back to the
                            // original name when translate returns null.
                            final HashMap eventMap1 = MeasurementUtils.bundleToMap(event1.params.toBundle(), true);
                            final String translated1 = EventNames.translate(eventName1, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES);
                            final String evalName1 = translated1 == null ? eventName1 : translated1;
                            applied1 = evaluator1.b(new d_2(evalName1, event1.timestamp, eventMap1));
                        }
                        catch(K_2 exc)
                        {
                            // A K_2 failure is logged with appId and event name and leaves
                            // applied1 false, which sends the original event below.
                            final AppLogger errorLog1 = processor1.logger();
                            final String appId1 = requestInfo1.appId;
                            errorLog1.errorLogger.e(appId1, eventName1, "EES error. appId, eventName");
                        }

                        // Only a true result from b leads to edited or created events; a false
                        // result dispatches the original exactly once.
                        if(!applied1)
                        {
                            processor1.logger().debugLogger.f(eventName1, "EES was not applied to event");
                            dispatcher1.handleEvent(event1, requestInfo1);
                            return;
                        }

                        final SettingsStore evalState1 = evaluator1.c;
                        // When x and w of evaluator1.c are equal, the original event is
                        // dispatched. Otherwise the event converted from x replaces it, so exactly
                        // one of the two versions reaches handleEvent.
                        final boolean unchanged1 = ((d_2) evalState1.x).equals((d_2) evalState1.w);
                        final SettingsStore resultState1 = evaluator1.c;

                        if(!unchanged1)
                        {
                            processor1.logger().debugLogger.f(eventName1, "EES edited event");
                            EventProcessor.ensureInitialized(utils1);
                            dispatcher1.handleEvent(MeasurementUtils.toEvent((d_2) resultState1.x), requestInfo1);
                        }
                        else
                        {
                            dispatcher1.handleEvent(event1, requestInfo1);
                        }

                        // Each entry in y is then dispatched as a separate additional event after
                        // the main one, in list order.
                        if(!((ArrayList) evaluator1.c.y).isEmpty())
                        {
                            for(d_2 created1 : (ArrayList<d_2>) resultState1.y)
                            {
                                processor1.logger().debugLogger.f(created1.a, "EES logging created event");
                                EventProcessor.ensureInitialized(utils1);
                                dispatcher1.handleEvent(MeasurementUtils.toEvent(created1), requestInfo1);
                            }
                        }

                        // Returning here keeps the final handleEvent from sending the event a
                        // second time.
                        return;
                    }
                }

                // Reached when appKey is empty, no config exists for it, or its o() is zero.
                dispatcher1.handleEvent(event1, requestInfo1);
                return;

            case 2:
                EventDispatcher dispatcher2 = (EventDispatcher) owner;
                dispatcher2.processor.ensureStarted();
                // Type 2 carries a String in extra instead of an AppRequestInfo.
                dispatcher2.processor.processEvent((MeasurementEvent) payload, (String) extra);
                return;

            case 3:
                EventDispatcher dispatcher3 = (EventDispatcher) owner;
                dispatcher3.processor.ensureStarted();
                final QueuedBundleEvent queuedBundleEvent3 = (QueuedBundleEvent) payload;
                // Follows the same gating rule as type 0: a null result goes to processParams with
                // only the params, and a non-null one passes the whole queued event to
                // processBundle.
                final Object gate3 = queuedBundleEvent3.resolve();
                final AppRequestInfo requestInfo3 = (AppRequestInfo) extra;

                if(gate3 == null)
                {
                    dispatcher3.processor.processParams(queuedBundleEvent3.params, requestInfo3);
                }
                else
                {
                    dispatcher3.processor.processBundle(queuedBundleEvent3, requestInfo3);
                }

                return;

            case 4:
                UrlRequestSender urlRequestSender = (UrlRequestSender) owner;

                // The client's callback queue is prepared and started before the request is made.
                final CallbackQueue callbackQueue4 = ((NetworkClient) urlRequestSender.client).callbackQueue;
                NetworkClient.prepare(callbackQueue4);
                callbackQueue4.start();

                // code4 stays 0 and headers4 stays null if the failure happens before a response
                // arrives, and those values are what the error delivery reports.
                int code4 = 0;
                HttpURLConnection conn4 = null;
                byte[] body4;
                Map<String, List<String>> headers4 = null;

                try
                {
                    final URL url = (URL) payload;

                    // Class-level lock on P_2 is taken before the connection is opened
                    synchronized(P_2.class)
                    {
                    }

                    final URLConnection urlc = url.openConnection();

                    if(urlc instanceof HttpURLConnection)
                    {
                        conn4 = (HttpURLConnection) urlc;
                    }
                    else
                    {
                        // Non-HTTP schemes are rejected as an IOException, so they take the same
                        // error delivery path.
                        throw new IOException("Failed to obtain HTTP connection");
                    }

                    conn4.setDefaultUseCaches(false);
                    // Timeouts are 60 s to connect and 61 s to read. Redirects are not followed,
                    // so a 3xx code is delivered as it is.
                    conn4.setConnectTimeout(60000);
                    conn4.setReadTimeout(61000);
                    conn4.setInstanceFollowRedirects(false);
                    conn4.setDoInput(true);

                    // getResponseCode performs the request; headers and body are read only after
                    // it returns.
                    code4 = conn4.getResponseCode();
                    headers4 = conn4.getHeaderFields();
                    body4 = UrlRequestSender.readBody(conn4);
                }
                catch(IOException exc)
                {
                    // conn4 is still null when the failure came from openConnection or the scheme
                    // check, hence the guard.
                    if(conn4 != null)
                    {
                        conn4.disconnect();
                    }

                    // I/O failures are delivered with the exception and no body, and then the task
                    // ends normally.
                    deliverResponse(code4, exc, null, headers4);
                    return;
                }
                catch(Throwable exc)
                {
                    if(conn4 != null)
                    {
                        conn4.disconnect();
                    }

                    // Any other throwable is still reported, with neither exception nor body,
                    // before it is rethrown to the thread running this task.
                    deliverResponse(code4, null, null, headers4);
                    throw exc;
                }

                // On success, the connection is closed only after readBody has consumed it.
                conn4.disconnect();
                deliverResponse(code4, null, body4, headers4);
                return;

            case 5:
                fetchAppInstanceId();
                return;
            case 6:
                fetchAppInstanceIdAndRelease();
                return;
            case 7:
                sendDefaultParameters();
                return;
            case 8:
                finishJobUpload();
                return;
            case 9:
                notifyCallback();
                return;
            case 10:
                sendHtmlRequest();
                return;
            default:
                AdSpot adSpot = (AdSpot) owner;

                JSONObject result = null;

                // The loop exits only by break on a result, and both failure paths return from
                // inside it, so it never repeats.
                while(true)
                {
                    try
                    {
                        result = ((Future<JSONObject>) payload).get();
                        break;
                    }
                    catch(InterruptedException e)
                    {
                        // Interruption sets state 6 and reports error 6.
                        adSpot.setState(6);
                        e.getMessage();
                        AdLog.log("Ad request get ad data.", "Interrupt");

                        adSpot.callback.onError(6);
                        return;
                    }
                    catch(ExecutionException e)
                    {
                        adSpot.setState(6);

                        // getClass equality matches AdException exactly, not its subclasses. A
                        // match sets state 6 and forwards the exception's own errorCode; any other
                        // cause reports 6.
                        if(e.getCause().getClass() == AdException.class)
                        {
                            AdException cause = (AdException) e.getCause();
                            int code = cause.errorCode;
                            AdLog.log("Ad request get ad data.", "Notification");
                            adSpot.callback.onError(cause.errorCode);
                        }
                        else
                        {
                            e.getMessage();
                            AdLog.log("Ad request get ad data.", "Execution");
                            adSpot.callback.onError(6);
                        }

                        return;
                    }
                }

                // A null JSON result from the future is reported as error 3.
                if(result == null)
                {
                    AdLog.log("Spot response data Error from c.", "empty");
                    adSpot.callback.onError(3);
                    return;
                }

                try
                {
                    // A JSON null error field reads back as the string null, which marks success.
                    // Any other value is read as an object whose code decides the report: 0002
                    // gives 2, and everything else gives 3.
                    String error = result.getString("error");

                    if(!error.equals("null"))
                    {
                        String code = result.getJSONObject("error").getString("code");

                        if(code.equals("0002"))
                        {
                            AdLog.log("Ad response data Error from c.", "authority");
                            adSpot.callback.onError(2);
                        }
                        else
                        {
                            AdLog.log("Ad response data Error from c.", "response");
                            adSpot.callback.onError(3);
                        }

                        return;
                    }

                    // Every field below is read from the nested result object. Each getInt,
                    // getBoolean or getString throws JSONException when its key is missing, so a
                    // missing key stops parsing with error 3, while fields already assigned keep
                    // their new values.
                    result = result.getJSONObject("result");

                    adSpot.failCount = result.getInt("intervalTime");
                    result.getInt("intervalTime");
                    AdLog.debug(null);

                    adSpot.index = result.getInt("skipCount");
                    result.getInt("skipCount");
                    AdLog.debug(null);

                    adSpot.refreshTime = result.getInt("refreshTime");
                    result.getInt("refreshTime");
                    AdLog.debug(null);

                    adSpot.sdkRefresh = result.getBoolean("sdkRefresh");
                    result.getBoolean("sdkRefresh");
                    AdLog.debug(null);

                    // A JSON null spotViewUrl is stored as Java null rather than as the string
                    // null that getString would return.
                    if(result.isNull("spotViewUrl"))
                    {
                        adSpot.spotViewUrl = null;
                    }
                    else
                    {
                        adSpot.spotViewUrl = result.getString("spotViewUrl");
                    }

                    result.getString("spotViewUrl");
                    AdLog.debug(null);

                    // Width and height are scaled by the screen density and rounded half up before
                    // being stored in clickCount and impressionCount: 45 at density 1.5 gives 67.5
                    // + 0.5 = 68.0, truncated to 68.
                    adSpot.clickCount = (int) ((float) result.getInt("displayWidth") * ScreenInfo.instance.density + 0.5F);
                    adSpot.impressionCount = (int) ((float) result.getInt("displayHeight") * ScreenInfo.instance.density + 0.5F);

                    result.getInt("displayWidth");
                    result.getInt("displayHeight");
                    AdLog.debug(null);

                    adSpot.priority = result.getInt("stockCount");
                    result.getInt("stockCount");
                    AdLog.debug(null);

                    // adReadDelayTime is only read, never stored, so its one effect is to fail the
                    // parse when the key is absent.
                    result.getInt("adReadDelayTime");
                    result.getInt("adReadDelayTime");
                    AdLog.debug(null);

                    // showTimeOutSeconds
                    Context context = AdConfig.instance.context;

                    // Without a context, the timeout is neither stored on the spot nor persisted,
                    // and showTimeOutSeconds is not required.
                    if(context != null)
                    {
                        // The preferences key joins a fixed prefix with publisherId, mediaId and
                        // spotId, giving one entry per spot; commit writes it synchronously.
                        String timeOutTag = "ImobileSdkAdsShowTimeOut" + adSpot.publisherId + adSpot.mediaId + adSpot.spotId;
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        adSpot.adCount = result.getInt("showTimeOutSeconds");
                        sp.edit().putInt(timeOutTag, adSpot.adCount).commit();
                        AdLog.debug(null);
                    }

                    // end showTimeOutSeconds

                    result.getString("displayPosition");
                    // Like displayPosition just before it, displayRepeatPosition is read only so
                    // that a missing key fails the parse.
                    result.getString("displayRepeatPosition");

                    // spotDataRefreshTime
                    final int spotDataRefreshTime = result.getInt("spotDataRefreshTime");

                    // The refresh date is now plus spotDataRefreshTime hours; 24, for example,
                    // yields the same clock time on the next day.
                    final Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, spotDataRefreshTime);

                    adSpot.refreshDate = calendar.getTime();
                    Objects.toString(adSpot.refreshDate);

                    AdLog.debug(null);

                    adSpot.adTag = result.getString("templateRequestUrl");
                    result.getString("templateRequestUrl");

                    AdLog.debug(null);

                    // requestUrl is built from the adTag of the AdSpot held in extra, not from
                    // adSpot.
                    adSpot.requestUrl = ParcelWriter.buildUrl(((AdSpot) extra).adTag);
                }
                catch(JSONException exc)
                {
                    // Any JSON parse failure is reported as error 3.
                    exc.getMessage();
                    AdLog.log("Ad response data Error from j.", "parse");
                    adSpot.callback.onError(3);
                }
                catch(AdException exc)
                {
                    // An AdException reports its own errorCode instead of a fixed code.
                    exc.getMessage();
                    AdLog.log("Ad response data Error from h.", "data");
                    adSpot.callback.onError(exc.errorCode);
                }

                // Reached after success or after a caught parse error; a follow-up task is posted
                // to the spot's handler only when its state is 2.
                if(adSpot.state == 2)
                {
                    adSpot.handler.post(new task.TaskRunnable(this, 11));
                }

                return;
        }
    }

    /**
     * Puts the measurement instance in owner, the request info in extra and o in payload, the
     * layout that fetchAppInstanceId, fetchAppInstanceIdAndRelease and sendDefaultParameters cast
     * from.
     */
    public TaskRunnable(AppMeasurementImpl appMeasurementImpl, AppRequestInfo requestInfo, Object o, int paramInt)
    {
        this.taskType = paramInt;
        this.extra = requestInfo;
        this.payload = o;
        this.owner = appMeasurementImpl;
    }

    /**
     * Generic form that takes owner, payload and extra in that order.
     */
    public TaskRunnable(Object owner, Object payload, Object extra, int paramInt)
    {
        this.taskType = paramInt;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Always builds a type 4 task. key is passed to Validator.requireNotEmpty and is not stored,
     * while url and responseCallback become payload and extra.
     */
    public TaskRunnable(UrlRequestSender urlRequestSender, String key, URL url, ResponseCallback responseCallback)
    {
        this.taskType = 4;
        this.owner = urlRequestSender;
        Validator.requireNotEmpty(key);
        this.payload = url;
        this.extra = responseCallback;
    }

    /**
     * Sets only type 8. finishJobUpload later expects a JobHandle in payload, an AppLogger in
     * extra and JobParameters in owner, so those must be assigned first.
     */
    public TaskRunnable()
    {
        this.taskType = 8;
    }

    /**
     * The argument order differs from the four-object constructor: payload comes second, owner
     * third, and key is stored as extra.
     */
    public TaskRunnable(int paramInt, Object payload, Object owner, String key)
    {
        this.taskType = paramInt;
        this.payload = payload;
        this.extra = key;
        this.owner = owner;
    }

    /**
     * Runs while holding the AtomicReference's monitor. The notify in finally wakes a thread
     * waiting on that same reference on every path, including denied consent, a missing service
     * and a remote failure.
     */
    private final void fetchAppInstanceId()
    {
        synchronized((AtomicReference) payload) // AppInstanceID
        {
            try
            {
                // Denied analytics storage consent clears the stored id, the cached id and the
                // reference, so a waiter reads null.
                if(!((AppMeasurementImpl) owner).settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE))
                {
                    ((AppMeasurementImpl) owner).logger().warnLogger.g("Analytics storage consent denied; will not get app instance id");
                    ((AppMeasurementImpl) owner).storage().setAppInstanceId(null);
                    ((AppMeasurementImpl) owner).settings().cachedAppInstanceId.set(null);
                    ((AtomicReference) payload).set(null);
                    return;
                }

                AppInstanceIdService appInstanceIdService = ((AppMeasurementImpl) owner).appInstanceIdService;

                // With no service, the reference keeps whatever it held before.
                if(appInstanceIdService == null)
                {
                    ((AppMeasurementImpl) owner).logger().errorLogger.g("Failed to get app instance id");
                    return;
                }

                ((AtomicReference) payload).set(appInstanceIdService.getAppInstanceId((AppRequestInfo) extra));
                final String appInstanceId0 = (String) ((AtomicReference) payload).get();

                // Only a non-null id overwrites storage and the cache; refreshState runs either
                // way after a successful remote call.
                if(appInstanceId0 != null)
                {
                    ((AppMeasurementImpl) owner).storage().setAppInstanceId(appInstanceId0);
                    ((AppMeasurementImpl) owner).settings().cachedAppInstanceId.set(appInstanceId0);
                }

                ((AppMeasurementImpl) owner).refreshState();
            }
            catch(RemoteException exc)
            {
                ((AppMeasurementImpl) owner).logger().errorLogger.f(exc, "Failed to get app instance id");
            }
            finally
            {
                ((AtomicReference) payload).notify();
            }
        }
    }

    /**
     * Works like fetchAppInstanceId but reports through taskQueue().complete in finally. That call
     * receives the fetched id, or null when consent is denied, the service is missing or the
     * remote call fails.
     */
    private final void fetchAppInstanceIdAndRelease()
    {
        final AppRequestInfo requestInfo = (AppRequestInfo) extra;
        final V_2 resultTarget = (V_2) payload;

        String appInstanceId = null;

        try
        {
            if(!((AppMeasurementImpl) owner).settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE))
            {
                ((AppMeasurementImpl) owner).logger().warnLogger.g("Analytics storage consent denied; will not get app instance id");
                ((AppMeasurementImpl) owner).storage().setAppInstanceId(null);
                ((AppMeasurementImpl) owner).settings().cachedAppInstanceId.set(null);

                return;
            }

            AppInstanceIdService appInstanceIdService = ((AppMeasurementImpl) owner).appInstanceIdService;

            if(appInstanceIdService == null)
            {
                ((AppMeasurementImpl) owner).logger().errorLogger.g("Failed to get app instance id");
                return;
            }

            appInstanceId = appInstanceIdService.getAppInstanceId(requestInfo);

            if(appInstanceId != null)
            {
                ((AppMeasurementImpl) owner).storage().setAppInstanceId(appInstanceId);
                ((AppMeasurementImpl) owner).settings().cachedAppInstanceId.set(appInstanceId);
            }

            ((AppMeasurementImpl) owner).refreshState();
            return;
        }
        catch(RemoteException exc)
        {
            ((AppMeasurementImpl) owner).logger().errorLogger.f(exc, "Failed to get app instance id");
            return;
        }
        finally
        {
            ((AppMeasurementImpl) owner).taskQueue().complete(appInstanceId, resultTarget);
        }
    }

    /**
     * Forwards the payload Bundle as default parameters together with the request info; a missing
     * service or a RemoteException is only logged.
     */
    private final void sendDefaultParameters()
    {
        AppRequestInfo requestInfo = (AppRequestInfo) extra;

        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) owner;
        AppInstanceIdService appInstanceIdService = appMeasurementImpl.appInstanceIdService;

        if(appInstanceIdService == null)
        {
            appMeasurementImpl.logger().errorLogger.g("Failed to send default event parameters to service");
        }
        else
        {
            try
            {
                appInstanceIdService.setDefaultParams((Bundle) payload, requestInfo);
            }
            catch(RemoteException exc)
            {
                appMeasurementImpl.logger().errorLogger.f(exc, "Failed to send default event parameters to service");
            }
        }
    }

    /**
     * Casts job.service to JobCallback and calls jobFinished with owner as the JobParameters,
     * after logging through extra's debugLogger.
     */
    private final void finishJobUpload()
    {
        final JobHandle job = (JobHandle) payload;
        ((AppLogger) extra).debugLogger.g("AppMeasurementJobService processed last upload request.");
        ((JobCallback) (Service) job.service).jobFinished((JobParameters) owner);
    }

    /**
     * Passes extra as the String and owner as the HashMap to the holder listener's b; a null
     * listener makes the call a no-op.
     */
    private final void notifyCallback()
    {
        na messageListener = (mf) ((ListenerHolder) payload).listener;

        if(messageListener != null)
        {
            messageListener.b((String) extra, (HashMap) owner);
        }
    }

    /**
     * Waits for the payload future's string, then calls the JavaScript function named by extra
     * with that string as a single-quoted argument through the AdWebView owner.
     */
    private final void sendHtmlRequest()
    {
        final String key1 = (String) extra;
        String type = "";
        String data = null;

        // Both failure paths log and return before the web view is touched. type records the
        // cause: Interrupt, Execution, or Notification when the cause is exactly AdException.
        while(true)
        {
            try
            {
                data = ((Future<String>) payload).get();
                break;
            }
            catch(InterruptedException e)
            {
                type = "Interrupt";
                e.getMessage();
                AdLog.log("Send request from html not complete.", type);
                return;
            }
            catch(ExecutionException e)
            {
                type = "Execution";

                if(e.getCause().getClass() == AdException.class)
                {
                    type = "Notification";
                    int code = (((AdException)e.getCause()).errorCode);
                }
                else
                {
                    e.getMessage();
                }

                AdLog.log("Send request from html not complete.", type);
                return;
            }
        }

        // An empty function name skips the script and only logs completion.
        if(key1.equals(""))
        {
            AdLog.log("Send request from html complete.", type);
            return;
        }

        ((AdWebView) owner).loadAdUrl("javascript:" + key1 + "('" + escapeJsString(data) + "');");
        // The script loaded above has the form javascript:name('escaped'); key cb with data ok
        // yields javascript:cb('ok');. type is still empty on this success path.
        AdLog.log("Send request from html complete.", type);
    }

    private static String escapeJsString(String value)
    {
        final String text = String.valueOf(value);
        final StringBuilder sb = new StringBuilder(text.length());

        for(int i = 0; i < text.length(); i++)
        {
            final char c = text.charAt(i);

            if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
            {
                sb.append(c);
            }
            else
            {
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }

        return sb.toString();
    }

    /**
     * Wraps the outcome and this task in a DeliveryMessage and enqueues it on the sender's
     * callback queue. body is null on failure, and headers is null when no response was read.
     */
    public void deliverResponse(int code, IOException exception, byte[] body, Map headers)
    {
        final CallbackQueue queue = ((UrlRequestSender) owner).callbackQueue();
        final DeliveryMessage message = new DeliveryMessage(0);

        message.task = this;
        message.code = code;
        message.exception = exception;
        message.body = body;
        message.headers = headers;

        queue.enqueue(message);
    }
}
