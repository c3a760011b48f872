// Stand-in for com.vansuita.pickimage.bundle.PickSetup (PickImage, not served here): the settings
// handed to the pick dialog in its arguments. Own code; called members only.
package com.vansuita.pickimage.bundle;

import java.io.Serializable;

public class PickSetup implements Serializable {
}
