/*
 * Checked exception whose message always starts with "[BKP] Error: ".
 */
package quavaRa.brainsynder.Errors;

public class BkpFormatException extends Exception {
    public BkpFormatException(String message) {
        super("[BKP] Error: " + message);
    }
}
