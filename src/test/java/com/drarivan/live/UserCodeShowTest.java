package com.drarivan.live;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.drarivan.live.AppTests.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivan.live.app.main.mine.usercode.UserCodeShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** The user's QR card, and saving it to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class UserCodeShowTest {

    @Test
    public void showsTheCardAndSavesItToTheGalleryOnceAllowed() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        UserCodeShowActivity activity = Robolectric.buildActivity(UserCodeShowActivity.class).setup().get();
        ImageView header = activity.findViewById(R.id.qmui_header);
        ImageView code = activity.findViewById(R.id.iv_code);
        await(() -> phone.equals(text(activity, R.id.tv_phone)) && text(activity, R.id.tv_nickname).length() > 0
                && header.getDrawable() != null && code.getDrawable() != null);
        assertEquals("用户" + phone.substring(7), text(activity, R.id.tv_nickname));
        // A 400-pixel code with the portrait as its logo; its content cannot be read back here, as the
        // default (legacy) graphics mode does not draw the logo's canvas into pixels.
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertEquals(400, qr.getWidth());
        assertEquals(400, qr.getHeight());

        // The test stands in for the gallery's provider: the file of the first image row the resolver gives.
        ShadowContentResolver gallery = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), file);

        // Without the permission a save only asks for it; denied, a tap saves nothing.
        activity.findViewById(R.id.qmbt_save).performClick();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).denyPermissions(READ_MEDIA_IMAGES);
        activity.findViewById(R.id.qmbt_save).performClick();
        assertTrue(gallery.getInsertStatements().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        activity.findViewById(R.id.qmbt_save).performClick();
        assertEquals("已保存至系统相册中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gallery.getInsertStatements().size());
        ShadowContentResolver.InsertStatement insert = gallery.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertTrue(insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("[0-9a-f-]{36}\\.jpg"));
        assertTrue(gallery.getDeleteStatements().isEmpty());
        assertTrue(file.size() > 0);

        // a gallery that cannot take the image: the save says it failed
        Uri second = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        gallery.registerOutputStream(second, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("no space left");
            }

            @Override
            public void close() throws IOException {
                throw new IOException("no space left");
            }
        });
        activity.findViewById(R.id.qmbt_save).performClick();
        assertEquals("图片保存到失败", ShadowToast.getTextOfLatestToast());
    }

    /** Up to Android 9 the gallery takes an image only with write access, so the save asks for it. */
    @Test
    public void onAndroidNineTheSaveAsksForWriteAccess() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        UserCodeShowActivity activity = Robolectric.buildActivity(UserCodeShowActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.iv_code);
        await(() -> code.getDrawable() != null);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            activity.findViewById(R.id.qmbt_save).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void savingBeforeTheCodeExistsFails() {
        AppTests.signIn(AppTests.newPhone());
        // Created but not yet started: the user info has not reached the screen, so there is no code.
        UserCodeShowActivity activity = Robolectric.buildActivity(UserCodeShowActivity.class).create().get();
        activity.findViewById(R.id.qmbt_save).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(((ImageView) activity.findViewById(R.id.iv_code)).getDrawable());
    }

    private static String text(UserCodeShowActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
