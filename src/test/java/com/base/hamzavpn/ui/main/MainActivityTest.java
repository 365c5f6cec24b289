/*
 * Drives MainActivity under Robolectric against one server written through the Room DAO before
 * each launch. open(config) stores a server whose config is Base64-encoded and builds the
 * activity; every controller is recorded, so the @After step can destroy any still alive and then
 * clear the AppDatabase singleton. A connect goes through the click, the started OpenVPNService
 * intent, and a ServiceController built from that intent, with the main looper idled between steps
 * so that posted state changes reach the views. The tests cover connect and disconnect with their
 * notifications and report screen, config and network failures, VPN consent, drawer and content
 * navigation, and the notifications switch persisting.
 */
package com.base.hamzavpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.base.hamzavpn.ui.reports.ReportsActivity;
import com.base.hamzavpn.ui.servers.ServersActivity;
import com.base.hamzavpn.ui.vpnblocker.BlockerActivity;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.databinding.IpInfoBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainBaseBinding;
import app.ui.callbacks.ConnectionState;
import de.blinkt.openvpn.core.OpenVPNService;
import model.Server;
import model.ServerInfo;
import sqlite.AppDatabase;

/** The main screen as the splash screen opens it, over one server stored through the DAO. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application for this test; started and stopped services and posted
     * notifications are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller that launch() creates is kept here so that cleanup can destroy the ones a
     * test left open.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        forgetDatabase();
        // OpenVPNService.D is static, so it is cleared here to keep a value set by one test, such
        // as "busy" below, from carrying into the next.
        OpenVPNService.D = "";
        // Robolectric answers prepare() with a consent screen by default: here consent was given.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void closeScreensAndDatabase() throws Exception {
        // A screen left open would keep its engine receiver (LocalBroadcastManager lives on).
        for (ActivityController<MainActivity> screen : screens) {
            // Skips screens that a test already destroyed itself, as
            // notificationsSwitchedOffPostNothingAndStayOff does with its first screen.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        forgetDatabase();
    }

    /** The database stays open for the process; each test opens its own in its own app. */
    private static void forgetDatabase() throws Exception {
        // The static instance field is reached by reflection and set through set(null, null),
        // which works because a static field needs no owning object.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void connectShowsTheStatesAndTheReportThenConfirmedTapDisconnects() throws Exception {
        MainActivity screen = open("client\nremote 10.0.0.7 1194\n");
        MainBaseBinding content = content(screen);
        content.connectButton.performClick();
        // Waits for the click to record a service start, then takes that intent; its config extra
        // must be the decoded text, not the stored Base64.
        Intent start = await(() -> shadowOf(app).peekNextStartedService() != null, () -> shadowOf(app).getNextStartedService());
        assertEquals("client\nremote 10.0.0.7 1194\n", start.getStringExtra(OpenVPNService.EXTRA_CONFIG));
        // Idling runs the posted CONNECTING update, so the title and button show it.
        idle();
        assertEquals("Connecting...", content.titleText.getText().toString());
        assertEquals(screen.getString(R.string.connecting), content.connectButton.getText().toString());

        // The engine is built from the very intent the screen sent, and startCommand(0, 1) passes
        // flags 0 and start id 1 as if the system had started it.
        ServiceController<OpenVPNService> engine = Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        idle();
        assertEquals("CONNECTED", content.titleText.getText().toString());
        assertEquals(screen.getString(R.string.connected), content.connectButton.getText().toString());
        // Reaching CONNECTED should open ReportsActivity with EXTRA_TYPE 1 and the server's IP in
        // the report.
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("EXTRA_TYPE", 0));
        assertEquals("10.0.0.7", report.getParcelableExtra("EXTRA_REPORT", ServerInfo.class).ip);
        ReportsActivity shown = Robolectric.buildActivity(ReportsActivity.class, report).setup().get();
        // The fragment's view carries its data binding as a tag under R.id.dataBinding, and that
        // tag is how the test reaches its fields.
        IpInfoBinding server = (IpInfoBinding) shown.getSupportFragmentManager().findFragmentById(R.id.container).requireView().getTag(R.id.dataBinding);
        assertEquals("vpn-one", server.nameText.getText().toString());
        assertNotNull(server.flagView.getDrawable());
        assertEquals("Country : Japan , IP : 10.0.0.7", text(notification("VPN Connected")));

        // The engine reports the session's time while connected, then a second tap asks before it disconnects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // These same seven simulated seconds come back as the Total Time in the disconnect
        // notification.
        assertEquals("00:00:07", content.titleText.getText().toString());
        content.connectButton.performClick();
        // A tap while connected raises a confirmation dialog instead of stopping at once, and its
        // positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming records a stop of the service; the test then destroys the engine itself to
        // play out the shutdown that leads to Disconnected.
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        engine.destroy();
        idle();
        assertEquals(ConnectionState.Disconnected.instance, screen.getViewModel().getConnectionState().getValue());
        assertEquals(screen.getString(R.string.connect), content.connectButton.getText().toString());
        // No traffic moved during the simulated session, so both counters read 0 B.
        assertEquals("Total Time : 00:00:07 , Download : 0 B , Upload : 0 B", text(notification("VPN Disconnected")));
    }

    @Test
    public void configNotBase64OrNoNetworkStartsNothing() throws Exception {
        // A null config stores text that is not Base64, so the attempt is expected to fail before
        // any service starts.
        MainActivity screen = open(null);
        // Set to a non-empty value first, so the await below can see it being emptied by the
        // failed attempt.
        OpenVPNService.D = "busy";
        content(screen).connectButton.performClick();
        // The failed attempt ends in DISCONNECTED, which also clears the engine's status.
        await(() -> OpenVPNService.D.isEmpty(), () -> null);
        assertEquals(ConnectionState.Disconnected.instance, screen.getViewModel().getConnectionState().getValue());
        assertEquals("CONNECT", screen.getViewModel().getStatusText().getValue());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click is expected to stop at a toast, with the status still
        // CONNECT and no service start recorded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        content(screen).connectButton.performClick();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertEquals("CONNECT", screen.getViewModel().getStatusText().getValue());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void vpnPermissionRefusedShowsDeniedAndGrantedStartsTheEngine() throws Exception {
        MainActivity screen = open("client\n");
        // A non-null prepare result makes the connect click launch this intent for a result, as a
        // real consent screen would.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        content(screen).connectButton.performClick();
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cancelling the consent must show the denied toast and start nothing; the second round
        // answers RESULT_OK and waits for the service start.
        shadowOf(screen).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        content(screen).connectButton.performClick();
        consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, null);
        await(() -> shadowOf(app).peekNextStartedService() != null, () -> null);
    }

    @Test
    public void drawerButtonsCloseTheDrawerAndOpenTheirPages() throws Exception {
        MainActivity screen = open("client\n");
        MainActivityBinding drawer = (MainActivityBinding) screen.getBinding();
        // fromDrawer opens the drawer, clicks the button, checks that the drawer closed, and
        // returns the started intent; menuButton leads to BlockerActivity.
        assertEquals(BlockerActivity.class.getName(), fromDrawer(screen, drawer.menuButton).getComponent().getClassName());
        Intent privacy = fromDrawer(screen, drawer.privacyButton);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(screen.getString(R.string.privacy_policy_url), privacy.getDataString());
        // actionButton opens the store app's market URI for this package, while secondaryButton's
        // intent holds an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals("market://details?id=" + app.getPackageName(), fromDrawer(screen, drawer.actionButton).getDataString());
        Intent share = fromDrawer(screen, drawer.secondaryButton);
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
    }

    @Test
    public void rateWithNoStoreAppOpensTheWebPage() throws Exception {
        MainActivity screen = open("client\n");
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a fake browser, and checkActivities(true) makes starting
        // an unresolvable intent throw; the market URI therefore fails, and the screen is expected
        // to fall back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        ((MainActivityBinding) screen.getBinding()).actionButton.performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void contentControlsOpenTheDrawerTheServersTheSpeedScreenAndTheReport() throws Exception {
        MainActivity screen = open("client\n");
        MainBaseBinding content = content(screen);
        // logoIcon opens the drawer, and settle plays the animation so that isDrawerOpen reflects
        // the end state.
        content.logoIcon.performClick();
        settle(screen);
        assertTrue(((MainActivityBinding) screen.getBinding()).drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes it.
        screen.onBackPressed();
        settle(screen);
        assertFalse(((MainActivityBinding) screen.getBinding()).drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(screen.isFinishing());

        content.menuIcon.performClick();
        // menuIcon requests the notification permission and also starts an activity; the next line
        // discards that activity so later checks read only new starts.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen).getNextStartedActivity();
        content.drawerButton.performClick();
        assertEquals(com.base.hamzavpn.ui.netspeed.MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Before a connect, tapping the title starts nothing; after a connect, the same tap opens
        // ReportsActivity.
        content.titleText.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        content.headerLayout.performClick();
        // The servers screen is started for a result, and its intent is kept so that RESULT_OK can
        // be delivered later, once connected.
        Intent servers = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ServersActivity.class.getName(), servers.getComponent().getClassName());
        connect(screen);
        // Discards the report activity that reaching CONNECTED starts.
        shadowOf(screen).getNextStartedActivity();
        content.titleText.performClick();
        assertEquals(ReportsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A server chosen while connected stops the VPN.
        shadowOf(screen).receiveResult(servers, Activity.RESULT_OK, null);
        idle();
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void notificationsSwitchedOffPostNothingAndStayOff() throws Exception {
        MainActivity screen = open("client\n");
        MainActivityBinding drawer = (MainActivityBinding) screen.getBinding();
        // The notifications switch starts on, and one click turns it off before the connect and
        // disconnect.
        assertTrue(drawer.toggleSwitch.isChecked());
        drawer.toggleSwitch.performClick();
        ServiceController<OpenVPNService> engine = connect(screen);
        engine.destroy();
        idle();
        assertEquals(ConnectionState.Disconnected.instance, screen.getViewModel().getConnectionState().getValue());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the switch off, neither the connected nor the disconnected notification is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // The first screen is destroyed before the next launch, so the off state must be read back
        // rather than held by a live screen.
        screens.get(0).pause().stop().destroy();

        MainActivity next = launch();
        assertFalse(next.getViewModel().getNotificationEnabled().getValue());
        assertFalse(((MainActivityBinding) next.getBinding()).toggleSwitch.isChecked());
    }

    /** Stores a server whose config is the Base64 of [config] (or text that is not Base64), then opens the screen. */
    private MainActivity open(String config) throws Exception {
        store(config);
        return launch();
    }

    private MainActivity launch() {
        // setup() runs create, start and resume; the controller is recorded for cleanup and its
        // activity returned as the newest screen.
        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    private static void store(String config) throws Exception {
        Server server = new Server();
        server.setHostName("vpn-one");
        server.setIp("10.0.0.7");
        server.setCountry("Japan");
        server.setCode("JP");
        server.quality = 1;
        // Encodes the UTF-8 bytes with Base64.DEFAULT; null instead stores a string with spaces
        // and '!', which the test expects decoding to reject.
        server.setConfigData(config == null ? "not base64 !!" : Base64.encodeToString(config.getBytes("UTF-8"), Base64.DEFAULT));
        // Room refuses the main (test) thread.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance().serverDao().insertAll(Collections.singletonList(server))).get();
    }

    /** Taps connect and runs the engine that it starts, up to CONNECTED. */
    private ServiceController<OpenVPNService> connect(MainActivity screen) throws Exception {
        content(screen).connectButton.performClick();
        // Uses the same wait-then-take as the first test, because the service start is only
        // recorded after background work.
        Intent start = await(() -> shadowOf(app).peekNextStartedService() != null, () -> shadowOf(app).getNextStartedService());
        ServiceController<OpenVPNService> engine = Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        idle();
        // Fails here if the engine did not bring the view model to Connected, so callers always
        // continue from a connected screen.
        assertEquals(ConnectionState.Connected.instance, screen.getViewModel().getConnectionState().getValue());
        return engine;
    }

    private static Intent fromDrawer(MainActivity screen, View button) {
        MainActivityBinding binding = (MainActivityBinding) screen.getBinding();
        // Passing false opens the drawer without animation, so it is fully open before the click.
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        button.performClick();
        settle(screen);
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // settle lets the close animation finish before the drawer-closed check; the returned
        // intent is the one the button started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static MainBaseBinding content(MainActivity screen) {
        return ((MainActivityBinding) screen.getBinding()).contentMain;
    }

    private Notification notification(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            // Matches on EXTRA_TITLE and returns the first match in the order the shadow manager
            // lists them; the test fails when nothing matches.
            if (title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) {
                return posted;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    private static String text(Notification notification) {
        // String.valueOf turns missing text into "null", so an assertion shows a mismatch instead
        // of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper on each turn so
     * work posted from other threads runs; done is asserted before then is called, so then only
     * runs once the condition holds.
     */
    private static <T> T await(BooleanSupplier done, java.util.function.Supplier<T> then) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
        return then.get();
    }

    /** Plays the drawer's slide as a device's frames would, until it has settled. */
    private static void settle(MainActivity screen) {
        // Runs 60 frames of 16 ms, about one second of clock, each followed by computeScroll,
        // which advances the drawer's slide the way a drawn frame would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ((MainActivityBinding) screen.getBinding()).drawerLayout.computeScroll();
        }
        idle();
    }

    /**
     * idle runs only the tasks already due and leaves the clock where it is, unlike idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
