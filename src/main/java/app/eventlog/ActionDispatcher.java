/*
 * Acts as one tagged callback: the constructor stores a kind, an owner and a payload, and each
 * interface method casts owner and payload to the types its kind expects. A mismatched combination
 * fails with ClassCastException. The event-store paths delete events, record dropped counts and
 * load a batch of events with their metadata, and create builds version entries or runs a traced
 * component factory. In billing, onQueryResponse either consumes each purchase or starts a product
 * query, handing the store client a new dispatcher each time, and onPurchasesResponse launches the
 * purchase flow. The other methods drive the main screen's device chooser and options menu.
 */
package app.eventlog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import app.billing.FlowParams;
import app.billing.ProductInfo;
import app.billing.ProductParams;
import app.billing.ProductParamsCheck;
import app.billing.ProductQuery;
import app.billing.ResponseResult;
import app.billing.StoreClient;
import app.builders.AdHolder;
import app.chartdata.ChartDataSet;
import chartdata.ChartEntry;
import app.components.InstanceFactory;
import app.components.RegisteredComponent;
import app.consent.BaseActivity;
import app.consent.FormInfo;
import app.consent.MessageRunnable;
import app.consume.ConsumeRequest;
import app.dialogs.MessageDialogFragment;
import app.dialogs.ResultHandler;
import app.dialogs.SensorChartDialog;
import app.events.EventBuilder;
import app.guard.GuardedWork;
import app.info.VersionEntry;
import app.menu.ChartController;
import app.metrics.DropReason;
import app.params.UpdateParams;
import app.priority.DeliveryPriority;
import app.purchase.BillingHelper;
import app.query.ListBuilder;
import app.request.ProductQueryRequest;
import app.resolve.DependencyResolver;
import app.store.DatabaseFunction;
import app.store.EventDatabase;
import app.store.MetadataEntry;
import app.store.PersistedEventRecord;
import app.store.StoreConfig;
import app.transport.DeliveryContext;
import app.versions.VersionSource;

import com.android.billingclient.api.Purchase;
import com.dalreto.sensor.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.dalreto.sensor.view.MainActivity4;
import com.dalreto.sensor.view.SystemActivity4;

import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * One instance is made per callback, and kind alone decides which behaviour runs and how owner and
 * payload are read.
 */
