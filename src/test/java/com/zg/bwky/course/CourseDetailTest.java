/*
 * Exercises the paid course's detail screen: its schedule, coupon, sharing, contact and buy
 * actions, the preview player, and a trial lesson with its time limit. The text helper reads a
 * TextView on the current top activity, and ui.until polls it while the player's clock runs.
 * Enrolments are added through CourseBase.enrol, so owned courses skip the buying path.
 */
package com.zg.bwky.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zg.bwky.R;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_CourseStudy;
import com.zg.bwky.activity.Act_Pay;
import com.zg.bwky.activity.Act_VideoPlaying;

import org.junit.Test;

import server.Db;

/** F4 the course detail, F5 its free preview, F6 a trial lesson. */
public class CourseDetailTest extends CourseBase {

    private String text(int id) {
        // Reads whatever the top activity shows in that view at call time, so it can be polled
        // inside ui.until.
        return ((TextView) ui.top().findViewById(id)).getText().toString();
    }

    @Test
    public void detailClaimsACouponSharesContactsAndBuys() {
        String uid = signIn("13900000004");
        start().tap("2025考研政治全程班");
        ui.top(Act_CourseDetail.class);
        assertTrue(ui.shows("有效期365天"));
        ui.tap("课程表").tap("第一章 马克思主义基本原理");
        assertTrue(ui.shows("1.1 物质与意识"));
        ui.tap("iv_coupons_more").tap("立即领取");
        assertTrue(ui.toasted("领取成功"));
        // Claiming adds exactly one coupon row for this user.
        assertEquals(1, Db.list("user_coupons").stream().filter(c -> uid.equals(c.getString("user_id"))).count());
        assertTrue(ui.shows("已领取"));
        ui.tap("确定").tap("分享").tap("微信");
        assertTrue(ui.toasted("分享成功"));
        // Reads the first share row, which assumes no share existed before this test.
        assertEquals("share_course", Db.list("shares").get(0).getString("type"));
        ui.tap("咨询客服");
        assertTrue(ui.toasted("您未安装QQ"));
        ui.tap("立即购买");
        ui.top(Act_Pay.class);
    }

    @Test
    public void boughtCourseOpensStudyExceptFaceToFace() {
        String uid = signIn("13900000011");
        // Both courses are owned for 30 more days.
        enrol(uid, "2", 30);
        enrol(uid, "3", 30);
        start().tap("考研英语直播冲刺班").tap("已购买");
        ui.top(Act_CourseStudy.class);
        // Two backs return from study through the detail to the home screen; the face-to-face
        // course only toasts instead of opening study.
        ui.back().back().tap("考研复试面授营").tap("已购买");
        assertTrue(ui.toasted("具体学习地点请咨询客服"));
    }

    @Test
    public void previewPlaysAndPauses() {
        signIn("13900000005");
        start().tap("2025考研政治全程班").tap("ll_pay");
        ui.advance(4000);
        // Touching the video shows its controls; after the pause, a further minute of clock must
        // not move the time from 00:04.
        ui.touch("tv_paly_video").tap("iv_stop").advance(60_000);
        ui.until(() -> "00:04".equals(text(R.id.tv_playtime)));
    }

    @Test
    public void trialLessonStopsAtItsLimitAndLeadsToBuying() {
        signIn("13900000006");
        start().tap("2025考研政治全程班").tap("课程表").tap("第一章 马克思主义基本原理").tap("试听");
        ui.top(Act_VideoPlaying.class);
        assertTrue(ui.shows("可试听5分钟，立即购买学习全部课程"));
        // The trial plays in landscape: the first back leaves full screen, the second asks to leave.
        ui.advance(60_000).back().back().tap("确定");
        ui.top(Act_CourseDetail.class);
        // Leaving a trial lesson saves no study record.
        assertTrue(Db.list("study").isEmpty());
        ui.tap("试听");
        // Six minutes of clock, yet the trial stops at its five-minute mark.
        ui.advance(6 * 60_000);
        ui.until(() -> "05:00".equals(text(R.id.tv_playtime)));
        ui.tap("ll_buy");
        ui.top(Act_Pay.class);
    }
}
