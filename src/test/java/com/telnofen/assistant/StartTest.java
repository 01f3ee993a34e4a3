/*
 * Drives the start-up flow with cleared preferences. On a first start the consent dialog shows,
 * and agreeing opens MainActivity, whose three groups of features are checked by title and item. A
 * second launch in the same test skips the dialog because the agreement is kept. The second test
 * follows the policy link to ShowWebActivity, then refuses, which finishes the activity without
 * starting another.
 */
package com.telnofen.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnofen.assistant.activity.MainActivity;
import com.telnofen.assistant.activity.ShowWebActivity;
import com.telnofen.assistant.activity.WelcomeActivity;
import com.telnofen.assistant.global.ConstantValues;

import com.common.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstStart() {
        // Clearing the preferences makes each test a first start, so no earlier agreement hides
        // the consent dialog.
        SharePrefUtil.clear();
    }

    @Test
    public void firstStartAsksConsentThenHomeMenuAndLaterStartsGoStraightOn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent dialog is taken as the most recent dialog shown during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_agree).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent WelcomeActivity started, so any extras in that
        // intent reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView groups = main.findViewById(R.id.apply_mlistview);
        assertEquals(3, groups.getAdapter().getCount());
        String[][] expected = {
                {"USB serial port", "Normal debug", "Wave", "Batch send"},
                {"Bluetooth serial port", "Normal debug", "Wave", "Batch send"},
                {"Support", "Check version", "Language", "Clear cache", "About us"}};
        for (int i = 0; i < expected.length; i++) {
            View row = groups.getAdapter().getView(i, null, groups);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.head_tv)).getText().toString());
            ListAdapter items = ((GridView) row.findViewById(R.id.apply_grid)).getAdapter();
            // Index 0 of each expected row is the group title, so grid item j - 1 is matched with
            // expected[i][j].
            for (int j = 1; j < expected[i].length; j++) {
                assertEquals(expected[i][j], items.getItem(j - 1));
            }
        }

        // A second start in the same test keeps the stored agreement, so WelcomeActivity goes
        // straight to MainActivity.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePolicyLinkShowsThePolicyAndRefusingEndsTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacypolicy_text).performClick();
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), policy.getComponent().getClassName());
        // The policy page receives ConstantValues.ServerUrl as its "url" extra.
        assertEquals(ConstantValues.ServerUrl, policy.getStringExtra("url"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(welcome.isFinishing());
        // After refusing, no further activity is started, and the activity is finishing.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
