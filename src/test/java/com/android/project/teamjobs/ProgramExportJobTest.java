/*
 * Walks two work-tab tiles with Robolectric. The first turns on the mini-program and checks that
 * the backend team and the app's cached TeamDataUtil data share the applets URL. It decodes the QR
 * PNG served at that URL with ZXing and shows that sharing without WeChat only toasts. A second
 * tap on the tile must open ProgramActivity directly. The export tile then copies the admin
 * address to the clipboard.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.android.project.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.android.project.TestApp;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramIntroduceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** the admin opens the team to customers through the mini-program and copies the web admin address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProgramExportJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    @Test
    public void openMiniProgramAndCopyAdminAddress() throws Exception {
        TeamJobs.login("13900000351");
        TeamBean.Content team = TeamJobs.createTeam("客户团队", 0);

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "取信于客");
        ProgramIntroduceActivity intro = next(ProgramIntroduceActivity.class);
        TeamJobs.click(intro, R.id.activity_program_introduce_btn);
        ProgramActivity program = next(ProgramActivity.class);
        // The QR block stays hidden until the switch is on.
        assertEquals(View.GONE, program.QRcodeModule.getVisibility());
        TeamJobs.click(program, R.id.program_activity_switchImg);
        // The backend flag is awaited first, then the screen's response to it.
        TestApp.waitFor(() -> TeamJobs.team("客户团队").isPublicApplets == 1, 5000);
        TestApp.waitFor(() -> program.QRcodeModule.getVisibility() == View.VISIBLE, 5000);
        // The page link the stand-in made for the team is the one the screen's QR code shows.
        assertTrue(TeamJobs.team("客户团队").appletsUrl.endsWith(team.teamCode));
        // The URL the screen uses comes from TeamDataUtil's cached content, so both must match the
        // backend record.
        assertEquals(TeamJobs.team("客户团队").appletsUrl, TeamDataUtil.initance().content.appletsUrl);
        // The QR image loads, and it holds the team's mini-program page.
        TestApp.waitFor(() -> program.imgQRcode.getDrawable() != null, 5000);
        // For a teamCode of X, the QR must read pages/team/team?teamCode=X.
        assertEquals("pages/team/team?teamCode=" + team.teamCode, decode(TeamDataUtil.initance().content.appletsUrl));
        TeamJobs.click(program, R.id.program_activity_btnFen);
        // No WeChat client exists under Robolectric, so the share tap ends in this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A later tap on the tile goes straight to the mini-program screen.
        tap(manager, "取信于客");
        // next fails unless ProgramActivity, not ProgramIntroduceActivity, is started. The earlier
        // manager screen is reused for this tap.
        next(ProgramActivity.class);

        tap(manager, "导出图片");
        ExportActivity export = next(ExportActivity.class);
        assertEquals(export.getString(R.string.export_admin_url), export.copyText.getText().toString());
        TeamJobs.click(export, R.id.activity_export_copyBtn);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the shown text with surrounding whitespace trimmed.
        assertEquals(export.copyText.getText().toString().trim(), clip.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已复制地址："));
    }

    /** The text of the QR code in the PNG at url. */
    static String decode(String url) throws Exception {
        // ImageIO returns null when no reader fits, which would fail on the next line. getRGB with
        // scan width equal to the image width yields row-major packed pixels, which is the layout
        // RGBLuminanceSource expects. QRCodeReader throws if no code is found, hence throws
        // Exception.
        java.awt.image.BufferedImage png = javax.imageio.ImageIO.read(new java.net.URL(url));
        int[] rgb = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(png.getWidth(), png.getHeight(), rgb)))).getText();
    }
}
