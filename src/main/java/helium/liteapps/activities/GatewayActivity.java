package helium.liteapps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.HashMap;

public class GatewayActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String[] urlParts = getIntent().getData().
                    toString().
                    replace("travelite://", "http://")
                    .split("&heliumparams&");
            String url = urlParts[0];
            String name = "", iconUrl = "", colorCode = "", relationId = "", countryCode = "";

            HashMap<String, String> params;
            try {
                String[] strAr = urlParts[1].split("&");
                params = new HashMap<>();
                for (String param : strAr) {
                    // The limit of 2 keeps any further "=" inside the value.
                    String[] pair = param.split("=", 2);
                    params.put(pair[0], pair[1]);
                }
            } catch (Exception e) {
                // missing or malformed parameters: open the url without them
                params = null;
            }

            // HashMap.get returns null for an absent key rather than throwing, so a missing key
            // sets that extra to null, not to the empty default.
            if (params != null) {
                try {
                    name = params.get("name");
                } catch (Exception e) {
                }
                try {
                    iconUrl = params.get("iconUrl");
                } catch (Exception e) {
                }
                try {
                    relationId = params.get("relationId");
                } catch (Exception e) {
                }
                try {
                    countryCode = params.get("countryCode");
                } catch (Exception e) {
                }
                try {
                    colorCode = params.get("colorCode");
                } catch (Exception e) {
                    colorCode = "";
                }
            }


            Intent intent = new Intent(GatewayActivity.this, WebViewActivity.class);
            Log.e("params", name + "   ----    " + iconUrl + "   ----    " + url + "   ----    " + colorCode + "   ----    " + relationId + "   ----    " + countryCode + "   ----    ");
            intent.putExtra("name", name);
            intent.putExtra("iconUrl", iconUrl);
            intent.putExtra("url", url);
            intent.putExtra("colorCode", colorCode);
            intent.putExtra("relationId", relationId);
            intent.putExtra("countryCode", countryCode);

            // finish removes this activity from the back stack, so back does not return to it.
            startActivity(intent);
            finish();
        } catch (Exception e) {

            startActivity(new Intent(GatewayActivity.this, MainActivity.class));
            finish();
        }


    }
}
