/*
 * Drives the wifi screens end to end under Robolectric, as a user would, against the backend that
 * WifiUsers calls. WifiScreens seeds data with direct backend calls: a login token, wifis and
 * plate bindings. It also walks screens. opens takes the parent's next launch-for-result off its
 * shadow and builds that screen, and Opened.close feeds the child's result back into the parent.
 * starts does the same for plain launches but polls until the launch appears. Each test logs in,
 * seeds data, opens the main screen, acts through taps and dialogs, then checks both the views and
 * the backend. Every test that binds a plate leaves it unbound at the end, by releasePlate or by
 * deleting its wifi.
 */
package com.ixlenex.customer.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galleno.lib_base.WifiTitleView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.dialog.CreateWifiDialog
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.dialog.NoTitleRedTextWifiDialog
import com.ixlenex.customer.dialog.TransparentPictureDialog
import com.ixlenex.customer.home.ui.WifiBindingCodePlateActivity
import com.ixlenex.customer.home.ui.WifiCreateWifiActivity
import com.ixlenex.customer.home.ui.WifiDistributionWifiActivity
import com.ixlenex.customer.home.ui.WifiModifyTheCopyActivity
import com.ixlenex.customer.home.ui.WifiScanCodeActivity
import com.ixlenex.customer.home.ui.WifiSelectWifiActivity
import com.ixlenex.customer.home.ui.WifiSystemQrCodeActivity
import com.kathline.barcode.CameraSourcePreview
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A screen that another started for a result, opened as Android opens it; [close] hands its result back. */
internal class Opened<T : Activity>(private val request: ShadowActivity.IntentForResult, val screen: T) {
    /**
     * Robolectric does not deliver activity results by itself. This waits for the child to finish,
     * then hands its result code and intent to the parent through receiveResult. The parent's
     * shadow matches the result to the recorded request intent, so the parent's onActivityResult
     * runs with the right request code.
     */
    fun close(parent: Activity) {
        waitUntil { screen.isFinishing }
        shadowOf(parent).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        WifiUsers.pump()
    }
}

