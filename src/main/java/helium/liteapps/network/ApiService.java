package helium.liteapps.network;

import a.ba;

import c.b.f;
import c.b.s;
import c.b.t;
import c.h;

import helium.liteapps.network.model.AppTestResponse;
import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.network.model.SuggestionResponse;

/*
* Retrofit interface describing the GET endpoints of the backend
 */
public interface ApiService {
    /**
     * The names in the parameter annotations must match the placeholders in the path string, so
     * "app_id" fills {app_id}. Every call here also sends the same t and h query values.
     */
    @f(a = "activecountries/{app_id}")
    h<ba> activeCountriesChildApp(@s(a = "app_id") int appId, @t(a = "t") int t, @t(a = "h") String h);

    /**
     * Unlike the other calls, this one also sends a debug query value next to t and h.
     */
    @f(a = "storesandtags/{app_id}/{country_code}")
    h<ba> storesAndTagsChildApp(@s(a = "app_id") int appId, @s(a = "country_code") String countryCode, @t(a = "t") int t, @t(a = "h") String h,@t(a = "debug") String debug);

    @f(a = "privacypolicy/{app_id}/{country_code}")
    h<ContentResponse> privacyPolicy(@s(a = "app_id") int appId, @s(a = "country_code") String countryCode, @t(a = "t") int t, @t(a = "h") String h);

    @f(a = "tnc/{app_id}/{country_code}")
    h<ContentResponse> tnc(@s(a = "app_id") int appId, @s(a = "country_code") String countryCode, @t(a = "t") int t, @t(a = "h") String h);

    @f(a = "aboutus/{app_id}/{country_code}")
    h<ContentResponse> aboutUs(@s(a = "app_id") int appId, @s(a = "country_code") String countryCode, @t(a = "t") int t, @t(a = "h") String h);

    /**
     * The suggested url goes out as a query value rather than as a path segment.
     */
    @f(a = "suggestion/{app_id}")
    h<SuggestionResponse> appSuggestion(@s(a = "app_id") int appId, @t(a = "url") String url, @t(a = "t") int t, @t(a = "h") String h);

    /**
     * Approval and status are both keyed by the relation id, not by the app id.
     */
    @f(a = "apptest/approve/{relation_id}")
    h<AppTestResponse> appTestApproval(@s(a = "relation_id") int relationId, @t(a = "t") int t, @t(a = "h") String h);

    @f(a = "apptest/status/{relation_id}")
    h<AppTestResponse> appTestStatus(@s(a = "relation_id") int relationId, @t(a = "t") int t, @t(a = "h") String h);
}
