/*
 * Robolectric tests for PrivacyActivity's consent flow. A first launch shows the dialog. Agreeing
 * starts LoadSoActivity and is remembered, so the next launch skips the dialog, while a version
 * change or declining asks again. The policy link opens PrivacyPolicyActivity. Shown-dialog and
 * toast counts accumulate across launches within one test.
 */
package com.unity3d.player.privacyview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import com.unity3d.player.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private Activity launch() {
        // setup() runs the activity through create, start and resume, so the dialog logic runs
        // before this returns.
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private String started(Activity activity) {
        // getNextStartedActivity consumes the recorded intent, so calling it twice on one activity
        // reads different intents.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Checks that the dialog is up, that the activity stays alive, and that the total number of
     * dialogs shown so far equals the given count.
     */
    private void assertAsks(Activity activity, int shown) {
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsDialog() {
        assertAsks(launch(), 1);
        // The dialog window's layout width is expected to be exactly 256.
        assertEquals(256, dialog().getWindow().getAttributes().width);
        for (int id : new int[] {R.id.tv_privacy, R.id.btn_exit, R.id.btn_enter}) {
            assertTrue(dialog().findViewById(id).isShown());
        }
    }

    @Test
    public void agreeOpensGameAndNextLaunchSkipsDialog() {
        Activity activity = launch();
        dialog().findViewById(R.id.btn_enter).performClick();
        // The clicked activity and a fresh second launch must both forward to the game and finish.
        for (Activity a : new Activity[] {activity, launch()}) {
            assertEquals(LoadSoActivity.class.getName(), started(a));
            assertTrue(a.isFinishing());
        }
        assertEquals(activity.getString(R.string.confirmed), ShadowToast.getTextOfLatestToast());
        // Two toasts appear in total, and the latest carries the confirmed text.
        assertEquals(2, ShadowToast.shownToastCount());
        // Only one dialog ever appeared, so the second launch skipped it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateAsksAgain() {
        Activity activity = launch();
        dialog().findViewById(R.id.btn_enter).performClick();
        // Raising the installed version code to 2 makes the stored agreement stale.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .setLongVersionCode(2);
        // A count of 2 means the relaunch showed a second dialog.
        assertAsks(launch(), 2);
    }

    @Test
    public void declineFinishesAndNextLaunchAsksAgain() {
        Activity activity = launch();
        dialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        // Declining starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertAsks(launch(), 2);
    }

    @Test
    public void policyLinkOpensPolicyOnTop() {
        Activity activity = launch();
        dialog().findViewById(R.id.tv_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), started(activity));
        // The dialog stays open underneath the policy page.
        assertAsks(activity, 1);
        // The started intent is not launched automatically, so the policy activity is built here
        // to check its text.
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String text = shadowOf(policy.getWindow().getDecorView()).innerText();
        assertTrue(text.contains(policy.getString(R.string.privacy_policy)));
    }
}
