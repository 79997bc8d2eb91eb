/*
 * Robolectric tests for publishing a health circle post, either with text only or with photos
 * chosen through the multi-photo picker. A ContentProvider registered under the media store
 * authority serves three photos. The static MyApplication.mDataList holds the chosen photos across
 * the picker screens, so it is cleared before each test. Each test opens the publish screen from
 * the health circle page and walks the picker's album and photo screens. It returns to the publish
 * screen with backTo, then checks the post stored on the server, including the sizes of the
 * uploaded pictures.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.PublicActivity;
import com.alrenix.medical.fragment.DoctorTabHealthCirclePage;
import com.alrenix.medical.multiphotopicker.ImageBucketChooseActivity;
import com.alrenix.medical.multiphotopicker.ImageChooseActivity;
import com.alrenix.medical.multiphotopicker.ImageZoomActivity;
import com.alrenix.medical.multiphotopicker.ImageZoomShowActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends AppHarness {

    /** The device's media store: three photos in one album, the third a large one (1200x800). */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, but each row supplies three values in order
            // (id, album name, file path), so that projection must have three columns in that
            // order or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                // Every query rewrites the files in the cache dir, so each path points at an
                // existing PNG.
                File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    // Photos 1 and 2 are 40x30; photo 3 is 1200x800, large enough for the upload
                    // to shrink it.
                    Bitmap.createBitmap(i == 3 ? 1200 : 40, i == 3 ? 800 : 30, Bitmap.Config.ARGB_8888)
                            .compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (java.io.IOException e) {
                    // A failed write fails the query at once, rather than leaving a row that
                    // points at a missing file.
                    throw new IllegalStateException(e);
                }
                // All rows share one album name, so the picker shows a single album of three.
                cursor.addRow(new Object[]{String.valueOf(i), "相机", photo.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it reports no type, and inserts, deletes and updates
            // change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Each test is a fresh start of the app: no photos chosen yet. */
    @org.junit.Before
    public void freshStart() {
        // The list is static, so without this, photos chosen in one test would carry over into the
        // next.
        MyApplication.mDataList.clear();
    }

    private static PublicActivity openPublish() {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.main_health_circle));
        // The publish button lives in the health circle page's view, so the test waits until that
        // page is shown before looking it up.
        assertTrue(waitFor(() -> MainTest.shownPage(main) instanceof DoctorTabHealthCirclePage));
        click(MainTest.shownPage(main).getView().findViewById(R.id.publish));
        return startNext(main, PublicActivity.class);
    }

    /** The screen shows again after the ones above it closed. */
    private static void backTo(Activity activity) {
        // onResume is called directly so the publish screen runs its resume work; the grid counts
        // checked after backTo depend on it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    private static JsonObject newestPost() {
        com.google.gson.JsonArray posts = server().store().table("posts");
        // The last element of the posts table is taken as the post just published.
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    private static void clickItem(GridView grid, int position) {
        // The grid is measured and laid out in a 1000x2000 box before a click, so it behaves as
        // one on screen.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // A fresh view from the adapter is passed as the clicked view, with the position also used
        // as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    @Test
    public void textOnlyPostIsPublished() {
        PublicActivity publish = openPublish();
        type(publish, R.id.contentMessage, "今天走了一万步");
        click(publish.findViewById(R.id.publish));
        assertTrue(waitFor(publish::isFinishing));
        assertEquals("今天走了一万步", newestPost().get("Contents").getAsString());
        // User 1 is the account the logged-in tests act as.
        assertEquals(1, newestPost().get("UserID").getAsInt());
    }

    @Test
    public void photosPickedFromTheAlbumAreUploadedWithThePost() throws IOException {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Photos());
        PublicActivity publish = openPublish();
        GridView grid = (GridView) publish.findViewById(R.id.gridview);
        // Before any pick the grid holds only the add cell.
        assertEquals("only the add cell", 1, grid.getAdapter().getCount());

        clickItem(grid, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) sheet.findViewById(R.id.alert_chooser_items);
        // Tapping the add cell opens a chooser sheet; child 1 is the album choice, as its label
        // check confirms.
        click(items.getChildAt(1));
        assertEquals("相册", ((TextView) items.getChildAt(1)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted on the application and the result delivered by hand with
        // request code 100, so the screen goes on to the album picker.
        publish.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        ImageBucketChooseActivity albums = startNext(publish, ImageBucketChooseActivity.class);
        ListView list = (ListView) albums.findViewById(R.id.listview);
        // The album row shows its name and its photo count.
        assertEquals("相机(3)", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        ImageChooseActivity choose = startNext(albums, ImageChooseActivity.class);
        GridView photos = (GridView) choose.findViewById(R.id.gridview);
        for (int i = 0; i < 3; i++) {
            clickItem(photos, i);
        }
        // Three picks against a limit of nine.
        assertEquals("完成(3/9)", ((TextView) choose.findViewById(R.id.finish_text)).getText().toString());
        click(choose.findViewById(R.id.finish_btn));
        // One tap on finish closes both picker screens.
        assertTrue(albums.isFinishing() && choose.isFinishing());

        backTo(publish);
        // Three photos plus the add cell.
        assertEquals("three photos and the add cell", 4, grid.getAdapter().getCount());

        clickItem(grid, 0);
        // Cell 0 now holds the first photo, so tapping it opens the zoom screen instead of the
        // chooser.
        ImageZoomActivity zoom = startNext(publish, ImageZoomActivity.class);
        click(zoom.findViewById(R.id.photo_bt_del));
        // Deleting in the zoom screen removes the photo from mDataList at once.
        assertEquals(2, MyApplication.mDataList.size());
        click(zoom.findViewById(R.id.photo_bt_exit));
        backTo(publish);
        // Two photos plus the add cell.
        assertEquals(3, grid.getAdapter().getCount());

        type(publish, R.id.contentMessage, "晒晒早餐");
        click(publish.findViewById(R.id.publish));
        assertTrue(waitFor(publish::isFinishing));
        // Pics holds the uploaded picture URLs joined by commas.
        String[] pics = newestPost().get("Pics").getAsString().split(",");
        assertEquals(2, pics.length);
        assertTrue(pics[0], pics[0].startsWith(server().base() + "upload/"));
        Set<String> sizes = new TreeSet<>();                   // the large photo goes with its longer side at most 640
        for (String pic : pics) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Each URL is fetched and only its bounds decoded, which measures the stored picture
            // without loading its pixels.
            try (InputStream in = new URL(pic).openStream()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Photo 1 was deleted, so the two uploads are photo 2 and photo 3.
            sizes.add(bounds.outWidth + "x" + bounds.outHeight);
        }
        // The TreeSet sorts the sizes, so upload order does not matter; 1200x800 halved is
        // 600x400, within the limit, while 40x30 is left as it is.
        assertEquals("[40x30, 600x400]", sizes.toString());
    }

    @Test
    public void previewKeepsTheChoiceWithoutAddingItTwice() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Photos());
        PublicActivity publish = openPublish();
        clickItem((GridView) publish.findViewById(R.id.gridview), 0);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.alert_chooser_items)).getChildAt(1));
        // This time the permission is only reported as granted to the screen; it is not set on the
        // application.
        publish.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ImageBucketChooseActivity albums = startNext(publish, ImageBucketChooseActivity.class);
        ((ListView) albums.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        ImageChooseActivity choose = startNext(albums, ImageChooseActivity.class);
        GridView photos = (GridView) choose.findViewById(R.id.gridview);
        clickItem(photos, 0);
        // Photos 1 and 3 are chosen.
        clickItem(photos, 2);

        click(choose.findViewById(R.id.show));
        ImageZoomShowActivity preview = startNext(choose, ImageZoomShowActivity.class);
        // The preview counts the pending picks: 2 of 9.
        assertEquals("2/9", ((TextView) preview.findViewById(R.id.complet)).getText().toString());
        click(preview.findViewById(R.id.back));
        // Leaving the preview must not commit the picks; mDataList stays empty until finish, which
        // then adds each pick once, giving 2, not 4.
        assertEquals(0, MyApplication.mDataList.size());
        click(choose.findViewById(R.id.finish_btn));
        assertEquals(2, MyApplication.mDataList.size());
    }
}
