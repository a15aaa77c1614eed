/*
 * Stand-in for the mediation SDK's adapter base class: the host that loads the adapters by class
 * name is not part of this project. It fills the fields that the adapters read, runs setUpWorker
 * and records each report in order, so that the example can print them and a test can read them.
 */
package jp.co.privonia.gnadsdk.internal.mediation;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.common.GNSLog;

public abstract class GNSAdaptee {

    public enum GNSAdapteeStatus { NOT_EXISTS, EXISTS }

    protected Activity mActivity;
    protected Bundle mOptions;
    protected GNSLog mLog = new GNSLog();
    protected String mAsid;
    protected String mGaid;
    protected boolean mIsTestMode;
    protected GNSAdapteeStatus mStatus = GNSAdapteeStatus.NOT_EXISTS;

    /** What the adapter reported, in order: "received", "failed 80011", "shown", "impression", ... */
    public final List<String> reports = new ArrayList<>();

    /** The host's set-up call: hands the adapter its activity and options, then runs setUpWorker. */
    public void setUp(Activity activity, Bundle options, String asid, String gaid, boolean testMode) {
        mActivity = activity;
        mOptions = options;
        mAsid = asid;
        mGaid = gaid;
        mIsTestMode = testMode;
        setUpWorker();
    }

    protected abstract void setUpWorker();

    public abstract boolean isEnable();

    public abstract String getAdnetworkName();

    public abstract boolean canShow();

    public abstract void show();

    public abstract GNSAdapteeStatus getStatus();

    public void resume(Activity activity) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    protected void adapterDidReceiveAd(GNSAdaptee adaptee, Object extra) {
        reports.add("received");
    }

    protected void didFailToLoadAdwithError(GNSException e) {
        reports.add("failed " + e.getCode());
    }

    protected void adapterDidShownAd(GNSAdaptee adaptee, Object extra) {
        reports.add("shown");
    }

    protected void requestImp() {
        reports.add("impression");
    }

    protected void requestFinished() {
        reports.add("finished");
    }

    protected void adapterDidCloseAd(GNSAdaptee adaptee, Object extra) {
        reports.add("closed");
    }

    protected void mediatorResume() {
        reports.add("resume");
    }

    protected void saveAdapterVersion(String version) {
        reports.add("version " + version);
    }
}
