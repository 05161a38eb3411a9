/*
 * Two Robolectric tests walk the personal centre's rows and the camera's questionnaire and update
 * flow against the shared stub backend. The first test logs in through AccountStart.login, then
 * checks the push switch, feedback, the about and help pages, recommend and the rate link. The
 * second test seeds the backend with a release newer than the installed build and a questionnaire
 * flag, then starts MainActivity. From there it follows the questionnaire page, the update badge
 * and the APK download. The seeds are removed in a finally block, so other tests in the same
 * backend do not see them.
 */
package com.android.project.account;

import static com.android.project.account.AccountStart.click;
import static com.android.project.account.AccountStart.next;
import static com.android.project.account.AccountStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.set.TeamExplainActivity;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.VersionUtil;
import com.android.project.util.file.FileUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** the personal centre: push switch, feedback, about and help, recommend. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreJobTest {

    /**
     * Touches the backend once before any test, with its result unused.
     */
    @BeforeClass
    public static void server() {
        TestApp.backend();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        AccountStart.settle();
    }

    @Test
    public void centre() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        String mobile = "13800002020";
        // This logs in through the helper rather than the UI; the onResume that follows makes the
        // centre show the logged-in state.
        AccountStart.login(mobile, "Zhao");
        centre.onResume();

        // Push switch: flips the stored flag and the switch.
        boolean push = CameraSetUtil.isTeamNewPushShow();
        click(centre, R.id.activity_personalSet_newsPushImage);
        assertEquals(!push, CameraSetUtil.isTeamNewPushShow());
        // Robolectric's shadow reports which drawable resource the image was created from.
        assertEquals(push ? R.drawable.item_buildedit_switchbtn_n : R.drawable.item_buildedit_switchbtn_p,
                shadowOf(centre.newsPushImage.getDrawable()).getCreatedFromResId());

        // Contact service: a feedback with the account's phone number as the contact.
        click(centre, R.id.view_title2_rightText);
        FeedBackActivity feedback = next(centre, FeedBackActivity.class).get();
        // The feedback screen prefills the contact field with the account's phone number.
        assertEquals(mobile, feedback.contactEdit.getText().toString());
        type(feedback, R.id.activity_feedback_contentEdit, "The album should sort by place.");
        click(feedback, R.id.activity_feedback_submitBtn);
        TestApp.waitFor(feedback::isFinishing, 10000);
        // This reads the first stored feedback row. The backend stores userId as a string, so the
        // account id is compared through String.valueOf.
        Map<String, Object> stored = TestApp.backend().store.table("feedback").get(0);
        assertEquals("The album should sort by place.", stored.get("content"));
        assertEquals(mobile, stored.get("contact"));
        assertEquals(String.valueOf(AccountStart.user(mobile).id), stored.get("userId"));

        // About, then the help pages.
        click(centre, R.id.activity_personalSet_aboutRel);
        SetActivity about = next(centre, SetActivity.class).get();
        assertEquals(View.VISIBLE, about.guanyuLayout.getVisibility());
        click(about, R.id.activity_set_useInfoRel);
        TeamExplainActivity help = next(about, TeamExplainActivity.class).get();
        click(help, R.id.activity_teamexplain_explainRel0);
        WebViewActivity page = next(help, WebViewActivity.class).get();
        // The expected address is the help URL passed through the backend's urlFor, and it is
        // compared with the last URL the WebView loaded.
        assertEquals(TestApp.backend().urlFor("https://help.example/team-explain/0"), shadowOf(page.webView).getLastLoadedUrl());

        // Recommend to a friend.
        click(centre, R.id.activity_personalSet_recommendedRel);
        // The started screen itself is not used; the check is that the centre stored the
        // recommendation preference key.
        next(centre, RecommendActivity.class);
        assertNotNull(SharedPreferencesUtil.getInstance().getValue(PersonalSetActivity.KEY_RECOMMENDATION_FRIENDS));

        // Rate: the app store's page of the app.
        click(centre, R.id.activity_personalSet_commentRel);
        Intent market = shadowOf(centre).getNextStartedActivity();
        assertEquals("market://details?id=" + centre.getPackageName(), market.getDataString());
    }

    /**
     * From the camera: the questionnaire the backend asks for, and the update check (a newer
     * release published on the backend is offered and its APK downloaded for the installer).
     */
    @Test
    public void questionnaireAndUpdateFromTheCamera() throws Exception {
        // The release file's 14-byte content is used later to recognise a complete download by its
        // length.
        Path apk = TestApp.backend().fileDir.resolve("releases/app.apk");
        Files.createDirectories(apk.getParent());
        Files.write(apk, "PK-new-release".getBytes());
        // The versionCode is one above the installed build's, so the app sees a newer release.
        // Map.of gives a fixed map, and the finally block removes it from the table by equality.
        Map<String, Object> release = Map.of("versionCode", VersionUtil.packageCode() + 1,
                "downloadUrl", TestApp.backend().baseUrl() + "/releases/app.apk", "force", 0, "prompting", 0, "isToMarket", 0);
        TestApp.backend().store.table("version").add(release);
        TestApp.backend().store.extra.put("questionnaire", 1);
        // The cleanup runs even when an assertion fails, because the backend lives for the whole
        // class.
        try {
            fromTheCamera();
        } finally {
            TestApp.backend().store.table("version").remove(release);
            TestApp.backend().store.extra.remove("questionnaire");
        }
    }

    private void fromTheCamera() throws Exception {
        MainActivity main = AccountStart.main();
        // Once the version check has answered, advancing the main looper's clock 3 s lets delayed
        // posts run before the questionnaire button is awaited.
        TestApp.waitFor(() -> main.mVersionBean != null, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestApp.waitFor(() -> main.cameraFragment.questionnaireImg.getVisibility() == View.VISIBLE, 10000);
        click(main, R.id.item_camera_bottom_questionnaire);
        WebViewActivity ask = next(main, WebViewActivity.class).get();
        assertEquals(TestApp.backend().urlFor(WebViewActivity.ask_url), shadowOf(ask.webView).getLastLoadedUrl());

        click(main, R.id.item_camera_top_setRel);
        PersonalSetActivity centre = next(main, PersonalSetActivity.class).get();
        // The centre shows the update badge because the backend offers a newer versionCode.
        assertEquals(View.VISIBLE, centre.versionRedCircle.getVisibility());
        click(centre, R.id.activity_personalSet_aboutRel);
        SetActivity about = next(centre, SetActivity.class).get();
        click(about, R.id.activity_set_versionRel);
        // Confirming the update dialog starts the download.
        AccountStart.clickDialog("确定");
        File dir = new File(FileUtil.getApkPath());
        // listFiles gives null while the directory does not exist. The wait ends only when exactly
        // one .apk of the full 14 bytes is there, for up to 15 s.
        TestApp.waitFor(() -> {
            File[] got = dir.listFiles((d, n) -> n.endsWith(".apk"));
            return got != null && got.length == 1 && got[0].length() == "PK-new-release".length();
        }, 15000);
        // One more second on the main looper lets the step after the download run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The app may not install packages yet here: it opens that setting before the installer.
        Intent install = shadowOf(about).getNextStartedActivity();
        assertNotNull(install);
        // The data of the started intent names this app's package.
        assertEquals("package:" + about.getPackageName(), install.getDataString());
    }
}
