/*
 * Robolectric tests drive the downloads list, the offline preview, the favourites list, the
 * feedback form and the about screen through their own views. They assert on files in the app
 * folder, on view visibility, on toasts and on the intents each screen starts. Each activity is
 * built with Robolectric.buildActivity(...).setup(), which takes it through create, start and
 * resume before any click. Every delete goes through confirmDelete, so the delete click must come
 * first to put the confirmation dialog on screen.
 */
package com.peltafen.borderlightwallpaper;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.Activity.AboutActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.DownloadedActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.FavoriteActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.FeedBackActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.ImageWallpaperActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.OfflinePreviewActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.WallpaperPreviewActivity;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import api.WallpaperApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFavouritesFeedbackTest extends AppTestCase {

    /**
     * Takes the most recently shown dialog and presses its positive button. If that dialog is not
     * an AlertDialog, the cast throws. idle() follows so the assertions after the call see the
     * result of the delete.
     */
    private void confirmDelete() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theDownloadsListShowsTheSavedFilesAndTheEmptyStateAfterTheLastDelete() throws Exception {
        grantStorage();
        // Three files are created, but the test waits for exactly 2 rows. The list shows the two
        // .png files and leaves out notes.txt.
        File first = new File(AppUtils.getAppFolder(app), "1.png");
        File second = new File(AppUtils.getAppFolder(app), "2.png");
        assertTrue(first.createNewFile() && second.createNewFile());
        assertTrue(new File(AppUtils.getAppFolder(app), "notes.txt").createNewFile());
        DownloadedActivity activity = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listWallpaper);
        View empty = activity.findViewById(R.id.viewBuyStickerLayout);
        waitFor("both rows", () -> list.getChildCount() == 2);

        // Deletes the row at position 1 first. With one row left, the empty-state view must stay
        // GONE.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewDeleteImage).performClick();
        confirmDelete();
        waitFor("one row", () -> list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // After the first delete, the surviving row has moved to position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewDeleteImage).performClick();
        confirmDelete();

        // Both files must be gone from disk, whichever one each position held.
        assertFalse(first.exists() || second.exists());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty-state text is clickable and leads to the online wallpaper grid.
        activity.findViewById(R.id.viewWatchVideoText).performClick();
        assertEquals(ImageWallpaperActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void withoutStoragePermissionTheListAsksAndLoadsOnceGranted() throws Exception {
        // The file exists before any permission is granted, so an empty adapter shows the missing
        // grant, not a missing file.
        assertTrue(new File(AppUtils.getAppFolder(app), "4.png").createNewFile());
        ActivityController<DownloadedActivity> controller = Robolectric.buildActivity(DownloadedActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.listWallpaper);
        // Checks that two permissions are requested in a single request.
        assertTrue(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions.length == 2);
        assertEquals(0, list.getAdapter().getItemCount());

        grantStorage();
        // Cycling through pause, stop, restart, start and resume lets the activity notice the new
        // grant. A count of 1 shows the list loads on one of those steps and not only in onCreate.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theOfflinePreviewDeletesItsFileAndCloses() throws Exception {
        setOnline(false); // a saved file needs no connection
        File file = new File(AppUtils.getAppFolder(app), "3.png");
        assertTrue(file.createNewFile());
        // The "wallpaper" extra here is an absolute file path, while the online preview receives a
        // Wallpaper object under the same key.
        OfflinePreviewActivity activity = Robolectric.buildActivity(OfflinePreviewActivity.class,
                new Intent(app, OfflinePreviewActivity.class).putExtra("wallpaper", file.getAbsolutePath())).setup().get();

        activity.findViewById(R.id.viewDeleteImage).performClick();
        confirmDelete();
        assertFalse(file.exists());
        // A confirmed delete both removes the file and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFavouriteStoredFromThePreviewIsListed() throws Exception {
        // Before any favourite is stored, the empty-state view is visible.
        FavoriteActivity before = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, before.findViewById(R.id.viewBuyStickerLayout).getVisibility());

        // Fetches page 0 through the same ApiClient the app uses and takes the third item, so the
        // served page must hold at least three.
        Wallpaper wallpaper = ApiClient.getClient().create(WallpaperApi.class).getWallpapers(0).execute().body().get(2);
        ImageView heart = openPreview(new Intent(app, WallpaperPreviewActivity.class).putExtra("wallpaper", wallpaper));
        heart.performClick();

        // A fresh FavoriteActivity must read the favourite stored by the preview, show its title
        // in the single row, and hide the empty state.
        FavoriteActivity after = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = after.findViewById(R.id.listWallpaper);
        waitFor("the favourite", () -> list.getChildCount() == 1);
        assertEquals(wallpaper.getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.tvWallpaperTitle)).getText().toString());
        assertEquals(View.GONE, after.findViewById(R.id.viewBuyStickerLayout).getVisibility());

        // Clicking the row starts the preview again, and that started intent is fed back into
        // openPreview.
        list.getChildAt(0).findViewById(R.id.viewWallpaper).performClick();
        ImageView again = openPreview(nextStarted(after));
        // Two clicks toggle the favourite off and back on. The stored state and the icon
        // (ic_favorite) must therefore both end as favourite.
        again.performClick();
        again.performClick();
        assertTrue("unfavourited and favourited again", MyEdgeLiveWallApp.getFavoriteManager().isFavorite(wallpaper.getId()));
        assertEquals(R.drawable.ic_favorite, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    /** Opens the preview and returns its heart once it is wired. */
    private static ImageView openPreview(Intent intent) {
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        ImageView heart = preview.findViewById(R.id.viewFavoriteImage);
        // A click on a view with no listener does nothing, so the heart is returned only once a
        // listener is attached.
        waitFor("the image", heart::hasOnClickListeners);
        return heart;
    }

    @Test
    public void feedbackRefusesShortFieldsAndSendsAValidFormByMail() {
        // Registers a mail handler for ACTION_SENDTO mailto: so the package manager can resolve
        // the intent the form sends.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText subject = activity.findViewById(R.id.viewSubjectText);
        EditText message = activity.findViewById(R.id.viewMessageEditText);
        View submit = activity.findViewById(R.id.viewSubmitText);

        // Each case is subject, message and expected toast. A blank subject gives "Enter Subject".
        // A 9-character subject gives "Enter Subject Properly". A valid subject with a blank
        // message gives "Enter Message". A 7-character message gives "Enter Message Properly".
        String[][] cases = {{"   ", "", "Enter Subject"}, {"Too short", "", "Enter Subject Properly"},
                {"About the border", " ", "Enter Message"}, {"About the border", "Thanks!", "Enter Message Properly"}};
        for (String[] c : cases) {
            subject.setText(c[0]);
            message.setText(c[1]);
            submit.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused forms may start anything.
        assertEquals(null, nextStarted(activity));

        // Only the message changes; the subject keeps its value from the last case.
        message.setText("The notch settings work well.");
        submit.performClick();
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The recipient array must hold exactly one fixed address.
        assertArrayEquals(new String[]{"feedback@mail.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("About the border", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The notch settings work well.", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.viewVersionText)).getText().toString());
    }
}
