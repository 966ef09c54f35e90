/*
 * Holds the ad and update settings returned by the get_ads2 request. Gson fills the private fields
 * by name, so each field name must match its JSON key, and @Keep stops shrinking tools from
 * renaming them. Any key missing from the response leaves its field null.
 */
package global;

import androidx.annotation.Keep;

@Keep
public class GetAds {

    @Keep
    private String banner;

    @Keep
    private String full_screen;


    @Keep
    private String mode;

    @Keep
    private String news;

    @Keep
    private String needUpdate;

    @Keep
    private String updateLink;

    public GetAds() {
    }

    public GetAds(String banner, String full_screen, String mode, String news, String needUpdate, String updateLink) {
        this.banner = banner;
        this.full_screen = full_screen;
        this.mode = mode;
        this.news = news;
        this.needUpdate = needUpdate;
        this.updateLink = updateLink;
    }

    public String getBanner() {
        return banner;
    }

    public String getFull_screen() {
        return full_screen;
    }

    public String getMode() {
        return mode;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getNews() {
        return news;
    }

    public String getUpdateLink() {
        return updateLink;
    }

}
