// Stand-in for the BASE64Encoder jar, which is not available: own code, written from the app's calls.
package Decoder;

import android.util.Base64;

/**
 * Stand-in for the unavailable BASE64Encoder jar (package "Decoder"): encodes bytes as Base64
 * text on one line, with android.util.Base64.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