/** Walking the wifi screens as a user: the main screen after login, rows, popups, the stand-in camera. */
internal object WifiScreens {
    /** Logs a new phone in, its password already set; returns its token. */
    fun logIn(): String = WifiUsers.logIn().token!!.also {
        // Stores "1" as the set-password setting before any screen is built. After a fresh SMS
        // login the same setting reads "0", as the login test checks.
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setSetPassword("1")
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its views and first
     * loads are in place on return.
     */
    fun openMain(): WifiMainActivity = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()

    /**
     * Pops launch-for-result records off the receiver's shadow until one targets T; records for
     * other screens are consumed and lost. This does not wait: the launch must already have
     * happened, and first throws NoSuchElementException when no record matches. T is built from
     * the same intent, so the screen sees the caller's extras.
     */
    inline fun <reified T : Activity> Activity.opens(): Opened<T> {
        val request = generateSequence { shadowOf(this).nextStartedActivityForResult }
            .first { it.intent.component?.className == T::class.java.name }
        return Opened(request, Robolectric.buildActivity(T::class.java, request.intent).setup().get())
    }

    /**
     * The plain-launch counterpart of opens, for screens not started for a result, so there is no
     * Opened to close. It polls because the launch may follow a network answer, pumping WifiUsers
     * on each pass. Each pass drains the queue of started intents, so non-matching launches are
     * dropped.
     */
    inline fun <reified T : Activity> Activity.starts(): T {
        var intent: Intent? = null
        waitUntil {
            WifiUsers.pump()
            intent = generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Creates the wifi on the backend directly, with no screens, and returns the call's result as
     * a string; later calls use it as the wifi id.
     */
    fun createWifi(token: String, name: String, ssid: String, password: String = ""): String =
        WifiUsers.ok("user/operate/v1/create", token, mapOf("wifiName" to name, "wifiAccount" to ssid, "wifiPassword" to password))!!.asString

    /** A seeded plate that no wifi holds now. */
    fun freePlate(token: String) = (1..8).map { "PLATE000$it" }
        .first { WifiUsers.call("user/operate/v1/getUserWifiAccountByCipher?cipher=$it", token).get("code").asString == "508532" }

    /**
     * Takes the first of the eight seeded plates that the backend reports as unbound and binds it
     * to wifiId. Returns the plate's cipher. It throws once all eight plates are held.
     */
    fun bindPlate(token: String, wifiId: String): String =
        freePlate(token).also { WifiUsers.ok("user/operate/v1/bindingWifiQr?cipher=$it&wifiAccountId=$wifiId", token) }

    /** Unbinds a plate, so that the seeded plates last the whole test run. */
    fun releasePlate(token: String, cipher: String) {
        // Unbinding goes by QR id, not by cipher, so the id is first looked up from the cipher.
        val qrId = WifiUsers.ok("user/operate/v1/getUserWifiAccountByCipher?cipher=$cipher", token)!!.asJsonObject.get("wifiQrCodeId").asString
        WifiUsers.ok("user/operate/v1/unbindingWifiQr?wifiQrCodeId=$qrId", token)
    }

    /** The wifi a plate is bound to, or null. */
    fun wifiOf(token: String, cipher: String): String? =
        WifiUsers.call("user/operate/v1/getUserWifiAccountByCipher?cipher=$cipher", token).get("data")?.takeIf { !it.isJsonNull }
            ?.asJsonObject?.get("wifiAccountId")?.asString

    /** Scans text with the stand-in camera of the scan screen that [parent] opened, and returns to [parent]. */
    fun scan(parent: Activity, text: String) {
        // The caller must already have tapped the control that starts the scan screen for a
        // result; opens does not wait for it. The preview's scan must return true. close then
        // delivers the scanned text back to parent.
        val camera = parent.opens<WifiScanCodeActivity>()
        assertTrue(camera.screen.findViewById<CameraSourcePreview>(R.id.preview_view).scan(text))
        camera.close(parent)
    }

    /**
     * Returns the row showing text, through WifiUsers.rowShowing.
     */
    fun rowShowing(list: RecyclerView, text: String): View = WifiUsers.rowShowing(list, text)

    /** Taps the home row of the wifi named [name], then the popup's item [item] (R.id.ll_binding or R.id.ll_administration). */
    fun homeRowMenu(main: WifiMainActivity, name: String, item: Int) {
        // page resolves only inside WifiUsers' scope, hence the with block.
        val home = with(WifiUsers) { main.page<WifiHomeFragment>() }
        val row = rowShowing(home.requireView().findViewById(R.id.recyclerView), name)
        tap(row.findViewById(R.id.ll_layout))
        // The popup is shown from the app, not the activity, so it is read from the application
        // shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        tap(popup.contentView.findViewById(item))
    }

    /**
     * The names as the home list shows them now. Callers poll this with waitUntil after a screen
     * returns, because the list reloads.
     */
    fun homeNames(main: WifiMainActivity): List<String> =
        WifiUsers.rowTexts(with(WifiUsers) { main.page<WifiHomeFragment>() }.requireView().findViewById(R.id.recyclerView))

    /**
     * Reads any TextView subclass, EditText included, as a plain String.
     */
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}

/** Create, edit and delete a wifi, bind plates, its QR poster and texts, give it to a merchant; and their rules. */
@RunWith(RobolectricTestRunner::class)
class WifiHomeWifiTest {
    /**
     * Runs a test body with WifiScreens as receiver, so its helpers and its member extensions
     * opens and starts resolve without qualification.
     */
    private fun w(block: WifiScreens.() -> Unit) = WifiScreens.block()

    /** Home row, popup 绑定, the binding screen with its header loaded. */
    private fun openBinding(main: WifiMainActivity, name: String) = with(WifiScreens) {
        // Returns only once the header's alias shows name. The header fills after a load, so
        // header reads made before that would see old text.
        homeRowMenu(main, name, R.id.ll_binding)
        main.opens<WifiBindingCodePlateActivity>().also { b -> waitUntil { b.header<TextView>(R.id.tv_wifi_alias).text.toString() == name } }
    }

    /**
     * The binding screen keeps its controls in the list adapter's header, not in the activity
     * layout. It throws if the adapter has no header.
     */
    private fun <V : View> Opened<WifiBindingCodePlateActivity>.header(id: Int): V =
        (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).headerLayout!!.findViewById(id)

    /**
     * The bound-plate count as the header shows it, as a string such as "0".
     */
    private fun Opened<WifiBindingCodePlateActivity>.boundCount() = header<TextView>(R.id.tv_bind_number).text.toString()

    // "" while the latest dialog is another one (the loading dialog), so waits go on polling
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Covers the whole create path: pick an SSID from the nearby scan, confirm, land on the new
     * wifi's binding screen, and see the wifi on home.
     */
    @Test
    fun creatingAWifiPicksTheNetworkFromTheNearbyScanAndOpensItsBindingScreen() = w {
        logIn()
        val main = openMain()
        val app = RuntimeEnvironment.getApplication()
        // Grants the location and wifi-change permissions the wifi scan needs.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        val nearby = listOf("Cafe-2.4G", "", "Lobby-5G").map { ScanResult().apply { @Suppress("DEPRECATION") SSID = it } }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(nearby)
        tap(with(WifiUsers) { main.page<WifiHomeFragment>() }.requireView().findViewById(R.id.im_create_wifi))
        val create = main.opens<WifiCreateWifiActivity>()
        create.screen.findViewById<EditText>(R.id.et_wifi_alias).setText("一楼大厅")

        tap(create.screen.findViewById(R.id.tv_select_wifi))
        val select = create.screen.opens<WifiSelectWifiActivity>()
        val list = select.screen.findViewById<RecyclerView>(R.id.recyclerView)
        val row = rowShowing(list, "Lobby-5G")
        assertEquals(listOf("Cafe-2.4G", "Lobby-5G"), WifiUsers.rowTexts(list))
        tap(row)
        // Returns the tapped row to the create screen, which fills the SSID field from it.
        select.close(create.screen)
        assertEquals("Lobby-5G", create.screen.text(R.id.et_wifi_ssid))
        create.screen.findViewById<EditText>(R.id.et_wifi_password).setText("12345678")
        assertTrue(create.screen.findViewById<Button>(R.id.bt_create_wifi).isEnabled)

        tap(create.screen.findViewById(R.id.bt_create_wifi))
        // The confirm dialog is itself a CreateWifiDialog.Builder, so the cast works and its views
        // are read straight from it.
        val confirm = ShadowDialog.getLatestDialog() as CreateWifiDialog.Builder
        assertEquals("Lobby-5G", latestDialogText(R.id.tv_wifi_name))
        assertEquals("12345678", latestDialogText(R.id.tv_wifi_password))
        tap(confirm.findViewById(R.id.rightBtn))

        // The create screen finishes and starts the binding screen itself, so the binding launch
        // is taken from create, not from main. Only then is create's result handed to main.
        waitUntil { create.screen.isFinishing }
        val binding = create.screen.starts<WifiBindingCodePlateActivity>()
        create.close(main)
        waitUntil { "一楼大厅" in homeNames(main) }
        val header = (binding.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).headerLayout!!
        waitUntil { header.findViewById<TextView>(R.id.tv_wifi_ssid).text.toString() == "Lobby-5G" }
        // A new wifi starts with no plates bound.
        assertEquals("0", header.findViewById<TextView>(R.id.tv_bind_number).text.toString())
    }

    /**
     * Each missing field gets its own toast. The create button is disabled yet still reacts to a
     * tap.
     */
    @Test
    fun aWifiIsCreatedOnlyWithAnAliasAndAnSsid() = w {
        val token = logIn()
        val main = openMain()
        tap(with(WifiUsers) { main.page<WifiHomeFragment>() }.requireView().findViewById(R.id.im_create_wifi))
        val create = main.opens<WifiCreateWifiActivity>().screen
        val button = create.findViewById<Button>(R.id.bt_create_wifi)
        // SSID only, with the alias empty: the toast names the alias.
        create.findViewById<EditText>(R.id.et_wifi_ssid).setText("Lobby-5G")
        assertFalse(button.isEnabled)
        tap(button)
        assertEquals("请输入WIFI备注名", ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.et_wifi_alias).setText("一楼大厅")
        // Alias only, with the SSID cleared: the toast now names the SSID.
        create.findViewById<EditText>(R.id.et_wifi_ssid).setText("")
        assertFalse(button.isEnabled)
        tap(button)
        assertEquals("请选择路由器内WIFI的名称", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is CreateWifiDialog.Builder })
        // The first page of ten is empty on the backend, so neither refused tap created a wifi.
        assertEquals(0, WifiUsers.ok("user/operate/v1/getWifiListByPage", token, mapOf("pageIndex" to 1, "pageSize" to 10))!!
            .asJsonObject.getAsJsonArray("list").size())
    }

    @Test
    fun editingAWifiThenDeletingItAfterTheCountdown() = w {
        val token = logIn()
        // Seeds the wifi and one bound plate on the backend. The delete dialog's text then counts
        // that one plate.
        val wifiId = createWifi(token, "前台", "Desk", "12345678")
        val plate = bindPlate(token, wifiId)
        val main = openMain()

        homeRowMenu(main, "前台", R.id.ll_administration)
        val edit = main.opens<WifiCreateWifiActivity>()
        // The edit screen loads the wifi after opening; the fields are empty until then.
        waitUntil { edit.screen.text(R.id.et_wifi_alias) == "前台" }
        assertEquals("Desk", edit.screen.text(R.id.et_wifi_ssid))
        assertEquals("12345678", edit.screen.text(R.id.et_wifi_password))
        edit.screen.findViewById<EditText>(R.id.et_wifi_alias).setText("前台大厅")
        tap(edit.screen.findViewById(R.id.bt_create_wifi))
        // Tapping the right button of the latest dialog confirms the edit.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        edit.close(main)
        waitUntil { "前台大厅" in homeNames(main) }

        homeRowMenu(main, "前台大厅", R.id.ll_administration)
        val manage = main.opens<WifiCreateWifiActivity>()
        waitUntil { manage.screen.text(R.id.et_wifi_alias) == "前台大厅" }
        tap(manage.screen.findViewById(R.id.bt_delete_wifi))
        val confirm = ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder
        assertEquals("WIFI已绑定1个二维码牌，删除WIFI后所有二维码牌将失效，是否删除？", latestDialogText(R.id.tv_title))
        // Five seconds of main-looper time end the delete countdown, so the next tap is accepted.
        // Four seconds, as in the next test, still leave it running.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        tap(confirm.findViewById(R.id.rightBtn))
        manage.close(main)
        waitUntil { "前台大厅" !in homeNames(main) }
        // Deleting the wifi unbound its plate, so no releasePlate is needed here.
        assertEquals(null, wifiOf(token, plate))
    }

    @Test
    fun deletingIsRefusedUntilTheCountdownEnds() = w {
        val token = logIn()
        val wifiId = createWifi(token, "仓库", "Store")
        val main = openMain()
        homeRowMenu(main, "仓库", R.id.ll_administration)
        val manage = main.opens<WifiCreateWifiActivity>()
        waitUntil { manage.screen.text(R.id.et_wifi_alias) == "仓库" }
        tap(manage.screen.findViewById(R.id.bt_delete_wifi))
        val confirm = ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder
        assertEquals("是否要删除WIFI？", latestDialogText(R.id.tv_title))
        // At four seconds the button label still starts with the countdown prefix, and a tap then
        // leaves the dialog up and the screen open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(latestDialogText(R.id.rightBtn).startsWith("确认删除("))
        tap(confirm.findViewById(R.id.rightBtn))
        assertTrue(confirm.isShowing)
        assertFalse(manage.screen.isFinishing)
        // Reads the wifi by id from the backend after the refused tap.
        WifiUsers.ok("user/operate/v1/getUserWifiAccount?wifiId=$wifiId", token)
    }

    @Test
    fun bindingAScannedPlateUsesTheLastSegmentOfItsUrl() = w {
        val token = logIn()
        val wifiId = createWifi(token, "二楼", "Floor2", "12345678")
        val plate = freePlate(token)
        val main = openMain()
        val binding = openBinding(main, "二楼")
        assertEquals("0", binding.boundCount())

        tap(binding.header(R.id.bt_scan_binding))
        scan(binding.screen, "https://plates.example/q/$plate")
        val confirm = ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder
        assertEquals("是否要绑定？", latestDialogText(R.id.tv_title))
        tap(confirm.findViewById(R.id.rightBtn))

        waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        assertEquals(wifiId, wifiOf(token, plate))
        waitUntil { binding.boundCount() == "1" }
        // A row labelled with the binding text now shows in the list.
        rowShowing(binding.screen.findViewById(R.id.recyclerView), "绑定")
        // Releases the plate so the eight seeded plates last the whole run.
        releasePlate(token, plate)
    }

    @Test
    fun platesThatCannotBeBoundAreAnsweredWithTheirDialogs() = w {
        val token = logIn()
        createWifi(token, "三楼", "Floor3")
        // The taken plate is bound to another wifi, 四楼. The bind dialog then names that wifi.
        val taken = bindPlate(token, createWifi(token, "四楼", "Floor4"))
        val main = openMain()
        val binding = openBinding(main, "三楼")

        tap(binding.header(R.id.bt_scan_binding))
        scan(binding.screen, "https://plates.example/q/$taken")
        // Tapping the right button of the first dialog confirms the bind. An error dialog follows
        // only after the backend answers, hence the wait.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        waitUntil { ShadowDialog.getLatestDialog() is NoTitleRedTextWifiDialog.Builder }
        assertEquals("码牌已绑定其他WiFi【四楼】", latestDialogText(R.id.tv_content))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        // An unknown cipher gets a dialog whose action offers a rescan instead of naming a wifi.
        scan(binding.screen, "https://plates.example/q/NO-SUCH-PLATE")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        waitUntil { latestDialogText(R.id.tv_title) == "请扫描正确的二维码" }
        assertEquals("重新扫码", latestDialogText(R.id.rightBtn))
        // Neither failed scan changed the count.
        assertEquals("0", binding.boundCount())
        releasePlate(token, taken)
    }

    /** The binding screen's title action, shown for an open wifi (isOpen 1), leads to its poster. */
    private fun openPoster(main: WifiMainActivity, name: String) = with(WifiScreens) {
        // The title's right-hand action must be visible before it is tapped. The poster is a plain
        // launch from the binding screen, and its default title marks it as loaded.
        val binding = openBinding(main, name)
        val action = binding.screen.findViewById<WifiTitleView>(R.id.tv_title).rightText
        assertEquals(View.VISIBLE, action.visibility)
        tap(action)
        val poster = binding.screen.starts<WifiSystemQrCodeActivity>()
        waitUntil { poster.text(R.id.tv_top_title) == "扫码连WiFi" }
        poster
    }

    /**
     * Native graphics mode makes the poster render to real pixels, so the saved file decodes to an
     * actual image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savingTheQrPosterWritesAnImageToTheAlbum() = w {
        val token = logIn()
        createWifi(token, "门店", "Shop")
        val main = openMain()
        val poster = openPoster(main, "门店")
        assertEquals("门店", poster.text(R.id.tv_top_content))
        // Saving needs the storage permissions and mounted external storage, set here before the
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        tap(poster.findViewById(R.id.ll_save_poster))
        val preview = ShadowDialog.getLatestDialog() as TransparentPictureDialog.Builder
        assertEquals("保存海报", preview.findViewById<Button>(R.id.bt_Submit).text.toString())
        tap(preview.findViewById(R.id.bt_Submit))

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        @Suppress("DEPRECATION")
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/privara").listFiles()!!.single()
        val image = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A width and height above 1 show a rendered poster, not an empty bitmap.
        assertTrue(image.width > 1 && image.height > 1)
    }

    @Test
    fun editingThePosterTextsShowsThemOnThePoster() = w {
        val token = logIn()
        createWifi(token, "咖啡厅", "Cafe")
        val main = openMain()
        val poster = openPoster(main, "咖啡厅")
        tap(poster.findViewById(R.id.ll_modify_text))
        val modify = poster.opens<WifiModifyTheCopyActivity>()
        // The editor opens with the poster's current texts, here the default title.
        assertEquals("扫码连WiFi", modify.screen.text(R.id.et_top_title))
        modify.screen.findViewById<EditText>(R.id.et_bottom_content).setText("欢迎光临")
        tap(modify.screen.findViewById(R.id.bt_submit))

        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // Handing the editor's result back makes the poster reload its texts. Only the bottom
        // content changes; the bottom title keeps its default.
        modify.close(poster)
        waitUntil { poster.text(R.id.tv_bottom_content) == "欢迎光临" }
        assertEquals("免费上网", poster.text(R.id.tv_bottom_title))
    }

    @Test
    fun posterTextsAreNotSavedWithAnEmptyField() = w {
        val token = logIn()
        val wifiId = createWifi(token, "书店", "Books")
        val main = openMain()
        val poster = openPoster(main, "书店")
        tap(poster.findViewById(R.id.ll_modify_text))
        val modify = poster.opens<WifiModifyTheCopyActivity>().screen
        // Each empty field gets its own toast. Checks run one at a time, so each field is restored
        // before the next one is emptied.
        modify.findViewById<EditText>(R.id.et_top_content).setText("")
        modify.findViewById<EditText>(R.id.et_bottom_content).setText("新正文")
        tap(modify.findViewById(R.id.bt_submit))
        assertEquals("正文不能为空", ShadowToast.getTextOfLatestToast())
        modify.findViewById<EditText>(R.id.et_top_content).setText("书店")
        modify.findViewById<EditText>(R.id.et_bottom_title).setText("")
        tap(modify.findViewById(R.id.bt_submit))
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(modify.isFinishing)
        // The backend still holds the default text, so neither refused submit saved anything.
        assertEquals("安全快捷", WifiUsers.ok("user/operate/v1/getWifiQrCodeText?wifiAccountId=$wifiId", token)!!
            .asJsonObject.get("textFloor").asString)
    }

    @Test
    fun givingAWifiWithItsPlatesToAMerchant() = w {
        val token = logIn()
        // Creates the merchant on the backend and keeps its returned id, for the final ownership
        // check.
        val merchantId = WifiUsers.ok("user/business/v1/addUserBusiness", token,
            mapOf("name" to "王记餐馆", "phone" to WifiUsers.newPhone(), "remarks" to "", "rewardPercent" to "30"))!!.asString
        val wifiId = createWifi(token, "餐馆", "Diner")
        val plate = bindPlate(token, wifiId)
        val main = openMain()
        val binding = openBinding(main, "餐馆")

        tap(binding.header(R.id.bt_distribution_wifi))
        val give = binding.screen.opens<WifiDistributionWifiActivity>()
        tap(rowShowing(give.screen.findViewById(R.id.recyclerView), "王记餐馆"))
        // The distribution prompt counts the wifi's bound plates, one here.
        assertEquals("是否将WIFI和1个二维码牌分配给商户？", latestDialogText(R.id.tv_title))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))

        waitUntil { ShadowToast.getTextOfLatestToast() == "WIFI分配成功" }
        // Results go back up the chain one screen at a time: first distribution to binding, then
        // binding to main.
        give.close(binding.screen)
        binding.close(main)
        // The wifi's userId on the backend is now the merchant's id.
        assertEquals(merchantId, WifiUsers.ok("user/operate/v1/getUserWifiAccount?wifiId=$wifiId", token)!!.asJsonObject.get("userId").asString)
        releasePlate(token, plate)
    }
}
