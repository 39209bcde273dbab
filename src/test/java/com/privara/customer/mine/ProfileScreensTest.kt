/*
 * Opens ChangeUserMsgActivity for a new user and plays the other screens' parts by hand: results
 * of activities started for a result are fed back through the shadow's receiveResult, and dialogs
 * are found with MoneySteps.shown. The tests cover certification, a camera avatar cropped by
 * UCrop, logout, nickname and phone changes, the permission screen, account deletion and the
 * material figures pages. After each action they check what the backend reports through
 * ShopAccounts. File roots are reset before each test and every screen opened through MoneySteps
 * is closed after it.
 */
package com.privara.customer.mine

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.dialog.ChoosePhotoDialog
import com.dorvavel.lib_network.ShareSetting
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.CertificationDialog
import com.privara.customer.dialog.ChangePhoneDialog
import com.privara.customer.dialog.ChangeUserNameDialog
import com.privara.customer.login.ShopAccounts
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.mine.MoneySteps.tapMenuEntry
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import com.privara.customer.mine.ui.JurisdictionSetUpActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

/** The profile editor and the screens it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    @Before
    fun freshFileRoots() = AppTestSupport.forgetFileRoots()

    /** A new user's profile screen, started as the mine tab starts it. */
    private fun profile(name: String = "小明"): Pair<String, ChangeUserMsgActivity> {
        val phone = MoneySteps.newUser()
        // The extras give the screen an id, a starting name and a partner level, as its caller
        // would.
        val screen = open(ChangeUserMsgActivity::class.java, Intent().putExtra("id", "1").putExtra("userName", name)
            .putExtra("partnerLevel", 1))
        // Waits for the masked phone, e.g. 13512345678 shows as 135****5678, as the sign that the
        // profile answer has arrived.
        waitForText(screen, R.id.user_phone, phone.take(3) + "****" + phone.takeLast(4))
        return phone to screen
    }

    /**
     * A getter, so each read sees the token stored at that moment, e.g. before and after logout.
     */
    private val token get() = ShareSetting(app).token

    /** The answer of an activity the screen started for a result. */
    private fun Activity.answer(request: Intent, code: Int, data: Intent?) {
        // Delivers the result as if the started activity had returned, then pumps so the work it
        // triggers can run.
        shadowOf(this).receiveResult(request, code, data)
        WifiUsers.pump()
    }

    private fun Activity.askedFor(action: String? = null, cls: String? = null): Intent {
        val asked = mutableListOf<Intent>()
        // Drains this activity's for-result queue, so intents started earlier are consumed too; a
        // match needs both action and class name equal to the arguments, where null matches an
        // intent that has none.
        waitUntil { asked += generateSequence { shadowOf(this).nextStartedActivityForResult?.intent }; asked.any { it.action == action && it.component?.className == cls } }
        return asked.last { it.action == action && it.component?.className == cls }
    }

    @Test
    fun certificationAvatarFromTheCameraAndLogout() {
        val (_, screen) = profile()
        waitForText(screen, R.id.sign_state, "未认证")
        tap(screen.findViewById(R.id.ll_sign_state))
        val sign = shown<CertificationDialog>()
        sign.findViewById<EditText>(R.id.bind_name).setText("张三")
        sign.findViewById<EditText>(R.id.bind_id).setText(PersonalCentreSteps.idCard())
        tap(sign.findViewById(R.id.save))
        waitForText(screen, R.id.sign_state, "重新认证")

        // Granted before tapping the avatar, so the photo choice can go on to the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        tap(screen.findViewById(R.id.ll_radiusImageView))
        tap(shown<ChoosePhotoDialog>().findViewById(R.id.take_photo))
        // the camera's part: it writes the shot where the app asked
        val shot = screen.askedFor(action = MediaStore.ACTION_IMAGE_CAPTURE)
        // Writes a 40 by 40 PNG under the app's external "jpg" folder as storePhoto.jpg, the file
        // the test expects the app to read; the camera's reply then carries no data.
        val photo = File(app.getExternalFilesDir("jpg"), "storePhoto.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.answer(shot, Activity.RESULT_OK, null)
        // The app is expected to start UCrop for a result after the shot; its intent is launched
        // here by hand.
        val crop = screen.askedFor(cls = UCropActivity::class.java.name)
        val cropScreen = open(UCropActivity::class.java, crop)
        tap(cropScreen.findViewById(android.R.id.button1))
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).resultCode)
        // The crop screen's result code and intent are handed back to the profile as the crop's
        // answer.
        screen.answer(crop, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "头像修改成功" }

        val before = token
        tap(screen.findViewById(R.id.tv_logout))
        tap(shown<CommonDialog.Builder>().findViewById(R.id.rightBtn))
        waitUntil { WifiUsers.pump(); screen.isFinishing }
        // The test expects the finished profile to report 101 as its result code.
        assertEquals(101, shadowOf(screen).resultCode)
        assertEquals("", token)
        // The token saved before logout is sent again and is expected to get 508021 back.
        assertEquals("508021", ShopAccounts.get("customerUser/v1/getUserPhone", before).get("code").asString)
    }

    @Test
    fun nicknameAndPhoneChangesAreShownAgain() {
        val (_, screen) = profile("旧昵称")
        tap(screen.findViewById(R.id.ll_user_name))
        val nameDialog = shown<ChangeUserNameDialog>()
        assertEquals("旧昵称", nameDialog.findViewById<EditText>(R.id.username).text.toString())
        nameDialog.findViewById<EditText>(R.id.username).setText("新昵称")
        tap(nameDialog.findViewById(R.id.save))
        waitUntil { WifiUsers.pump(); !nameDialog.isShowing }
        assertEquals("新昵称", screen.text(R.id.user_name))
        // Checks the backend copy of the name as well as the shown one.
        assertEquals("新昵称", ShopAccounts.get("customerUser/v1/getAppletUrl", token).getAsJsonObject("data").get("userName").asString)

        val newPhone = "136" + (10_000_000 + Random.nextInt(90_000_000))
        tap(screen.findViewById(R.id.ll_user_phone))
        val phoneDialog = shown<ChangePhoneDialog>()
        phoneDialog.findViewById<EditText>(R.id.bind_phone).setText(newPhone)
        tap(phoneDialog.findViewById(R.id.getVerify))
        // Waits until the backend has recorded an SMS code for the new phone, then types that code
        // as the user would.
        waitUntil { WifiUsers.pump(); AppTestSupport.backend!!.smsCode(newPhone) != null }
        phoneDialog.findViewById<EditText>(R.id.bind_verify).setText(AppTestSupport.backend!!.smsCode(newPhone))
        tap(phoneDialog.findViewById(R.id.save))
        val masked = newPhone.take(3) + "****" + newPhone.takeLast(4)
        waitForText(screen, R.id.user_phone, masked)

        // A second screen with no id or level extras is expected to show the new masked phone too,
        // so the value must come from the backend and not from the first screen.
        val again = open(ChangeUserMsgActivity::class.java, Intent().putExtra("userName", "新昵称"))
        waitForText(again, R.id.user_phone, masked)
    }

    @Test
    fun permissionRowsShowTheGrantsAndOpenTheAppSettings() {
        val (_, profile) = profile()
        tap(profile.findViewById(R.id.ll_jurisdiction))
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(JurisdictionSetUpActivity::class.java.name, asked.component?.className)
        // Built by hand from the started intent, keeping the controller so pause and resume can be
        // driven below.
        val controller = Robolectric.buildActivity(JurisdictionSetUpActivity::class.java, asked).setup()
        val screen = controller.get()
        assertEquals("去开启", screen.text(R.id.tv_camera))
        // the user grants the camera in the system settings and comes back
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Pause then resume, as when returning from settings; the camera row is expected to update
        // while the location row stays as before.
        controller.pause().resume()
        assertEquals("已开启", screen.text(R.id.tv_camera))
        assertEquals("去开启", screen.text(R.id.tv_location))
        tap(screen.findViewById(R.id.tv_location))
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The settings intent targets this app through a "package:" URI.
        assertEquals("package:" + app.packageName, settings.dataString)
        controller.pause().stop().destroy()
    }

    @Test
    fun aDeletedAccountsTokenIsRefused() {
        val (phone, profile) = profile()
        val before = token
        tap(profile.findViewById(R.id.ll_cancellation))
        val screen = opened(CancellationActivity::class.java)
        tap(screen.findViewById(R.id.sure))
        // The left button is tapped here, unlike logout, which taps the right one; the screen is
        // still expected to finish.
        tap(shown<CommonDialog.Builder>().findViewById(R.id.leftBtn))
        waitUntil { WifiUsers.pump(); screen.isFinishing }
        // Deleting the account finishes the profile screen as well.
        assertTrue(profile.isFinishing)
        assertEquals("", token)
        assertEquals("508021", ShopAccounts.get("customerUser/v1/getUserPhone", before).get("code").asString)
        // the phone is free again: logging it in makes a new account
        MoneySteps.ok("purchaseLogin/v1/getVerificationCode?account=$phone&type=2")
    }

    @Test
    fun materialFiguresEnteredPerPeriodAreShownPerPlatform() {
        // The profile as the mine tab opens it, with the account's profile answer.
        val phone = MoneySteps.newUser()
        // Opened from the mine tab so the profile gets the account's own answer, which shows the
        // material rows.
        MoneySteps.mine(phone).tapMenuEntry("账户与安全")
        val profile = opened(ChangeUserMsgActivity::class.java)
        assertTrue(profile.findViewById<View>(R.id.ll_material_generator).isShown)
        tap(profile.findViewById(R.id.ll_material_generator))
        val selection = opened(MaterialSelectionActivity::class.java)
        tap(selection.findViewById(R.id.ll_this_month_data))
        // The selection screen starts the input screen for a result; the request is kept to answer
        // it later.
        val request = selection.askedFor(cls = MaterialInputActivity::class.java.name)
        val input = open(MaterialInputActivity::class.java, request)
        assertEquals("本月数据", (input.findViewById<com.dorvavel.lib_base.TitleView>(R.id.tv_title)).midText.text.toString())
        // The tb fields get 3 orders and 12.5 income, the jd fields 2 orders and 7.5 income.
        mapOf(R.id.et_tb_orders to "3", R.id.et_tb_estimated_income to "12.5", R.id.et_tb_sales_volume to "100",
            R.id.et_jd_orders to "2", R.id.et_jd_estimated_income to "7.5", R.id.et_jd_sales_volume to "50")
            .forEach { (id, v) -> input.findViewById<EditText>(id).setText(v) }
        tap(input.findViewById(R.id.bt_submit))
        assertTrue(input.isFinishing)
        // Passes the input screen's result code and intent back to the selection screen before its
        // own submit.
        selection.answer(request, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        selection.findViewById<EditText>(R.id.et_cumulative_settlement).setText("88.8")
        tap(selection.findViewById(R.id.bt_submit))
        assertTrue(selection.isFinishing)

        tap(profile.findViewById(R.id.ll_material_page))
        val page = opened(MaterialPageActivity::class.java)
        // Tab 0 shows 0 orders; after selecting tab 2 the sum is expected to be 5 (3 + 2), and
        // income the 88.8 settlement rather than 12.5 + 7.5.
        assertEquals("0", page.text(R.id.sum_order))
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        tabs.selectTab(tabs.getTabAt(2))
        WifiUsers.pump()
        assertEquals("5", page.text(R.id.sum_order))
        assertEquals("88.8", page.text(R.id.sum_income))
        val rows = MoneySteps.rows(page.findViewById<RecyclerView>(R.id.recyclerview))
        assertEquals(2, rows.size)
        // One row per platform, in the order the fields were grouped above.
        assertTrue(rows.toString(), rows[0].contains("淘宝") && rows[1].contains("京东"))
    }
}
