/*
 * Runs one adapter from start to finish as a sample. It finds the class from the adapter system
 * property and passes the two link ids to setUp in a Bundle. It then resumes the adapter, drains
 * the main looper and prints its state. The ad is shown, and the looper drained again, only when
 * canShow() is true; the reports are then printed and the adapter destroyed.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, and no more: loads the adapter named by -Dadapter, hands it the options
 * -Dexternal_link_id and -Dexternal_link_media_id through the host stand-in's set-up call, and
 * shows the ad when it can. Run under Robolectric, the Android host here.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() throws Exception {
        String name = System.getProperty("adapter");
        // A name without a dot is taken as a class in the adapter package, so
        // GNSAdapterZucksFullscreenInterstitialAd gets that package prefix; an unset property
        // leaves name null and this line throws NullPointerException.
        if (!name.contains(".")) {
            name = "jp.co.privonia.gnsfullscreeninterstitialadapter." + name;
        }
        GNSAdaptee adapter = (GNSAdaptee) Class.forName(name).getDeclaredConstructor().newInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle options = new Bundle();
        // An unset option reaches the adapter as an empty id, not null.
        options.putString("external_link_id", System.getProperty("external_link_id", ""));
        options.putString("external_link_media_id", System.getProperty("external_link_media_id", ""));

        adapter.setUp(activity, options, "example-asid", "example-gaid", true);
        adapter.resume(activity);
        // Runs what setUp and resume posted to the main looper, so load results arrive before the
        // state is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("isEnable: " + adapter.isEnable());
        System.out.println("getAdnetworkName: " + adapter.getAdnetworkName());
        System.out.println("canShow: " + adapter.canShow());
        System.out.println("getStatus: " + adapter.getStatus());
        if (adapter.canShow()) {
            System.out.println("reports before show: " + adapter.reports);
            adapter.show();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("canShow after show: " + adapter.canShow());
        }
        System.out.println("reports: " + adapter.reports);
        adapter.destroy();
        System.out.println("canShow after destroy: " + adapter.canShow());
    }
}
