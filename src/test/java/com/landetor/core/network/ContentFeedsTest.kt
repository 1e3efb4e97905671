package com.landetor.core.network

import android.os.Looper
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.landetor.core.decryption.DecryptionHelper
import contentserver.ContentServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import requests.DataRequest

@RunWith(RobolectricTestRunner::class)
class ContentFeedsTest {
    private val server = ContentServer()
    private lateinit var base: String

    @Before fun start() { base = server.start() }
    @After fun stop() = server.stop()

    /** GETs url through the app's DataRequest on Volley, idling the main looper until it answers. */
    private fun get(url: String): String? {
        var body: String? = null
        var done = false
        Volley.newRequestQueue(RuntimeEnvironment.getApplication())
            .add(DataRequest(url, Response.Listener { body = it; done = true }, Response.ErrorListener { done = true }))
        val deadline = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return body
    }

    @Test fun feedBodyDecryptsToTheCatalogue() {
        val catalogue = JSONArray(DecryptionHelper().decrypt(get("$base/ringtones.txt")!!))
        assertEquals("r1", catalogue.getJSONObject(0).getString("internal_id"))
        assertEquals("$base/audio/440/4.wav", catalogue.getJSONObject(0).getJSONArray("contents")
            .getJSONObject(0).getJSONObject("additional_fields").getString("ringtone_url"))
        // a body outside the envelope (the catalogue served as plain JSON) does not decrypt
        assertNull(DecryptionHelper().decrypt(get("$base/wallpapers.json")!!))
    }
}
