/*
 * Fixed endpoints and a contact address: two IP-information lookups, a proxy site, a shared
 * document, an app store page and an email.
 */
package app.url;

public class UrlConstants {

    // ip infomation
    public static final String IP_INFO_URL =
            "https://ip.taobao.com/outGetIpInfo";
    public static final String IP_API_URL =
            "http://ip-api.com/json/";

    // proxy site
    public static final String PROXY_SITE_URL = "http://cp.proxy.example/";

    public static final String CONTACT_EMAIL = "contact@mail.example";

    public static final String DOCUMENT_URL = "https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing";

    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app";
}
