package Models;

import androidx.annotation.Keep;

/** The backend's answer to add_osmgroup2; the app reads nothing of it. */
@Keep
public class AddGrpResponseModel {
}
