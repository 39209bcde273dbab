/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * A privacy-policy link for the auth page.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
