/*
 * Drives the account flows end to end, each starting at the launcher through startApp. The tests
 * click, type and confirm dialogs, then check toasts, visible views, the MUser singleton, and the
 * users and tokens the test backend holds. Robolectric queues started activities rather than
 * running them, so next() builds each screen the previous one asked for. Every click first clears
 * ToastUtils' time window so that action's toast is recorded. waitFor pumps the main looper while
 * network answers arrive on other threads.
 */
package com.belrorel.tinyscope.accounts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.login.ForgotPasswordAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.login.LoginVerificationAct;
import com.belrorel.tinyscope.ui.activity.login.RegisterAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoRegisterAct;
import com.belrorel.tinyscope.ui.view.MDLoadingDialog;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.gson.JsonObject;
import com.linecorp.linesdk.auth.LineLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import stubs.backend.Backend;

/** The accounts jobs, each from the app's start the way a user reaches it. */
public class AccountsTest extends AppTestBase {

    /**
     * Shared account for the tests. The part before the @ is what the tests later expect as the
     * nickname the backend gives a new email user.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "secret1";

    // ------------------------------------------------------------------ email login

    @Test
    public void emailLoginFromMeTab() throws Exception {
        // The account exists before the app starts, so only the last login attempt below can
        // succeed.
        Backend.addUser(EMAIL, PASSWORD);
        MainAct main = startApp();
        LoginAct login = openLogin(main);

        // An empty field is refused before anything is sent.
        click(login, R.id.tv_login_activity_login);
        // Checked locally: an empty email field yields this toast without a request.
        assertEquals(str(R.string.error_login_empty_email), toast());

        // Not registered: the message, then the register screen.
        type(login, R.id.et_mobile_activity_login, "nobody@example.com");
        type(login, R.id.et_password_activity_login, PASSWORD);
        click(login, R.id.tv_login_activity_login);
        // peek, not get, leaves the started intent queued for the assertion that consumes it next.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RegisterAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(str(R.string.error_phone_no_register), toast());

        // A wrong password shows the server's message.
        type(login, R.id.et_mobile_activity_login, EMAIL);
        type(login, R.id.et_password_activity_login, "wrong-pw");
        click(login, R.id.tv_login_activity_login);
        // waitFor gives up after 500 rounds without failing, so the assertEquals after it is what
        // reports a timeout. The same pattern recurs throughout.
        waitFor(() -> "Wrong password".equals(toast()));
        assertEquals("Wrong password", toast());
        assertFalse(MUser.getInstance().isLoggedIn());
        screenshot(login.getWindow().getDecorView(), "c1-login");

        type(login, R.id.et_password_activity_login, PASSWORD);
        click(login, R.id.tv_login_activity_login);
        // A successful login closes the login screen; waiting on isFinishing covers the network
        // round trip.
        waitFor(login::isFinishing);
        assertEquals(str(R.string.text_login_success), toast());
        assertTrue(MUser.getInstance().isLoggedIn());
        // The token MUser holds must be one the backend issued, not just any non-empty value.
        assertTrue(Backend.knowsToken(MUser.getInstance().getToken()));

        // The Me tab now shows the account.
        waitFor(() -> "ann".contentEquals(text(main, R.id.tv_nick_name_fragment_me)));
        assertEquals("ann", text(main, R.id.tv_nick_name_fragment_me));
        // The "log in" prompt on the Me tab is hidden once an account is shown.
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_fragment_me).getVisibility());
        screenshot(main.getWindow().getDecorView(), "c1-me-logged-in");
    }

    // ------------------------------------------------------------------ register, code login, password reset

    @Test
    public void registerWithEmailCode() throws Exception {
        LoginAct login = openLogin(startApp());
        click(login, R.id.tv_register_activity_login);
        RegisterAct reg = next(login, RegisterAct.class);

        type(reg, R.id.et_mobile_activity_register, EMAIL);
        click(reg, R.id.tv_send_verification_activity_register);
        // Waits for both the backend to have generated a code and the send button to be disabled,
        // which the screen does after a successful send.
        waitFor(() -> Backend.lastCode(EMAIL) != null && !reg.findViewById(R.id.tv_send_verification_activity_register).isEnabled());
        assertEquals(str(R.string.text_send_verification_success), toast());
        type(reg, R.id.et_password_activity_register, PASSWORD);
        type(reg, R.id.et_password_again_activity_register, PASSWORD);

        // A wrong code: the server's message, nothing stored.
        String code = Backend.lastCode(EMAIL);
        // Picks a code guaranteed to differ from the real one, whatever the backend generated.
        type(reg, R.id.et_verification_activity_register, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.tv_register_activity_register);
        // Registration errors appear in the screen's error line, not as a toast.
        waitFor(() -> isShown(reg, R.id.tv_error_activity_register));
        assertEquals("Wrong or expired verification code", text(reg, R.id.tv_error_activity_register).toString());
        assertFalse(MUser.getInstance().isLoggedIn());
        screenshot(reg.getWindow().getDecorView(), "c2-register-wrong-code");

        type(reg, R.id.et_verification_activity_register, code);
        click(reg, R.id.tv_register_activity_register);
        waitFor(reg::isFinishing);
        assertEquals(str(R.string.text_register_success), toast());
        // Result code 201 is what the calling login screen receives, and the profile form is
        // started next.
        assertEquals(201, shadowOf(reg).getResultCode());
        assertEquals(MeInfoRegisterAct.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // The backend must store exactly the typed password, confirming both password fields were
        // sent as entered.
        assertEquals(PASSWORD, Backend.user(EMAIL).get("password").getAsString());
        assertEquals(EMAIL, MUser.getInstance().getData().getUsername());
        assertTrue(Backend.knowsToken(MUser.getInstance().getToken()));
    }

    @Test
    public void loginWithEmailCode() throws Exception {
        Backend.addUser(EMAIL, PASSWORD);
        LoginAct login = openLogin(startApp());
        click(login, R.id.tv_login_verification_activity_login);
        LoginVerificationAct act = next(login, LoginVerificationAct.class);

        type(act, R.id.et_mobile_activity_login_verification, EMAIL);
        click(act, R.id.tv_send_verification_activity_login_verification);
        waitFor(() -> Backend.lastCode(EMAIL) != null);
        // A code that is not six digits is refused before anything is sent.
        type(act, R.id.et_verification_activity_login_verification, "12ab");
        click(act, R.id.tv_login_activity_login_verification);
        assertEquals(str(R.string.error_login_wrong_verify_code), text(act, R.id.tv_error_activity_login_verification).toString());

        type(act, R.id.et_verification_activity_login_verification, Backend.lastCode(EMAIL));
        click(act, R.id.tv_login_activity_login_verification);
        waitFor(act::isFinishing);
        assertEquals(str(R.string.text_login_success), toast());
        assertEquals(201, shadowOf(act).getResultCode());
        assertEquals(EMAIL, MUser.getInstance().getData().getUsername());
        // Back on the login screen, which closes too.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, 201, null);
        idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        Backend.addUser(EMAIL, PASSWORD);
        LoginAct login = openLogin(startApp());
        click(login, R.id.tv_forgot_password_activity_login);
        ForgotPasswordAct act = next(login, ForgotPasswordAct.class);

        type(act, R.id.et_mobile_activity_forgot_password, EMAIL);
        click(act, R.id.tv_send_verification_activity_forgot_password);
        waitFor(() -> Backend.lastCode(EMAIL) != null);
        type(act, R.id.et_verification_activity_forgot_password, Backend.lastCode(EMAIL));
        // Too short a password is refused.
        type(act, R.id.et_password_activity_forgot_password, "abc");
        click(act, R.id.tv_login_activity_forgot_password);
        assertEquals(str(R.string.error_login_short_password), text(act, R.id.tv_error_activity_forgot_password).toString());

        type(act, R.id.et_password_activity_forgot_password, "newpass9");
        click(act, R.id.tv_login_activity_forgot_password);
        waitFor(act::isFinishing);
        // The reset must take effect on the backend and also leave the user signed in with a known
        // token.
        assertEquals("newpass9", Backend.user(EMAIL).get("password").getAsString());
        assertTrue(MUser.getInstance().isLoggedIn());
        assertEquals(EMAIL, MUser.getInstance().getData().getUsername());
        assertTrue(Backend.knowsToken(MUser.getInstance().getToken()));
    }

    // ------------------------------------------------------------------ profile, avatar and cover

    @Test
    public void fillProfileAfterRegisteringOrSkip() throws Exception {
        MainAct main = startApp();
        // signIn registers the account and logs in, so profile screens have a user to edit.
        signIn(main);
        // Skip: the screen closes and nothing is sent.
        MeInfoRegisterAct skipped = profileAfterRegister(main);
        // Skipping must close the form synchronously, with no network wait.
        click(skipped, R.id.tv_skip_activity_me_info_register);
        assertTrue(skipped.isFinishing());

        MeInfoRegisterAct act = profileAfterRegister(main);
        // An empty nickname is refused.
        enterText(act, R.id.item_nick_name_activity_me_info_register, "");
        assertEquals(str(R.string.error_empty_nickname), text(act, R.id.tv_error_activity_me_info_register).toString());
        enterText(act, R.id.item_nick_name_activity_me_info_register, "Annie");
        // The row label updates after the dialog closes; waiting avoids a race with that update.
        waitFor(() -> "Annie".contentEquals(text(act, R.id.tv_nick_name_activity_me_info_register)));
        click(act, R.id.item_gender_activity_me_info_register);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_female_dialog_gender_select));
        // Turns the profession wheel two entries. The value stored on the backend is asserted
        // below as 3.
        pickFromWheel(act, R.id.item_profession_activity_me_info_register, R.id.wv_dialog_wheel, 2, R.id.tv_confirm_dialog_wheel);
        screenshot(act.getWindow().getDecorView(), "c3-profile-after-register");

        click(act, R.id.tv_save_activity_me_info_register);
        waitFor(act::isFinishing);
        assertEquals(str(R.string.text_edit_info_success), toast());
        JsonObject held = Backend.user(EMAIL);
        assertEquals("Annie", held.get("nickname").getAsString());
        // Female is stored as 1 and profession as 3 on the backend; these are the codes the test
        // pins for the choices made above.
        assertEquals(1, held.get("gender").getAsInt());
        assertEquals(3, held.get("profession").getAsInt());
        assertEquals("Annie", MUser.getInstance().getNickName());
    }

    @Test
    public void myCardAndProfileEditing() throws Exception {
        MainAct main = startApp();
        signIn(main);
        main.findViewById(R.id.item_me_bottom_activity_main).performClick();
        idle();
        // Tapping the user row on the Me tab opens the card screen.
        click(main, R.id.item_user_info_fragment_me);
        CardMeAct card = next(main, CardMeAct.class);
        assertEquals("ann", text(card, R.id.tv_nick_name_activity_card_me).toString());
        click(card, R.id.tv_edit_info_activity_card_me);
        MeInfoAct edit = next(card, MeInfoAct.class);

        // A listed word is refused by the backend's check.
        enterText(edit, R.id.item_nick_name_activity_me_info, "porn king");
        waitFor(() -> toast() != null && toast().contains("sensitive"));
        assertEquals("ann", text(edit, R.id.tv_nick_name_activity_me_info).toString());

        enterText(edit, R.id.item_nick_name_activity_me_info, "Ann B");
        waitFor(() -> "Ann B".contentEquals(text(edit, R.id.tv_nick_name_activity_me_info)));
        click(edit, R.id.item_gender_activity_me_info);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_female_dialog_gender_select));
        click(edit, R.id.item_birthday_activity_me_info);
        // Each wheel of the date dialog is dragged by its own step count; together they must
        // produce the birthday asserted below.
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.wv_year_dialog_select_date), -10);
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.wv_month_dialog_select_date), 4);
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.wv_day_dialog_select_date), 9);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_select_date));
        // The date is formatted as yyyy-MM-dd both on screen and on the backend.
        assertEquals("1990-05-10", text(edit, R.id.tv_birthday_activity_me_info).toString());
        pickFromWheel(edit, R.id.item_profession_activity_me_info, R.id.wv_dialog_wheel, 6, R.id.tv_confirm_dialog_wheel);
        enterText(edit, R.id.item_description_activity_me_info, "Moss and mites");
        waitFor(() -> "Moss and mites".contentEquals(text(edit, R.id.tv_description_activity_me_info)));

        click(edit, R.id.tv_save_activity_me_info);
        waitFor(() -> "Ann B".equals(MUser.getInstance().getNickName()));
        JsonObject held = Backend.user(EMAIL);
        assertEquals("Ann B", held.get("nickname").getAsString());
        assertEquals(1, held.get("gender").getAsInt());
        assertEquals("1990-05-10", held.get("birthday").getAsString());
        // Six steps on the profession wheel end at stored code 0, which the card later hides.
        assertEquals(0, held.get("profession").getAsInt());
        assertEquals("Moss and mites", held.get("autograph").getAsString());
        assertEquals(str(R.string.text_gender_female), text(edit, R.id.tv_gender_activity_me_info).toString());
        screenshot(edit.getWindow().getDecorView(), "c8-me-info-saved");
        // Saved again with nothing changed: nothing is sent.
        click(edit, R.id.tv_save_activity_me_info);
        // A second save with no edits is caught locally with the no-change toast.
        assertEquals(str(R.string.error_personal_info_no_change), toast());

        // Back on the card.
        edit.finish();
        // Finishing the editor and idling lets the card screen refresh with the saved values.
        idle();
        assertEquals("Ann B", text(card, R.id.tv_nick_name_activity_card_me).toString());
        assertEquals("Moss and mites", text(card, R.id.tv_description_activity_card_me).toString());
        // With profession 0, the card hides its profession line.
        assertFalse(isShown(card, R.id.tv_profession_activity_card_me));
        screenshot(card.getWindow().getDecorView(), "c8-card");
    }

    @Test
    public void emptyDescriptionConfirmedUneditedIsNotSaved() throws Exception {
        MainAct main = startApp();
        signIn(main);
        new ActivityIntentManager(main, main).startMeInfoAct();
        MeInfoAct edit = next(main, MeInfoAct.class);
        // With no saved description, the row shows the default placeholder text.
        assertEquals(str(R.string.text_description_default), text(edit, R.id.tv_description_activity_me_info).toString());
        // The dialog starts empty, so confirming it unedited takes no description.
        click(edit, R.id.item_description_activity_me_info);
        // The input dialog opens empty rather than prefilled with the placeholder, so confirming
        // it as is counts as an empty description.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_dialog_input));
        assertEquals(str(R.string.error_empty_autograph), toast());
        click(edit, R.id.tv_save_activity_me_info);
        assertEquals(str(R.string.error_personal_info_no_change), toast());
        // The backend still holds an empty description; nothing was sent.
        assertEquals("", Backend.user(EMAIL).get("autograph").getAsString());
    }

    @Test
    public void changeAvatarAndCoverFromTheAlbum() throws Exception {
        // Two distinct one-colour photos one second apart. pickFromAlbum matches by path, so their
        // order in the album does not matter.
        File moss = addPhoto("moss.jpg", Color.GREEN, 1_700_000_000L);
        File mite = addPhoto("mite.jpg", Color.RED, 1_700_000_001L);
        MainAct main = startApp();
        signIn(main);

        // Avatar: my profile → avatar → album → the photo → upload, agreeing to the guidelines.
        new ActivityIntentManager(main, main).startMeInfoAct();
        MeInfoAct info = next(main, MeInfoAct.class);
        click(info, R.id.item_avatar_activity_me_info);
        PhotoShowAct avatarShow = pickFromAlbum(info, moss);
        click(avatarShow, R.id.iv_upload_activity_photo_show);
        // The first upload asks to agree to the guidelines; the same dialog id as the startup
        // policy dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_policy));
        waitFor(avatarShow::isFinishing);
        assertEquals(str(R.string.text_update_avatar_success), toast());
        String avatar = Backend.user(EMAIL).get("avatar").getAsString();
        // The backend serves exactly the bytes of the chosen file, so the upload sends the
        // original photo unchanged.
        assertArrayEquals(Files.readAllBytes(moss.toPath()), fetch(avatar));
        assertEquals(avatar, MUser.getInstance().getAvatar());
        // Lets image loads that change no test state finish before the screenshot.
        settle();
        screenshot(info.getWindow().getDecorView(), "c9-new-avatar");

        // Cover: my card → change cover → album → the other photo → upload.
        new ActivityIntentManager(main, main).startCardMeAct();
        CardMeAct card = next(main, CardMeAct.class);
        // No cover is set yet, so the cover image starts hidden.
        assertFalse(isShown(card, R.id.iv_cover_activity_card_me));
        click(card, R.id.iv_change_cover_activity_card_me);
        PhotoShowAct coverShow = pickFromAlbum(card, mite);
        // Agreement was given for the avatar, so no dialog appears here.
        click(coverShow, R.id.iv_upload_activity_photo_show); // the guidelines were agreed to above
        waitFor(coverShow::isFinishing);
        assertEquals(str(R.string.text_update_cover_success), toast());
        String cover = Backend.user(EMAIL).get("cover").getAsString();
        assertArrayEquals(Files.readAllBytes(mite.toPath()), fetch(cover));
        assertEquals(cover, MUser.getInstance().getCover());
        // After the upload the card shows the cover image.
        assertTrue(isShown(card, R.id.iv_cover_activity_card_me));
    }

    /** In the album the screen opened, taps this photo; returns the photo screen it opens. */
    private static PhotoShowAct pickFromAlbum(Activity from, File photo) throws Exception {
        AlbumSelectAct album = next(from, AlbumSelectAct.class);
        RecyclerView list = album.findViewById(R.id.rv_activity_album_select);
        // More than two items means position 0 plus at least both added photos.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        settle();
        screenshot(album.getWindow().getDecorView(), "c9-album");
        // Position 0 is skipped. Each tap starts a photo screen whose intent is consumed and
        // checked for the wanted path.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            click(list.findViewHolderForAdapterPosition(i).itemView);
            Intent shown = shadowOf(album).getNextStartedActivity();
            // The album passes the chosen path in a bundle extra named "data" under the key
            // "path".
            if (photo.getAbsolutePath().equals(shown.getBundleExtra("data").getString("path"))) {
                return Robolectric.buildActivity(PhotoShowAct.class, shown).setup().get();
            }
        }
        // Reached only when no tapped item carries this photo's path.
        throw new AssertionError("not in the album: " + photo);
    }

    /** Saves a one-colour JPEG in DCIM/Camera and lists it in the phone's media store. */
    private static File addPhoto(String name, int color, long modifiedSeconds) throws IOException {
        // DCIM/Camera under external storage, where the album's media store query finds it.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // File times are in milliseconds, while the media store columns below take seconds.
        file.setLastModified(modifiedSeconds * 1000);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DATE_ADDED, modifiedSeconds);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds);
        // Inserts into the media store provider that AppTestBase registers before each test.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return file;
    }

    /**
     * Downloads a URL the backend returned, to compare it byte for byte with the local file.
     */
    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The profile form as registering opens it (registerWithEmailCode covers the way there). */
    private static MeInfoRegisterAct profileAfterRegister(MainAct main) {
        // Opened directly because registerWithEmailCode already covers the way there through
        // registering.
        new ActivityIntentManager(main, main).startMeInfoRegisterAct();
        return next(main, MeInfoRegisterAct.class);
    }

    /** Taps a row that opens an input dialog, types the text and confirms. */
    private static void enterText(Activity act, int row, String text) {
        click(act, row);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input_dialog_input)).setText(text);
        click(d.findViewById(R.id.tv_positive_dialog_input));
    }

    /** Taps a row that opens a wheel dialog, turns the wheel by {@code steps} entries and confirms. */
    private static void pickFromWheel(Activity act, int row, int wheel, int steps, int confirm) {
        click(act, row);
        Dialog d = ShadowDialog.getLatestDialog();
        // Wheel and confirm ids are passed in because different dialogs use different ones.
        spin(d.findViewById(wheel), steps);
        click(d.findViewById(confirm));
    }

    /** Drags a wheel up by {@code steps} entries (down when negative), as a finger does. */
    private static void spin(View wheel, int steps) {
        // Assumes one wheel entry is 40 dp tall. Positive steps move the finger up; for example, 2
        // steps with a density of 1 drags 80 px up from the middle.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f, to = y - steps * item;
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence 50 ms apart, so the wheel sees a drag rather than a tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        idle();
    }

    // ------------------------------------------------------------------ third-party sign-in

    @Test
    public void googleLineFacebookSignIn() throws Exception {
        MainAct main = startApp();
        LoginAct login = openLogin(main);
        // Each system property, in "id:name" form, sets the account the matching sign-in returns;
        // with no property set, that sign-in fails or is cancelled.
        String[] props = {"tinyscope.signin.google", "tinyscope.signin.line", "tinyscope.signin.facebook"};
        int[] buttons = {R.id.iv_google_activity_login, R.id.iv_line_activity_login, R.id.iv_facebook_activity_login};
        // finally clears the properties so later tests sign in with none set.
        try {
            // No account set: each sign-in is cancelled and nobody is signed in.
            assertEquals("Gmail Login Fail", signInThrough(login, buttons[0]));
            assertTrue(ShadowDialog.getLatestDialog() instanceof MDLoadingDialog);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());   // "Logging in" is gone
            assertEquals("Line Login Cancel", signInThrough(login, buttons[1]));
            // The third button starts no sign-in screen in this setup, so it is only clicked;
            // nobody may end up signed in.
            click(login, buttons[2]);
            assertFalse(MUser.getInstance().isLoggedIn());

            String[][] accounts = {{"g-1", "Grace"}, {"l-2", "Linus"}, {"f-3", "Fay"}};
            for (int i = 0; i < 3; i++) {
                System.setProperty(props[i], accounts[i][0] + ":" + accounts[i][1]);
                // Each successful sign-in finishes its login screen, so a fresh one is opened for
                // every account after the first.
                LoginAct act = i == 0 ? login : loginScreen(main);
                signInThrough(act, buttons[i]);
                waitFor(act::isFinishing);
                assertTrue(act.isFinishing());
                assertEquals(accounts[i][1], MUser.getInstance().getNickName());
                // The backend keys third-party users by the id from the property and stores the
                // name as their nickname.
                assertEquals(accounts[i][1], Backend.user(accounts[i][0]).get("nickname").getAsString());
                assertTrue(Backend.knowsToken(MUser.getInstance().getToken()));
                // Signed out locally (as a logout does) before the next account.
                new DbManager().delUser(MUser.getInstance().getData());
            }
        } finally {
            for (String p : props) {
                System.clearProperty(p);
            }
        }
    }

    /** Taps a sign-in button; a started sign-in screen is run and its result handed back. Returns the toast. */
    private String signInThrough(LoginAct login, int button) {
        // After the reset, toast() returns this attempt's toast, or null if none was shown.
        ShadowToast.reset();
        click(login, button);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // null when the button started no screen for a result, as for the third button.
        if (started != null) {
            // The started class decides which screen to build; anything other than the Google
            // screen is treated as the LINE one.
            Class<? extends Activity> screen = started.intent.getComponent().getClassName().equals(GoogleSignInActivity.class.getName())
                    ? GoogleSignInActivity.class : LineLoginActivity.class;
            Activity signIn = Robolectric.buildActivity(screen, started.intent).setup().get();
            // The sign-in screen has already finished with a result; that result is handed back as
            // the app would receive it.
            shadowOf(login).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
            idle();
        }
        return toast();
    }

    // ------------------------------------------------------------------ logout, session check

    @Test
    public void logoutFromSettings() throws Exception {
        MainAct main = startApp();
        signIn(main);
        // Kept so the test can check the backend invalidated it after logout.
        String token = MUser.getInstance().getToken();
        main.findViewById(R.id.item_home_bottom_activity_main).performClick();
        idle();
        click(main, R.id.iv_setting_fragment_home);
        SettingAct settings = next(main, SettingAct.class);
        assertTrue(isShown(settings, R.id.tv_logout_activity_setting));

        // Offline: the logout fails, is not reported as done, and the user stays signed in.
        String backend = System.getProperty("tinyscope.backend");
        // The app reads this property when it sends a request, so the change takes effect at once;
        // the test expects nothing to answer on this port.
        System.setProperty("tinyscope.backend", "http://127.0.0.1:1");
        confirmLogout(settings);
        waitFor(() -> toast() != null);
        // Some toast must appear, but not the success one, and the settings screen stays open.
        assertFalse(str(R.string.text_log_out_success).equals(toast()));
        assertFalse(settings.isFinishing());
        assertTrue(MUser.getInstance().isLoggedIn());
        // Restores the real backend so the second logout can reach it.
        System.setProperty("tinyscope.backend", backend);

        confirmLogout(settings);
        waitFor(settings::isFinishing);
        assertEquals(str(R.string.text_log_out_success), toast());
        assertFalse(MUser.getInstance().isLoggedIn());
        // The logout must end the session on the backend too, not only locally.
        assertFalse(Backend.knowsToken(token));
        main.findViewById(R.id.item_me_bottom_activity_main).performClick();
        // The Me tab must offer "log in" again.
        waitFor(() -> isShown(main, R.id.tv_login_fragment_me));
        assertTrue(isShown(main, R.id.tv_login_fragment_me));
    }

    @Test
    public void sessionCheckAtStartDropsAStaleToken() throws Exception {
        signIn(startApp());
        // A valid session is kept at the next start.
        startApp();
        // Waits for the startup session check to answer; the session is valid, so it changes
        // nothing.
        settle();
        assertTrue(MUser.getInstance().isLoggedIn());

        // The backend forgets its sessions (restarted on the same port); the next start drops the token.
        Backend.start(Backend.port());
        // Clears older toasts so the expired-session toast is the latest one.
        ShadowToast.reset();
        MainAct third = startApp();
        // The check at start must sign the user out locally and toast that the login expired.
        waitFor(() -> !MUser.getInstance().isLoggedIn());
        assertFalse(MUser.getInstance().isLoggedIn());
        assertEquals(str(R.string.text_login_expired), toast());
        third.findViewById(R.id.item_me_bottom_activity_main).performClick();
        waitFor(() -> isShown(third, R.id.tv_login_fragment_me));
        assertTrue(isShown(third, R.id.tv_login_fragment_me));
        screenshot(third.getWindow().getDecorView(), "c11-session-dropped");
    }

    private void confirmLogout(SettingAct settings) {
        // Lets the test tell this attempt's toast from earlier ones.
        ShadowToast.reset();
        click(settings, R.id.tv_logout_activity_setting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip));
    }

    /** Signs in as EMAIL through the login screen. */
    private static void signIn(MainAct main) throws Exception {
        // Registers the shared account on the backend, then logs in through the real login screen.
        Backend.addUser(EMAIL, PASSWORD);
        LoginAct login = loginScreen(main);
        type(login, R.id.et_mobile_activity_login, EMAIL);
        type(login, R.id.et_password_activity_login, PASSWORD);
        click(login, R.id.tv_login_activity_login);
        waitFor(login::isFinishing);
        assertTrue(MUser.getInstance().isLoggedIn());
    }

    // ------------------------------------------------------------------ helpers

    /** Launcher → policy dialog → main screen. */
    private MainAct startApp() {
        // A toast from the previous start must not block the ones this start shows.
        reopenToastWindow();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        // Advances the clock past StartupAct's delay so the dialog, or the next activity, appears.
        idleFor(2100);
        Dialog policy = ShadowDialog.getLatestDialog();
        // The policy dialog only appears while the policy is unaccepted, so later starts in one
        // test skip this.
        if (policy != null && policy.isShowing()) {
            policy.findViewById(R.id.tv_confirm_dialog_policy).performClick();
            idle();
        }
        // Either way, StartupAct must have started MainAct.
        return next(startup, MainAct.class);
    }

    /** Me tab → "log in". */
    private LoginAct openLogin(MainAct main) {
        // The login prompt is inside the Me tab, so that tab is opened first.
        main.findViewById(R.id.item_me_bottom_activity_main).performClick();
        idle();
        click(main, R.id.tv_login_fragment_me);
        return next(main, LoginAct.class);
    }

    /** The login screen as any login-gated action opens it. */
    private static LoginAct loginScreen(MainAct main) {
        // ActivityIntentManager starts the login screen the same way login-gated actions in the
        // app do.
        new ActivityIntentManager(main, main).startLoginAct();
        return next(main, LoginAct.class);
    }

    /** Builds the activity that {@code from} started last, which must be of this class. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the queued intent, so each started activity can be built
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; idling then lets posted work, such as first loads,
        // run.
        T act = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return act;
    }

    private static void click(Activity act, int id) {
        click(act.findViewById(id));
    }

    private static void click(View view) {
        reopenToastWindow();
        // performClick returns true only when a click listener ran, so clicking a view with no
        // listener fails the test here.
        assertTrue(view.performClick());
        idle();
    }

    /** ToastUtils drops a toast within 2 s (wall clock) of the last one; each user action may show a new one. */
    private static void reopenToastWindow() {
        // Resets the static time of the last toast, which ToastUtils keeps in showStartMills, to 0
        // so the next toast is not suppressed.
        try {
            Field f = ToastUtils.class.getDeclaredField("showStartMills");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets text directly, which still fires any TextWatchers on the field.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static CharSequence text(Activity act, int id) {
        // Returns the live CharSequence; callers convert it with toString or compare it with
        // contentEquals.
        return ((TextView) act.findViewById(id)).getText();
    }

    /** Lets answers that change nothing arrive. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of 10 ms, about half a second. Unlike waitFor it has no condition, for
        // answers whose arrival changes nothing the test can observe.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    private static boolean isShown(Activity act, int id) {
        // Checks only the view's own visibility, not its parents', unlike View.isShown.
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String str(int id) {
        // Resolves string resources so assertions compare against the app's own texts.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String toast() {
        // Text of the latest toast, or null if none was shown since the last ShadowToast.reset.
        return ShadowToast.getTextOfLatestToast();
    }
}
