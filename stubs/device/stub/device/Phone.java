/*
 * Stand-in for the phone: runs the app under Robolectric (the host here) the way a device would —
 * it starts the activities the app asks for, keeps their back stack, hands results back, and lets a
 * person (Device) or a test tap, type, go back and look at the screen.
 */
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stub.server.StubServer;

public final class Phone {

    private static final String APP = "com.zenrarex.rehwasi.";
    private static final Set<Application> providersInstalled = Collections.newSetFromMap(new WeakHashMap<>());
    /** Activities started for a result, and the intent their caller started them with. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** Where the started activities stand, the top one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final StubServer server;

    /** Points the app at the stand-in server (the setting rehwasi.api.url). */
    public Phone(StubServer server) {
        this.server = server;
        System.setProperty("rehwasi.api.url", server.baseUrl());
    }

    /** Starts the app from its launcher activity, as tapping its icon does. */
    public Phone launch(Class<? extends Activity> launcher) {
        installProviders();
        start(new Intent(RuntimeEnvironment.getApplication(), launcher));
        return settle();
    }

    /** Creates the content providers the manifest declares, as the system does when the app starts. */
    private static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersInstalled.contains(app)) {
            return;
        }
        providersInstalled.add(app);
        try {
            for (ProviderInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
            // the phone's own: its address book, which the contacts picker answers from
            Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the app's screens (their dialogs go with them: only the top activity's show) and starts
     * it again from its launcher, as the system does.
     */
    public Phone restart(Class<? extends Activity> launcher) {
        closeAll();
        requests.clear();
        return launch(launcher);
    }

    private void closeAll() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void start(Intent intent) {
        start(intent, null);
    }

    /** Starts the activity; one started for a result knows its caller (getCallingActivity). */
    private void start(Intent intent, android.content.ComponentName caller) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller);
        }
        stack.push(controller.setup());
    }

    /**
     * Lets the app run: the main thread's queue, the one-second delays and the server's replies,
     * until nothing is left to do; then follows the activities started and finished meanwhile.
     */
    public Phone settle() {
        for (int quiet = 0; quiet < 6; ) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            busy |= follow() || httpInFlight();
            if (top() != null) {
                animate(top().getWindow().getDecorView());
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = busy ? 0 : quiet + 1;
        }
        return this;
    }

    /** True while a request of the app is under way (OkHttp names its thread after the URL meanwhile). */
    private static boolean httpInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** One frame of the views' scroll animations (a pager moving to its page), as drawing the screen runs it. */
    private static void animate(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                animate(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lets this much of the phone's time pass (timers, countdowns), then settles. */
    public Phone idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith(APP)) {
                continue; // another app's screen (gallery, contacts, cropper): see answer()
            }
            Activity caller = top();
            ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
            boolean forResult = request != null && request.intent.filterEquals(next);
            start(next, forResult && request.requestCode >= 0 ? caller.getComponentName() : null);
            if (forResult) {
                shadowOf(caller).getNextStartedActivityForResult();
                requests.put(top(), request.intent);
            }
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                Intent request = requests.remove(done);
                if (request != null) {
                    shadowOf(top()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
            changed = true;
        }
        return changed;
    }

    /**
     * The latest dialog of the top activity that still shows (a progress dialog closed over another
     * leaves that one), or null; the dialogs of the screens beneath are covered by it.
     */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The root of what is on top: the latest showing dialog, else the top activity. */
    private View screen() {
        Dialog dialog = showingDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The view with this id name ("android:button1" for the system's ids) in the top window (a shown dialog), or null. */
    public View find(String idName) {
        String pkg = idName.startsWith("android:") ? "android" : top().getPackageName();
        int id = top().getResources().getIdentifier(idName.substring(idName.indexOf(':') + 1), "id", pkg);
        return id == 0 ? null : onScreen(screen(), id);
    }

    /** False for a view that stands beside the screen, as the pages of a pager other than its current one. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] < view.getRootView().getWidth() && at[0] + Math.max(1, view.getWidth()) > 0;
    }

    /** Of the views with this id, the first one on the screen (not on a page scrolled away), else the first. */
    private static View onScreen(View root, int id) {
        List<View> found = new ArrayList<>();
        collectIds(root, id, found);
        for (View view : found) {
            if (view.isShown() && onScreen(view)) {
                return view;
            }
        }
        return root.findViewById(id);
    }

    private static void collectIds(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private View need(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + describe());
        }
        return view;
    }

    public Phone tap(String idName) {
        need(idName).performClick();
        return settle();
    }

    /** Taps the row at this position of the list (RecyclerView or ListView/Spinner) with this id name. */
    public Phone tap(String idName, int position) {
        View list = need(idName);
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(position);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getTop() + recycler.getMeasuredHeight());
            recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            if (adapterView instanceof AbsListView) {
                adapterView.performItemClick(adapterView.getAdapter().getView(position, null, adapterView), position, adapterView.getItemIdAtPosition(position));
            } else {
                adapterView.setSelection(position);
            }
        }
        return settle();
    }

    /**
     * Pulls down the list with this id name (in a SwipeRefreshLayout) and lets go: the layout shows
     * its spinner and tells its refresh listener, as at the end of the gesture.
     */
    public Phone pull(String idName) {
        View view = need(idName);
        while (!(view instanceof SwipeRefreshLayout)) {
            view = (View) view.getParent();
        }
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout) view).setRefreshing(true);
            if (listener.get(view) != null) {
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Taps the view in the top window (a shown dialog, else the screen, then a popup over it) that shows exactly this text. */
    public Phone tapText(String text) {
        View view = withText(screen(), text, true);
        if (view == null) {
            // beside the screen: a tab of a scrolling tab strip, as a person scrolls to it
            view = withText(screen(), text, false);
        }
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (View window : windows.subList(windows.indexOf(screen()) + 1, windows.size())) {
            // then the popups opened over it (a ListPopupWindow's list)
            view = view != null ? view : withText(window, text, false);
        }
        if (view == null) {
            throw new IllegalArgumentException("no '" + text + "' on " + describe());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list: the list's item click
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    private static View withText(View view, String text, boolean onScreenOnly) {
        if (!view.isShown() || onScreenOnly && !onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text, onScreenOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the date picker on the screen (a date dialog's first), as a person turns its wheels. */
    public Phone pickDate(int year, int month, int day) {
        ((DatePicker) need(DatePicker.class)).updateDate(year, month - 1, day);
        return settle();
    }

    /** Sets the time picker on the screen (a time dialog's first). */
    public Phone pickTime(int hour, int minute) {
        TimePicker picker = (TimePicker) need(TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        return settle();
    }

    private View need(Class<? extends View> type) {
        View view = ofType(screen(), type);
        if (view == null) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + " on " + describe());
        }
        return view;
    }

    private static View ofType(View view, Class<? extends View> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = ofType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clears the field with this id name, then types the text into it a character at a time, as a person does. */
    public Phone type(String idName, String text) {
        EditText field = (EditText) need(idName);
        field.requestFocus();
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        return settle();
    }

    /** Scrolls the list (RecyclerView or ListView) with this id name to the row at this position, as a finger does. */
    public Phone scroll(String idName, int position) {
        View list = need(idName);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        } else {
            ((AbsListView) list).setSelection(position);
        }
        return settle();
    }

    public Phone back() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** Leaves the app for the home screen and comes back to it: its top screen stops and starts again. */
    public Phone home() {
        stack.peek().pause().stop().restart().resume();
        return settle();
    }

    /**
     * Answers the screen of another app that the app opened for a result (a picker, the cropper),
     * as the system would.
     */
    public Phone answer(int resultCode, Intent data) {
        Activity activity = top();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new IllegalStateException("nothing waits for a result on " + describe());
        }
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        return settle();
    }

    /**
     * Answers the contacts picker the app opened with this person of the phone's address book (added
     * to it first), as the picker hands back the person's phone row.
     */
    public Phone pickContact(String name, String number) {
        ContentValues person = new ContentValues();
        person.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        person.put(ContactsContract.CommonDataKinds.Phone.DATA1, number);
        Uri row = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, person);
        return answer(Activity.RESULT_OK, new Intent().setData(row));
    }

    /**
     * Hands the app's messaging service (the one its manifest registers for messaging events) a data
     * message with these keys and values, as the messaging host does; returns the notification it
     * posted, or null.
     */
    public Notification push(Map<String, String> data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        try {
            Class<? extends Service> type = Class.forName(app.getPackageManager().queryIntentServices(event, 0)
                    .get(0).serviceInfo.name).asSubclass(Service.class);
            ((FirebaseMessagingService) Robolectric.setupService(type))
                    .onMessageReceived(new RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com").setData(data).build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        StatusBarNotification posted = lastPosted();
        return posted == null ? null : posted.getNotification();
    }

    /** The notification posted last that is still in the shade, or null. */
    private static StatusBarNotification lastPosted() {
        StatusBarNotification last = null;
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            last = last == null || posted.getNotification().when >= last.getNotification().when ? posted : last;
        }
        return last;
    }

    /** Taps the last notification in the shade: it opens what it holds and, set to, leaves the shade. */
    public Phone tapNotification() {
        StatusBarNotification posted = lastPosted();
        if (posted == null) {
            throw new IllegalStateException("no notification in the shade");
        }
        try {
            posted.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notifications().cancel(posted.getTag(), posted.getId());
        }
        return settle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The latest toast's text since the last call, or null. */
    public String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The texts shown on the screen, top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            texts.add("— dialog —");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown() || !onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                String id = view.getId() == View.NO_ID ? "" : "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
                texts.add(id + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public String describe() {
        return top() == null ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** Writes the screen (and a dialog over it) as a PNG. */
    public void screenshot(File png) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            canvas.drawARGB(120, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
