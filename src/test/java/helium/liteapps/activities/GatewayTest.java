/*
 * Robolectric tests for GatewayActivity, which receives VIEW links, starts WebViewActivity or
 * MainActivity and finishes itself. Each test builds the gateway with viaGateway and inspects the
 * intent it started, sometimes opening that intent in the browser to confirm the URL loads.
 */
package helium.liteapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import helium.liteapps.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    @Before
    public void backend() {
        Backend.server();
    }

    private static Intent viaGateway(String link) {
        // A null link gives an intent with no data. The gateway must already be finishing once
        // setup() returns.
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class,
                new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link))).setup().get();
        assertTrue(gateway.isFinishing());
        return shadowOf(gateway).getNextStartedActivity();
    }

    @Test
    public void deepLinkOpensBrowserWithParamsAndUnreadableLinkOpensMain() {
        // The part before "&heliumparams" becomes the url with its scheme changed to http, and the
        // key=value pairs after it become extras. colorCode keeps its "#" even though Uri.parse
        // treats "#" as the start of a fragment.
        Intent started = viaGateway("travelite://trips.example/deals&heliumparams&name=Trips"
                + "&iconUrl=http://i.example/t.png&relationId=104&countryCode=us&colorCode=#C62828");
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://trips.example/deals", started.getStringExtra("url"));
        assertEquals("Trips", started.getStringExtra("name"));
        assertEquals("http://i.example/t.png", started.getStringExtra("iconUrl"));
        assertEquals("104", started.getStringExtra("relationId"));
        assertEquals("us", started.getStringExtra("countryCode"));
        assertEquals("#C62828", started.getStringExtra("colorCode"));
        assertEquals("http://trips.example/deals", shadowOf(BrowserTest.open(started).webView).getLastLoadedUrl());

        // A link with no data starts MainActivity.
        assertEquals(MainActivity.class.getName(), viaGateway(null).getComponent().getClassName());
    }

    @Test
    public void missingOrMalformedParamsOpenTheUrlWithoutThem() {
        // Without parameters, extras come back as empty strings rather than null. A key with no
        // value empties even the well-formed name, and a valid but partial list sets only its own
        // keys, leaving colorCode null.
        Intent noParams = viaGateway("travelite://trips.example/a");
        assertEquals("http://trips.example/a", noParams.getStringExtra("url"));
        assertEquals("", noParams.getStringExtra("relationId"));
        Intent malformed = viaGateway("travelite://trips.example/b&heliumparams&name=X&relationId");
        assertEquals("http://trips.example/b", malformed.getStringExtra("url"));
        assertEquals("", malformed.getStringExtra("name"));
        Intent partial = viaGateway("travelite://trips.example/c&heliumparams&name=Trips&relationId=104");
        assertEquals("Trips", partial.getStringExtra("name"));
        assertNull(partial.getStringExtra("colorCode"));
        assertEquals("http://trips.example/c", shadowOf(BrowserTest.open(partial).webView).getLastLoadedUrl());
    }
}
