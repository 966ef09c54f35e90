/*
 * One reply from the group endpoints as Gson reads it: that page's groups and the total_count
 * field.
 */
package Models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GetGrpPojo {

    @Keep
    private List<Value> value;

    @Keep
    private int total_count;

    public List<Value> getValue() {
        return value;
    }

    public int getTotal_count() {
        return total_count;
    }
}
