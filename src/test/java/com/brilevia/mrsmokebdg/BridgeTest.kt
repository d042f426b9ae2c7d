package com.brilevia.mrsmokebdg

import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    private val played = mutableListOf<ShadowMediaPlayer>()

    private fun sound(id: Int) = DataSource.toDataSource("android.resource://com.brilevia.mrsmokebdg/$id")

    @Before
    fun recordSounds() {
        for (id in listOf(R.raw.home, R.raw.login, R.raw.register)) {
            ShadowMediaPlayer.addMediaInfo(sound(id), ShadowMediaPlayer.MediaInfo(100, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
    }

    private fun register(phone: String, deposit: Boolean) {
        FirebaseFirestore.getInstance().collection("registrations").document(phone)
            .set(mapOf("phone" to phone, "deposit" to deposit))
    }

    private fun MainActivity.bannerIcon() = shadowOf(binding.imgBannerStatus.drawable).createdFromResId

    @Test
    fun registrationIsStoredRememberedAndRedirects() {
        val app = startApp().openWeb()
        app.bridge().onRegistrationConfirmed(" 080007 ", "http://localhost:8080/#/welcome")
        idle()

        val doc = registration("080007")!!
        assertEquals("080007", doc.id)
        assertEquals(false, doc.getBoolean("deposit"))
        assertTrue(doc.get("createdAt") is Date)
        assertTrue("080007" in app.verifiedNumbersCache)
        assertEquals("Phone 080007 saved to database!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(sound(R.raw.home)), played.map { it.dataSource })
        assertEquals("http://localhost:8080/#/welcome", app.webUrl)

        app.bridge().onRegistrationConfirmed("080008", "")
        idle()
        assertEquals("http://localhost:8080/#/welcome", app.webUrl)
        assertTrue("080008" in startApp().verifiedNumbersCache)
    }

    @Test
    fun phoneVerificationAnswersThePage() {
        register("080009", false)
        val app = startApp().openWeb()
        app.bridge().verifyPhoneNumber("080009")
        idle()
        assertEquals("window.onPhoneVerificationResult && window.onPhoneVerificationResult(\"080009\", true);", app.lastScript)
        assertTrue("080009" in app.verifiedNumbersCache)

        app.bridge().verifyPhoneNumber("089999")
        idle()
        assertTrue(app.lastScript!!.contains("(\"089999\", false)"))
    }

    @Test
    fun depositCheckUsesTheCapturedPhoneAndShowsTheBanner() {
        val app = startApp().openWeb()
        app.bridge().checkDepositStatus()
        idle()
        assertTrue(app.lastScript!!.contains("onDepositStatus(false)"))

        register("080010", true)
        register("080011", false)
        app.bridge().onPhoneInput("080010")
        app.bridge().checkDepositStatus()
        idle()
        assertTrue(app.lastScript!!.contains("onDepositStatus(true)"))
        assertEquals(R.drawable.ic_banner_hack_active, app.bannerIcon())
        assertEquals("Deposit active", app.binding.tvBannerTitle.text.toString())

        app.bridge().onRegisterClick("080011")
        app.bridge().onPhoneInput(" ")
        app.binding.btnBannerAction.performClick()
        idle()
        assertTrue(app.lastScript!!.contains("onDepositStatus(false)"))
        assertEquals(R.drawable.ic_banner_lock, app.bannerIcon())
    }

    @Test
    fun depositUpdateIsStoredAndNeverDowngraded() {
        register("080012", false)
        val app = startApp().openWeb()
        app.bridge().onPhoneInput("080012")
        app.bridge().updateDepositStatus(true, 250.0)
        idle()
        var doc = registration("080012")!!
        assertEquals(true, doc.getBoolean("deposit"))
        assertEquals(250.0, doc.get("balance"))
        assertTrue(doc.get("balanceUpdatedAt") is Date)
        assertEquals(R.drawable.ic_banner_hack_active, app.bannerIcon())

        app.bridge().updateDepositStatus(false, 0.0)
        idle()
        doc = registration("080012")!!
        assertEquals(true, doc.getBoolean("deposit"))
        assertEquals(0.0, doc.get("balance"))
    }

    @Test
    fun registerPageOpensInTheWebView() {
        val app = startApp().openWeb()
        app.bridge().openRegisterPage()
        assertEquals(app.getString(R.string.register_url), app.webUrl)
    }

    @Test
    fun bannerHidesOnRegisterAndLoginRoutes() {
        val app = startApp().openWeb()
        app.bridge().onRouteChanged("#/register", "http://localhost:8080/#/register")
        assertEquals(View.GONE, app.binding.cardTopBanner.visibility)
        app.bridge().onRouteChanged("", "http://localhost:8080/login")
        assertEquals(View.GONE, app.binding.cardTopBanner.visibility)
        app.bridge().onRouteChanged("#/home", "http://localhost:8080/#/home")
        assertEquals(View.VISIBLE, app.binding.cardTopBanner.visibility)
    }

    @Test
    fun playAudioPlaysKnownSoundsOnly() {
        val app = startApp().openWeb()
        listOf("home", " LOGIN ", "register", "jackpot", "").forEach { app.bridge().playAudio(it) }
        assertEquals(listOf(R.raw.home, R.raw.login, R.raw.register).map { sound(it) }, played.map { it.dataSource })
        assertEquals(ShadowMediaPlayer.State.STARTED, played.last().state)
    }
}