public final class ActionDispatcher implements GuardedWork, DatabaseFunction, InstanceFactory, ChartController {
    /**
     * The kind selects a branch only in execute, onConsumeResponse, create and onMenuItemClick;
     * the other callback methods ignore it.
     */
    public final int kind;
    /**
     * Depending on the kind, this is an EventUploader, EventDatabase, BillingHelper, MainActivity4
     * or a trace section or version key string.
     */
    public final Object owner;
    /**
     * Holds the per-kind argument, such as an event iterable, a drop-count map, a DeliveryContext,
     * a ResultHandler, a VersionSource, a RegisteredComponent, a device list or a SubMenu.
     */
    public final Object payload;

    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Only kind 0 is told apart here; any other kind treats the payload as a map from log
        // source to dropped count.
        switch (this.kind) {
            case 0:
                // Deletes the given events from the store.
                EventDatabase eventStore = (EventDatabase) ((EventUploader) this.owner).eventStore;
                Iterable events = (Iterable) this.payload;
                // An empty iterable issues no DELETE statement at all.
                if (events.iterator().hasNext()) {
                    // The ids are joined into the SQL text rather than bound, and the statement is
                    // compiled for this single call.
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventDatabase.joinIds(events)).execute();
                }
                return null;
            default:
                // Records the dropped counts per log source.
                EventUploader uploader = (EventUploader) this.owner;
                // Each key is a log source string and each value an Integer count; for example
                // {"a"=3} records 3 dropped events for "a" under the reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    ((EventDatabase) uploader.healthCounter).recordLogEventDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object apply(Object input) {
        // Runs with the database handed in by the caller, so every query below shares that
        // connection.
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventDatabase eventDatabase = (EventDatabase) this.owner;
        StoreConfig config = eventDatabase.config;
        int limit = config.loadBatchSize;
        DeliveryContext deliveryContext = (DeliveryContext) this.payload;
        // The context's own priority is loaded first and gets the whole batch size as its limit.
        ArrayList events = eventDatabase.loadEvents(database, deliveryContext, limit);
        // Fill the rest of the batch with events of the other priorities.
        for (DeliveryPriority priority : DeliveryPriority.values()) {
            // Other priorities are taken in enum order. With a batch size of 100 and 60 primary
            // events, the next priority is asked for 40; once the list holds 100, remaining is 0
            // and the loop stops.
            if (priority != deliveryContext.priority) {
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The copy keeps the backend name and extras and changes only the priority, so the
                // extra loads target the same backend.
                AdHolder copy = DeliveryContext.builder();
                copy.setBackendName(deliveryContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                copy.priority = priority;
                copy.extras = deliveryContext.extras;
                events.addAll(eventDatabase.loadEvents(database, copy.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)"; with no events it becomes "event_id IN
        // ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedEventRecord) events.get(index)).id);
            // Puts a comma after every id except the last.
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Only the event id, name and value columns are read, at indexes 0, 1 and 2 of each row.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped per event id; keys are boxed longs, so the later lookup by the
                // long record id matches by value.
                Set metadata = (Set) hashMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    hashMap.put(eventId, metadata);
                }
                metadata.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            query.close();
        }
        // Attach the loaded metadata to each event.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEventRecord record = (PersistedEventRecord) listIterator.next();
            if (hashMap.containsKey(record.id)) {
                EventBuilder builder = record.event.toBuilder();
                long id = record.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(id)) {
                    builder.addMetadata(entry.name, entry.value);
                }
                // The replacement keeps the original id and context and carries an event rebuilt
                // with every metadata pair for that id.
                listIterator.set(new PersistedEventRecord(id, record.context, builder.build()));
            }
        }
        return events;
    }

    public void onConsumeResponse(ResponseResult result) {
        // Either kind gives the same outcome: the handler in the payload receives the response
        // code in every case, including success (0).
        switch (this.kind) {
            case 5: {
                BillingHelper helper = (BillingHelper) this.owner;
                // A non-zero code also appends the debug message to the helper's error list, which
                // onPurchasesResponse logs if launching the flow fails.
                if (result.responseCode != 0) {
                    helper.errors.add("Error while consuming : " + result.debugMessage);
                }
                ((ResultHandler) this.payload).onDialogChoice(result.responseCode);
                return;
            }
            default: {
                BillingHelper helper = (BillingHelper) this.owner;
                if (result.responseCode != 0) {
                    helper.errors.add("Error while consuming : " + result.debugMessage);
                }
                ((ResultHandler) this.payload).onDialogChoice(result.responseCode);
                return;
            }
        }
    }

    @Override
    public Object create(DependencyResolver resolver) {
        String str;
        switch (this.kind) {
            case 3:
                Context context = (Context) resolver.get(Context.class);
                // The VersionSource kind picks the value: 3 gives targetSdkVersion, 4 gives
                // minSdkVersion, 5 gives a device type and any other gives installer data.
                switch (((VersionSource) this.payload).kind) {
                    case 3:
                        // A null ApplicationInfo yields an empty string instead of a number.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 4:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        str = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 5:
                        // Features are tested in order tv, watch, auto, embedded, and the first
                        // match wins; a device reporting none of them gets an empty string.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    str = context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                                    break;
                                } else {
                                    str = "auto";
                                    break;
                                }
                            } else {
                                str = "watch";
                                break;
                            }
                        } else {
                            str = "tv";
                            break;
                        }
                    default:
                        // The installer name is passed to FirebaseCommonRegistrar.a; when no
                        // installer is recorded the value is an empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        } else {
                            str = "";
                            break;
                        }
                }
                // The entry pairs the owner string, used as the key, with the computed value.
                return new VersionEntry((String) this.owner, str);
            default:
                String sectionName = (String) this.owner;
                RegisteredComponent component = (RegisteredComponent) this.payload;
                try {
                    // The owner string is the section name, and endSection in finally closes the
                    // section even when the factory throws.
                    Trace.beginSection(sectionName);
                    return component.factory.create(resolver);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public void onQueryResponse(ResponseResult result, List list) {
        ((ArrayList) ((BillingHelper) this.owner).purchases).addAll(list);
        int responseCode = result.responseCode;
        MainActivity4 activity = ((ResultHandler) this.payload).activity;
        // Any non-zero code ends the chain here with no consume and no product query.
        if (responseCode == 0) {
            // The purchases come from the activity's helper, not the owner cast above.
            ArrayList purchases = (ArrayList) activity.billingHelper.purchases;
            if (!purchases.isEmpty()) {
                // Consume every owned purchase.
                for (Purchase purchase : (ArrayList<Purchase>) purchases) {
                    BillingHelper helper = activity.billingHelper;
                    // Each consume gets its own handler of kind 5 and a dispatcher of kind 7;
                    // onConsumeResponse handles kind 7 in its default branch.
                    ResultHandler listener = new ResultHandler(activity, 5);
                    JSONObject json = purchase.c;
                    // The token is read from "token", falling back to "purchaseToken"; with
                    // {"purchaseToken":"t"} the token is "t", and with neither key it is an empty
                    // string.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeRequest request = new ConsumeRequest();
                    request.purchaseToken = token;
                    ActionDispatcher dispatcher = new ActionDispatcher(helper, 7, listener);
                    ((StoreClient) helper.client).consume(request, dispatcher);
                }
            } else {
                // Nothing owned yet: query the product details.
                BillingHelper helper = activity.billingHelper;
                // The product query result is routed through a dispatcher of kind 8 and a handler
                // of kind 6.
                ResultHandler listener = new ResultHandler(activity, 6);
                ArrayList products = new ArrayList();
                // The request holds exactly one default ProductQuery.
                products.add(new ProductQuery());
                ListBuilder listBuilder = new ListBuilder(8);
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet productTypes = new HashSet();
                for (ProductQuery product : (ArrayList<ProductQuery>) products) {
                    productTypes.add("inapp");
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                // Whatever B_2.o returns is stored as the product list, and a null result aborts
                // the request.
                if ((listBuilder.productList = B_2.o(products)) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductQueryRequest request = new ProductQueryRequest(listBuilder);
                ActionDispatcher dispatcher = new ActionDispatcher(helper, 8, listener);
                ((StoreClient) helper.client).queryProducts(request, dispatcher);
            }
        }
    }

    public void onPurchasesResponse(ResponseResult result, ArrayList arrayList) {
        ((ArrayList) ((BillingHelper) this.owner).productDetails).addAll(arrayList);
        int responseCode = result.responseCode;
        MainActivity4 activity = ((ResultHandler) this.payload).activity;
        if (responseCode == 0) {
            BillingHelper helper = activity.billingHelper;
            ArrayList paramsList = new ArrayList();
            // Flow parameters are built for every detail held by the activity's helper, not only
            // those just received.
            for (ProductInfo product : (ArrayList<ProductInfo>) helper.productDetails) {
                L1_2 paramsBuilder = new L1_2(10, false);
                paramsBuilder.w = product;
                // The offer token is set only when a one-time offer exists and its token is
                // non-null.
                if (product.getOneTimeOffer() != null) {
                    String offerToken = product.getOneTimeOffer().offerToken;
                    if (offerToken != null) {
                        paramsBuilder.x = offerToken;
                    }
                }
                ProductInfo selected = (ProductInfo) paramsBuilder.w;
                if (selected == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // A product with subscription offers but no offer token aborts the whole launch
                // with NullPointerException.
                if (selected.subscriptionOffers != null && (String) paramsBuilder.x == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                paramsList.add(new ProductParams(paramsBuilder));
            }
            // The copy is what gets checked and passed on; with no product details the launch
            // aborts with IllegalArgumentException.
            ArrayList flowList = new ArrayList(paramsList);
            boolean empty = flowList.isEmpty();
            if (empty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            flowList.forEach(new ProductParamsCheck());
            FlowParams flowParams = new FlowParams(0);
            // The flag is true only when the first product has a non-empty package name.
            flowParams.packageNameSet = !empty && !((ProductParams) flowList.get(0)).product.getPackageName().isEmpty();
            int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
            boolean noExternalId = TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && !noExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            flowParams.subscriptionUpdate = new UpdateParams(3);
            flowParams.skuDetailsList = new ArrayList();
            flowParams.productParamsList = B_2.o(flowList);
            // A non-zero launch code logs every collected error message under the tag
            // "MainActivity4".
            if (((StoreClient) helper.client).launchFlow(activity, flowParams).responseCode != 0) {
                for (String message : (ArrayList<String>) activity.billingHelper.errors) {
                    Log.d("MainActivity4", message);
                }
            }
        } else {
            // A failed details query hands its message work to a new thread running
            // MessageRunnable with kind 2.
            new Thread(new MessageRunnable(activity, 2)).start();
        }
    }

    /**
     * Kind 10, at the end of the device scan: each collected line "name\taddress\ttypes" becomes
     * "name (address)" in the payload list, the scan's progress state ends, and the device chooser
     * opens with the no-device entry first (DeviceSelectListener maps row n to entry n - 1).
     */
    public void onScanFinished(ArrayList deviceLines) {
        MainActivity4 mainActivity = (MainActivity4) this.owner;
        ArrayList addresses = (ArrayList) this.payload;
        // The options string starts with the compare label, and each device adds a tab and its
        // entry; a line "A\t00:11\tx" adds "A (00:11)" to the list and "\tA (00:11)" to the
        // options.
        String options = mainActivity.getString(R.string.compare);
        for (Object line : deviceLines) {
            // A line with fewer than two tab-separated fields makes fields[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] fields = ((String) line).split("\t");
            String entry = fields[0] + " (" + fields[1] + ")";
            addresses.add(entry);
            options = options + "\t" + entry;
        }
        // Scanning is allowed again, the progress bar hides and chart interaction is restored
        // before the chooser opens.
        mainActivity.scanAllowed = true;
        mainActivity.progressBar.setVisibility(View.INVISIBLE);
        mainActivity.setChartInteractionEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", mainActivity.getString(R.string.device));
        bundle.putString("POS", String.valueOf(mainActivity.selectedIndex));
        mainActivity.parcelables = new FormInfo[]{new FormInfo(0, 0, "non", options)};
        bundle.putParcelableArray("PAC", mainActivity.parcelables);
        mainActivity.dialogFragment = new app.dialogs.ChoiceDialogFragment();
        // The listener receives the same list just filled, so its entries line up with the dialog
        // rows after the first.
        mainActivity.dialogFragment.listener = new app.dialogs.DeviceSelectListener(mainActivity, addresses);
        mainActivity.dialogFragment.I(bundle);
        mainActivity.dialogFragment.L(mainActivity.o(), mainActivity.getString(R.string.device));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity4 mainActivity = (MainActivity4) this.owner;
        int itemId = menuItem.getItemId();
        // The clicked id is stored before the switch, so even case 10, which does nothing else,
        // updates saveCount.
        mainActivity.saveCount = itemId;
        // The date format and launcher are read once here and used only by the CSV and zip export
        // cases.
        Format dateFormat = mainActivity.shortDateFormat;
        androidx.activity.result.c_2 launcher = mainActivity.documentLauncher;
        switch (itemId) {
            case 0:
                // Plays the click sound, stores "none" as the device MAC and persists and
                // applies the new mode.
                mainActivity.feedback(mainActivity.emptyState);
                mainActivity.settingsStore.put(mainActivity.getString(R.string.app_name) + ".properties", "DEVICE_MAC", "none");
                mainActivity.mode = mainActivity.getString(R.string.record);
                mainActivity.settingsStore.put(mainActivity.getString(R.string.app_name) + ".temporary", "MODE", mainActivity.mode);
                mainActivity.modeText.setText(mainActivity.mode);
                mainActivity.highlightMode(mainActivity.mode);
                break;
            case 1:
                // Requests Bluetooth permissions, passing false.
                mainActivity.requestBluetoothPermissions(false);
                break;
            case 2:
                // The axis range is set before the replay dialog opens; the dialog reads the
                // "TEMPORARY" input with an interval of 100.
                mainActivity.setAxisRange();
                Bundle bundle = new Bundle();
                bundle.putString("INFILE", "TEMPORARY");
                bundle.putString("INTERVAL", String.valueOf(100));
                SensorChartDialog sensorChartDialog = new SensorChartDialog();
                sensorChartDialog.I(bundle);
                sensorChartDialog.L(mainActivity.o(), mainActivity.getString(R.string.replay));
                break;
            case 3:
                // Opens the system document creator for a CSV file named from the app name plus
                // the current time formatted with the short date format.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("text/csv");
                intent.putExtra("android.intent.extra.TITLE", mainActivity.getString(R.string.app_name) + dateFormat.format(Long.valueOf(System.currentTimeMillis())) + ".csv");
                intent.putExtra("android.provider.extra.INITIAL_URI", mainActivity.getString(R.string.app_name) + ".csv");
                launcher.u0(intent);
                // overridePendingTransition, deprecated at API level 34, is only called on lower
                // levels.
                if (Build.VERSION.SDK_INT < 34) {
                    mainActivity.overridePendingTransition(17432576, 17432577);
                    break;
                }
                break;
            case 4:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TITLE", mainActivity.getString(R.string.extend));
                mainActivity.parcelables = new FormInfo[]{new FormInfo(0, 0, "non", mainActivity.getString(R.string.extend_message))};
                bundle2.putParcelableArray("PAC", mainActivity.parcelables);
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                // The message dialog's choice goes to a ResultHandler of kind 1.
                messageDialogFragment.listener = new ResultHandler(mainActivity, 1);
                messageDialogFragment.I(bundle2);
                messageDialogFragment.L(mainActivity.o(), mainActivity.getString(R.string.extend));
                break;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity.context, SystemActivity4.class));
                // The current activity finishes after the system screen starts, so it is not kept
                // behind it.
                mainActivity.finish();
                if (Build.VERSION.SDK_INT < 34) {
                    mainActivity.overridePendingTransition(17432576, 17432577);
                }
                break;
            case 6:
                // Pitch and roll go back to zero, are saved with the delta pattern and shown again
                // with their value patterns.
                mainActivity.pitch = 0.0d;
                mainActivity.roll = 0.0d;
                mainActivity.settingsStore.put(mainActivity.settingsFile, "PITCH", String.format(mainActivity.getString(R.string.pattern_delta), Double.valueOf(mainActivity.pitch)));
                mainActivity.settingsStore.put(mainActivity.settingsFile, "ROLL", String.format(mainActivity.getString(R.string.pattern_delta), Double.valueOf(mainActivity.roll)));
                mainActivity.pitchValueText.setText(String.format(mainActivity.getString(R.string.pitch_value), Double.valueOf(mainActivity.pitch)));
                mainActivity.rollValueText.setText(String.format(mainActivity.getString(R.string.roll_value), Double.valueOf(mainActivity.roll)));
                LineChart lineChart = mainActivity.lineChart;
                lineChart.U = null;
                lineChart.setLastHighlighted(null);
                lineChart.invalidate();
                // Clears the highlight, then replaces the chart data with an empty set.
                mainActivity.lineChart.setData(new ChartDataSet());
                mainActivity.lineChart.k();
                // minValue is set back to Double.MAX_VALUE together with the emptied chart.
                mainActivity.minValue = Double.MAX_VALUE;
                break;
            case 7:
                Uri uri = Uri.parse("https://www.sensor-vendor.example/help/?utm_source=app&utm_medium=menu&utm_campaign=help#link1");
                // Opens the help page with an ACTION_VIEW intent.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                if (Build.VERSION.SDK_INT < 34) {
                    mainActivity.overridePendingTransition(17432576, 17432577);
                    break;
                }
                break;
            case 8:
                mainActivity.showDetailDialog(mainActivity.getString(R.string.exit_message));
                break;
            case 9:
                // Reuses the intent variable declared in case 3, which Java allows within one
                // switch block; the zip export otherwise follows the CSV case.
                intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/zip");
                intent.putExtra("android.intent.extra.TITLE", mainActivity.getString(R.string.app_name) + dateFormat.format(Long.valueOf(System.currentTimeMillis())) + ".zip");
                intent.putExtra("android.provider.extra.INITIAL_URI", mainActivity.context.getString(R.string.app_name) + ".zip");
                launcher.u0(intent);
                if (Build.VERSION.SDK_INT < 34) {
                    mainActivity.overridePendingTransition(17432576, 17432577);
                    break;
                }
                break;
            case 10:
                break;
            default:
                // Monitor submenu entries start at item id 11.
                itemId -= 11;
                mainActivity.monitorMode = itemId;
                if (itemId < 0 || itemId >= 3) {
                    itemId = 2;
                }
                mainActivity.monitorMode = itemId;
                ChartEntry chartEntry = mainActivity.dataSet;
                if (chartEntry != null) {
                    chartEntry.setColor(mainActivity.getColor(itemId == 1 ? R.color.Tomato : R.color.DodgerBlue));
                }
                // The payload must be a SubMenu with at least three items, one per monitor mode.
                Menu menu = (SubMenu) this.payload;
                // The item for the selected mode is tinted red and the other two white.
                BaseActivity.tintMenuItem(menu.getItem(0), mainActivity.getColor(mainActivity.monitorMode != 0 ? R.color.white : R.color.red), true);
                BaseActivity.tintMenuItem(menu.getItem(1), mainActivity.getColor(mainActivity.monitorMode != 1 ? R.color.white : R.color.red), true);
                BaseActivity.tintMenuItem(menu.getItem(2), mainActivity.getColor(mainActivity.monitorMode != 2 ? R.color.white : R.color.red), true);
                // The clamped mode is saved so it survives a restart.
                mainActivity.settingsStore.put(mainActivity.settingsFile, "MONITOR", String.valueOf(mainActivity.monitorMode));
                break;
        }
        // Always returns false, for every item id.
        return false;
    }
}
