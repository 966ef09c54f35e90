/*
 * One group as Gson reads it from the backend's JSON; the field names are the JSON keys, and @Keep
 * keeps them from being renamed.
 */
package Models;

import androidx.annotation.Keep;

@Keep
public class Value {

    @Keep
    private String group_name;

    @Keep
    private String group_link;

    @Keep
    private String group_category;

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_link() {
        return group_link;
    }

    public String getGroup_category() {
        return group_category;
    }
}
