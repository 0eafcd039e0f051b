/*
 * Checks where each of the home banner's five ads leads, once signed in and once signed out. Each
 * case first waits for the banner to turn to the wanted ad and then taps it.
 */
package com.zg.bwky.community;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zg.bwky.AppTest;
import com.zg.bwky.activity.Act_ConsultationDetail;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_CourseList;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_ModelCompetition;
import com.zg.bwky.activity.Act_Web;

import org.junit.Test;

/** A6 ad targets from the home banner (the course banner's: HomeTest). */
public class AdsTest extends AppTest {

    /** Waits for the banner to turn to this ad, then taps it. */
    private void tapAd(int index) {
        ViewGroup banner = (ViewGroup) ui.find("banner");
        // Polls at most five times, moving the clock 3000 ms each time, so it gives up after 15 s;
        // the tap below then happens anyway, and the next top() check fails if the ad never
        // showed.
        for (int i = 0; i < 5 && banner.getChildAt(index).getVisibility() != View.VISIBLE; i++) {
            ui.advance(3000);
        }
        // Taps the banner as a whole, which acts on whichever ad is visible at that moment.
        ui.tap(banner);
    }

    @Test
    public void homeBannerOpensEveryAdType() {
        signIn("13900000007");
        start();
        tapAd(0);
        ui.top(Act_CourseDetail.class);
        ui.back();
        tapAd(1);
        ui.top(Act_ModelCompetition.class);
        ui.back();
        tapAd(2);
        ui.top(Act_ConsultationDetail.class);
        assertTrue(ui.shows("2025考研报名时间公布"));
        ui.back();
        tapAd(3);
        ui.top(Act_Web.class);
        ui.back();
        tapAd(4);
        ui.top(Act_CourseList.class);
    }

    @Test
    public void loggedOutAdsLeadToLoginButCourseLists() {
        // Signed out, ad 0's course needs a login, while ad 4's course list opens without one.
        start();
        tapAd(0);
        ui.top(Act_Login.class);
        ui.back();
        tapAd(4);
        ui.top(Act_CourseList.class);
    }
}
