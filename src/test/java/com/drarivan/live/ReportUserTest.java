/*
 * Runs ReportUserActvity against the test server: a report with two types, text and two uploaded
 * images, then the toasts for an empty pick, an undecodable file and a report with no type, and a
 * launch with no uid. open starts the activity with the "uid" extra and waits for the six report
 * types; item idles the main looper 50 ms before every row lookup. Pictures arrive through pick,
 * which answers the picker's request with ImageItem paths via receiveResult, and image writes the
 * real PNG files those paths point to.
 */
package com.drarivan.live;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.main.reportuser.ReportUserActvity;
import com.drarivan.live.app.main.reportuser.adapter.ReportImageAdapter;
import com.lqr.imagepicker.ImagePickActivity;
import com.lqr.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Reporting another user with types, text and uploaded images. */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    @Test
    public void reportsWithTypesTextAndUploadedImages() throws Exception {
        AppTests.signIn(AppTests.newPhone());
        // registerUser returns the id that goes into the "uid" extra and that the stored report
        // must name as quiltUserId.
        String other = server().registerUser(AppTests.newPhone());
        ReportUserActvity activity = open(other);
        RecyclerView types = activity.findViewById(R.id.rv_check_box);
        assertEquals("色情低俗", ((TextView) item(types, 0).findViewById(R.id.tvTitle)).getText().toString());
        item(types, 0).findViewById(R.id.chcekBox).performClick();
        // Rows 0 and 2 are checked; the stored report lists them as "1,3".
        item(types, 2).findViewById(R.id.chcekBox).performClick();
        ((EditText) activity.findViewById(R.id.ed_conent)).setText("发来诈骗链接");
        // The text has 6 characters, so the counter reads 6 of its 200 limit.
        assertEquals("6/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        // Adding images asks for the permission first, then opens the picker for up to 7.
        RecyclerView images = activity.findViewById(R.id.rvImg);
        item(images, 0).findViewById(R.id.qmrl_upimg).performClick();
        // Row 0 of the image list is the add tile; without the permission its tap requests
        // READ_MEDIA_IMAGES instead of opening the picker.
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // What opened is the system's permission screen, not the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Granting on the application shadow makes the next permission check pass, so the same tap
        // now opens the picker.
        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        item(images, 0).findViewById(R.id.qmrl_upimg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(7, pick.intent.getIntExtra("limit", 0));
        // Two 800×600 images of different single colours, both real decodable PNG files.
        pick(activity, pick, image("a.png", 0xE94B3C), image("b.png", 0x3C8DE9));

        ReportImageAdapter adapter = (ReportImageAdapter) images.getAdapter();
        // Three items: the two uploaded URLs, then the add tile at index 2.
        await(() -> adapter.getItemCount() == 3);
        List<String> urls = adapter.getItems().subList(0, 2);
        for (String url : urls) {
            // Each item holds the URL the local test server returned for the upload, not the local
            // file path.
            assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/media/upload\\d+\\.\\w+"));
        }
        assertEquals(View.VISIBLE, item(images, 1).findViewById(R.id.qmrl_img).getVisibility());
        assertEquals(View.VISIBLE, item(images, 2).findViewById(R.id.qmrl_upimg).getVisibility());

        activity.findViewById(R.id.qmll_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        // The last entry of server().reports() is taken as the report this tap sent.
        Map<String, Object> report = server().reports().get(server().reports().size() - 1);
        assertEquals(other, report.get("quiltUserId"));
        assertEquals("1,3", report.get("reportType"));
        assertEquals("发来诈骗链接", report.get("reportContent"));
        // The images are sent as their URLs joined with commas, in list order.
        assertEquals(String.join(",", urls), report.get("img"));
        QMUIDialog dialog = (QMUIDialog) ShadowDialog.getLatestDialog();
        assertEquals("感谢您的举报反馈！", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming that dialog finishes the activity.
        dialog.findViewById(R.id.llConfirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalsAndBadPicksShowTheirToasts() throws Exception {
        AppTests.signIn(AppTests.newPhone());
        ReportUserActvity activity = open(server().registerUser(AppTests.newPhone()));
        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        RecyclerView images = activity.findViewById(R.id.rvImg);

        item(images, 0).findViewById(R.id.qmrl_upimg).performClick();
        // No files: pick answers RESULT_OK with an empty list, and the expected toast text ends in
        // a space.
        pick(activity, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("选取图片失败 ", ShadowToast.getTextOfLatestToast());
        item(images, 0).findViewById(R.id.qmrl_upimg).performClick();
        // A picked file that is no image; decoding it fails as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notImage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.png");
        Files.write(notImage.toPath(), "not an image".getBytes("UTF-8"));
        pick(activity, shadowOf(activity).getNextStartedActivityForResult(), notImage);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // Only the add tile remains: the failed file added no item.
        assertEquals(1, images.getAdapter().getItemCount());

        // No type chosen: the server answers with a non-zero code.
        int before = server().reports().size();
        activity.findViewById(R.id.qmll_submit).performClick();
        await(() -> "网络错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server().reports().size());
        assertFalse(activity.isFinishing());

        // Built with no intent extras, so there is no uid; the activity finishes itself during
        // setup.
        ReportUserActvity noUid = Robolectric.buildActivity(ReportUserActvity.class).setup().get();
        assertTrue(noUid.isFinishing());
    }

    private static ReportUserActvity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportUserActvity.class).putExtra("uid", uid);
        ReportUserActvity activity = Robolectric.buildActivity(ReportUserActvity.class, intent).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_check_box);
        // Waits until the type list holds its six rows before any test taps them.
        await(() -> types.getAdapter().getItemCount() == 6);
        return activity;
    }

    /** The picker's answer: the chosen files as ImageItems under "extra_result_items". */
    private static void pick(Activity activity, ShadowActivity.IntentForResult request, File... files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        // receiveResult delivers the answer to onActivityResult under the request code the
        // matching request intent was started with.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
    }

    private static File image(String name, int rgb) throws Exception {
        // Fills all 800 × 600 = 480000 pixels with one colour before writing the PNG into the
        // app's files directory.
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** The view of the list's item at position, once the list has laid it out. */
    private static View item(RecyclerView list, int position) {
        // 50 ms of posted work runs first, so rows added or changed by the previous step are
        // bound; a row that is not laid out makes this throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
