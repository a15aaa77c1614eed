package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for the tests: set-up through the host stand-in, and the looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestSupport {

    protected Activity activity;

    @Before
    public void createActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Sets the adapter up as the host does, without running what it posts to the looper. */
    protected <T extends GNSAdaptee> T setUpOnly(T adapter, String id, String mediaId) {
        Bundle options = new Bundle();
        options.putString("external_link_id", id);
        options.putString("external_link_media_id", mediaId);
        adapter.setUp(activity, options, "asid", "gaid", true);
        return adapter;
    }

    protected <T extends GNSAdaptee> T setUp(T adapter, String id, String mediaId) {
        setUpOnly(adapter, id, mediaId);
        idle();
        return adapter;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reports to the mediator, without the saved adapter version. */
    protected static List<String> events(GNSAdaptee adapter) {
        List<String> events = new ArrayList<>();
        for (String report : adapter.reports) {
            if (!report.startsWith("version ")) {
                events.add(report);
            }
        }
        return events;
    }

    /** The job: a received ad that shows, is seen, closes and hands control back to the mediator. */
    protected static void assertReceivedThenShows(GNSAdaptee adapter, String... showReports) {
        assertEquals(asList("received"), events(adapter));
        assertEquals(GNSAdaptee.GNSAdapteeStatus.EXISTS, adapter.getStatus());
        assertTrue(adapter.canShow());
        adapter.show();
        idle();
        List<String> expected = new ArrayList<>(asList("received"));
        expected.addAll(asList(showReports.length > 0 ? showReports : new String[] {"shown", "impression", "closed", "resume"}));
        assertEquals(expected, events(adapter));
    }
}
