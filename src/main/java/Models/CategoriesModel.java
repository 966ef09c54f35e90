/*
 * Holds one category's display name and image URI string; @Keep stops shrinking tools from
 * removing or renaming the class and its fields.
 */
package Models;

import androidx.annotation.Keep;

@Keep
public class CategoriesModel {

    @Keep
    private String image_name;

    @Keep
    private String image_url;

    public CategoriesModel(String image_name, String image_url) {
        this.image_name = image_name;
        this.image_url = image_url;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getImage_url() {
        return image_url;
    }
}
